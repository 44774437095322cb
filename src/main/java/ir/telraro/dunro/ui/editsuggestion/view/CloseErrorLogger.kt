/*
 * Error consumer for the close-dialog subscription that only prints the stack trace.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import io.reactivex.functions.Consumer

internal object CloseErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
