/*
 * Supplies a LoginPresenter on each get() by taking an interactor from interactorProvider and
 * passing it to LoginModule.provideLoginPresenter, so every call builds a new presenter, and
 * whether the interactor is shared depends on that provider.
 */
package presenters;

import javax.inject.Provider;

import login.LoginInteractor;
import login.LoginPresenter;

import modules.LoginModule;

/**
 * Provides the LoginPresenter from the LoginModule and the interactor's provider.
 */
public final class LoginPresenterFactory implements Provider<LoginPresenter> {
    private final LoginModule module;
    private final Provider<LoginInteractor> interactorProvider;

    public LoginPresenterFactory(LoginModule module, Provider<LoginInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LoginPresenter get() {
        return module.provideLoginPresenter(interactorProvider.get());
    }
}
