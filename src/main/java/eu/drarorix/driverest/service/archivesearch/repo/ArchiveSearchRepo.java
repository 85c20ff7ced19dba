/*
 * Implements the remote context lookup by forwarding each call unchanged to the Retrofit-backed
 * ArchiveSearchApi, adding no caching, mapping or error handling.
 */
package eu.drarorix.driverest.service.archivesearch.repo;

import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext;
import eu.drarorix.driverest.service.archivesearch.retrofit.ArchiveSearchApi;

import io.reactivex.Observable;

public final class ArchiveSearchRepo implements ArchiveSearchRemoteRepo {

    private final ArchiveSearchApi api;

    /**
     * Constructs new {@link ArchiveSearchRepo}
     *
     * @param api {@link ArchiveSearchApi}
     */
    public ArchiveSearchRepo(ArchiveSearchApi api) {
        this.api = api;
    }

    @Override
    public Observable<RestLoadContext> getContextByGroupAndId(String contextGroup, String contextId) {
        // Both arguments pass in the order the API expects, group first and then id, and the API's
        // Observable is returned as it is.
        return api.getContextByGroupAndId(contextGroup, contextId);
    }
}
