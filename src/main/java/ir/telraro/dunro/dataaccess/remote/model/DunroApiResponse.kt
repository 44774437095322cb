/*
 * Wraps an API reply parsed by Gson: a payload of any type T plus nullable status metadata.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class DunroApiResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("meta")
    val meta: Meta? = null
)
