/*
 * Turns message-type push payloads into system notifications, and into the Intent that is opened
 * when one of them is tapped. handle parses the payload and converts its destination with
 * toStandard. Only when that gives a destination does it build a PushNotification and pass it to
 * createNotification, which posts a notification whose tap opens FcmLandingActivity with the raw
 * payload. createIntent resolves that payload to a screen: the destination's own Intent first,
 * then the message link in a web view, then the notification center tab.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.google.gson.JsonObject

import ir.telraro.R
import ir.telraro.android.activity.FcmLandingActivity
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.util.Log
import ir.telraro.android.view.TabBar
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.remote.model.MessagePushNotificationModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.toStandard
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterActivity

import java.util.Date

class MessageNotificationHandler(private val context: Context, private val destinationHandler: DestinationHandler, private val gson: Gson) : NotificationHandler {
    /**
     * Returns null when the payload parses but has no destination, or when toStandard gives null.
     * Any exception inside the try falls through to the _link field or to the notification center.
     */
    override fun createIntent(payload: JsonObject): Intent? {
        var intent: Intent? = null

        try {
            val messagePushNotificationModel = gson.fromJson(payload, MessagePushNotificationModel::class.java)
            messagePushNotificationModel.destination?.let {
                val navigationDestinationModel = it.toStandard()
                if (navigationDestinationModel != null) {
                    // The link and notification center fallbacks are used only when
                    // destinationHandler returns null for a destination that did convert.
                    intent = destinationHandler.getIntent(navigationDestinationModel) ?: if (messagePushNotificationModel.link.isNotEmpty()) {
                        WebViewActivity.createIntent(context,messagePushNotificationModel.link)
                    } else {
                        TabBar.createIntentForTabActivity(context,NotificationCenterActivity::class.java,true)
                    }
                }
            }
        } catch (e: Exception) {
            // The model could not be used here, so the raw JSON is read directly for a link.
            intent = if (payload.has("_link")) {
                WebViewActivity.createIntent(context,payload.get("_link").asString)
            } else {
                TabBar.createIntentForTabActivity(context,NotificationCenterActivity::class.java,true)
            }
        }

        return intent
    }

    override fun <T : Any> createNotification(pushNotification: PushNotification<T>) {
        // T is erased at runtime, so the data is checked here. Anything other than a
        // StandardDestinationModel is logged and dropped without posting.
        if(pushNotification.data !is StandardDestinationModel) {
            Log.e("MessageNotificationHandler","${MessageNotificationHandler::class.java.simpleName} can only create notification for data type ${StandardDestinationModel::class.java.simpleName}")
            return
        }

        // A push with no channel goes to UNKNOWN, the one channel that NotificationChannelManager
        // registers outside any group.
        val notificationChannel: AppNotificationChannel
        if (pushNotification.channel != null)
            notificationChannel = pushNotification.channel
        else
            notificationChannel = AppNotificationChannel.UNKNOWN

        val notificationBuilder = NotificationCompat.Builder(context,notificationChannel.id)
                .setSmallIcon(R.drawable.notification_icon)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentTitle(pushNotification.title)
                .setContentText(pushNotification.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.body))

        // Taps go through FcmLandingActivity rather than straight to the destination, with the
        // whole payload attached as a JSON string.
        val intent =  Intent(context,FcmLandingActivity::class.java)

        intent.putExtra(NotificationHandler.INTENT_EXTRA_NOTIFICATION_PAYLOAD, pushNotification.payload.toString())

        // The notification id is used as the request code, so each notification posted here keeps
        // its own PendingIntent and payload.
        val notificationId = generateNotificationId()
        // If a PendingIntent with the same request code already exists, FLAG_UPDATE_CURRENT
        // replaces its extras, so a reused id carries the newest payload.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)

        val built = notificationBuilder.build()
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        NotificationManagerCompat.from(context).notify(notificationId, built)
    }

    override fun handle(params: NotificationHandler.Params): Boolean {
        var handled = false
        // Only the payload is parsed here. Title, body and channel come from params, and type
        // comes from the parsed model.
        val messageNotificationModel = gson.fromJson(params.payload, MessagePushNotificationModel::class.java)
        messageNotificationModel.destination?.let {
            val navigationDestinationModel = it.toStandard()
            if (navigationDestinationModel != null) {
                createNotification(PushNotification(navigationDestinationModel,params.title,params.body,messageNotificationModel.type,params.payload,params.channel))
                handled = true
            }
        }

        return handled
    }

    // Uses the last five digits of the current epoch seconds as the notification id
    private fun generateNotificationId() = ((Date().time / 1000L) % Integer.MAX_VALUE).toString().let { it.substring(it.length - 5) }.toInt()

    companion object
}
