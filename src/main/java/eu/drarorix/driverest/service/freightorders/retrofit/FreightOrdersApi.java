/*
 * Declares for Retrofit the GET that loads one order, with the id in the path and the source name
 * as a query parameter.
 */
package eu.drarorix.driverest.service.freightorders.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.freightorders.dto.RestOrder;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface FreightOrdersApi {

    /**
     * For id 42 and source X the request path is /api/rest/v1/orders/42?source_name=X, and the
     * Accept header asks for a HAL JSON body.
     */
    @GET("/api/rest/v1/orders/{id}")
    @Headers({"Content-type: application/json", "Accept: application/hal+json"})
    Observable<RestOrder> getOrder(
            @Path("id") String id,
            @Query("source_name") String sourceName
    );
}
