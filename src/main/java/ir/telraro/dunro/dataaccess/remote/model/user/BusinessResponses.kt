/*
 * Gson model for one business entry, nesting the rate, logo and location objects. Every property
 * defaults to null, so all parameters are optional and Kotlin also provides a no-argument
 * constructor. Keys missing from the JSON therefore stay null instead of failing.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class BusinessResponses(

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("rate")
    val rate: RateResponse? = null,

    @field:SerializedName("commentsCount")
    val commentsCount: Int? = null,

    @field:SerializedName("checkInCount")
    val checkInCount: Int? = null,

    @field:SerializedName("logo")
    val logo: Logo? = null,

    @field:SerializedName("location")
    val location: LocationResponse? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("uuid")
    val uuid: String? = null,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null


)
