package ir.telraro.dunro.ui.editsuggestion.view

import io.reactivex.functions.Consumer

/**
 * Prints the stack trace of errors from the working-hours go-back event subscription.
 */
internal object WorkingHoursBackErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
