package eu.selmera.account;

import yb.a_2;

/**
 * Shared, stateless callback that only logs a successful unsubscribe.
 */
public final class UnsubscribeSuccessAction implements yc.a_2 {
    public static final UnsubscribeSuccessAction INSTANCE = new UnsubscribeSuccessAction();

    UnsubscribeSuccessAction() {
        super();
    }

    @Override
    public final void run() {
        a_2.b_2.a.g("logout: unsubscribing succeed");
    }
}
