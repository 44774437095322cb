/*
 * Splits nearby businesses into parking lots and stations; either list may be null.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearestbusiness

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("nearest_parking_lots") var parking : List<Business>? = null,
    @SerializedName("nearest_stations") var publicTransport : List<Business>? = null
)
