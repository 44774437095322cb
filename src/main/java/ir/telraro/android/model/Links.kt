package ir.telraro.android.model

import org.json.JSONObject

/**
 * Reads a "_links" object into a map from each link name to its url.
 */
object Links {

    @JvmStatic
    fun fromJson(json: JSONObject): Map<String, String> {
        val links = HashMap<String, String>()
        for (key in json.keys()) {
            links[key] = json.getString(key)
        }
        return links
    }
}
