/*
 * Fills a guild's fields from JSON, keeping each default when its key is absent or null.
 */
package ir.telraro.android.model

import org.json.JSONObject

class BusinessGuild {
	var id = -1
	var title = ""
	var color = "#00000000"
	var icon = ""
	
	/**
	 * Returns this same instance for chaining.
	 */
	fun parse(json: JSONObject): BusinessGuild {
		if (!json.isNull("id")) {
			id = json.getInt("id")
		}
		if (!json.isNull("title")) {
			title = json.getString("title")
		}
		if (!json.isNull("icon")) {
			icon = json.getString("icon")
		}
		if (!json.isNull("color")) {
			color = json.getString("color")
		}
		return this
	}
}
