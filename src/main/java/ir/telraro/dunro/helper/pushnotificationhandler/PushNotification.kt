/*
 * An immutable carrier for one push message, holding typed data, display text, type key, raw
 * payload and an optional channel.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import com.google.gson.JsonObject

data class PushNotification<out T : Any>(
    val data: T,
    val title: String,
    val body: String,
    val type: String,
    val payload: JsonObject,
    val channel: AppNotificationChannel?
)
