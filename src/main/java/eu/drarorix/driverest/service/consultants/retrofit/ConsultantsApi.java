package eu.drarorix.driverest.service.consultants.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.consultants.dto.RestConsultantsResponse;

import vl.f_2;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface ConsultantsApi {

    /**
     * This endpoint takes no parameters and, unlike the archive and order calls, declares no
     * header lines.
     */
    @f_2("/api/rest/v1/communicator-consultants")
    uc.f_2<RestConsultantsResponse> getConsultants();
}
