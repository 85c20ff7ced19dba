package logging;

import android.util.Log;

/**
 * Reports caught exceptions to the Android log. Callers run initialize() once before using
 * Holder.INSTANCE.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /**
     * Creates the shared instance on the first call; later calls keep it.
     */
    public static synchronized void initialize() {
        if (Holder.INSTANCE == null) {
            Holder.INSTANCE = new ErrorReporter();
        }
    }

    public void report(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Holds the instance made by initialize().
     */
    public static final class Holder {
        public static ErrorReporter INSTANCE;

        private Holder() {
        }
    }
}
