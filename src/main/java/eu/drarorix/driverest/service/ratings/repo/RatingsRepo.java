/*
 * Fetches a rating summary by handing the company id and receiver straight to
 * RatingsApi.getSummary. The Single from that call is returned unchanged.
 */
package eu.drarorix.driverest.service.ratings.repo;

import eu.drarorix.driverest.service.ratings.dto.RestRating;
import eu.drarorix.driverest.service.ratings.retrofit.RatingsApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class RatingsRepo implements RatingsRemoteRepo {
    private final RatingsApi ratingsApi;

    public RatingsRepo(RatingsApi ratingsApi) {
        Intrinsics.checkNotNullParameter(ratingsApi, "ratingsApi");
        this.ratingsApi = ratingsApi;
    }

    @Override
    public Single<RestRating> getSummary(long companyId, String receiver) {
        // A null receiver throws here, before the API is called.
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        return ratingsApi.getSummary(companyId, receiver);
    }
}
