package eu.drarorix.driverest.service.offers.repo;

import eu.drarorix.driverest.service.offers.dto.RestOffer;

import io.reactivex.Single;

/**
 * Offers repository interface
 *
 * <p>
 * Offers repo for communication with the backend to get offers
 * </p>
 */
public interface OffersRemoteRepo {

    /**
     * Get offer details from backend.
     *
     * <p>
     * Offer matched by id -> provided by
     * {@link #getById(long)}
     * </p>
     *
     * @param id offer id
     * @return {@link RestOffer}
     */
    Single<RestOffer> getById(long id);

    /**
     * Get offer details from backend.
     *
     * <p>
     * Same as {@link #getById(long)}
     * </p>
     *
     * @param id offer id
     * @return {@link RestOffer}
     */
    Single<RestOffer> getByIdOldEndpoint(long id);
}
