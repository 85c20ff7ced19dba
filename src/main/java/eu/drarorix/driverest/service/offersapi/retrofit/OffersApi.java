package eu.drarorix.driverest.service.offersapi.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.offersapi.dto.OffersApiFilter;
import eu.drarorix.driverest.service.offersapi.dto.RestOffer;

import java.util.List;

import uc.m_2;

import vl.f_2;
import vl.k_2;
import vl.t_2;

@ApiHostUrl(
        dev = "http://task-gateway.dev.example",
        prod = "https://task-gateway.example",
        rc = "https://task-gateway.rc.example"
)
public interface OffersApi {
    /**
     * Unlike the all-offers path, this one takes an OffersApiFilter, and a lookup by one id still
     * comes back as a list.
     */
    @f_2("/api/rest/v1/offers")
    @k_2({"Accept: application/hal+json"})
    m_2<List<RestOffer>> getOffers(@t_2("filter") OffersApiFilter filter);
}
