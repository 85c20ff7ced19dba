package launch;

/**
 * Routes the splash screen while it is attached.
 */
public interface SplashPresenter {
    void attachView(SplashView view);

    void detachView(SplashView view);

    void destroy();
}
