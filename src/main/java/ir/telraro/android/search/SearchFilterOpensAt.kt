/*
 * Mirrors the opening-time filter's isActive flag into its JSON, which Filters.toJson sends.
 */
package ir.telraro.android.search

import org.json.JSONObject

class SearchFilterOpensAt {
    var isActive: Boolean = false
        set(value) {
            field = value
            json.put("isActive", value)
        }
    var json: JSONObject = JSONObject()

    /**
     * Setting isActive, even to false, adds a key and so makes this non-empty.
     */
    val isEmpty: Boolean
        get() = json.length() == 0

    fun parse(json: JSONObject): SearchFilterOpensAt {
        this.json = json
        isActive = json.getBoolean("isActive")
        return this
    }
}
