package eu.drarorix.driverest.service.offersapi.repo;

import eu.drarorix.driverest.service.offersapi.dto.OffersApiFilter;
import eu.drarorix.driverest.service.offersapi.dto.RestOffer;
import eu.drarorix.driverest.service.offersapi.retrofit.OffersApi;

import java.util.List;

import l3.e_2;

import uc.m_2;

import xd.j_2;

import yc.d_2;

public final class OffersApiRepo implements OffersApiRemoteRepo {
    private final OffersApi offersApi;

    public OffersApiRepo(OffersApi offersApi) {
        e_2.e(offersApi, "offersApi");
        this.offersApi = offersApi;
    }

    @Override
    public m_2<RestOffer> getById(long offerId) {
        // The endpoint only searches by filter and returns a list, so the id is wrapped in a
        // filter.
        OffersApiFilter filter = new OffersApiFilter(offerId);
        return offersApi.getOffers(filter).l(new d_2<List<RestOffer>, RestOffer>() {
            @Override
            public RestOffer apply(List<RestOffer> it) {
                e_2.e(it, "it");
                // The caller gets whatever j_2.z picks from the returned list, so a single-offer
                // result depends on it.
                return j_2.z(it);
            }
        });
    }
}
