/*
 * Handles a tapped push payload. show reads the payload's type and reports any pushId to the
 * server as a click through sendPushId, then posts the matching BusHelper event to the main
 * thread. A payload without a type is dropped before anything is reported; an unknown type is
 * reported but raises no event.
 */
package ir.telraro.android.model.destination

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import ir.telraro.dunro.util.getKoinInstance
import org.json.JSONObject

class NotificationRouter {
    companion object {
        const val TYPE_MESSAGE = "message"
        const val TYPE_FOLLOW_REQUEST = "followRequest"
        const val TYPE_COMMENT_ACTION = "commentAction"
        const val TYPE_EVENT_ATTENDEE = "eventAttendee"
        const val TYPE_CHECK_IN_AVAILABLE = "checkInAvailable"

        /**
         * Each on* helper posts through a main-looper Handler, so the BusHelper call runs on the
         * main thread whichever thread show was called from.
         */
        private fun onNewActivity() {
            Handler(Looper.getMainLooper()).post {
                BusHelper.newActivityInActivityStream()
            }
        }

        private fun onCheckInAvailable() {
            Handler(Looper.getMainLooper()).post {
                BusHelper.checkInAvailable()
            }
        }

        private fun onFollowRequest() {
            Handler(Looper.getMainLooper()).post {
                BusHelper.followRequest()
            }
        }

        private fun onMessage() {
            Handler(Looper.getMainLooper()).post {
                BusHelper.onMessageAvailable()
            }
        }

        @SuppressLint("CheckResult")
        fun sendPushId(pushId: String, pushStatusType: PushStatusType) {
            val apiService = getKoinInstance<DunroApiService>()
            val map = HashMap<String, String>()
            map["pushId"] = pushId
            // The body is a two-entry map, e.g. pushId "abc" with CLICK gives {pushId=abc,
            // pushAction=click}.
            map["pushAction"] = pushStatusType.type
            // Fire-and-forget: the call runs on the IO scheduler and the empty consumers drop both
            // the result and any error, hence the CheckResult suppression.
            apiService.sendPushId(map)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }

        fun show(context: Context, jsonObject: JSONObject, notification: LocalNotification) {
            // isNull is true for a missing key and for an explicit JSON null alike.
            if (jsonObject.isNull("type"))
                return

            val type = jsonObject.getString("type")

            if (!jsonObject.isNull("pushId"))
                sendPushId(jsonObject.getString("pushId"), PushStatusType.CLICK)

            // "newActivities" has no constant and is matched as a literal string.
            when (type) {
                TYPE_FOLLOW_REQUEST -> onFollowRequest()
                TYPE_COMMENT_ACTION -> {
                }
                TYPE_MESSAGE -> onMessage()
                TYPE_EVENT_ATTENDEE -> {
                }
                TYPE_CHECK_IN_AVAILABLE -> onCheckInAvailable()
                "newActivities" -> onNewActivity()
            }
        }

        /** The extra that carries a push's JSON payload to the landing screens. */
        val EXTRA_JSON = "extra_json"
    }


}
