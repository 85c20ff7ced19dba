package subscribing

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscribes with the item handler first and the error handler second.
 */
fun <T> Observable<T>.subscribeBy(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subscribe(onNext, onError)
