/*
 * Routes token calls between a remote and a cache source behind one shared interface:
 * getDauthToken and Firebase token saves go only to the remote, saveToken goes only to the cache,
 * and getToken picks its source by whether a refresh token was given.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import ir.telraro.dunro.dataaccess.model.StandardTokenModel

class TokenRepository(
    private val remote: TokenDataSource,
    private val cache: TokenDataSource
) : TokenDataSource {

    override fun getDauthToken(destinationClientId: String): Single<StandardSsoDauthModel> {
        return remote.getDauthToken(destinationClientId)
    }

    override fun getToken(refreshToken: String, deviceId: String): Single<StandardTokenModel> {
        // A blank refresh token, whether empty or only whitespace, reads the cached token instead,
        // and deviceId is then unused.
        return if (refreshToken.isBlank())
            cache.getToken()
        else
            remote.getToken(refreshToken, deviceId)
    }

    override fun saveFirebaseToken(firebaseToken: String): Completable {
        return remote.saveFirebaseToken(firebaseToken)
    }

    override fun saveToken(token: StandardTokenModel) {
        cache.saveToken(token)
    }
}
