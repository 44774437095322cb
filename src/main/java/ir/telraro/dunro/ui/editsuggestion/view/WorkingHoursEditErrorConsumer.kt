package ir.telraro.dunro.ui.editsuggestion.view

import io.reactivex.functions.Consumer

/**
 * Prints the stack trace of errors from the edit-working-hours event subscription.
 */
internal object WorkingHoursEditErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
