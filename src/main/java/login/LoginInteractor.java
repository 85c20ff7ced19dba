package login;

import core.AccountSource;
import core.ApiSchedulers;
import core.SessionStore;
import core.TokenSource;

import eu.fensatia.services.token.objects.TokenRequestDto;

import io.reactivex.Completable;

/**
 * Logs in: gets the access token, adds the account with it and keeps the Trans id; or starts a
 * guest session. Work runs on the io scheduler and completes on the main one.
 */
public class LoginInteractor {
    private final ApiSchedulers schedulers;
    private final SessionStore sessionStore;
    private final TokenSource tokenSource;
    private final AccountSource accountSource;

    public LoginInteractor(ApiSchedulers schedulers, SessionStore sessionStore, TokenSource tokenSource, AccountSource accountSource) {
        this.schedulers = schedulers;
        this.sessionStore = sessionStore;
        this.tokenSource = tokenSource;
        this.accountSource = accountSource;
    }

    public Completable login(TokenRequestDto request) {
        return tokenSource.accessToken(request.getLogin(), request.getPassword())
                .doOnSuccess(token -> {
                    accountSource.addAccount(request.getLogin(), token);
                    sessionStore.saveTransId(request.getLogin());
                })
                .ignoreElement()
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main);
    }

    public Completable loginAsGuest() {
        return Completable.fromAction(sessionStore::startGuestSession)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main);
    }
}
