package di;

import android.content.Context;

/**
 * Provides the application-wide objects from the application context.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }
}
