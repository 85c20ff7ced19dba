/*
 * Error consumer for the logout unsubscribe call, shared as one INSTANCE, that logs the throwable
 * and then a fixed failure message.
 */
package eu.selmera.account;

import io.reactivex.functions.Consumer;

import yb.Logger;

public final class UnsubscribeFailureAction<T> implements Consumer {
    public static final UnsubscribeFailureAction INSTANCE = new UnsubscribeFailureAction();

    UnsubscribeFailureAction() {
        super();
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer entry point casts to Throwable; any other value throws
        // ClassCastException.
        accept((Throwable) o);
    }

    public final void accept(Throwable it) {
        Logger.INSTANCE.error(it);
        Logger.INSTANCE.error("logout: unsubscribing failed");
    }
}
