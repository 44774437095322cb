/*
 * Completion action for token saves that logs a debug message on success.
 */
package ir.telraro.dunro.ui.login.model

import io.reactivex.functions.Action
import ir.telraro.android.util.Log

internal object FirebaseTokenSentAction : Action {
    override fun run() {
        Log.d("Firebase Token", "Firebase result sent")
    }
}
