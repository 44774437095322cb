/*
 * Gson request body with one required, non-null string field, "mobile", which has no default.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class SendDiscountRequest(
	@field:SerializedName("mobile")
	val mobile: String
)
