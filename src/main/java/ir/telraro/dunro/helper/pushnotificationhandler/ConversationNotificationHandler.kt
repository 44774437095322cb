/*
 * Turns new-message push payloads into conversation notifications. handle parses the payload with
 * Gson, wraps the converted model in a PushNotification, posts it to BusHelper on the main looper,
 * and shows a system notification unless a ConversationActivity is in front. createNotification
 * skips data that is not a StandardConversationModel and messages sent by the current user.
 * Tapping opens FcmLandingActivity carrying the raw payload, while createIntent builds the
 * ConversationListActivity intent from that same payload.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.telraro.R
import ir.telraro.android.activity.FcmLandingActivity
import ir.telraro.android.currentActivity
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.Log
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.remote.model.conversation.NewMessagePushNotification
import ir.telraro.dunro.helper.toStandard
import ir.telraro.dunro.ui.conversation.view.ConversationActivity
import ir.telraro.dunro.ui.conversation.view.ConversationListActivity

class ConversationNotificationHandler(private val context: Context, private val gson: Gson) : NotificationHandler {

    /**
     * Parses the same payload shape as handle, so both give the same converted conversation.
     */
    override fun createIntent(payload: JsonObject): Intent? {
        val newMessage = gson.fromJson(payload, NewMessagePushNotification::class.java)
        return ConversationListActivity.createIntent(context, newMessage.toStandard())
    }

    override fun <T : Any> createNotification(pushNotification: PushNotification<T>) {

        val data = pushNotification.data

        if (data !is StandardConversationModel) {
            Log.e(
                "ConversationNotificationHandler", "${ConversationNotificationHandler::class.java.simpleName} can only create " +
                        "notification for data type ${StandardConversationModel::class.java.simpleName}"
            )
            return
        }

        val conversation = data

        // A message the current user sent gets no notification.
        if (conversation.lastMessage.belongsToCurrentUser) return

        val builder = NotificationCompat.Builder(
            context,
            pushNotification.channel?.id ?: AppNotificationChannel.CONVERSATION.id
        )
            .setSmallIcon(R.drawable.notification_icon)
            .setDefaults(Notification.DEFAULT_ALL)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.body))

        // Used as both notification id and PendingIntent request code: a later message in the same
        // conversation replaces the earlier notification, and FLAG_UPDATE_CURRENT refreshes that
        // PendingIntent's extras instead of creating another.
        val id = conversation.id.hashCode()

        val intent = Intent(context, FcmLandingActivity::class.java).apply {
            // The payload goes in as its JSON string under the key data.
            putExtra("data", pushNotification.payload.toString())
        }

        val notification = builder
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(id, notification)
    }

    override fun handle(params: NotificationHandler.Params): Boolean {

        val newMessage = gson.fromJson(params.payload, NewMessagePushNotification::class.java)

        val pushNotification = PushNotification(
                newMessage.toStandard(),
                params.title,
                params.body,
                newMessage.type,
                payload = params.payload,
                params.channel)

        val mainLooper = Looper.getMainLooper()
        // The bus event runs on the main looper whichever thread calls handle, and only after this
        // method has returned.
        Handler(mainLooper).post {
            BusHelper.onNewMessageReceived(pushNotification)
        }

        // With the conversation screen in front, only the bus event is sent.
        if (currentActivity !is ConversationActivity) createNotification(pushNotification)

        // Returns true whenever parsing and conversion do not throw.
        return true
    }

}
