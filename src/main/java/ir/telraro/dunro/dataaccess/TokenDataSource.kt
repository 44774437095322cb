/*
 * Declares fetching and saving an auth token, requesting a Dauth token for a destination client
 * id, and saving a Firebase token as a Completable.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import ir.telraro.dunro.dataaccess.model.StandardTokenModel

interface TokenDataSource {
    fun getToken(refreshToken: String = "", deviceId: String = ""): Single<StandardTokenModel>
    fun saveToken(token: StandardTokenModel)
    fun getDauthToken(destinationClientId: String): Single<StandardSsoDauthModel>
    fun saveFirebaseToken(firebaseToken: String): Completable
}
