/*
 * Forwards each order lookup unchanged to FreightOrdersApi, so callers depend on the repo
 * interface rather than on Retrofit.
 */
package eu.drarorix.driverest.service.freightorders.repo;

import eu.drarorix.driverest.service.freightorders.dto.RestOrder;
import eu.drarorix.driverest.service.freightorders.retrofit.FreightOrdersApi;

import io.reactivex.Observable;

public final class FreightOrdersRepo implements FreightOrdersRemoteRepo {

    private final FreightOrdersApi api;

    /**
     * Constructs new {@link FreightOrdersRepo}
     *
     * @param api {@link FreightOrdersApi}
     */
    public FreightOrdersRepo(FreightOrdersApi api) {
        this.api = api;
    }

    @Override
    public Observable<RestOrder> getById(String id, String sourceName) {
        // The repo's getById maps onto the API's getOrder, and the argument order stays id, then
        // source name.
        return api.getOrder(id, sourceName);
    }
}
