package eu.drarorix.driverest.service.ory.repo;

import eu.drarorix.driverest.service.ory.dto.Credentials;
import eu.drarorix.driverest.service.ory.dto.RestAccessToken;
import eu.drarorix.driverest.service.ory.retrofit.OryApi;

import l3.e_2;

import uc.m_2;

public final class OryRepo implements OryRemoteRepo {
    private final OryApi oryApi;

    public OryRepo(OryApi oryApi) {
        e_2.e(oryApi, "oryApi");
        this.oryApi = oryApi;
    }

    @Override
    public m_2<RestAccessToken> getAccessToken(String transId, String password) {
        e_2.e(transId, "transId");
        e_2.e(password, "password");
        // Both values are packed into one Credentials object, which is the single argument the API
        // call takes.
        Credentials credentials = new Credentials(transId, password);
        return oryApi.getAccessToken(credentials);
    }
}
