/*
 * Refresh-token request body that the parent tags with the refresh_token grant type.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.request

import com.google.gson.annotations.SerializedName

data class TokenRequest(@SerializedName("refresh_token") val refreshToken: String): OauthGrantRequest("refresh_token")
