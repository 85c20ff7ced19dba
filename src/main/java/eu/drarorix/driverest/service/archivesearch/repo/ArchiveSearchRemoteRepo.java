/*
 * Declares fetching one context by its group and id, delivered as an RxJava Observable.
 */
package eu.drarorix.driverest.service.archivesearch.repo;

import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext;

import io.reactivex.Observable;

public interface ArchiveSearchRemoteRepo {

    Observable<RestLoadContext> getContextByGroupAndId(String contextGroup, String contextId);
}
