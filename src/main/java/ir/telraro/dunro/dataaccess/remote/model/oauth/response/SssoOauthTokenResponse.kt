/*
 * Holds the access and refresh tokens parsed from a token response; each is null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.response

import com.google.gson.annotations.SerializedName

data class SssoOauthTokenResponse(

    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
