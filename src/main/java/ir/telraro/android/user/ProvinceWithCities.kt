/*
 * Province parsed from JSON that also reads an optional "cities" array into City objects.
 */
package ir.telraro.android.user

import ir.telraro.android.util.toArrayOfJson

import org.json.JSONObject

class ProvinceWithCities(obj: JSONObject) : Province(obj) {

    var cities: ArrayList<City> = ArrayList()

    init {
        // A missing key keeps the empty list; a non-array value also yields an empty list because
        // optJSONArray returns null.
        if (obj.opt("cities") != null) {
            cities = ArrayList(obj.optJSONArray("cities")?.toArrayOfJson()?.map { City(it) } ?: emptyList())
        }
    }
}
