/*
 * Turns a subscription request into an OkHttp body: Gson writes the request as JSON, which is
 * encoded as UTF-8 under the application/json media type that the service reads.
 */
package converter;

import com.google.gson.Gson;

import eu.lanlenex.rest.rxservice.fcmsubscriber.objects.FcmSubscriptionRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes subscription requests as the JSON bodies the push-subscriber service reads.
 */
public class FcmConverter {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public FcmConverter(Gson gson) {
        this.gson = gson;
    }

    public RequestBody toRequestBody(FcmSubscriptionRequest request) {
        return RequestBody.create(JSON, gson.toJson(request));
    }
}
