/*
 * Holds a specific opening-time filter and mirrors value and isActive into its JSON for
 * Filters.toJson.
 */
package ir.telraro.android.search

import org.json.JSONObject

class SearchFilterOpensAtSpecific {
    var value: Long = 0
        set(value) {
            field = value
            json.put("value", value)
        }
    var isActive: Boolean = false
        set(value) {
            field = value
            json.put("isActive", value)
        }
    var json: JSONObject = JSONObject()

    val isEmpty: Boolean
        get() = json.length() == 0

    fun parse(json: JSONObject): SearchFilterOpensAtSpecific {
        this.json = json
        // optLong gives 0 when value is absent, and the setter then still writes that 0 into the
        // JSON.
        value = json.optLong("value")
        isActive = json.getBoolean("isActive")


        return this
    }

}
