package eu.selmera.account;

import yb.a_2;

import yc.c_2;

/**
 * Shared error callback. It logs the throwable and a failure message, and never retries or
 * rethrows.
 */
public final class UnsubscribeFailureAction<T> implements c_2 {
    public static final UnsubscribeFailureAction INSTANCE = new UnsubscribeFailureAction();

    UnsubscribeFailureAction() {
        super();
    }

    @Override
    public void accept(Object o) {
        UnsubscribeFailureAction.this.accept((Throwable) o);
    }

    public final void accept(Throwable it) {
        a_2.b_2.a.c(it);
        a_2.b_2.a.b("logout: unsubscribing failed");
    }
}
