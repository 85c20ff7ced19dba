package eu.drarorix.driverest.service.freightorders.repo;

import eu.drarorix.driverest.service.freightorders.dto.RestOrder;

import uc.f_2;

public interface FreightOrdersRemoteRepo {

    /**
     * The repo adds nothing to the two values; they reach FreightOrdersApi as given.
     */
    f_2<RestOrder> getById(String id, String sourceName);
}
