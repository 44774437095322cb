package ir.telraro.android.network

import ir.telraro.dunro.dataaccess.remote.DunroApiService
import org.koin.core.KoinComponent

// Resolves the API service lazily from Koin's root scope
class KoinDunroApiHolder : KoinComponent {
    /**
     * The root scope is captured when the holder is built. The service itself is only looked up on
     * first access to value.
     */
    private val rootScope = getKoin().rootScope

    val value: DunroApiService by lazy {
        rootScope.get<DunroApiService>(DunroApiService::class, null, null)
    }
}
