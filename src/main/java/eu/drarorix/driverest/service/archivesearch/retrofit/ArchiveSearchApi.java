/*
 * Describes for Retrofit the GET request that loads one context by group and id, while the
 * ApiHostUrl annotation supplies a base host for each environment.
 */
package eu.drarorix.driverest.service.archivesearch.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface ArchiveSearchApi {

    /**
     * Group and id are substituted into the path, and the headers ask for a HAL JSON response.
     */
    @GET("/api/rest/v1/context-groups/{group}/contexts/{id}")
    @Headers({"Content-type: application/json", "Accept: application/hal+json"})
    Observable<RestLoadContext> getContextByGroupAndId(@Path("group") String contextGroup,
                                                   @Path("id") String contextId);
}
