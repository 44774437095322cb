package ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request

import com.google.gson.annotations.SerializedName

/**
 * The suggested business fields. Gson leaves null fields out of the JSON.
 */
data class Business(
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("lng")
    var lng: String,
    @SerializedName("email")
    var email: String?,
    @SerializedName("website")
    var website: String?,
    @SerializedName("tel1")
    var tel1: String?,
    @SerializedName("tel2")
    var tel2: String?,
    @SerializedName("tel3")
    var tel3: String?,
    @SerializedName("postalCode")
    var postalCode: String?,
    @SerializedName("keywords")
    var keywords: Map<String, Map<String, Int>>,
    @SerializedName("guilds")
    var guilds: Map<String, String>,
    @SerializedName("workingHours")
    var workingHours: Map<String, List<Hour>>
)
