/*
 * Ties the login screen to an AccountManager request: onCreate takes the
 * AccountAuthenticatorResponse from the launching intent and reports that the request goes on, and
 * finish answers that response, with resultBundle when a subclass set it or as canceled otherwise.
 */
package auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompat activity that answers the AccountAuthenticatorResponse it was started with: on
 * finish with resultBundle, or as canceled when resultBundle was not set.
 */
public abstract class BaseAuthenticatorActivity extends AppCompatActivity {
    protected Bundle resultBundle;
    private AccountAuthenticatorResponse authenticatorResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started without an authenticator request, as AuthFlow starts
        // it; the response steps here and in finish are then skipped.
        authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (authenticatorResponse != null) {
            authenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (authenticatorResponse != null) {
            if (resultBundle != null) {
                authenticatorResponse.onResult(resultBundle);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second finish cannot answer the same response again.
            authenticatorResponse = null;
        }
        super.finish();
    }
}
