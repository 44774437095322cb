/*
 * Fetches and refreshes authentication tokens over the network, picking a legacy or an SSO refresh
 * endpoint from the locally stored online config on every refresh. Both branches are normalised
 * into a DunroApiResponse holding a StandardTokenModel plus the HTTP status, so one shared flatMap
 * can decide success or failure. The Firebase and dauth calls are single pass-through requests.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import ir.telraro.dunro.dataaccess.model.StandardTokenModel
import ir.telraro.dunro.dataaccess.remote.model.Meta
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.TokenRequest
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.TokenRequestLegacy
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.util.exception.ExpiredRefreshTokenException
import okhttp3.MediaType
import okhttp3.RequestBody

class TokenRemoteDataSource(private val apiService: DunroApiService,
                            private val onlineConfig: SettingDataSource
) : TokenDataSource {

    override fun saveFirebaseToken(firebaseToken: String): Completable {
        // The token is sent as a text/plain part under the key token in a part map.
        return apiService.sendFirebaseToken(mapOf<String, RequestBody>("token" to RequestBody.create(MediaType.parse("text/plain"), firebaseToken)))

    }

    override fun getDauthToken(destinationClientId: String): Single<StandardSsoDauthModel> {
        return apiService.getDauthToken(clientId = destinationClientId).map {
            it.toStandard()
        }
    }

    override fun saveToken(token: StandardTokenModel) {
        TODO("not implemented")
    }

    override fun getToken(refreshToken: String, deviceId: String): Single<StandardTokenModel> {
        // isSsoEnabled calls blockingGet, so the config lookup runs on the calling thread when
        // getToken is invoked, before anyone subscribes.
        return if (!isSsoEnabled()) {
            apiService.refreshTokenLegacy(
                TokenRequestLegacy(
                    refreshToken = refreshToken,
                    deviceId = deviceId
                )
            ).map {
                // The legacy endpoint returns the new access token in the authorization header, so
                // the model keeps the refresh token that was passed in. A missing header becomes
                // an empty string, which the check below rejects on a 200.
                DunroApiResponse(
                    data = StandardTokenModel(
                        refreshToken,
                        it.headers().get("authorization") ?: ""
                    ), meta = Meta(it.code())
                )
            }
        } else {
            apiService.refreshTokenSSO(
                request = TokenRequest(refreshToken)
            ).map {
                // The SSO endpoint returns both tokens in the body; a null body yields empty
                // strings, so a 200 with no body is also rejected below.
                DunroApiResponse(
                    data = StandardTokenModel(
                        it.body()?.refreshToken ?: "",
                        it.body()?.accessToken ?: ""
                    ), meta = Meta(it.code())
                )
            }
        }.flatMap {
            // Example: a 403 becomes ExpiredRefreshTokenException, a 200 with access token abc
            // emits the model, a 200 with an empty token errors, and 401 or 500 falls to the else
            // branch with its fixed message.
            when {
                it.meta?.code == 403 -> Single.error(ExpiredRefreshTokenException())
                it.meta?.code == 200 -> {
                    if (it.data?.accessToken.isNullOrBlank()) Single.error(Exception())
                    else Single.just(it.data)
                }

                else -> Single.error(Exception("مشکل در دریافت توکن جدید."))

            }
        }
    }

    private fun isSsoEnabled(): Boolean {
        return onlineConfig.getOnlineConfig(DataSourceType.LOCAL).blockingGet().SSOEnable
    }
}
