/*
 * Declares a Retrofit GET that places the company id and receiver into the summary path. It asks
 * for HAL JSON and emits one decoded RestRating. The hosts for each environment are listed in
 * ApiHostUrl.
 */
package eu.drarorix.driverest.service.ratings.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.ratings.dto.RestRating;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

@ApiHostUrl(
        dev = "http://task-gateway.dev.example",
        prod = "https://task-gateway.example",
        rc = "http://task-gateway.rc.example"
)
public interface RatingsApi {
    /**
     * Both values fill the path template. Retrofit URL-encodes the receiver string by default.
     */
    @GET("/api/rest/v3/summary/{company_id}/{receiver}")
    @Headers({"Accept: application/hal+json"})
    Single<RestRating> getSummary(@Path("company_id") long companyId, @Path("receiver") String receiver);
}
