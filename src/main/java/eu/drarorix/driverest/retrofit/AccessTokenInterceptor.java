package eu.drarorix.driverest.retrofit;

import eu.drarorix.driverest.config.Authorization;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request of a DriveRest client. When the token's
 * expiry has passed, it asks the Authorization to refresh it first and sends the new one.
 */
public final class AccessTokenInterceptor implements Interceptor {

    private final Authorization authorization;

    public AccessTokenInterceptor(Authorization authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (authorization.getAccessTokenExpirationTimestampInMillis() <= System.currentTimeMillis()) {
            try {
                authorization.refreshAccessToken();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                // AuthenticatorException and OperationCanceledException fail the call like a
                // network error, which is the only checked failure an interceptor may throw.
                throw new IOException(e);
            }
        }

        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + authorization.getAccessToken())
                .build();
        return chain.proceed(request);
    }
}
