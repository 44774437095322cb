package ir.telraro.android.model.entity

import org.json.JSONArray
import org.json.JSONObject

/**
 * One hand-picked list in the list of all of them: its title, image and id (the link its page is
 * read from).
 */
class HandpickedItem(val id: String, val title: String, val imageUrl: String) {

    companion object {
        @JvmStatic
        fun parseList(array: JSONArray): List<HandpickedItem> = (0 until array.length()).map {
            val json: JSONObject = array.getJSONObject(it)
            HandpickedItem(json.getString("id"), json.getString("title"), json.optString("imageUrl", ""))
        }
    }
}
