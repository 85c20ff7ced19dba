package eu.drarorix.driverest.service.ory.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.ory.dto.Credentials;
import eu.drarorix.driverest.service.ory.dto.RestAccessToken;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Token endpoint of the Ory client. It is called without authorization, so the credentials travel
 * as the JSON body.
 */
@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface OryApi {

    /**
     * Exchanges the credentials for an access token. A 401 means wrong credentials and a 403 a
     * blocked user; both arrive as an HttpException.
     */
    @POST("/api/auth/v1/token")
    Single<RestAccessToken> getAccessToken(@Body Credentials credentials);
}
