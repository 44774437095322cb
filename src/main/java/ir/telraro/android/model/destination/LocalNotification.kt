/*
 * Turns an incoming Firebase push into a displayable notification model: a title, a body and a
 * PendingIntent to open. The payload's data entry is parsed as JSON. Only payloads with a type get
 * a title, body or intent, and only the types message and commentAction produce an intent. Title
 * and body come from the push's notification block when it is present, and otherwise from the JSON
 * itself.
 */
package ir.telraro.android.model.destination

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import ir.telraro.android.dunroApp
import ir.telraro.android.util.Util
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterActivity
import org.json.JSONException
import org.json.JSONObject

class LocalNotification {
    var title = ""
    var body = ""
    var destination: Destination = Destination(JSONObject())
    var pendingIntent: PendingIntent? = null

    companion object {

        /**
         * Malformed JSON in data makes the JSONObject constructor throw, and the exception
         * propagates to the caller.
         */
        @Throws(JSONException::class)
        fun fromFireBaseNotification(
                pushPayload: Map<String, String>,
                pushNotification: RemoteMessage.Notification? = null
        ): LocalNotification {
            val notification = LocalNotification()
            // Without a data entry the notification returns with an empty title and body and no
            // intent.
            pushPayload["data"]?.let { data ->
                val jsonObject = JSONObject(data)
                if (jsonObject.has("type")) {
                    val type = jsonObject.getString("type")
                    if (pushNotification == null) {
                        val defaultNotification = JSONObject().toString()
                        jsonObject.put("notification") { defaultNotification }
                        notification.title = jsonObject.optString("title") ?: ""
                        notification.body = jsonObject.optString("body") ?: ""
                    } else {
                        // A null title or body becomes an empty string.
                        notification.title = pushNotification.title ?: ""
                        notification.body = pushNotification.body ?: ""
                    }

                    val bundle = Bundle()
                    var intent: Intent? = null

                    when (type) {
                        "message" -> {
                            intent = Intent(dunroApp, NotificationCenterActivity::class.java)
                        }
                        "commentAction" -> {
                            // Missing links or an empty self link return the notification with its
                            // title and body set but no intent.
                            if (!jsonObject.has("_links")) return notification
                            val selfUrl =
                                jsonObject.getJSONObject("_links").optString("self").takeIf { it.isNotEmpty() } ?: return notification
                            try {
                                val selfSplitUrl = selfUrl.split("/")
                                if (selfSplitUrl.isEmpty()) return notification
                                // The last path segment is the comment id, so a/b/42 gives 42.
                                intent = BusinessCommentRepliesActivity.createIntent(
                                    dunroApp,
                                    selfSplitUrl.last()
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    intent?.let {
                        if (!bundle.isEmpty) {
                            it.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
                        }
                        // Needed because the intent is started from the application context, not
                        // from an activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Request code 0 and FLAG_UPDATE_CURRENT mean an existing PendingIntent
                        // for the same activity is reused with its extras replaced.
                        notification.pendingIntent =
                            PendingIntent.getActivity(
                                dunroApp,
                                0,
                                it,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                    }
                }


            }

            // pendingIntent stays null when no intent was built.
            return notification

        }
    }
}
