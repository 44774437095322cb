/*
 * Defines the contract for push-notification handlers, and turns an incoming Firebase
 * RemoteMessage into the Params they consume. Params.create reads the channel, the JSON data
 * payload and the notification title and body, falling back to a default for each one that is
 * absent. Implementations such as MessageNotificationHandler take those Params in handle and the
 * payload in createIntent.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.annotation.SuppressLint
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import ir.telraro.dunro.util.isEmpty

interface NotificationHandler {
    enum class PushService {FIREBASE}


    @SuppressLint("CheckResult")
    data class Params(val type: String, val title: String, val body: String, val pushService: PushService, val payload: JsonObject,
                      val updateNotificationBadge: Boolean,
                      val channel: AppNotificationChannel?) {
        companion object {
            fun create(remoteMessage: RemoteMessage): Params {
                val parser = JsonParser()
                var type: String
                var updateNotificationBadge: Boolean
                var channel: AppNotificationChannel? = null


                try {
                    // A channel id in the notification block wins, and the data channel JSON is
                    // then not parsed. Otherwise data["channel"] is read as an object and its id
                    // field is used.
                    val channelPayload = if (remoteMessage.notification?.channelId != null) JsonObject()
                    else parser.parse(remoteMessage.data["channel"] ?: "{}").asJsonObject
                    val channelId = remoteMessage.notification?.channelId ?: if (channelPayload.has("id"))
                        channelPayload.get("id").asString
                    else
                        null

                    if (channelId != null) {
                        // An id that matches no AppNotificationChannel leaves channel null, as
                        // does any error swallowed by the empty catch below.
                        channel = AppNotificationChannel.values().firstOrNull {
                            channelId == it.id
                        }
                    }
                } catch (ex: Exception) {}

                // Example: data set to {"type":"message"} gives type message and
                // updateNotificationBadge false. A missing data key parses as {} and takes the
                // else branch.
                val data = parser.parse(remoteMessage.data["data"] ?: "{}")
                val payload: JsonObject
                if (data.isJsonObject && !data.isEmpty()) {
                    payload = data.asJsonObject
                    type = if (payload.has("type")) payload.get("type").asString else ""
                    updateNotificationBadge = if (payload.has("updateNotificationBadge")) payload.get("updateNotificationBadge").asBoolean else false
                } else {
                    payload = JsonObject()
                    type = ""
                    updateNotificationBadge = false
                }

                // A data-only message has no notification block, so title and body become empty
                // strings.
                return Params(type, remoteMessage.notification?.title
                        ?: "",
                        remoteMessage.notification?.body
                                ?: "", PushService.FIREBASE, payload, updateNotificationBadge,channel)
            }
        }
    }

    fun createIntent(payload: JsonObject): Intent?

    fun <T : Any> createNotification(pushNotification: PushNotification<T>)

    fun handle(params: Params): Boolean

    companion object {
        /**
         * MessageNotificationHandler stores the serialized payload under this key on the
         * FcmLandingActivity intent.
         */
        const val INTENT_EXTRA_NOTIFICATION_PAYLOAD = "data"
        const val TYPE_CONVERSATION = "conversation_new_message"
        const val TYPE_SCORE = "score"
        const val TYPE_VERIFY = "verify"
        const val TYPE_MESSAGE = "message"

        // Whether the given push type uses the version 2 payload
        fun isVersion2(type: String): Boolean {
            // Matches exactly four types. Any other string, including the empty type that
            // Params.create defaults to, returns false.
            return type == TYPE_CONVERSATION || type == TYPE_SCORE || type == TYPE_VERIFY || type == TYPE_MESSAGE
        }
    }
}
