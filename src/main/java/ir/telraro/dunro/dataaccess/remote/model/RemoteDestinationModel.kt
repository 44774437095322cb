/*
 * Models a destination parsed from JSON: a type, a title, two URL variants and nested params. The
 * jsonString field is filled only by the companion deserializer, and Gson uses that deserializer
 * only when it is registered as a type adapter for this class. That deserializer reads the simple
 * fields by hand and hands the params object back to Gson.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.JsonDeserializer
import com.google.gson.annotations.SerializedName

data class RemoteDestinationModel (
    val jsonString: String? = null,
    @SerializedName("type")
    var type: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("destination_url")
    var destinationUrl: String?=null,
    @SerializedName("destination_url_v2")
    var destinationUrlV2: String?=null,
    @SerializedName("params")
    val params: RemoteDestinationParamModel?=null
) {
    companion object {
        // Keeps the raw JSON of the object alongside the parsed fields
        val deserializer: JsonDeserializer<RemoteDestinationModel> =
            JsonDeserializer<RemoteDestinationModel> { json, _, context ->
                val jsonObject = json?.asJsonObject
                // Falls back to an empty string, so on this path jsonString is never null.
                val jsonString = jsonObject?.toString() ?: ""
                // Keys are read by literal name, so a missing key gives null through get returning
                // null.
                RemoteDestinationModel(
                    jsonString = jsonString,
                    type = jsonObject?.get("type")?.asString,
                    title = jsonObject?.get("title")?.asString,
                    destinationUrl =  jsonObject?.get("destination_url")?.asString,
                    destinationUrlV2 =  jsonObject?.get("destination_url_v2")?.asString,
                    params = context?.deserialize(
                        jsonObject?.getAsJsonObject("params"),
                        RemoteDestinationParamModel::class.java)
                )
            }
    }
}
