/*
 * Completion action for the logout unsubscribe call, shared as one INSTANCE, that only logs that
 * unsubscribing succeeded.
 */
package eu.selmera.account;

import io.reactivex.functions.Action;

import yb.Logger;

public final class UnsubscribeSuccessAction implements Action {
    public static final UnsubscribeSuccessAction INSTANCE = new UnsubscribeSuccessAction();

    UnsubscribeSuccessAction() {
        super();
    }

    @Override
    public final void run() {
        Logger.INSTANCE.log("logout: unsubscribing succeed");
    }
}
