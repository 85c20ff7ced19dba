package eu.drarorix.driverest.service.offersapi.repo;

import eu.drarorix.driverest.service.offersapi.dto.RestOffer;

import uc.m_2;

public interface OffersApiRemoteRepo {
    /**
     * Resolves a single offer for the given offer id.
     */
    m_2<RestOffer> getById(long offerId);
}
