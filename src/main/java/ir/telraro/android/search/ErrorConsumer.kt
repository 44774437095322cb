/*
 * Passes any error from a search request to the subject, so its subscribers receive it through
 * onError.
 */
package ir.telraro.android.search

import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

internal class ErrorConsumer(private val subject: Subject<SearchResult>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        subject.onError(throwable)
    }

}
