package eu.drarorix.driverest.service.offers.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.offers.dto.OffersFilter;
import eu.drarorix.driverest.service.offers.dto.RestOffer;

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
     * Lists all offers matching the filter, sent under the name "filter". The Accept header asks
     * for HAL+JSON, and the body must parse as a list.
     */
    @f_2("/api/rest/v1/all-offers")
    @k_2({"Accept: application/hal+json"})
    m_2<List<RestOffer>> getOffers(@t_2("filter") OffersFilter filter);
}
