/*
 * Stores an SSO client's domain and client id. It converts the client to and from a single
 * "clientId-domain" string for shared preferences.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardSSOClient(val domain: String = "", val clientId: String = "") : Parcelable {
    companion object{
        fun formatForSavingInSharedPreferences(item:StandardSSOClient):String{
            return item.clientId + "-" + item.domain
        }

        fun loadFromSharedPreferencesFormat(string: String):StandardSSOClient{
            // Only the first two hyphen-separated parts are read, so "abc-x.com" gives clientId
            // abc and domain x.com. A string with no hyphen throws on index 1.
            val clientId = string.split("-")[0]
            val domain = string.split("-")[1]
            return StandardSSOClient(domain,clientId)
        }
    }

}
