/*
 * Retry policy for the area suggestion stream: each upstream error goes to the optional callback,
 * then a one-second timer lets retryWhen resubscribe, with no retry limit.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class AreaRetryHandler(private val callback: ((Throwable) -> Unit)?) : Function<Observable<Throwable>, ObservableSource<*>> {
    @Throws(Exception::class)
    override fun apply(error: Observable<Throwable>): Observable<Long> {
        return error.flatMap {
            callback?.invoke(it)
            Observable.timer(1, TimeUnit.SECONDS)
        }
    }
}
