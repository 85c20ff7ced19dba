/*
 * Declares fetching the translations of one dictionary, chosen from the Dictionary enum, for a
 * locale as an Observable list.
 */
package eu.drarorix.driverest.service.dictionary.repo;

import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;

import java.util.List;

import io.reactivex.Observable;

public interface DictionaryRemoteRepo {

    Observable<List<RestTranslation>> get(Dictionary dictionary, String locale);
}
