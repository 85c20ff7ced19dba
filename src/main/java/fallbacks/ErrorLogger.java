package fallbacks;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs an error of a background job before it is turned into a result.
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    public static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
