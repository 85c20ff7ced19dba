/*
 * Login screen for the account authenticator. onCreate wires a login component into a session
 * store, an account manager and a presenter whose interactor draws on token and account sources.
 * It then prefills the form from the stored TRANS_ID and handles launch extras that carry an error
 * or a guest button flag. Click handlers validate input, log analytics, lock the form through
 * setLoadingState and pass a TokenRequestDto or a guest request to the presenter. The presenter
 * answers through the LoginView methods onLoginSuccess, onLoginError and resetLoginState.
 */
package eu.fensatia;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import analytics.AnalyticsLogger;

import auth.BaseAuthenticatorActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.AccountSource;
import core.ApiSchedulers;
import core.LogTarget;
import core.Logger;
import core.SessionStore;
import core.TokenSource;

import dagger.internal.DoubleCheck;

import di.AuthComponent;
import di.ContextModule;
import di.DaggerAuthComponent;
import di.DaggerLoginComponent;
import di.LoginComponent;

import eu.selmera.R;
import eu.fensatia.services.token.objects.TokenRequestDto;
import eu.fensatia.widget.TransAcceptButton;
import eu.fensatia.widget.TransValidationSummary;

import exception.TokenBlockedException;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import login.LoginInteractor;
import login.LoginPresenter;
import login.LoginView;

import modules.LoginModule;

import presenters.LoginPresenterFactory;

import providers.LoginInteractorFactory;
import providers.SessionStoreFactory;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Authenticator login screen. It finishes with RESULT_OK when login succeeds or an
 * eu.drarorix.v3 account already exists, and with RESULT_CANCELED on back press.
 */
public class FensaTiaLoginActivity extends BaseAuthenticatorActivity implements LoginView {
    /**
     * Used when the user backs out.
     */
    public static final int DEFAULT_RESULT = RESULT_CANCELED;

    /**
     * These view fields stay null until onCreate binds them from the layout. That is why
     * setLoadingState and showErrorMessage check each one before use.
     */
    public TransAcceptButton loginButton;
    public TransAcceptButton guestLoginButton;
    public EditText loginEditText;
    public TextInputEditText passwordEditText;
    public TextInputLayout loginLayout;
    public TextInputLayout passwordLayout;

    /**
     * Shows the message that onLoginError chooses, passed in through showErrorMessage.
     */
    public TransValidationSummary validationSummary;

    /**
     * Its preferences supply the last TRANS_ID for the login field and hold LOGIN_AS_A_GUEST_DATE.
     */
    @Inject
    public SessionStore sessionStore;
    /**
     * onStart queries it for existing eu.drarorix.v3 accounts.
     */
    @Inject
    public AccountManager accountManager;
    /**
     * Attached in onStart, detached in onStop and destroyed in onDestroy.
     */
    @Inject
    public LoginPresenter presenter;

    /**
     * Built in onCreate only while still null. onCreate then casts it to DaggerLoginComponent to
     * reach its providers, so any other LoginComponent set here beforehand fails that cast.
     */
    public LoginComponent component;

    /**
     * Lets the keyboard's Done action on the password field submit the form the same way the login
     * button does.
     */
    public class PasswordActionListener implements TextView.OnEditorActionListener {
        public PasswordActionListener() {
        }

        @Override // android.widget.TextView.OnEditorActionListener
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Any keyboard action other than Done is left to default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // onLoginButtonClicked ignores its view argument, so null is passed.
            FensaTiaLoginActivity.this.onLoginButtonClicked(null);
            // Returning false even after submitting leaves the action unconsumed, so the
            // framework's default handling for it still runs.
            return false;
        }
    }

    /**
     * This OK handler is the only way to close the error dialog, because onCreate makes that
     * dialog non-cancelable.
     */
    public class DismissListener implements DialogInterface.OnClickListener {

        public DismissListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so this is the result delivered to
        // the caller.
        setResult(DEFAULT_RESULT);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays false unless the launch extras carry AUTH_SHOW_GUEST_BUTTON as true, so the guest
        // button is hidden by default.
        boolean showGuestButton = false;
        super.onCreate(savedInstanceState);
        // This static field is what every click handler and onLoginSuccess log through, so those
        // calls rely on onCreate having run first.
        AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // An existing component is reused. Otherwise an auth component is built on the application
        // context and wrapped in a new login component.
        if (this.component == null) {
            DaggerAuthComponent.Builder builder = DaggerAuthComponent.builder();
            builder.contextModule = new ContextModule(getApplicationContext());
            AuthComponent authComponent = builder.build();
            this.component = new DaggerLoginComponent(authComponent, null);
        }

        // The module receives this activity and feeds the session store, interactor and presenter
        // factories below.
        LoginModule loginModule = new LoginModule(this);
        DaggerLoginComponent daggerLoginComponent = (DaggerLoginComponent) this.component;
        // scoped providers are wrapped so that each dependency is created only once
        Provider<SessionStore> sessionStoreProvider = new SessionStoreFactory(loginModule);
        sessionStoreProvider = DoubleCheck.provider(sessionStoreProvider);
        ApiSchedulers schedulers = ApiSchedulers.Holder.INSTANCE;
        Provider<TokenSource> tokenSourceProvider = daggerLoginComponent.tokenSourceProvider;
        Provider<AccountSource> accountSourceProvider = daggerLoginComponent.accountSourceProvider;
        // The interactor is given the cached session store provider, so the interactor and the
        // sessionStore field below share one instance. The token and account sources come from the
        // login component.
        Provider<LoginInteractor> interactorProvider = new LoginInteractorFactory(loginModule, schedulers, sessionStoreProvider, tokenSourceProvider, accountSourceProvider);
        Provider<LoginInteractor> scopedInteractorProvider = DoubleCheck.provider(interactorProvider);
        Provider<LoginPresenter> presenterProvider = new LoginPresenterFactory(loginModule, scopedInteractorProvider);
        // Because this provider caches, the single get() below yields the one presenter this
        // screen keeps.
        Provider<LoginPresenter> scopedPresenterProvider = DoubleCheck.provider(presenterProvider);
        this.sessionStore = sessionStoreProvider.get();
        AccountManager manager = daggerLoginComponent.authComponent.accountManager();
        // If the component returns a null account manager, this throws NullPointerException with
        // this message instead of storing it.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        this.accountManager = manager;
        this.presenter = scopedPresenterProvider.get();
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.login_activity);
        this.loginButton = (TransAcceptButton) findViewById(R.id.authLoginBtn);
        this.loginEditText = (EditText) findViewById(R.id.authLogin);
        this.passwordEditText = (TextInputEditText) findViewById(R.id.authPassword);
        this.validationSummary = (TransValidationSummary) findViewById(R.id.tvSummaryValidation);
        TextView textView = (TextView) findViewById(R.id.tvInfo);
        this.loginLayout = (TextInputLayout) findViewById(R.id.input_layout_login);
        this.passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        this.guestLoginButton = (TransAcceptButton) findViewById(R.id.btGuestLogin);
        // A password input type can switch the field to a different face; setting the default
        // keeps it matching the login field.
        this.passwordEditText.setTypeface(Typeface.DEFAULT);
        this.passwordEditText.setOnEditorActionListener(new PasswordActionListener());

        // Falls back to an empty string when no TRANS_ID was ever stored, so the login field
        // starts blank. The password field always starts empty.
        String lastTransId = this.sessionStore.preferences.getString("TRANS_ID", "");

        // Fill login field
        this.loginEditText.setText(lastTransId);
        this.passwordEditText.setText("");

        // A null intent is replaced by an empty one whose getExtras() returns null. The extras
        // block is then skipped and the guest button stays hidden.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // Display login error message
            String errorTitle = extras.getString("error_title");
            String errorMessage = extras.getString("error_message");
            // getInt returns 0 when errorCode is absent. For -1, finish() only schedules closing,
            // so the dialog and guest button setup below still run.
            if (extras.getInt("errorCode") == -1) {
                finish();
            }
            // The dialog appears only when error_title is non-empty; error_message may still be
            // null.
            if (!TextUtils.isEmpty(errorTitle)) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                DismissListener dismissListener = new DismissListener();
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton("OK", dismissListener);
                dialogBuilder.setTitle(errorTitle);
                dialogBuilder.setMessage(errorMessage);
                dialogBuilder.create().show();
                // The unexpected logout is logged to the Logger target when one is set, and to
                // Android's debug log otherwise.
                Logger.initialize();
                LogTarget logTarget = Logger.Holder.INSTANCE.target;
                if (logTarget != null) {
                    logTarget.debug("TransTruckerStatistics: Unexpected Logout");
                } else {
                    Log.d("Logger", "TransTruckerStatistics: Unexpected Logout");
                }
            }
            // getBoolean returns false when the key is missing.
            showGuestButton = extras.getBoolean("AUTH_SHOW_GUEST_BUTTON");
        }
        this.guestLoginButton.setVisibility(!showGuestButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The presenter is destroyed after the base class teardown and after the keyboard is
        // hidden.
        this.presenter.destroy();
    }

    /**
     * Logs a login start with trans_id guest. LOGIN_AS_A_GUEST_DATE is written only when absent,
     * so it keeps the time of the first guest login; apply() saves it asynchronously.
     */
    public void onGuestLoginButtonClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("trans_id", "guest");
        AnalyticsLogger.firebaseAnalytics.logEvent("login_start", bundle);
        if (!this.sessionStore.preferences.contains("LOGIN_AS_A_GUEST_DATE")) {
            this.sessionStore.preferences.edit().putLong("LOGIN_AS_A_GUEST_DATE", System.currentTimeMillis()).apply();
        }
        // The spinner goes on the guest button and the whole form is locked before the presenter
        // is called.
        setLoadingState(this.guestLoginButton, true);
        this.presenter.loginAsGuest();
    }

    public void onLoginButtonClicked(View view) {
        // The || short-circuits: with an empty login the password is never checked, so only the
        // login error shows and the login field takes focus. Example: a login of two spaces fails
        // because validateField trims it.
        if (!validateField(this.loginEditText, this.loginLayout, getString(R.string.ta_validationIncorrectUsername)) || !validateField(this.passwordEditText, this.passwordLayout, getString(R.string.ta_validationIncorrectPassword))) {
            AnalyticsLogger.firebaseAnalytics.logEvent("login_credential_validation_failure", null);
        } else {
            // The value sent is not trimmed, so a login of " abc " passes validation and is sent
            // with its spaces.
            String transId = this.loginEditText.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("trans_id", transId);
            AnalyticsLogger.firebaseAnalytics.logEvent("login_start", bundle);
            // The form stays locked until resetLoginState unlocks it or onLoginSuccess closes the
            // screen.
            setLoadingState(this.loginButton, true);

            String login = this.loginEditText.getText().toString();
            String password = this.passwordEditText.getText().toString();

            TokenRequestDto tokenRequestDto = new TokenRequestDto(login, password);
            this.presenter.login(tokenRequestDto);
        }
    }

    public void onRegisterButtonClicked(View view) {
        // The registration address comes from a string resource and opens in whatever app handles
        // ACTION_VIEW. If no app does, startActivity throws ActivityNotFoundException before the
        // register event is logged.
        String url = getString(R.string.urlTransRegistration);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        AnalyticsLogger.firebaseAnalytics.logEvent("register", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before the account check, so it stays attached even when the screen
        // then finishes.
        this.presenter.attachView(this);
        // An existing eu.drarorix.v3 account closes the screen with RESULT_OK before the form is
        // used.
        if (this.accountManager.getAccountsByType("eu.drarorix.v3").length > 0) {
            resultBundle = new Bundle();
            // The launching intent is returned as the result data.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.detachView(this);
    }

    /**
     * Whitespace-only input counts as empty. In that case the layout shows str as its error, and
     * if the field takes focus the soft keyboard is forced visible. A valid field has any earlier
     * error cleared by disabling the error.
     */
    public final boolean validateField(EditText editText, TextInputLayout textInputLayout, String str) {
        if (editText.getText().toString().trim().isEmpty()) {
            textInputLayout.setError(str);
            if (editText.requestFocus()) {
                // The keyboard opens on the field needing correction.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        }
        textInputLayout.setErrorEnabled(false);
        return true;
    }

    @Override // LoginView
    public void resetLoginState() {
        // Only the login button's spinner goes back to idle, but setLoadingState still re-enables
        // both fields and both buttons.
        setLoadingState(this.loginButton, false);
    }

    /**
     * With loading true, the button shows its spinner, both fields become unfocusable and both
     * buttons unclickable. With false, all of this is reversed and focus returns to the login
     * field. The null checks allow calls before the views are bound.
     */
    public void setLoadingState(TransAcceptButton transAcceptButton, boolean loading) {
        if (loading) {
            transAcceptButton.showLoading();
        } else {
            transAcceptButton.showIdle();
        }
        boolean enabled = !loading;
        if (this.loginEditText != null) {
            this.loginEditText.setFocusableInTouchMode(enabled);
            this.loginEditText.setFocusable(enabled);
            if (enabled) {
                this.loginEditText.requestFocus();
            }
        }
        if (this.passwordEditText != null) {
            this.passwordEditText.setFocusableInTouchMode(enabled);
            this.passwordEditText.setFocusable(enabled);
        }
        if (this.guestLoginButton != null) {
            this.guestLoginButton.setClickable(enabled);
        }
        if (this.loginButton != null) {
            this.loginButton.setClickable(enabled);
        }
    }

    @Override // LoginView
    public void onLoginError(Throwable error) {
        int messageId;
        // A 401 means wrong credentials, and a TokenBlockedException or a 403 means a blocked
        // user. Every other error, including other HTTP codes such as 500, is logged by its
        // message and reported as a connection failure.
        if ((error instanceof HttpException) && ((HttpException) error).code() == 401) {
            AnalyticsLogger.log("incorrect credentials");
            messageId = R.string.ta_incorrectTransIdOrPassword;
        } else if ((error instanceof TokenBlockedException) || ((error instanceof HttpException) && ((HttpException) error).code() == 403)) {
            AnalyticsLogger.log("user is blocked");
            messageId = R.string.ta_blockedUser;
        } else {
            AnalyticsLogger.log(error.getMessage());
            messageId = R.string.ta_errorMessageUnableToConnect;
        }
        // Only the message is shown; the loading state is left as it is.
        showErrorMessage(messageId);
    }

    @Override // LoginView
    public void onLoginSuccess() {
        AnalyticsLogger.firebaseAnalytics.logEvent("login_success", null);
        // An empty result bundle and RESULT_OK are set before finish() so the caller receives
        // them.
        resultBundle = new Bundle();
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public final void showErrorMessage(int messageId) {
        // Does nothing before the views are bound. Otherwise it replaces any previous text and
        // makes the summary visible.
        if (this.validationSummary != null) {
            this.validationSummary.setText(getString(messageId));
            this.validationSummary.setVisibility(View.VISIBLE);
        }
    }
}
