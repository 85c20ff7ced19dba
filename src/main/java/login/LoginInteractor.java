package login;

import android.content.Context;

import core.AccountSource;
import core.ApiSchedulers;
import core.SessionStore;
import core.TokenSource;

import eu.fensatia.jobschedulers.CompanyUpdateScheduler;
import eu.fensatia.services.token.objects.TokenRequestDto;

import io.reactivex.Completable;

/**
 * Logs in: gets the access token, adds the account with it, keeps the Trans id and enqueues the
 * company update; or starts a guest session. Work runs on the io scheduler and completes on the main one.
 */
public class LoginInteractor {
    private final Context context;
    private final ApiSchedulers schedulers;
    private final SessionStore sessionStore;
    private final TokenSource tokenSource;
    private final AccountSource accountSource;

    public LoginInteractor(Context context, ApiSchedulers schedulers, SessionStore sessionStore, TokenSource tokenSource, AccountSource accountSource) {
        this.context = context;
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
                    CompanyUpdateScheduler.schedule(context);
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
