package launch;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import account.AccountLoader;
import account.AccountUpdateCancellable;

import base.GuestSession;

import eu.selmera.library.TransMessageApplication;

import events.EventActionsRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Finds where the app starts: the account, a pending log-in request, the guest session (only while
 * eu.drarorix.transexpress is installed, as the guest screen requires), in that order. The answer
 * comes on the main thread; until then the check can be cancelled through the account-update
 * cancellable.
 */
public class SplashInteractor {
    /** Where the splash screen sends the user. */
    public enum Route { MAIN, LOG_IN, GUEST, AUTH }

    private final AccountLoader accountLoader;
    private final EventActionsRepository eventActionsRepository;
    private final GuestSession sessionManager;
    private final TransMessageApplication application;
    private final AccountUpdateCancellable accountUpdateCancellable;
    private final SharedPreferences settings;

    public SplashInteractor(AccountLoader accountLoader, EventActionsRepository eventActionsRepository,
            GuestSession sessionManager, TransMessageApplication application,
            AccountUpdateCancellable accountUpdateCancellable, SharedPreferences settings) {
        this.accountLoader = accountLoader;
        this.eventActionsRepository = eventActionsRepository;
        this.sessionManager = sessionManager;
        this.application = application;
        this.accountUpdateCancellable = accountUpdateCancellable;
        this.settings = settings;
    }

    public Single<Route> route() {
        return Single.fromCallable(this::findRoute)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(accountUpdateCancellable::set);
    }

    private Route findRoute() {
        if (accountLoader.loadAccount() != null) {
            return Route.MAIN;
        }
        if (eventActionsRepository.takeLogInRequest()) {
            return Route.LOG_IN;
        }
        if (sessionManager.isActive() && isTransAppInstalled()) {
            return Route.GUEST;
        }
        return Route.AUTH;
    }

    private boolean isTransAppInstalled() {
        try {
            application.getPackageManager().getPackageInfo("eu.drarorix.transexpress", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
