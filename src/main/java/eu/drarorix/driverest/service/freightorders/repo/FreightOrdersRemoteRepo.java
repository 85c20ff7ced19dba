/*
 * Declares fetching one freight order by id and source name as an Observable.
 */
package eu.drarorix.driverest.service.freightorders.repo;

import eu.drarorix.driverest.service.freightorders.dto.RestOrder;

import io.reactivex.Observable;

public interface FreightOrdersRemoteRepo {

    Observable<RestOrder> getById(String id, String sourceName);
}
