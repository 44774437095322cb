/*
 * After a comment is submitted successfully, it marks the request as sent, finishes via
 * finishAndResetBusinessActivity and hides the loading indicator, all on the UI thread.
 */
package ir.telraro.android.activity

import com.google.gson.JsonElement
import io.reactivex.functions.Consumer

internal class AddCommentActivitySendCommentSuccessConsumer(
    private val runnable: AddCommentActivitySendCommentRunnable
) : Consumer<JsonElement?> {
    public override fun accept(t: JsonElement?) {
        runnable.activity.runOnUiThread {
            runnable.activity.isCommentRequestSent = true
            runnable.activity.finishAndResetBusinessActivity()
            runnable.activity.showLoading(false)
        }
    }

}
