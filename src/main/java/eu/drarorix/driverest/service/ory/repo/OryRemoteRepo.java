/*
 * Contract for exchanging a transId and password for an access token as a single-value stream.
 */
package eu.drarorix.driverest.service.ory.repo;

import eu.drarorix.driverest.service.ory.dto.RestAccessToken;

import io.reactivex.Single;

public interface OryRemoteRepo {
    Single<RestAccessToken> getAccessToken(String transId, String password);
}
