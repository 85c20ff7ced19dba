/*
 * Declares the Retrofit GET for a single media asset, streamed as a raw response body;
 * MediaStorageRepo reads its path template by reflection to build direct links.
 */
package eu.drarorix.driverest.service.mediastorage.restfit;

import eu.drarorix.driverest.annotation.ApiHostUrl;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface MediaStorageApi {

    @GET("/v1/assets/{id}")
    @Streaming
    Observable<ResponseBody> getAsset(
            @Path("id") String id
    );
}
