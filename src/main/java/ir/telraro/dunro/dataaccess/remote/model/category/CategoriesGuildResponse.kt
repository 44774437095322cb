/*
 * Top-level Gson model for a category guild reply: data, meta, links and errors are all nullable,
 * so any absent key stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CategoriesGuildResponse(

	@field:SerializedName("data")
	val data: List<DataItem>? = null,

	@field:SerializedName("meta")
	val meta: CategoriesGuildMeta? = null,

	@field:SerializedName("links")
	val links: List<Any>? = null,

	@field:SerializedName("errors")
	val errors: List<Any>? = null
)
