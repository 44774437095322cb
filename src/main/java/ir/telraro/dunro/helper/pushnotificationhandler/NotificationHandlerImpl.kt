/*
 * Sends each push notification call to a handler picked by its type string, and passes on intent
 * creation, handling and notification building. A new handler object is built for every call, so
 * no state is shared between calls. Unknown types give a null intent, a false result or no action.
 * Before picking a handler, handle may post a badge refresh to the main thread.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.telraro.dunro.helper.DestinationHandler

class NotificationHandlerImpl(
    context: Context,
    private val destinationHandler: DestinationHandler,
    private val gson: Gson
) : NotificationHandler {

    private val context = context

    /**
     * Types must match exactly; for example "score" gives a ScoreNotificationHandler, while
     * "Score" or any other unlisted string gives null.
     */
    private fun resolveHandler(type: String): NotificationHandler? = when (type) {
        "message" -> MessageNotificationHandler(this.context, destinationHandler, gson)
        "conversation_new_message" -> ConversationNotificationHandler(this.context, gson)
        "verify" -> VerifyNotificationHandler(this.context)
        "score" -> ScoreNotificationHandler(this.context)
        else -> null
    }

    override fun createIntent(payload: JsonObject): Intent? {
        // A payload with no "type" key gives null here, so no handler is looked up and no intent
        // is made.
        val handler = payload["type"]?.asString?.let { resolveHandler(it) }
        return handler?.createIntent(payload)
    }

    override fun handle(params: NotificationHandler.Params): Boolean {
        // The refresh goes through the main looper, so the badge updates on the UI thread whatever
        // thread calls handle. It is posted even when no handler matches the type.
        if (params.updateNotificationBadge) Handler(Looper.getMainLooper()).post(BadgeUpdater)
        val handler = params.type.let { resolveHandler(it) }
        return handler?.handle(params) ?: false
    }

    override fun <T : Any> createNotification(pushNotification: PushNotification<T>) {
        val handler = pushNotification.type.let { resolveHandler(it) }
        handler?.createNotification(pushNotification)
    }

}
