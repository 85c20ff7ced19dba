package eu.drarorix.driverest.service.offers.repo;

import eu.drarorix.driverest.service.offers.dto.OffersFilter;
import eu.drarorix.driverest.service.offers.dto.RestOffer;
import eu.drarorix.driverest.service.offers.retrofit.OffersApi;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

/**
 * Offers repository
 *
 * <p>
 * Offers repo for communication with the backend to get offers
 * </p>
 */
public final class OffersRepo implements OffersRemoteRepo {

    private final OffersApi offersApi;

    /**
     * Construct {@link OffersRepo}
     * @param offersApi {@link OffersApi}
     */
    public OffersRepo(OffersApi offersApi) {
        this.offersApi = offersApi;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Single<RestOffer> getById(long id) {
        // The single offer is fetched through getOffers, using a filter that holds only this id.
        final OffersFilter filter = new OffersFilter(id);
        return offersApi.getOffers(filter).map(CollectionsKt::first);
    }

    /**
     * @inheritDoc
     */
    @Override
    public Single<RestOffer> getByIdOldEndpoint(long id) {
        // This sends the same request as getById.
        final OffersFilter filter = new OffersFilter(id);
        return offersApi.getOffers(filter).map(CollectionsKt::first);
    }
}
