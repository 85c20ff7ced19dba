/*
 * Fetches an access token by packing transId and password into a Credentials object and passing it
 * to OryApi.getAccessToken. The Single from that call is returned unchanged.
 */
package eu.drarorix.driverest.service.ory.repo;

import eu.drarorix.driverest.service.ory.dto.Credentials;
import eu.drarorix.driverest.service.ory.dto.RestAccessToken;
import eu.drarorix.driverest.service.ory.retrofit.OryApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class OryRepo implements OryRemoteRepo {
    private final OryApi oryApi;

    public OryRepo(OryApi oryApi) {
        Intrinsics.checkNotNullParameter(oryApi, "oryApi");
        this.oryApi = oryApi;
    }

    @Override
    public Single<RestAccessToken> getAccessToken(String transId, String password) {
        // A null transId or password throws here, before any Credentials object or request is
        // built.
        Intrinsics.checkNotNullParameter(transId, "transId");
        Intrinsics.checkNotNullParameter(password, "password");
        Credentials credentials = new Credentials(transId, password);
        return oryApi.getAccessToken(credentials);
    }
}
