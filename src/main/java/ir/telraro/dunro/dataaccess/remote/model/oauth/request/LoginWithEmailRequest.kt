/*
 * Carries the username and password for the password grant; the parent adds grant_type and client
 * credentials.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.request

import com.google.gson.annotations.SerializedName

data class LoginWithEmailRequest(@SerializedName("username") val username: String,
                                 @SerializedName("password") val password: String,
): OauthGrantRequest("password")
