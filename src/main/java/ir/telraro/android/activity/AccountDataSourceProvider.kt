package ir.telraro.android.activity

import ir.telraro.dunro.dataaccess.AccountDataSource
import org.koin.core.KoinComponent

// Resolves the account data source lazily from Koin's root scope.
internal class AccountDataSourceProvider : KoinComponent {
  private val rootScope = getKoin().rootScope
  /**
   * Resolved on first read, so Koin must have AccountDataSource registered by then.
   */
  val value by lazy { rootScope.get<AccountDataSource>() }
}
