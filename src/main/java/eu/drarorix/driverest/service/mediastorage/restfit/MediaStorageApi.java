package eu.drarorix.driverest.service.mediastorage.restfit;

import eu.drarorix.driverest.annotation.ApiHostUrl;

import ve.i0_2;

import vl.f_2;
import vl.s_2;
import vl.w_2;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface MediaStorageApi {

    /**
     * getDirectLink reads this path by reflection, so editing it also changes the links built
     * there.
     */
    @f_2("/v1/assets/{id}")
    @w_2
    uc.f_2<i0_2> getAsset(
            @s_2("id") String id
    );
}
