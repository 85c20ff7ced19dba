package eu.drarorix.driverest.service.consultants.repo;

import eu.drarorix.driverest.service.consultants.dto.RestConsultant;

import java.util.List;

import uc.f_2;

public interface ConsultantsRemoteRepo {

    f_2<List<RestConsultant>> getConsultants();
}
