/*
 * Rx Action whose run does nothing, for callers needing a no-op.
 */
package ir.telraro.dunro.ui.search.viewmodel

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() {
        //ignore
    }
}
