package eu.selmera.account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import auth.AccessTokenInterceptor;

import client.FcmServiceClient;

import converter.FcmConverter;

import di.AppComponent;
import di.AppModule;

import eu.selmera.library.TransMessageApplication;

import fcm.FcmTokenCache;
import fcm.FcmUnsubscriber;
import fcm.SubscriptionCache;

import api.FcmService;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import network.BaseUrls;

import tl.h_2;

import ve.b0_2;

import yb.a_2;

/**
 * Handles the logout broadcast by unsubscribing this device from push messages, using the access
 * token carried in the intent. Other actions are only logged.
 */
public class LogoutBroadcastReceiver extends BroadcastReceiver {
    @Inject
    public SubscriptionCache subscriptionCache;

    @Inject
    public FcmTokenCache fcmTokenCache;

    @Inject
    @Named("deviceId")
    public String deviceId;
    @Inject
    public FcmConverter converterFcm;

    public LogoutBroadcastReceiver() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        a_2.b_2.a.g("logout: received intent: " + action);
        if ("eu.drarorix.fensatia.ACTION_USER_LOGGED_OUT".equals(intent.getAction())) {
            // The system creates this receiver with the empty constructor, so the @Inject fields
            // are filled here from the application component. The cast requires the application to
            // be a TransMessageApplication.
            TransMessageApplication application = (TransMessageApplication) context.getApplicationContext();
            // Resolve the injected dependencies from the application component
            AppComponent component = (AppComponent) application.appComponent;
            AppModule appModule = component.appModule;
            Context componentContext = component.baseComponent.context();
            Objects.requireNonNull(componentContext, "Cannot return null from a non-@Nullable component method");
            Objects.requireNonNull(appModule);
            // The device id is the ANDROID_ID secure setting. A null value throws here, so an
            // unsubscribe is never sent without an id.
            String androidId = Settings.Secure.getString(componentContext.getContentResolver(), "android_id");
            Objects.requireNonNull(androidId, "Cannot return null from a non-@Nullable @Provides method");
            deviceId = androidId;
            subscriptionCache = (SubscriptionCache) component.subscriptionCacheProvider.get();
            fcmTokenCache = component.fcmTokenCacheProvider.get();
            converterFcm = component.converterFcmProvider.get();

            // If the extra is missing, getStringExtra returns null and the interceptor receives
            // null.
            String accessToken = intent.getStringExtra("access_token");
            b0_2.a_2 httpClientBuilder = new b0_2.a_2();
            // Each broadcast builds a new client, so requests carry the token from this intent.
            httpClientBuilder.a(new AccessTokenInterceptor(this, accessToken));
            b0_2 httpClient = new b0_2(httpClientBuilder);
            rl.b0_2.b_2 retrofitBuilder = new rl.b0_2.b_2();
            retrofitBuilder.b(BaseUrls.forService(FcmService.class));
            retrofitBuilder.d(httpClient);
            retrofitBuilder.e.add(h_2.b());
            FcmService service = retrofitBuilder.c().b(FcmService.class);
            FcmServiceClient serviceClient = new FcmServiceClient(service, converterFcm);
            FcmUnsubscriber unsubscriber = new FcmUnsubscriber(deviceId, context, subscriptionCache,
                    fcmTokenCache, serviceClient);
            a_2.b_2.a.g("logout: unsubscribing from fcm-service");
            // The returned handle is not kept, which is why CheckResult is suppressed. onReceive
            // returns before the call finishes, and a failure is only logged.
            unsubscriber.unsubscribe()
                    .i(sd.a_2.b)
                    .g(UnsubscribeSuccessAction.INSTANCE, UnsubscribeFailureAction.INSTANCE);
            return;
        }
    }

    public static final int DEFAULT_FLAGS = 0;

}
