/*
 * Handles the user-logged-out broadcast by unsubscribing this device from the push-notification
 * service. Its dependencies are not injected here; they are pulled by hand from the application's
 * component. The HTTP client attaches the access token carried by the broadcast, and the Retrofit
 * service it builds is wrapped by FcmServiceClient and FcmUnsubscriber. The unsubscribe call runs
 * on an IO thread, and its outcome is only logged by the shared success and failure actions.
 * Broadcasts with any other action are logged and otherwise ignored.
 */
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

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import yb.Logger;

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
        Logger.INSTANCE.log("logout: received intent: " + action);
        // Only this exact action string starts the unsubscribe; any other action, including a null
        // one, falls through and does nothing.
        if ("eu.drarorix.fensatia.ACTION_USER_LOGGED_OUT".equals(intent.getAction())) {
            // The cast assumes the application context is a TransMessageApplication and throws
            // ClassCastException otherwise.
            TransMessageApplication application = (TransMessageApplication) context.getApplicationContext();
            // Resolve the injected dependencies from the application component
            AppComponent component = (AppComponent) application.appComponent;
            AppModule appModule = component.appModule;
            Context componentContext = component.baseComponent.context();
            Objects.requireNonNull(componentContext, "Cannot return null from a non-@Nullable component method");
            Objects.requireNonNull(appModule);
            // The device id sent to the service is the platform ANDROID_ID, which overwrites
            // whatever the deviceId field held; a null id makes requireNonNull throw.
            String androidId = Settings.Secure.getString(componentContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            Objects.requireNonNull(androidId, "Cannot return null from a non-@Nullable @Provides method");
            deviceId = androidId;
            // These fields are assigned from the component's providers here rather than by an
            // injector, so they are only valid after this branch runs.
            subscriptionCache = component.subscriptionCacheProvider.get();
            fcmTokenCache = component.fcmTokenCacheProvider.get();
            converterFcm = component.converterFcmProvider.get();

            // A missing extra gives a null token, which is handed to the interceptor as is.
            String accessToken = intent.getStringExtra("access_token");
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(new AccessTokenInterceptor(this, accessToken));
            OkHttpClient httpClient = httpClientBuilder.build();
            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.baseUrl(BaseUrls.forService(FcmService.class));
            retrofitBuilder.client(httpClient);
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            FcmService service = retrofitBuilder.build().create(FcmService.class);
            FcmServiceClient serviceClient = new FcmServiceClient(service, converterFcm);
            FcmUnsubscriber unsubscriber = new FcmUnsubscriber(deviceId, context, subscriptionCache,
                    fcmTokenCache, serviceClient);
            Logger.INSTANCE.log("logout: unsubscribing from fcm-service");
            // The returned Disposable is not kept, which is why CheckResult is suppressed. With no
            // observeOn, the success and failure actions run on the IO scheduler.
            unsubscriber.unsubscribe()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(UnsubscribeSuccessAction.INSTANCE, UnsubscribeFailureAction.INSTANCE);
            return;
        }
    }

    public static final int DEFAULT_FLAGS = 0;

}
