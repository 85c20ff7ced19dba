package core;

import android.util.Log;

/**
 * The authentication code's logger: one instance, whose target writes to the Android log once
 * initialize() has run.
 */
public class Logger {
    public LogTarget target;

    /** Gives the target that writes to the Android log, unless one is set already. */
    public static void initialize() {
        if (Holder.INSTANCE.target == null) {
            Holder.INSTANCE.target = new LogTarget() {
                @Override
                public void debug(String message) {
                    Log.d("Logger", message);
                }

                @Override
                public void error(String message) {
                    Log.e("Logger", message);
                }
            };
        }
    }

    /** Holds the one Logger. */
    public static final class Holder {
        public static final Logger INSTANCE = new Logger();
    }
}
