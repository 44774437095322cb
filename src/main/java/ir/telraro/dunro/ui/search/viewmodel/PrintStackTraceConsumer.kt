/*
 * Rx Throwable consumer that only prints each error's stack trace.
 */
package ir.telraro.dunro.ui.search.viewmodel

import io.reactivex.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
