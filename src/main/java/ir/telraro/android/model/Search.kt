/*
 * Search holds one search request's state (query text, keyword, keyword operator, area, guild ids,
 * sort order, location, extra parameters and filters) and renders it three ways. getQuery builds a
 * URL query string, getSearchParams builds the JSON request parameters and merges the Filters in
 * last, and toJsonObject writes a stored form that parseJson reads back. setSearchString goes the
 * other way, splitting a query string into the same fields. Equality and hashing are both derived
 * from getSearchParams, and most setters return this so calls can be chained.
 */
package ir.telraro.android.model

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import ir.telraro.android.search.Filters
import ir.telraro.android.util.Log
import ir.telraro.android.util.Util
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Each field is rendered by getQuery, getSearchParams and toJsonObject, which emit the same keys
 * in nearly the same order, so a new field must be added to all three and to parseJson to survive
 * a round trip.
 */
class Search @JvmOverloads constructor(
    private var title: String = "",
    private var q: String = "",
    private var area: String = "",
    private var guildIds: MutableList<Int> = mutableListOf(),
    private var orderBy: OrderBy = OrderBy.NO_ORDERBY,
    private var latLng: LatLng? = null,
    otherSearchParams: MutableMap<String, String>? = null,
    private var keyword: String = "",
    private var shouldSetCurrentLocation: Boolean = false,
) {

    /**
     * Extra key/value pairs that no named field covers. The map stays null until
     * addOtherSearchParams first runs. Its values are written out exactly as stored, so pairs
     * taken from setSearchString keep whatever URL encoding they arrived with.
     */
    var otherSearchParams: MutableMap<String, String>? = otherSearchParams
        private set

    /**
     * Replaced only by setFilters and read only by addFiltersToParams and toJsonObject, so filters
     * never reach getQuery.
     */
    private var filters : Filters = Filters()
    /**
     * Has no public setter. It is filled only by setSearchString (not URL-decoded there) or by
     * parseJson.
     */
    private var keywordOperator: String = ""

    /**
     * getSearchParams calls this last, so its puts override keys set earlier. When filters are
     * empty it returns at once and the order_by from orderBy stands.
     */
    private fun addFiltersToParams(params: JSONObject) {

        if(filters.isEmpty)return

        // The first active sort's param object takes over ordering: order_by is removed, then each
        // key of that object is copied in. With no active sort but a latLng, order_by becomes
        // intelligence_score even when orderBy was DISTANCE.
        filters.sort.find { it.isActive }?.param?.let { param ->
            params.remove("order_by")
            param.keys().forEach { key -> params.put(key, param.get(key)) }
        } ?: run {
            latLng?.let {
                params.put("order_by", OrderBy.INTELLIGENCE_SCORE.value)
            }
        }

        // Joins active guild keys with a leading comma, e.g. keys 3 and 7 give ",3,7" and then
        // "3,7" as f_guild. Guild ids from guildIds stay under the separate "guild" key.
        var guilds = ""
        filters.guilds.filter { it.isActive }.forEach {  guilds += ",${it.key}" }

        if (guilds.length > 1) {
            guilds = guilds.substring(1, guilds.length)
            params.put("f_guild", guilds)
        }

        // opening time and claimable filters

        if(filters.opensAt.isActive)  params.put("is_open",true)
        else params.remove("is_open")

        // The remove branches here and around this line drop same-named keys that
        // otherSearchParams put in earlier, so an inactive filter always wins over an extra
        // parameter.
        if(filters.opensAtSpecific.isActive)  params.put("is_open_specific", filters.opensAtSpecific.value)
        else params.remove("is_open_specific")

        if (filters.claimable)  params.put("claimable", filters.claimable)
        else params.remove("claimable")

    }

    private fun retrieveValueFromQueryParameter(query: String): String {
        // For example, "q=abc" gives "abc" and "q=" gives "". Only the first "=" splits, so the
        // value may contain "=". Without any "=", index 1 throws ArrayIndexOutOfBoundsException.
        val splitQuery = query.split("=", limit = 2).toTypedArray()
        return splitQuery[1]
    }

    /**
     * Lazily creates the map. A repeated key overwrites the earlier value, and returning this
     * allows chaining.
     */
    fun addOtherSearchParams(key: String, value: String): Search {
        if (otherSearchParams == null) {
            otherSearchParams = HashMap()
        }
        otherSearchParams!![key] = value
        return this
    }

    /**
     * Equality compares only the request params, so title is ignored. A null or non-Search
     * argument is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Search) return false
        // Both sides are rebuilt through getSearchParams, so filters take part in equality, and
        // each comparison logs twice.
        val searchParams = getSearchParams()
        val otherSearch = other
        return Util.isTwoJsonEquals(searchParams, otherSearch.getSearchParams())
    }

    override fun hashCode(): Int {
        // Built from key names only, so searches that differ just in values (q=pizza vs q=sushi)
        // share a hash, and equal searches keep equal hashes.
        return getSearchParams().keys().asSequence().toSet().hashCode()
    }

    /**
     * Appends pairs in a fixed order, each followed by "&", and trims the final "&" at the end.
     * Only q, keyword and keywordOperator are URL-encoded. It returns null only when a location is
     * required but latLng is null. Example: q "pizza", guilds [3,7] and latLng (35.7, 51.4) give
     * "q=pizza&guild=3,7&current_location=35.7,51.4".
     */
    fun getQuery(): String? {
        val query = StringBuilder()
        if (!TextUtils.isEmpty(q)) {
            query.append("q=").append(URLEncoder.encode(q, UTF_8)).append("&")
        }
        if (!TextUtils.isEmpty(keyword)) {
            query.append("keyword=").append(URLEncoder.encode(keyword, UTF_8)).append("&")
        }
        if (!TextUtils.isEmpty(keywordOperator)) {
            query.append("keyword_operator=").append(URLEncoder.encode(keywordOperator, UTF_8))
                .append("&")
        }
        if (orderBy !== OrderBy.NO_ORDERBY) {
            query.append("order_by=").append(orderBy.value).append("&")
        }
        if (guildIds.isNotEmpty()) {
            var guildIdsString = ""
            for (guildId in guildIds) {
                // Locale.ENGLISH keeps ASCII digits whatever the device locale. Each id gets a
                // trailing comma, which the next line cuts off.
                guildIdsString += String.format(Locale.ENGLISH, "%d,", guildId)
            }
            guildIdsString = guildIdsString.substring(0, guildIdsString.length - 1)
            query.append("guild=").append(guildIdsString).append("&")
        }
        if (otherSearchParams != null && otherSearchParams!!.isNotEmpty()) {
            val keySet = otherSearchParams!!.keys
            for (key in keySet) {
                val value = otherSearchParams!![key]
                query.append(key).append("=").append(value).append("&")
            }
        }
        if (!TextUtils.isEmpty(area)) {
            query.append("area=").append(area).append("&")
        }
        // Both branches append the same text. The flag only decides whether a missing latLng
        // aborts the whole query.
        if (shouldSetCurrentLocation) {
            if (latLng == null) return null
            query.append("current_location=").append(latLng!!.latitude)
                .append(",").append(latLng!!.longitude).append("&")
        } else if (latLng != null) {
            query.append("current_location=").append(latLng!!.latitude)
                .append(",").append(latLng!!.longitude).append("&")
        }
        if (query.isNotEmpty()) {
            query.deleteCharAt(query.length - 1)
        }
        return query.toString()
    }

    /**
     * Mirrors getQuery with raw, unencoded values, then applies the filters. Unlike getQuery, a
     * missing latLng with the flag set just leaves out current_location. A JSONException is
     * printed and the params built so far are still returned.
     */
    fun getSearchParams(): JSONObject {

        val params = JSONObject()
        try {

            if (!TextUtils.isEmpty(q)) {
                params.put("q", q)
            }
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword)
            }
            if (!TextUtils.isEmpty(keywordOperator)) {
                params.put("keyword_operator", keywordOperator)
            }
            if (orderBy !== OrderBy.NO_ORDERBY) {
                params.put("order_by", orderBy.value)
            }
            if (guildIds.isNotEmpty()) {
                var guildIdsString = ""
                for (guildId in guildIds) {
                    guildIdsString += String.format(Locale.ENGLISH, "%d,", guildId)
                }
                guildIdsString = guildIdsString.substring(0, guildIdsString.length - 1)
                params.put("guild", guildIdsString)
            }
            if (otherSearchParams != null && otherSearchParams!!.isNotEmpty()) {
                val keySet = otherSearchParams!!.keys
                for (key in keySet) {
                    val value = otherSearchParams!![key]
                    params.put(key, value)
                }
            }
            if (!TextUtils.isEmpty(area)) {
                params.put("area", area)
            }
            if (shouldSetCurrentLocation) {
                latLng?.let {
                    val currentLocation = String.format(
                        Locale.ENGLISH, "%s,%s",
                        it.latitude.toString(),
                        it.longitude.toString()
                    )
                    params.put("current_location", currentLocation)
                }
            } else if (latLng != null) {
                latLng?.let {
                    val currentLocation = String.format(
                        Locale.ENGLISH, "%s,%s",
                        it.latitude.toString(),
                        it.longitude.toString()
                    )
                    params.put("current_location", currentLocation)
                }
            }

           addFiltersToParams(params)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.d("searchParams: ", params.toString())
        return params
    }

    fun getTitle(): String {
        return title
    }

    fun getQ(): String {
        return q
    }

    /**
     * An area ending in "km" whose prefix parses as a number marks the search as needing the
     * current location. "5km" splits to ["5"] and sets the flag, while "citykm" or "km" throw and
     * the catch leaves it unchanged. The flag is never reset to false here.
     */
    fun setArea(area: String): Search {
        this.area = area
        if (area.endsWith("km")) {
            try {
                val splitArea = area.split("km".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // only checks that the part before "km" is a number
                splitArea[0].toDouble()
                shouldSetCurrentLocation = true
            } catch (e: Exception) {
            }
        }
        return this
    }

    fun setFilters(json : JSONObject){
        // Discards any previous filters and keeps only what the freshly built Filters parses from
        // json.
        this.filters = Filters().parse(json)
    }

    /**
     * Null or empty input keeps the current list. Otherwise the list is replaced and filled up to
     * the first bad entry: "3,7," gives [3,7], while "3,x,7" or "3,,7" give just [3].
     */
    fun setGuilds(guilds: String?) {
        if (guilds.isNullOrEmpty()) return

        guildIds = ArrayList()
        try {
            val splitIds = guilds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (id in splitIds) {
                guildIds.add(id.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLatLng(latLng: LatLng?): Search {
        this.latLng = latLng
        return this
    }

    fun setOrderBy(orderBy: OrderBy?): Search {
        // A null order maps to NO_ORDERBY, which getQuery, getSearchParams and toJsonObject all
        // skip.
        this.orderBy = orderBy ?: OrderBy.NO_ORDERBY
        return this
    }

    fun setQ(q: String): Search {
        this.q = q
        return this
    }

    fun setSearchString(searchString: String): Search {
        // Every "?" is removed, even one inside a value, before splitting on "&". Prefixes are
        // tested in order, and "keyword_operator=" never matches "keyword=" because the character
        // after "keyword" differs.
        val params = searchString.replace("?", "").split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (parameter in params) {
            // The decoded q also becomes the title, overwriting any title set before.
            if (parameter.startsWith("q=")) {
                val value = URLDecoder.decode(retrieveValueFromQueryParameter(parameter), UTF_8)
                setQ(value)
                setTitle(value)
            } else if (parameter.startsWith("keyword=")) {
                keyword = URLDecoder.decode(retrieveValueFromQueryParameter(parameter), UTF_8)
            } else if (parameter.startsWith("keyword_operator=")) {
                keywordOperator = retrieveValueFromQueryParameter(parameter)
            } else if (parameter.startsWith("area=")) {
                setArea(retrieveValueFromQueryParameter(parameter))
            } else if (parameter.startsWith("guild=")) {
                setGuilds(retrieveValueFromQueryParameter(parameter))
            } else if (parameter.startsWith("order_by=")) {
                setOrderBy(OrderBy.from(retrieveValueFromQueryParameter(parameter)))
            } else if (parameter.startsWith("current_location=")) {
                // Only the flag is kept; coordinates in the string are ignored, so latLng must be
                // set separately or getQuery returns null.
                setShouldSetCurrentLocation(true)
            } else if (parameter.startsWith("currentlocation")) {
                setShouldSetCurrentLocation(true)
            } else {
                // The key is the text before the first "=". The value is kept undecoded in
                // otherSearchParams.
                val key =
                    parameter.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                addOtherSearchParams(key, retrieveValueFromQueryParameter(parameter))
            }
        }
        return this
    }

    fun setShouldSetCurrentLocation(shouldSetCurrentLocation: Boolean): Search {
        this.shouldSetCurrentLocation = shouldSetCurrentLocation
        return this
    }

    fun setTitle(title: String): Search {
        this.title = title
        return this
    }

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        if (!TextUtils.isEmpty(title)) {
            json.put(JSON_KEY_TITLE, title)
        }
        if (!TextUtils.isEmpty(q)) {
            json.put(JSON_KEY_Q, q)
        }
        if (!TextUtils.isEmpty(area)) {
            json.put(JSON_KEY_AREA, area)
        }
        if (guildIds.isNotEmpty()) {
            val guildIdsString = java.lang.StringBuilder()
            var isFirst = true
            for (guildId in guildIds) {
                if (!isFirst) guildIdsString.append(",") else isFirst = false
                guildIdsString.append(guildId)
            }
            json.put(JSON_KEY_GUILD_IDS, guildIdsString.toString())
        }
        if (orderBy !== OrderBy.NO_ORDERBY) {
            json.put(JSON_KEY_ORDER_BY, orderBy.value)
        }
        if (latLng != null) {
            // Written as "lat,lng", which parseJson splits on the comma.
            val latlng = String.format(
                Locale.ENGLISH, "%s,%s",
                latLng!!.latitude, latLng!!.longitude
            )
            json.put(JSON_KEY_LAT_LNG, latlng)
        }
        if (otherSearchParams != null && otherSearchParams!!.isNotEmpty()) {
            val keySet = otherSearchParams!!.keys
            for (key in keySet) {
                val value = otherSearchParams!![key]
                json.put(key, value)
            }
        }
        if (!TextUtils.isEmpty(keyword)) {
            json.put(JSON_KEY_KEYWORD, keyword)
        }
        if (!TextUtils.isEmpty(keywordOperator)) {
            json.put(JSON_KEY_KEYWORD_OPERATOR, keywordOperator)
        }
        json.put(JSON_KEY_SHOULD_USE_CURRENT_LOCATION, shouldSetCurrentLocation)
        json.put(JSON_FILTERS, filters.toJson().toString())
        return json
    }

    enum class OrderBy(
        val value: String
    ) {
        /**
         * Each value is what goes out as order_by. NO_ORDERBY's empty value means no ordering was
         * chosen.
         */
        DISTANCE("distance"), INTELLIGENCE_SCORE("intelligence_score"), NO_ORDERBY(""),;

        companion object {
            /**
             * Exact, case-sensitive match on value. Any unknown or empty string yields NO_ORDERBY
             * rather than an error.
             */
            fun from(orderByString: String): OrderBy {
                for (orderBy in values()) {
                    if (orderBy.value == orderByString) {
                        return orderBy
                    }
                }
                return NO_ORDERBY
            }
        }
    }

    companion object {
        const val SEARCH_MODEL = "searchModel"
        private const val JSON_KEY_TITLE = "title"
        private const val JSON_FILTERS = "filters"
        private const val JSON_KEY_Q = "q"
        private const val JSON_KEY_AREA = "area"
        private const val JSON_KEY_GUILD_IDS = "guild"
        private const val JSON_KEY_ORDER_BY = "order_by"
        private const val JSON_KEY_LAT_LNG = "latlng"
        /**
         * Only read by parseJson, where its value is fed through setSearchString. toJsonObject
         * never writes it.
         */
        private const val JSON_KEY_SEARCH_STRING = "search_string"
        private const val JSON_KEY_SHOULD_USE_CURRENT_LOCATION = "location_required"
        private const val JSON_KEY_KEYWORD = "keyword"
        private const val JSON_KEY_KEYWORD_OPERATOR = "keyword_operator"

        @JvmStatic
        fun parseJson(jsonString: String): Search {
            return parseJson(JSONObject(jsonString))
        }

        @JvmStatic
        fun parseJson(json: JSONObject): Search {
            val search = Search()
            val keySet = json.keys()
            for (key in keySet) {
                if (key.equals(JSON_KEY_TITLE, ignoreCase = true)) {
                    search.setTitle(json.getString(key))
                } else if (key.equals(JSON_KEY_Q, ignoreCase = true)) {
                    search.setQ(json.getString(key))
                } else if (key.equals(JSON_KEY_AREA, ignoreCase = true)) {
                    search.setArea(json.getString(key))
                } else if (key.equals(JSON_KEY_GUILD_IDS, ignoreCase = true)) {
                    search.setGuilds(json.getString(key))
                } else if (key.equals(JSON_KEY_ORDER_BY, ignoreCase = true)) {
                    search.setOrderBy(OrderBy.from(json.getString(key)))
                } else if (key.equals(JSON_KEY_LAT_LNG, ignoreCase = true)) {
                    val values = json.getString(key).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val latLng = LatLng(values[0].toDouble(), values[1].toDouble())
                    search.setLatLng(latLng)
                } else if (key.equals(JSON_KEY_KEYWORD, ignoreCase = true)) {
                    search.keyword = json.getString(key)
                } else if (key.equals(JSON_KEY_KEYWORD_OPERATOR, ignoreCase = true)) {
                    search.keywordOperator = json.getString(key)
                } else if (key.equals(JSON_KEY_SEARCH_STRING, ignoreCase = true)) {
                    search.setSearchString(json.getString(key))
                } else if (key.equals(JSON_KEY_SHOULD_USE_CURRENT_LOCATION, ignoreCase = true)) {
                    search.setShouldSetCurrentLocation(json.getBoolean(key))
                } else if (key.equals(JSON_FILTERS, ignoreCase = true)) {
                    search.setFilters(JSONObject(json.getString(key)))
                } else {
                    search.addOtherSearchParams(key, json.getString(key))
                }
            }
            return search
        }
        /**
         * The charset name passed to the String overloads of URLEncoder and URLDecoder.
         */
        private const val UTF_8 = "utf-8"
    }

    fun getLatLng(): LatLng? = latLng

    fun isShouldSetCurrentLocation(): Boolean = shouldSetCurrentLocation

    /**
     * The s_id the search string carried, sent back with each page request.
     */
    fun getSearchId(): String? = otherSearchParams?.get("s_id")

    fun getArea(): String = area

    /**
     * The guild ids as setGuilds reads them, e.g. "3,7".
     */
    val guildsString: String
        get() = guildIds.joinToString(",")

    /**
     * Where the search is made from, sent as the "chanel" parameter (as BusinessAccessChannel names
     * it).
     */
    fun setChannel(channel: BusinessAccessChannel.Source): Search = addOtherSearchParams("chanel", channel.value)
}
