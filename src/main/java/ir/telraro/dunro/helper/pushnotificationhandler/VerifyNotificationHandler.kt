/*
 * Handles verify notifications by opening the business screen for the uuid read from the payload.
 * Every params is reported as handled, and no notification of its own is built.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.telraro.dunro.dataaccess.remote.model.business.VerifyPushNotification
import ir.telraro.dunro.ui.business.view.BusinessActivity

class VerifyNotificationHandler(context: Context) : NotificationHandler {

    private val context = context

    override fun createIntent(payload: JsonObject): Intent? {
        // A new Gson maps the raw payload onto VerifyPushNotification. Payload fields whose types
        // don't fit make Gson throw before any intent is built.
        val data = Gson().fromJson(payload, VerifyPushNotification::class.java)
        return BusinessActivity.createIntent(context, data.uuid)
    }

    override fun handle(params: NotificationHandler.Params): Boolean {
         return true
    }

    override fun <T : Any> createNotification(pushNotification: PushNotification<T>) {}
}
