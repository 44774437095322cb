/*
 * Holds one page of business comments as Gson maps it from JSON, with page size, total and current
 * page.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the response stays null.
 */
data class Data_(

	@field:SerializedName("per_page")
	val perPage: Int? = null,

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("items")
	val items: List<BusinessCommentResponseItem>? = null,

	@field:SerializedName("current_page")
	val currentPage: Int? = null
)
