/*
 * Refresh body with camelCase keys plus a device id; it sends no grant type or client credentials.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.request

import com.google.gson.annotations.SerializedName

data class TokenRequestLegacy(@SerializedName("refreshToken") val refreshToken: String,
                              @SerializedName("deviceId") val deviceId: String
)
