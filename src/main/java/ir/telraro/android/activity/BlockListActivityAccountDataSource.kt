/*
 * Acts as a zero-argument function that looks up an AccountDataSource in the root Koin scope of
 * the given component, passing on the optional qualifier and parameters.
 */
package ir.telraro.android.activity

import android.content.ComponentCallbacks
import ir.telraro.dunro.dataaccess.AccountDataSource
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BlockListActivityAccountDataSource(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
  Function0<AccountDataSource> {
  /**
   * Every call does a fresh lookup, and the declaration in the Koin module decides whether that
   * returns a new instance.
   */
  override fun invoke(): AccountDataSource = componentCallbacks.getKoin().rootScope.get(clazz = AccountDataSource::class, qualifier = qualifier, parameters = parameters)
}
