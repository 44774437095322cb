/*
 * Holds a title-suggestion reply as parsed by Gson; every field defaults to null, so any missing
 * key stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response

import com.google.gson.annotations.SerializedName

data class TitleSuggesterResponse(

	@SerializedName("data")
	val data: Data? = null,

	@SerializedName("meta")
	val meta: Meta? = null,

	@SerializedName("links")
	val links: List<Any?>? = null,

	@SerializedName("errors")
	val errors: List<Any?>? = null
)
