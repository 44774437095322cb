/*
 * Business summary inside a contribution item: id, uuid, address, title, a nested location and a
 * logo, each null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

data class Business(
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("uuid")
    var uuid: String?=null,
    @SerializedName("address")
    var address: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("location")
    var location: Location?=null,
    @SerializedName("logo")
    var logo: Logo?=null
)
