package account;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

/**
 * The account check that a splash screen is running; a new splash screen cancels the one still
 * pending from an earlier one.
 */
public class AccountUpdateCancellable {
    private final SerialDisposable pending = new SerialDisposable();

    public void set(Disposable disposable) {
        pending.set(disposable);
    }

    public void cancel() {
        pending.set(null);
    }
}
