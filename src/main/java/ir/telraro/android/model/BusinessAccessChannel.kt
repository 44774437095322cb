/*
 * Builds a query-string fragment recording where a business item was opened from: a source tag,
 * the item's list position and optional search values. The constructor copies usable fields from a
 * Search and fixes the position text once. getExtra builds on getParameters, putting the source
 * pair first and URL-encoding each value. Since the map is a HashMap, the order of the pairs after
 * the first is not fixed.
 */
package ir.telraro.android.model

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class BusinessAccessChannel(private val source: Source, search: Search?, objectPosition: Int) {
    private var currentLocation: LatLng? = null
    private var area: String? = null
    private var q: String? = null
    private var guilds: String? = null
    private val channelDetails: String

    init {
        if (search != null)
            setParameters(search)
        // The flag is false, so positions become 1-based: objectPosition 0 is stored as "1".
        channelDetails = if (!SHOULD_BE_ZERO_BASED) (objectPosition + 1).toString() else objectPosition.toString()
    }

    private fun getLocationString(latLng: LatLng): String {
        // For example, latitude 35.7 and longitude 51.4 give "35.7,51.4".
        return latLng.latitude.toString() + "," + latLng.longitude.toString()
    }

    private fun setParameters(search: Search) {
        if (search.getLatLng() != null)
            currentLocation = search.getLatLng()
        // Unlike title and guilds, area is not checked for emptiness, so an empty area still
        // yields an "area=" pair.
        area = search.getArea()
        if (!TextUtils.isEmpty(search.getTitle()))
            q = search.getTitle()
        if (!TextUtils.isEmpty(search.guildsString))
            guilds = search.guildsString
    }

    fun getExtra(): String {
        var extra = ""
        val params = getParameters()
        extra += "$CHANEL_KEY=${source.value}"
        for ((key, value) in params) {
            try {
                // Only values are encoded. Spaces become "+" under form encoding.
                extra += "&$key=" + URLEncoder.encode(value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                // On failure the whole result is discarded, so callers get an empty string rather
                // than a partial one.
                extra = ""
                e.printStackTrace()
                break
            }

        }
        return extra
    }

    /**
     * Get the channel parameters
     * The channel details are always included
     */
    fun getParameters(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap[CHANEL_DETAILS_KEY] = channelDetails
        if (q != null) {
        hashMap[Q_KEY] = q!!
        }
        if (area != null) {
            hashMap[AREA_KEY] = area!!
        }
        if (guilds != null) {
            hashMap[GUILDS_KEY] = guilds!!
        }
        if (currentLocation != null) {
            hashMap[CURRENT_LOCATION_KEY] = getLocationString(currentLocation!!)
        }

        return hashMap
    }

    enum class Source(val value: String) {
        MAIN("main"),
        SIMILAR("similar"),
        MAIN_SPECIAL("main_special"),
        MAIN_NEAR("main_near"),
        MAIN_NEW("main_new"),
        LIST("list"),
        MAP("map"),
        FAVORITES("favorites"),
        NOTIFICATION("notification"),
        SUGGESTION("suggestion"),
        PROFILE("profile"),
        COMMENT("comment"),
        HANDPICKED("handPicked")


    }

    companion object {

        /**
         * The leading "?" makes getExtra's output start a query string.
         */
        private val CHANEL_KEY = "?chanel"
        private val CHANEL_DETAILS_KEY = "chanel_details"
        private const val SHOULD_BE_ZERO_BASED = false
        private val Q_KEY = "q"
        private val AREA_KEY = "area"
        private val GUILDS_KEY = "guilds"
        private val CURRENT_LOCATION_KEY = "current_location"

    }
}
