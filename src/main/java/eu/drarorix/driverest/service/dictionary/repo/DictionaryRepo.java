/*
 * Resolves the Dictionary enum to its URL name and forwards the lookup to DictionaryApi, returning
 * the API's translation stream unchanged.
 */
package eu.drarorix.driverest.service.dictionary.repo;

import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;
import eu.drarorix.driverest.service.dictionary.retrofit.DictionaryApi;

import java.util.List;

import io.reactivex.Observable;

public final class DictionaryRepo implements DictionaryRemoteRepo {

    private final DictionaryApi api;

    /**
     * Constructs new {@link DictionaryRepo}
     *
     * @param api {@link DictionaryApi}
     */
    public DictionaryRepo(DictionaryApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<RestTranslation>> get(Dictionary dictionary, String locale) {
        // For example, PAYMENT_PERIODS becomes payment-periods, which forms the last path segment;
        // a null dictionary throws a NullPointerException before any request is built.
        return api.get(dictionary.getDictionaryName(), locale);
    }
}
