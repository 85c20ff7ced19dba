package eu.drarorix.driverest.service.ratings.repo;

import eu.drarorix.driverest.service.ratings.dto.RestRating;

import uc.m_2;

public interface RatingsRemoteRepo {
    /**
     * Fetches the rating summary of one company for the given receiver value.
     */
    m_2<RestRating> getSummary(long companyId, String receiver);
}
