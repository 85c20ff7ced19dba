package eu.drarorix.driverest.service.archivesearch.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext;

import vl.f_2;
import vl.k_2;
import vl.s_2;

/**
 * Host per environment: dev uses plain HTTP, rc and prod use HTTPS. Every API in this package set
 * shares these hosts.
 */
@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface ArchiveSearchApi {

    /**
     * The names given on the parameters must stay equal to the {group} and {id} placeholders in
     * this path.
     */
    @f_2("/api/rest/v1/context-groups/{group}/contexts/{id}")
    @k_2({"Content-type: application/json", "Accept: application/hal+json"})
    uc.f_2<RestLoadContext> getContextByGroupAndId(@s_2("group") String contextGroup,
                                                   @s_2("id") String contextId);
}
