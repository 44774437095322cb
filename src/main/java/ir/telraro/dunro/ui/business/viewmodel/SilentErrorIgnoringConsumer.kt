/*
 * Error consumer that ignores every throwable, including null, and logs nothing.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer

internal object SilentErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
