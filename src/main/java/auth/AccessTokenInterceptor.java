package auth;

import android.content.BroadcastReceiver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" with the token a receiver was given to every request of its
 * client. Without a token the request goes out unchanged. The receiver names the client's owner
 * only; the header comes from the token alone.
 */
public final class AccessTokenInterceptor implements Interceptor {

    private final String accessToken;

    public AccessTokenInterceptor(BroadcastReceiver receiver, String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (accessToken == null) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
        return chain.proceed(request);
    }
}
