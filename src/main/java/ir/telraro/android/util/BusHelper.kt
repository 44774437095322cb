/*
 * Posts events on the shared appBus, either as small JSON objects tagged with a "type" string or
 * as plain model objects. A poster builds a typed message, adds extra keys such as USER_ID,
 * FOLLOW_STATUS or an unread count, and posts it. A subscriber matches the type with hasTypeOf
 * before reading those keys. register and unregister wrap the bus and record subscribers by hash
 * code in registeredSet, so a second register call for the same object is skipped.
 */
package ir.telraro.android.util

import android.util.Log
import ir.telraro.android.appBus
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.profile.viewmodel.RelationType
import ir.telraro.dunro.ui.story.viewmodel.StoryEvent
import org.json.JSONObject

class BusHelper {
    companion object {
        val TYPE_LOGIN_STATE_CHANGED = "TYPE_LOGIN_STATE_CHANGED"
        val TYPE_FOLLOW_STATE_CHANGED = "TYPE_FOLLOW_STATE_CHANGED"
        val TYPE_CHECK_IN_AVAILABLE = "TYPE_CHECK_IN_AVAILABLE"
        val TYPE_MESSAGE_AVAILABLE = "TYPE_MESSAGE_AVAILABLE"
        val TYPE_UNREAD_MESSAGE_COUNT = "TYPE_UNREAD_MESSAGE_COUNT"
        val TYPE_CONTRIBUTION_UNREAD_COUNT = "TYPE_CONTRIBUTION_UNREAD_COUNT"
        val TYPE_FOLLOW_REQUEST = "TYPE_FOLLOW_REQUEST"
        val TYPE_NEW_ACTIVITY_IN_ACTIVITY_STREAM = "TYPE_NEW_ACTIVITY_IN_ACTIVITY_STREAM"

        val USER_ID = "userId"
        val FOLLOW_STATUS = "followStatus"
        val RELATION_TYPE = "relationType"

        val UNREAD_COUNT_JSON_KEY = "UNREAD_COUNT_JSON_KEY"
        val CONTRIBUTION_UNREAD_COUNT_JSON_KEY = "CONTRIBUTION_UNREAD_COUNT_JSON_KEY"

        /**
         * Every JSON message starts here, and the "type" key set here is the only thing hasTypeOf
         * compares.
         */
        private fun createTypedMessage(type: String): JSONObject {
            val obj = JSONObject()
            obj.put("type", type)
            return obj

        }

        /**
         * Subscribers receive the id as an int, the status as its value field and the relation as
         * the enum name string, which is "ME_TO_OTHER" when the default is used.
         */
        fun followStateChanged(id: Int, state: FollowersFollowees.FollowStatus, relationType: RelationType = RelationType.ME_TO_OTHER) {
            val obj = createTypedMessage(TYPE_FOLLOW_STATE_CHANGED)
            obj.put(USER_ID, id)
            obj.put(FOLLOW_STATUS, state.value)
            obj.put(RELATION_TYPE, relationType.name)
            appBus.post(obj)
        }

        fun checkInAvailable() {
            appBus.post(createTypedMessage(TYPE_CHECK_IN_AVAILABLE))
        }

        fun doLoginStateChanged() {
            // Logs the hash codes currently recorded as registered before the login event is
            // posted.
            Log.d("BusHelper", "doLoginStateChanged, registeredSet: $registeredSet \n\n\n${registeredSet.toArray()}")

            appBus.post(createTypedMessage(TYPE_LOGIN_STATE_CHANGED))
        }

        fun followRequest() {
            appBus.post(createTypedMessage(TYPE_FOLLOW_REQUEST))
        }

        /**
         * isNull is true both when "type" is absent and when it holds JSON null, so untyped JSON
         * returns false instead of reaching getString, which throws on a missing key.
         */
        fun hasTypeOf(json: JSONObject, type: String): Boolean {
            return !json.isNull("type") && json.getString("type") == type
        }

        fun newActivityInActivityStream() {
            appBus.post(createTypedMessage(TYPE_NEW_ACTIVITY_IN_ACTIVITY_STREAM))
        }

        /**
         * These events are posted as objects rather than JSON, so subscribers tell them apart by
         * class, not by hasTypeOf.
         */
        fun onConversationUpdated(conversation: StandardConversationModel) {
            appBus.post(conversation)
        }

        fun onMessageAvailable() {
            appBus.post(createTypedMessage(TYPE_MESSAGE_AVAILABLE))
        }

        fun onNewMessageReceived(pushNotification: PushNotification<StandardConversationModel>) {
            appBus.post(pushNotification)
        }


        fun onStorySeen(storyPageId: String, storyId: String) {
            appBus.post(StoryEvent(storyPageId, storyId))
        }

        fun onUserListUpdated(event: UserListUpdateEvent) {
            appBus.post(event)
        }

        /**
         * Holds hash codes, not the subscribers themselves, so two distinct objects with equal
         * hash codes count as one registration.
         */
        private val registeredSet = HashSet<Int>()
        fun getRegisteredSet(): HashSet<Int> {
            return registeredSet
        }

        /**
         * @return true if subscriber registered otherwise return false
         */
        fun register(subscriber: Any): Boolean {
            // Checking the set first keeps the same subscriber from being handed to the bus twice,
            // and the return value tells the caller whether this call did the registering.
            if (!registeredSet.contains(subscriber.hashCode())) {
                registeredSet.add(subscriber.hashCode())
                appBus.register(subscriber)
                return true
            }

            return false
        }

        fun unregister(subscriber: Any) {
            // Any exception from the bus, such as unregistering an object it never had, is
            // swallowed, and the finally block still drops the hash code so a later register goes
            // through.
            try {
                appBus.unregister(subscriber)
            } catch (ignored: Exception) {
            } finally {
                registeredSet.remove(subscriber.hashCode())
            }
        }

        fun updateContributionUnreadCountBadge(number: Int) {
            val obj = createTypedMessage(TYPE_CONTRIBUTION_UNREAD_COUNT)
            obj.put(CONTRIBUTION_UNREAD_COUNT_JSON_KEY, number)
            appBus.post(obj)
        }

        fun updateUnreadMessageCountBadge(number: Int) {
            val obj = createTypedMessage(TYPE_UNREAD_MESSAGE_COUNT)
            obj.put(UNREAD_COUNT_JSON_KEY, number)
            appBus.post(obj)
        }

        /**
         * This overload always reports an unread count of exactly 1.
         */
        fun updateUnreadMessageCountBadge() {
            val obj = createTypedMessage(TYPE_UNREAD_MESSAGE_COUNT)
            obj.put(UNREAD_COUNT_JSON_KEY, 1)
            appBus.post(obj)
        }

    }
}
