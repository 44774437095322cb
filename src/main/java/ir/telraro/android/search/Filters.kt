/*
 * Holds the search filter state read from a JSON object and writes it back in the same shape. Each
 * sort, guild and opening-time filter keeps its own JSON, which its setters update. toJson reuses
 * those objects, so it reflects later isActive changes.
 */
package ir.telraro.android.search

import ir.telraro.android.util.toArrayOfJson
import org.json.JSONArray
import org.json.JSONObject

class Filters {
    var sort = ArrayList<SearchFilterSort>()
    var guilds = ArrayList<SearchFilterGuild>()
    var opensAt = SearchFilterOpensAt()
    var opensAtSpecific = SearchFilterOpensAtSpecific()
    var claimable: Boolean = false

    /**
     * Counts active sorts and guilds, plus one if either opening-time filter is active; claimable
     * is not counted, and assignments are ignored. Example: one of two sorts, two of three guilds
     * and opensAt active gives 1 + 2 + 1 = 4.
     */
    var activeCount: Int
        get() {
            if (isEmpty) return 0

            var counter = sort.filter { it.isActive }.size
            counter += guilds.filter { it.isActive }.size
            if (opensAt.isActive || opensAtSpecific.isActive) counter++
            return counter
        }
        set(_) {}

    fun hasSort(): Boolean = sort.firstOrNull { it.isActive } != null

    /**
     * Checks list sizes, not activity, so inactive entries still make the filters non-empty.
     */
    val isEmpty: Boolean
        get() = sort.isEmpty() && guilds.isEmpty() && opensAt.isEmpty && opensAtSpecific.isEmpty && claimable == false

    fun needLocation(): Boolean {
        return sort.firstOrNull { it.isActive }?.locationRequired ?: false
    }

    /**
     * Resets every field first so a reused instance keeps no old entries, and absent or null keys
     * leave those defaults in place.
     */
    fun parse(json: JSONObject): Filters {
        sort.clear()
        guilds.clear()
        opensAt = SearchFilterOpensAt()
        opensAtSpecific = SearchFilterOpensAtSpecific()
        claimable = false


        if (!json.isNull("claimable")) claimable = json.getBoolean("claimable")
        if (!json.isNull("sort")) {
            sort.addAll((json.optJSONArray("sort")?.toArrayOfJson()?.map { SearchFilterSort().parse(it) }) ?: listOf())
        }
        if (!json.isNull("guilds")) {
            guilds.addAll(json.optJSONArray("guilds")?.toArrayOfJson()?.map { SearchFilterGuild().parse(it) } ?: listOf())
        }
        if (!json.isNull("opensAt")) opensAt = SearchFilterOpensAt().parse(json.getJSONObject("opensAt"))
        if (!json.isNull("opensAtSpecific")) opensAtSpecific = SearchFilterOpensAtSpecific().parse(json.getJSONObject("opensAtSpecific"))


        return this
    }

    fun toJson(): JSONObject {

        val finalJson = JSONObject()
        val sortJson = JSONArray()
        val guildsJson = JSONArray()

        sort.forEach {
            sortJson.put(it.json)
        }

        guilds.forEach {
            guildsJson.put(it.json)
        }

        // Empty parts are left out, and claimable is written only when true.
        if (sortJson.length() != 0) finalJson.put("sort", sortJson)
        if (guildsJson.length() != 0) finalJson.put("guilds", guildsJson)
        if (opensAt.json.length() != 0) finalJson.put("opensAt", opensAt.json)
        if (opensAtSpecific.json.length() != 0) finalJson.put("opensAtSpecific", opensAtSpecific.json)
        if (claimable) finalJson.put("claimable", claimable)


        return finalJson
    }
}
