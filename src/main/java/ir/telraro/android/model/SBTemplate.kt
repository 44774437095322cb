/*
 * Describes a business page's special template, covering its type, colours, cover, featured video
 * and text scheme, filled from JSON by parse, which keeps each default for missing or null keys.
 * Unknown type or scheme strings fall back to NONE and DARK.
 */
package ir.telraro.android.model

import org.json.JSONArray
import org.json.JSONObject

class SBTemplate {
	var type = Type.NONE
	var backgroundColor = "#ffffff"
	var titleTextColor = "#0f214d"
	var cover = ""
	var dunro360 = ""

	/**
	 * A template counts only when its type matched a known value.
	 */
	fun hasTemplate() = type != Type.NONE

	fun parse(json: JSONObject): SBTemplate {
		json.apply {
			if (!isNull("type")) {
				type = Type.fromValue(getString("type"))
			}

			if (!isNull("backgroundColor")) {
				backgroundColor = getString("backgroundColor")
			}

			if (!isNull("titleTextColor")) {
				titleTextColor = getString("titleTextColor")
			}

			if (!isNull("dunro360")) {
				dunro360 = getString("dunro360")
			}

			(optJSONArray("featuredVideo") ?: JSONArray()).run {
				(0 until length()).map { v ->
					json.getJSONArray("featuredVideo").getJSONObject(v)
				}
			}.firstOrNull()?.let { featuredVideo = Business.Video(it) }

			if (!isNull("textScheme")) {
				textScheme = Scheme.fromValue(getString("textScheme"))
			}

			if (!isNull("contentTextColor")) {
				contentTextColor = getString("contentTextColor")
			}

			// Cover is read from the url of a nested cover object, and only when both exist.
			optJSONObject("cover").apply {
				if (this != null && !isNull("url")) {
					cover = getString("url")
				}
			}
		}
		return this
	}

	enum class Type(val t: String) {
		WHITE("whiteSpecial"), JEWEL("jewelSpecial"), DOCTOR("doctorSpecial"), NONE("");

		companion object {
			/**
			 * For example "jewelSpecial" gives JEWEL, while an empty or unknown string gives NONE.
			 */
			fun fromValue(v: String): Type = values().firstOrNull { it.t == v } ?: NONE
		}
	}

	/**
	 * The DARK default matches the fallback of Scheme.fromValue.
	 */
	var textScheme = Scheme.DARK
	var contentTextColor = "#666666"
	var featuredVideo = Business.Video()

	/** The text colours a template's background needs: LIGHT text on a dark background. */
	enum class Scheme(val s: String) {
		LIGHT("light"), DARK("dark");

		companion object {
			fun fromValue(v: String): Scheme = values().firstOrNull { it.s == v } ?: DARK
		}
	}
}
