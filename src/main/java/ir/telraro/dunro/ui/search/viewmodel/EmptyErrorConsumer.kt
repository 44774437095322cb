/*
 * Rx Throwable consumer that discards every error it receives, reporting nothing.
 */
package ir.telraro.dunro.ui.search.viewmodel

import io.reactivex.functions.Consumer

object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        //ignore
    }
}
