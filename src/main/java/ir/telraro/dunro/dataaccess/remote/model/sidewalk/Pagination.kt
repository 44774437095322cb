/*
 * Gson maps only the perPage value, null when the JSON lacks it.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Pagination(@SerializedName("perPage") var perPage: Int? = null)
