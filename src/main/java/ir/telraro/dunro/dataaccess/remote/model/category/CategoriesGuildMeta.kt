/*
 * Holds the code and requestId values that Gson reads from a category guild reply's meta object.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CategoriesGuildMeta(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("requestId")
	val requestId: String? = null
)
