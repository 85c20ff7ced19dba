/*
 * Subscribes to each login or guest request from the interactor, keeps the subscriptions together
 * until destroy() disposes them, and passes each outcome to whichever view is attached when it
 * arrives.
 */
package login;

import eu.fensatia.services.token.objects.TokenRequestDto;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs the login screen's requests through the LoginInteractor and reports their outcome to the
 * attached LoginView.
 */
public class LoginPresenter {
    private final LoginInteractor interactor;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginView view;

    public LoginPresenter(LoginInteractor interactor) {
        this.interactor = interactor;
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    /**
     * Only the attached view can detach itself, so a late detach from an old view keeps the newer
     * one.
     */
    public void detachView(LoginView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    public void login(TokenRequestDto request) {
        run(interactor.login(request));
    }

    public void loginAsGuest() {
        run(interactor.loginAsGuest());
    }

    public void destroy() {
        disposables.clear();
    }

    private void run(Completable request) {
        disposables.add(request.subscribe(() -> {
            // With no view attached the result is dropped, though the request still ran.
            if (view != null) {
                view.onLoginSuccess();
            }
        }, error -> {
            if (view != null) {
                view.resetLoginState();
                view.onLoginError(error);
            }
        }));
    }
}
