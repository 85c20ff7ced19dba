/*
 * Declares fetching the full list of consultants as an RxJava Observable, with no parameters.
 */
package eu.drarorix.driverest.service.consultants.repo;

import eu.drarorix.driverest.service.consultants.dto.RestConsultant;

import java.util.List;

import io.reactivex.Observable;

public interface ConsultantsRemoteRepo {

    Observable<List<RestConsultant>> getConsultants();
}
