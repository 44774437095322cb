/*
 * Completion callback that does nothing, shared through one companion instance.
 */
package ir.telraro.android.service

import io.reactivex.functions.Action

internal class NoOpAction : Action {
    override fun run() {

    }

    companion object {


        val instance = NoOpAction()
    }
}
