/*
 * Deletes a push subscription: FcmConverter turns the request into a JSON body, which is sent with
 * the id through FcmService; nothing is sent until the returned Completable is subscribed.
 */
package client;

import api.FcmService;

import converter.FcmConverter;

import eu.lanlenex.rest.rxservice.fcmsubscriber.objects.FcmSubscriptionRequest;

import io.reactivex.Completable;

/**
 * Calls the push-subscriber service with requests converted by the FcmConverter.
 */
public class FcmServiceClient {
    private final FcmService service;
    private final FcmConverter converter;

    public FcmServiceClient(FcmService service, FcmConverter converter) {
        this.service = service;
        this.converter = converter;
    }

    public Completable deleteSubscription(String subscriptionId, FcmSubscriptionRequest request) {
        return service.deleteSubscription(subscriptionId, converter.toRequestBody(request));
    }
}
