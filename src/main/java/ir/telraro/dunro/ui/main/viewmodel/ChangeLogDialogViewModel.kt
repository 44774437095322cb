/*
 * Lets a dialog's close action be observed: calling close emits Unit on onClose, and only current
 * subscribers receive it.
 */
package ir.telraro.dunro.ui.main.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.dunro.core.DunroViewModel

class ChangeLogDialogViewModel(val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    val onClose: PublishSubject<Unit> = PublishSubject.create()

    fun close() {
        onClose.onNext(Unit)
    }
}
