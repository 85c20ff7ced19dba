package fallbacks;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

/**
 * Turns any error of a background job into a failed result; the job is not retried.
 */
public final class ErrorResult implements Function<Throwable, ListenableWorker.Result> {
    public static final ErrorResult INSTANCE = new ErrorResult();

    private ErrorResult() {
    }

    @Override
    public ListenableWorker.Result apply(Throwable throwable) {
        return ListenableWorker.Result.failure();
    }
}
