package eu.drarorix.driverest.service.ory.repo;

import eu.drarorix.driverest.service.ory.dto.RestAccessToken;

import uc.m_2;

public interface OryRemoteRepo {
    /**
     * Exchanges a Trans id and password for an access token.
     */
    m_2<RestAccessToken> getAccessToken(String transId, String password);
}
