package ir.telraro.dunro.helper.interceptor

import android.app.Application
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.util.exception.ForceUpdateException
import ir.telraro.dunro.util.getKoinInstance
import java.io.IOException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns the errors the whole app must react to into LoginBaseActivity's broadcasts:
 * - HTTP 426 (Upgrade Required): this version may no longer be used. The force-update broadcast
 *   carries the store url of the online config, and the call fails with an IOException caused by
 *   ForceUpdateException, which NetworkErrorWrapper reports as a force-update error.
 * - A TLS handshake that fails on a certificate not yet valid or already expired: the device clock
 *   is wrong, so the set-clock broadcast is sent and the call fails as it did.
 */
class ErrorInterceptor(private val app: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: SSLHandshakeException) {
            if (e.hasCause<CertificateNotYetValidException>() || e.hasCause<CertificateExpiredException>()) {
                app.sendBroadcast(LoginBaseActivity.createForceSetHourBroadCastIntent())
            }
            throw e
        }
        if (response.code() == 426) {
            response.close()
            val storeUrl = getKoinInstance<SettingDataSource>()
                .getOnlineConfig(DataSourceType.LOCAL)
                .blockingGet()
                .appStoreUrl
            LoginBaseActivity.createForceUpdateBroadCastIntent(storeUrl)?.let { app.sendBroadcast(it) }
            throw IOException(ForceUpdateException())
        }
        return response
    }

    private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean =
        generateSequence(cause) { it.cause }.any { it is T }
}
