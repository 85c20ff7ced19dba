package core;

import eu.drarorix.driverest.config.DriveRest;
import eu.drarorix.driverest.config.Environment;
import eu.drarorix.driverest.service.ory.dto.RestAccessToken;

import io.reactivex.Single;

/**
 * Gets access tokens from the token service through DriveRest's Ory client.
 */
public class TokenSource {
    private final Environment environment;

    public TokenSource(Environment environment) {
        this.environment = environment;
    }

    /** The access token for these credentials. */
    public Single<String> accessToken(String transId, String password) {
        return DriveRest.Companion.getOryRemoteRepo(environment)
                .getAccessToken(transId, password)
                .map(RestAccessToken::getAccessToken);
    }
}
