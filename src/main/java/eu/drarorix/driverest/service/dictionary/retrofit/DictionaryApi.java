package eu.drarorix.driverest.service.dictionary.retrofit;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;

import java.util.List;

import vl.f_2;
import vl.s_2;
import vl.t_2;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface DictionaryApi {

    /**
     * @param dictionaryName {@link eu.drarorix.driverest.service.dictionary.repo.Dictionary#getDictionaryName()}
     */
    @f_2("/api/rest/v1/{dictionaryName}")
    uc.f_2<List<RestTranslation>> get(@s_2("dictionaryName") String dictionaryName,
                                      @t_2("locale") String locale);
}
