/*
 * Error consumer that only prints the throwable's stack trace.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer

internal object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
