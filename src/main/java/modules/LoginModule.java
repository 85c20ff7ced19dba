/*
 * Builds the login screen's objects by hand from the one Context it holds. It makes a session
 * store over that context, an interactor from the parts passed in, and a presenter over a given
 * interactor. Every call returns a new instance, and the factories in providers and presenters
 * call these methods.
 */
package modules;

import android.content.Context;

import core.AccountSource;
import core.ApiSchedulers;
import core.SessionStore;
import core.TokenSource;

import login.LoginInteractor;
import login.LoginPresenter;

/**
 * Provides the login screen's objects: its session store, interactor and presenter.
 */
public class LoginModule {
    private final Context context;

    public LoginModule(Context context) {
        this.context = context;
    }

    public SessionStore provideSessionStore() {
        return new SessionStore(context);
    }

    public LoginInteractor provideLoginInteractor(ApiSchedulers schedulers, SessionStore sessionStore, TokenSource tokenSource, AccountSource accountSource) {
        // Only the interactor gets the application context; the session store gets the context
        // exactly as the module was given it.
        return new LoginInteractor(context.getApplicationContext(), schedulers, sessionStore, tokenSource, accountSource);
    }

    public LoginPresenter provideLoginPresenter(LoginInteractor interactor) {
        return new LoginPresenter(interactor);
    }
}
