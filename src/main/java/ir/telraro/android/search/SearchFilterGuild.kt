/*
 * Wraps one guild entry of the search filters and keeps its source JSON, so toggling isActive
 * updates the object that Filters.toJson sends.
 */
package ir.telraro.android.search

import org.json.JSONObject

class SearchFilterGuild {
    var key: String = ""
    var doc_count: Int = 0
    var title: String = ""
    var isActive: Boolean = false
        set(value) {
            field = value
            json.put("isActive", value)
        }
    var json = JSONObject()

    val isEmpty: Boolean
        get() = json.length() == 0

    fun parse(json: JSONObject): SearchFilterGuild {
        // Assigned before isActive so the setter writes into the parsed object.
        this.json = json
        key = json.getString("key")
        doc_count = json.getInt("doc_count")
        title = json.getString("title")
        isActive = json.getBoolean("isActive")
        return this
    }
}
