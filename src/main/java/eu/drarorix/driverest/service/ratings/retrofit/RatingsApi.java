package eu.drarorix.driverest.service.ratings.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.ratings.dto.RestRating;

import uc.m_2;

import vl.f_2;
import vl.k_2;
import vl.s_2;

@ApiHostUrl(
        dev = "http://task-gateway.dev.example",
        prod = "https://task-gateway.example",
        rc = "http://task-gateway.rc.example"
)
public interface RatingsApi {
    /**
     * Each placeholder is filled from the parameter bound to the same name. Renaming only one side
     * breaks the request.
     */
    @f_2("/api/rest/v3/summary/{company_id}/{receiver}")
    @k_2({"Accept: application/hal+json"})
    m_2<RestRating> getSummary(@s_2("company_id") long companyId, @s_2("receiver") String receiver);
}
