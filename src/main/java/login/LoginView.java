package login;

/**
 * The login screen as the LoginPresenter sees it.
 */
public interface LoginView {
    void resetLoginState();

    void onLoginError(Throwable error);

    void onLoginSuccess();
}
