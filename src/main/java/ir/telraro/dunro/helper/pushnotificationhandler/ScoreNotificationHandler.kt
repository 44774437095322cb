/*
 * Handles score notifications by opening the profile tab activity when tapped. Every params is
 * reported as handled, and no notification of its own is built.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import ir.telraro.android.view.TabBar
import ir.telraro.dunro.ui.profile.view.ProfileActivity

class ScoreNotificationHandler(context: Context) : NotificationHandler {

    private val context = context

    override fun createIntent(payload: JsonObject): Intent? {
        return TabBar.createIntentForTabActivity(context, ProfileActivity::class.java, true)
    }

    override fun handle(params: NotificationHandler.Params): Boolean {
         // Returns true for any params, so the dispatcher reports every score notification as
         // handled.
         return true
    }

    override fun <T : Any> createNotification(pushNotification: PushNotification<T>) {}
}
