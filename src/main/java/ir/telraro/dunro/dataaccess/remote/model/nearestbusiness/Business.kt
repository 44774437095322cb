/*
 * Holds one nearby business entry as Gson reads it from JSON, with each field null when its key is
 * absent; coordinates are Float and distance is Int.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearestbusiness

import com.google.gson.annotations.SerializedName

data class Business (
    @SerializedName("uuid") var uuid : String?   = null,
    @SerializedName("title") var title : String?   = null,
    @SerializedName("address") var address : String?   = null,
    @SerializedName("lat") var lat : Float?   = null,
    @SerializedName("lng") var lng : Float?   = null,
    @SerializedName("distance") var distance : Int?   = null,
    @SerializedName("logo") var logo : String?   = null,
    @SerializedName("rate") var rate : Rate? = null
)
