/*
 * Holds summary data for a business, read from a JSON object by parseJson, which keeps the source
 * object and overwrites only fields whose keys are present and non-null. Distance can come from
 * the JSON or be recomputed from the last valid location by setLocalDistance, and self resolves a
 * link from the stored _links object.
 */
package ir.telraro.android.model

import android.content.Context
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.android.util.toArrayOfJson
import ir.telraro.android.util.tryAndIgnore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class CommonBusinessModel {
	var checkinCount = 0
	var commentsCount = 0
	var lat = 0.0
	var lng = 0.0
	var address = ""
	var guild = ""
	var guilds = arrayListOf<BusinessGuild>()
	var logo = ""
	var rates = Business.Rates()
	var title = ""
	var uuid = ""
	var slogan = ""
	/**
	 * -1 means no distance has been parsed or computed yet.
	 */
	var distance = -1F
	var phone = ""

	var json = JSONObject()
	var links = JSONObject()

	fun hasLogo(): Boolean = logo.isNotBlank()

	val isEmpty: Boolean get() = uuid.isEmpty()

	open fun parseJson(json: JSONObject): CommonBusinessModel {
		this.json = json

		if (!json.isNull("address")) {
			address = json.getString("address")
		}
		if (!json.isNull("commentsCount")) {
			commentsCount = json.getInt("commentsCount")
		}
		if (!json.isNull("checkinCount")) {
			checkinCount = json.getInt("checkinCount")
		}
		if (!json.isNull("guilds")) {
			// guilds may be an object, whose first key's value becomes guild, or an array, whose
			// first element's title becomes guild.
			when (json.get("guilds")) {
				is JSONObject -> {
					if (json.getJSONObject("guilds").keys().hasNext()) {
						val key = json.getJSONObject("guilds").keys().next()
						if (json.getJSONObject("guilds").has(key)) {
							guild = json.getJSONObject("guilds").getString(key)
						}
					}
				}
				is JSONArray -> {
					(json.optJSONArray("guilds") ?: JSONArray()).toArrayOfJson().forEachIndexed { index, gJson ->
						if (index == 0) {
							guild = gJson.getString("title")
						}
					}
				}
			}
		}

		// An explicit guild key overrides whatever the guilds branch chose.
		if (!json.isNull("guild")) {
			guild = json.getString("guild")
		}

		// Only the array form of guilds fills this list, and entries are appended to any already
		// held.
		json.optJSONArray("guilds")?.toArrayOfJson()?.forEach {
			guilds.add(BusinessGuild().parse(it))
		}

		if (!json.isNull("phone")) {
			phone = json.getString("phone")
		}
		if (!json.isNull("lat")) {
			lat = json.getDouble("lat")
		}
		if (!json.isNull("lng")) {
			lng = json.getDouble("lng")
		}
		if (!json.isNull(DISTANCE_JKEY)) {
			distance = json.getDouble(DISTANCE_JKEY).toFloat()
		}
		if (!json.isNull(LOGO_JKEY)) {
			// The full-size logo is tried first, then the small one, and logoUrl, when present,
			// overrides both.
			try {
				logo = json.getJSONObject(LOGO_JKEY).getString(BUSINESS_IMAGE_FULLSIZE_JKEY)
			} catch (e: Exception) {
				tryAndIgnore { logo = json.getJSONObject(LOGO_JKEY).getString(SMALL_JKEY) }
			}
		}
		if (!json.isNull("logoUrl")) {
			logo = json.getString("logoUrl")
		}
		if (!json.isNull("rates")) {
			rates = Business.Rates(json.getJSONObject("rates"))
		}
		if (!json.isNull("title")) {
			title = json.getString("title")
		}
		if (!json.isNull("uuid")) {
			uuid = json.getString("uuid")
		}
		if (!json.isNull("subtitle")) {
			slogan = json.getString("subtitle")
		}
		// slogan wins over subtitle when both are present.
		if (!json.isNull("slogan")) {
			slogan = json.getString("slogan")
		}
		if (!json.isNull("_links")) {
			links = json.getJSONObject("_links")
		}
		return this
	}

	fun setLocalDistance(context: Context) {
		// Leaves distance unchanged when no valid location is known.
		LocationHelper.getLastValidLocation()?.apply {
			distance = (Util.getDistance(lat, this.latitude, lng, this.longitude) / 1000).toFloat()
		}
	}

	var self = ""
		get() = try {
			links.getString("self2")
		} catch (e: JSONException) {
			try {
				links.getString("self")
			} catch (e1: JSONException) {
				""
			}
		}
}
