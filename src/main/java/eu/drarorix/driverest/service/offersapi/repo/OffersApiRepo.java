/*
 * Turns a lookup of one offer into a filtered list request. getById wraps the id in an
 * OffersApiFilter, calls OffersApi.getOffers and maps the emitted list to one RestOffer. The
 * request itself goes through the Single returned by Retrofit, so nothing runs until that Single
 * is subscribed.
 */
package eu.drarorix.driverest.service.offersapi.repo;

import eu.drarorix.driverest.service.offersapi.dto.OffersApiFilter;
import eu.drarorix.driverest.service.offersapi.dto.RestOffer;
import eu.drarorix.driverest.service.offersapi.retrofit.OffersApi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

public final class OffersApiRepo implements OffersApiRemoteRepo {
    private final OffersApi offersApi;

    public OffersApiRepo(OffersApi offersApi) {
        Intrinsics.checkNotNullParameter(offersApi, "offersApi");
        this.offersApi = offersApi;
    }

    @Override
    public Single<RestOffer> getById(long offerId) {
        // The filter carries only the requested id; its conversion into the query string happens
        // in Retrofit.
        OffersApiFilter filter = new OffersApiFilter(offerId);
        return offersApi.getOffers(filter).map(new Function<List<RestOffer>, RestOffer>() {
            @Override
            public RestOffer apply(List<RestOffer> it) {
                // If the list is empty, first throws NoSuchElementException. RxJava's map turns
                // that into an error of the returned Single, so no value is emitted.
                Intrinsics.checkNotNullParameter(it, "it");
                // The caller gets whatever CollectionsKt.first picks from the returned list, so a single-offer
                // result depends on it.
                return CollectionsKt.first(it);
            }
        });
    }
}
