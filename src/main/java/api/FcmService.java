package api;

import eu.drarorix.driverest.annotation.ApiHostUrl;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

/**
 * The push-subscriber service: subscriptions of this app's devices to push messages.
 */
@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface FcmService {

    /**
     * Deletes the subscription with this id; the body (a JSON FcmSubscriptionRequest) names the
     * device and token it belongs to. 404 when there is no such subscription.
     */
    @HTTP(method = "DELETE", path = "/api/fcm-subscriber/v1/subscriptions/{subscriptionId}", hasBody = true)
    Completable deleteSubscription(@Path("subscriptionId") String subscriptionId, @Body RequestBody request);
}
