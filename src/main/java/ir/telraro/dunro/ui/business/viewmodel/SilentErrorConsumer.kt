/*
 * Error consumer that discards every throwable, including null, without logging.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer

internal object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
