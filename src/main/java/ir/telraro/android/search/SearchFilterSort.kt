/*
 * Wraps one sort option and keeps its source JSON, so isActive changes reach Filters.toJson.
 */
package ir.telraro.android.search

import org.json.JSONException
import org.json.JSONObject

class SearchFilterSort {
    var title: String = ""
    var locationRequired: Boolean = false
    var param: JSONObject = JSONObject()
    var isActive: Boolean = false
        set(value) {
            field = value
            json.put("isActive", value)
        }
    var json: JSONObject = JSONObject()

    val isEmpty: Boolean
        get() = json.length() == 0

    fun parse(json: JSONObject): SearchFilterSort {
        this.json = json
        title = json.getString("title")
        locationRequired = json.getBoolean("locationRequired")
        isActive = json.getBoolean("isActive")
        // A missing or non-object param falls back to an empty object instead of failing the whole
        // parse, unlike the required keys above.
        try {
            param = json.getJSONObject("param")
        } catch (e: JSONException) {
            param = JSONObject()
        }

        return this
    }

}
