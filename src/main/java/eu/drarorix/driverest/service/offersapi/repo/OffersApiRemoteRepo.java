/*
 * Contract for loading one offer by its numeric id as a single-value RxJava stream.
 */
package eu.drarorix.driverest.service.offersapi.repo;

import eu.drarorix.driverest.service.offersapi.dto.RestOffer;

import io.reactivex.Single;

public interface OffersApiRemoteRepo {
    Single<RestOffer> getById(long offerId);
}
