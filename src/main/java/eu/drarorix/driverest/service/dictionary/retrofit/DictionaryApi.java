/*
 * Declares for Retrofit the single GET that returns a translation list for a named dictionary and
 * a locale query parameter, hosted per environment.
 */
package eu.drarorix.driverest.service.dictionary.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * For example, vehicle-subtypes with locale de requests /api/rest/v1/vehicle-subtypes?locale=de on
 * the environment's host, since the dictionary name fills the path right under /api/rest/v1.
 */
@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface DictionaryApi {

    /**
     * @param dictionaryName {@link eu.drarorix.driverest.service.dictionary.repo.Dictionary#getDictionaryName()}
     */
    @GET("/api/rest/v1/{dictionaryName}")
    Observable<List<RestTranslation>> get(@Path("dictionaryName") String dictionaryName,
                                      @Query("locale") String locale);
}
