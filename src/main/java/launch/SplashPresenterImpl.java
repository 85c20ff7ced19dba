/*
 * Asks the interactor for a route each time a view attaches and calls the matching view method
 * when the answer arrives; one subscription is held at a time and is disposed on re-attach, detach
 * or destroy.
 */
package launch;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Routes the attached splash screen once per attach, from the interactor's answer.
 */
public class SplashPresenterImpl implements SplashPresenter {
    private final SplashInteractor interactor;
    /**
     * Starts already disposed, so the first dispose() needs no null check.
     */
    private Disposable routing = Disposables.disposed();

    public SplashPresenterImpl(SplashInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void attachView(SplashView view) {
        routing.dispose();
        routing = interactor.route().subscribe(route -> {
            switch (route) {
                case MAIN:
                    view.openMainActivity();
                    break;
                case LOG_IN:
                    view.onLogInRequested();
                    break;
                case GUEST:
                    view.openGuestUser();
                    break;
                // AUTH lands here; an error is only logged, and the view is not routed.
                default:
                    view.openAuthFlow();
                    break;
            }
        }, yb.Logger.INSTANCE::error);
    }

    @Override
    public void detachView(SplashView view) {
        routing.dispose();
    }

    @Override
    public void destroy() {
        routing.dispose();
    }
}
