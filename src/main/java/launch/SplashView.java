package launch;

/**
 * The splash screen as its presenter sees it: one method per route.
 */
public interface SplashView {
    void onLogInRequested();

    void openGuestUser();

    void openAuthFlow();

    void openMainActivity();
}
