package ir.telraro.android.entity

import org.json.JSONObject

/** A business's events, as its all-events list reads them. */
class Events {

    class Event(val title: String, val image: String, val startDate: Long, val endDate: Long,
                /** "after" once the event is over. */
                val state: String, val selfLink: String) {
        companion object {
            fun fromJson(json: JSONObject): Event = Event(json.getString("title"), json.optString("imageUrl"),
                    json.getLong("start"), json.getLong("end"), json.optString("state"),
                    json.getJSONObject("_links").getString("self"))
        }
    }
}
