/*
 * Bindable model base whose dispose releases the CompositeDisposable it was constructed with.
 */
package ir.telraro.dunro.core

import androidx.databinding.BaseObservable
import io.reactivex.disposables.CompositeDisposable

open class DunroModel(private val compositeDisposable: CompositeDisposable) : BaseObservable() {
    fun dispose() {
        compositeDisposable.dispose()
    }

}
