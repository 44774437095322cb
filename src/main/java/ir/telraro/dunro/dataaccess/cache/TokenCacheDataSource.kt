/*
 * Keeps access and refresh tokens in SharedPref as the local TokenDataSource. saveToken stores
 * both tokens, and getToken returns whatever was last stored.
 */
package ir.telraro.dunro.dataaccess.cache

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.android.util.SharedPref
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import ir.telraro.dunro.dataaccess.model.StandardTokenModel

class TokenCacheDataSource constructor(private val sharedPref: SharedPref): TokenDataSource {
    override fun saveFirebaseToken(firebaseToken: String): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * Both arguments are ignored. The tokens are read when this method is called, and a missing
     * token becomes an empty string, so callers must treat "" as absent.
     */
    override fun getToken(refreshToken: String, deviceId: String): Single<StandardTokenModel> {
        return Single.just(
                StandardTokenModel(
                        refreshToken = sharedPref.getRefreshToken() ?: "",
                        accessToken = sharedPref.getAccessToken() ?: ""
                )
        )
    }

    /**
     * The writes happen right away, with no Rx wrapper to defer them. The access token is written
     * before the refresh token.
     */
    override fun saveToken(token: StandardTokenModel) {
        sharedPref.setAccessToken(token.accessToken)
        sharedPref.setRefreshToken(token.refreshToken)
    }

    override fun getDauthToken(destinationClientId: String): Single<StandardSsoDauthModel> {
        return Single.error(NotImplementedError())
    }
}
