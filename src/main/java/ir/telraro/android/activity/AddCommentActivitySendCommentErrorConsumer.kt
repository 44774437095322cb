/*
 * Handles a failed comment submission on the UI thread. It wraps the throwable with
 * NetworkErrorWrapper and either opens the mobile verification dialog or shows the error text.
 */
package ir.telraro.android.activity

import io.reactivex.functions.Consumer
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.dunro.helper.openProperMobileVerifyDialog

internal class AddCommentActivitySendCommentErrorConsumer(
    private val runnable: AddCommentActivitySendCommentRunnable
) : Consumer<Throwable?> {
    public override fun accept(t: Throwable?) {
        runnable.activity.runOnUiThread {
            val error = NetworkErrorWrapper.fromRetrofitError(t!!)
            // Status 499 is sent to the verification dialog rather than shown as a message. The
            // loading indicator is hidden on both branches.
            if (error.statusCode == 499)
                openProperMobileVerifyDialog(runnable.activity.supportFragmentManager)
            else {
                t.printStackTrace()
                runnable.activity.showMessage(error.errorString)
            }
            runnable.activity.showLoading(false)
        }
    }

}
