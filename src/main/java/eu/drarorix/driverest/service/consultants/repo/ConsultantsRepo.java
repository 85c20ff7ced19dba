package eu.drarorix.driverest.service.consultants.repo;

import eu.drarorix.driverest.service.consultants.dto.RestConsultant;
import eu.drarorix.driverest.service.consultants.dto.RestConsultantsResponse;
import eu.drarorix.driverest.service.consultants.retrofit.ConsultantsApi;

import java.util.List;

import uc.f_2;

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
    public f_2<List<RestConsultant>> getConsultants() {
        // Callers receive only the list taken from RestConsultantsResponse, never the wrapper
        // itself.
        return api.getConsultants()
                  .h(RestConsultantsResponse::getConsultants);
    }
}
