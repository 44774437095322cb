/*
 * Base body for OAuth grant requests: each subclass passes its grant type, and every instance also
 * carries the fixed client id and secret.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.request

import com.google.gson.annotations.SerializedName

open class OauthGrantRequest(@SerializedName("grant_type") val grantType: String) {
    /**
     * These are set from constants rather than constructor parameters, so subclass data classes
     * leave them out of equals and copy.
     */
    @SerializedName("client_secret")  val clientSecret: String = CLIENT_SECRET
    @SerializedName("client_id")  val clientId: String = CLIENT_ID

    companion object{
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    }
}
