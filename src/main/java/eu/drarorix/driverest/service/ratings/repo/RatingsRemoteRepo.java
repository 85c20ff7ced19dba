/*
 * Contract for fetching a company's rating summary for a given receiver as a single-value stream.
 */
package eu.drarorix.driverest.service.ratings.repo;

import eu.drarorix.driverest.service.ratings.dto.RestRating;

import io.reactivex.Single;

public interface RatingsRemoteRepo {
    Single<RestRating> getSummary(long companyId, String receiver);
}
