/*
 * Parses the auth_code response and turns it into the app's StandardSsoDauthModel.
 */
package ir.telraro.dunro.dataaccess.remote.model.oauth.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel

data class SsoDauthResponse(
    @SerializedName("auth_code")
    var authCode: String? = null
){
    fun toStandard(): StandardSsoDauthModel{
        // A missing auth_code becomes an empty string, so callers see emptiness rather than null.
        return StandardSsoDauthModel(dauthCode=authCode?:"")
    }
}
