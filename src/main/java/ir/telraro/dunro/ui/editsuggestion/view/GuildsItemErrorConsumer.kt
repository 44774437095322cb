/*
 * Error handler for guild item clicks that silently discards every throwable.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import io.reactivex.functions.Consumer

internal object GuildsItemErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
