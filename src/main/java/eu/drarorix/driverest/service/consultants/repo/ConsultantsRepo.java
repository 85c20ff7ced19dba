/*
 * Loads consultants through ConsultantsApi and unwraps the response envelope, so callers receive
 * the plain list instead of RestConsultantsResponse.
 */
package eu.drarorix.driverest.service.consultants.repo;

import eu.drarorix.driverest.service.consultants.dto.RestConsultant;
import eu.drarorix.driverest.service.consultants.dto.RestConsultantsResponse;
import eu.drarorix.driverest.service.consultants.retrofit.ConsultantsApi;

import java.util.List;

import io.reactivex.Observable;

public final class ConsultantsRepo implements ConsultantsRemoteRepo {

    private final ConsultantsApi api;

    /**
     * Constructs new {@link ConsultantsRepo}
     *
     * @param api {@link ConsultantsApi}
     */
    public ConsultantsRepo(ConsultantsApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<RestConsultant>> getConsultants() {
        // map replaces each emitted response with its consultant list and lets a failed request's
        // error pass through; a null list ends the stream with an error, because RxJava 2 rejects
        // null values.
        return api.getConsultants()
                  .map(RestConsultantsResponse::getConsultants);
    }
}
