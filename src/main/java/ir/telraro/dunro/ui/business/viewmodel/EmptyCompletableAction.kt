/*
 * RxJava Action that does nothing, usable as an empty completion callback.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Action

internal object EmptyCompletableAction : Action {
    override fun run() {
    }
}
