/*
 * Exposes a dialog's close and update actions as event streams. close emits on onClose and update
 * emits on onUpdate, each reaching only current subscribers.
 */
package ir.telraro.dunro.ui.main.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.dunro.core.DunroViewModel

class NewAppVersionDialogViewModel(val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    val onClose: PublishSubject<Unit> = PublishSubject.create()
    val onUpdate: PublishSubject<Unit> = PublishSubject.create()

    fun close() {
        onClose.onNext(Unit)
    }

    fun update() {
        onUpdate.onNext(Unit)
    }

}
