package core;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers of the authentication calls: requests run on io, results come back on main.
 */
public class ApiSchedulers {
    public final Scheduler io = Schedulers.io();
    public final Scheduler main = AndroidSchedulers.mainThread();

    /** Holds the one ApiSchedulers. */
    public static final class Holder {
        public static final ApiSchedulers INSTANCE = new ApiSchedulers();
    }
}
