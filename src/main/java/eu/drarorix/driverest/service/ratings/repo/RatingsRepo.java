package eu.drarorix.driverest.service.ratings.repo;

import eu.drarorix.driverest.service.ratings.dto.RestRating;
import eu.drarorix.driverest.service.ratings.retrofit.RatingsApi;

import l3.e_2;

import uc.m_2;

public final class RatingsRepo implements RatingsRemoteRepo {
    private final RatingsApi ratingsApi;

    public RatingsRepo(RatingsApi ratingsApi) {
        e_2.e(ratingsApi, "ratingsApi");
        this.ratingsApi = ratingsApi;
    }

    @Override
    public m_2<RestRating> getSummary(long companyId, String receiver) {
        e_2.e(receiver, "receiver");
        // Both values fill the {company_id} and {receiver} placeholders of the summary path
        // unchanged.
        return ratingsApi.getSummary(companyId, receiver);
    }
}
