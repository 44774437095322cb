package ir.telraro.dunro.helper.interceptor

import android.app.Application
import com.google.firebase.iid.FirebaseInstanceId
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.util.exception.ExpiredRefreshTokenException
import ir.telraro.dunro.util.getKoinInstance
import okhttp3.Interceptor
import okhttp3.Response

@Volatile
var gettingTokenInProgress = false
@Volatile
var lastTokenUpdateTime = 0L

/**
 * True while a token refresh runs or for 30 seconds after the last one.
 */
fun canRetryRequest() = gettingTokenInProgress || lastTokenUpdateTime + 30000 > System.currentTimeMillis()

/**
 * When the server answers 401 to a request that carried an access token, the token has expired:
 * it is renewed with the stored refresh token and the request is sent once more with the new one.
 * Requests failing together wait for one renewal, and within 30 seconds of a renewal a request
 * is retried with the stored token without renewing again. An expired refresh token sends the
 * force-login broadcast.
 */
class OAuthInterceptor(
    private val firebaseInstanceId: FirebaseInstanceId,
    private val app: Application
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code() != 401 || request.header("Authorization") == null) {
            return response
        }
        val accessToken = renewAccessToken() ?: return response
        response.close()
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", authorizationHeaderValue(accessToken))
                .build()
        )
    }

    /**
     * The access token to retry with, or null when there is none.
     */
    private fun renewAccessToken(): String? {
        synchronized(OAuthInterceptor::class.java) {
            val tokenSource = getKoinInstance<TokenDataSource>()
            if (!canRetryRequest()) {
                val refreshToken = tokenSource.getToken().blockingGet().refreshToken
                if (refreshToken.isBlank()) {
                    return null
                }
                gettingTokenInProgress = true
                try {
                    tokenSource.saveToken(tokenSource.getToken(refreshToken, firebaseInstanceId.id).blockingGet())
                    lastTokenUpdateTime = System.currentTimeMillis()
                } catch (e: Exception) {
                    if (e is ExpiredRefreshTokenException || e.cause is ExpiredRefreshTokenException) {
                        app.sendBroadcast(LoginBaseActivity.createForceLoginBroadCastIntent())
                    }
                    return null
                } finally {
                    gettingTokenInProgress = false
                }
            }
            return tokenSource.getToken().blockingGet().accessToken.takeIf { it.isNotBlank() }
        }
    }
}
