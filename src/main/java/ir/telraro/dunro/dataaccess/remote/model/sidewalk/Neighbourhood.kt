/*
 * Gson maps a neighbourhood's numeric id and name, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Neighbourhood(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
)
