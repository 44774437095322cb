package ir.telraro.dunro.ui.editsuggestion.view

import io.reactivex.functions.Consumer

/**
 * Prints the stack trace of errors from the add-working-hours event subscription.
 */
internal object WorkingHoursAddErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
