package fcm;

import android.content.Context;

import client.FcmServiceClient;

import eu.lanlenex.rest.rxservice.fcmsubscriber.objects.FcmSubscriptionRequest;

import io.reactivex.Completable;

/**
 * Deletes this device's push subscription at the subscriber service and, once that succeeded,
 * forgets the cached subscription id and token.
 */
public class FcmUnsubscriber {
    private final String deviceId;
    private final Context context;
    private final SubscriptionCache subscriptionCache;
    private final FcmTokenCache fcmTokenCache;
    private final FcmServiceClient client;

    public FcmUnsubscriber(String deviceId, Context context, SubscriptionCache subscriptionCache,
            FcmTokenCache fcmTokenCache, FcmServiceClient client) {
        this.deviceId = deviceId;
        this.context = context;
        this.subscriptionCache = subscriptionCache;
        this.fcmTokenCache = fcmTokenCache;
        this.client = client;
    }

    /**
     * The cached values are read when the returned Completable is subscribed, so a missing one
     * ends it with an error rather than throwing here.
     */
    public Completable unsubscribe() {
        return Completable.defer(() -> client.deleteSubscription(subscriptionCache.get(),
                new FcmSubscriptionRequest(context.getPackageName(), deviceId, fcmTokenCache.get())))
                .doOnComplete(() -> {
                    subscriptionCache.clear();
                    fcmTokenCache.clear();
                });
    }
}
