/*
 * Top-level reply wrapper; the business lists sit under its data key.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearestbusiness

import com.google.gson.annotations.SerializedName

data class NearestBusinessesResponse (
    @SerializedName("data") var data : Data? = null
)
