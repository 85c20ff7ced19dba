package di;

import android.accounts.AccountManager;
import android.content.Context;

/**
 * Provides the application context and what comes from it to the AuthComponent.
 */
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }

    public AccountManager provideAccountManager() {
        return AccountManager.get(context);
    }
}
