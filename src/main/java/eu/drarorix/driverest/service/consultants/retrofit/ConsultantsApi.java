/*
 * Declares for Retrofit the parameterless GET that returns the consultants envelope, with the host
 * chosen per environment through ApiHostUrl.
 */
package eu.drarorix.driverest.service.consultants.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.consultants.dto.RestConsultantsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface ConsultantsApi {

    /**
     * No Content-type or Accept headers are declared for this request.
     */
    @GET("/api/rest/v1/communicator-consultants")
    Observable<RestConsultantsResponse> getConsultants();
}
