package ir.telraro.android.search

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * Forwards request failures to the subject, terminating it for subscribers.
 */
internal class ErrorConsumer(private val subject: PublishSubject<SearchResult>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        subject.onError(throwable)
    }

}
