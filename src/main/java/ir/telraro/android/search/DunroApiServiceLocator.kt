/*
 * Looks up DunroApiService from Koin's root scope on the first read of value, then reuses it.
 */
package ir.telraro.android.search

import ir.telraro.dunro.dataaccess.remote.DunroApiService
import org.koin.core.KoinComponent

internal class DunroApiServiceLocator : KoinComponent {
    val value by lazy {
        getKoin().rootScope.get<DunroApiService>(DunroApiService::class, null, null)
    }
}
