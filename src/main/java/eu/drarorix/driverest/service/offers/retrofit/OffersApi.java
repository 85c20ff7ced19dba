/*
 * Declares a Retrofit GET for the all-offers endpoint. It sends an OffersFilter as the filter
 * query parameter, asks for HAL JSON and emits the decoded RestOffer list once. The hosts for each
 * environment are listed in ApiHostUrl.
 */
package eu.drarorix.driverest.service.offers.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.offers.dto.OffersFilter;
import eu.drarorix.driverest.service.offers.dto.RestOffer;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

@ApiHostUrl(
        dev = "http://task-gateway.dev.example",
        prod = "https://task-gateway.example",
        rc = "https://task-gateway.rc.example"
)
public interface OffersApi {
    @GET("/api/rest/v1/all-offers")
    @Headers({"Accept: application/hal+json"})
    Single<List<RestOffer>> getOffers(@Query("filter") OffersFilter filter);
}
