package eu.drarorix.driverest.service.freightorders.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.freightorders.dto.RestOrder;

import vl.f_2;
import vl.k_2;
import vl.s_2;
import vl.t_2;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface FreightOrdersApi {

    /**
     * The id fills {id} in the path, while sourceName is sent under the name source_name outside
     * the path.
     */
    @f_2("/api/rest/v1/orders/{id}")
    @k_2({"Content-type: application/json", "Accept: application/hal+json"})
    uc.f_2<RestOrder> getOrder(
            @s_2("id") String id,
            @t_2("source_name") String sourceName
    );
}
