/*
 * Fetches a single sign-on token for a web page URL when allowed. The locally cached config
 * supplies the SSO switch and the client list. The URL host is matched against the client domains,
 * and the first match's clientId goes to the token source.
 */
package ir.telraro.android.model

import android.net.Uri
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import java.util.concurrent.TimeUnit

class WebViewModel(private val tokenRepo: TokenDataSource, private val accountRepo: AccountDataSource, private val settingRepo: SettingDataSource) {

    fun getDeauthTokenFor(url: String): Single<StandardSsoDauthModel> {
        val localeConfigResponse = settingRepo.getOnlineConfig(DataSourceType.LOCAL).blockingGet()
        val host = Uri.parse(url).host
        if (!accountRepo.isUserLoggedIn() || !localeConfigResponse.SSOClients.any { hostMatchesDomain(host, it.domain) } || !localeConfigResponse.SSOEnable) {
            // An empty model means no token.
            return Single.just(StandardSsoDauthModel())
        }
        // This is never -1, because the any check above already passed.
        val selectedClientIndex = localeConfigResponse.SSOClients.indexOfFirst { hostMatchesDomain(host, it.domain) }
        return tokenRepo.getDauthToken(localeConfigResponse.SSOClients[selectedClientIndex].clientId).timeout(5, TimeUnit.SECONDS)
    }

    private fun hostMatchesDomain(host: String?, domain: String?): Boolean {
        if (host.isNullOrEmpty() || domain.isNullOrEmpty()) return false
        // Host "m.shop.com" matches domain "shop.com", but "myshop.com" does not, because of the
        // leading dot.
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }
}
