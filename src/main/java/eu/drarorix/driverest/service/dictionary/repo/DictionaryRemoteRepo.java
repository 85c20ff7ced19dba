package eu.drarorix.driverest.service.dictionary.repo;

import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;

import java.util.List;

import uc.f_2;

public interface DictionaryRemoteRepo {

    /**
     * The locale is passed through as given; no default is applied here.
     */
    f_2<List<RestTranslation>> get(Dictionary dictionary, String locale);
}
