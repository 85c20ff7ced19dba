/*
 * Contract the caller supplies for the bearer access token: the current token, its expiry time in
 * epoch milliseconds, and a refresh that may fail with account or I/O errors.
 */
package eu.drarorix.driverest.config;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;

public interface Authorization {
    String getAccessToken();

    long getAccessTokenExpirationTimestampInMillis();

    void refreshAccessToken() throws AuthenticatorException, OperationCanceledException, IOException;
}
