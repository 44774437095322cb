/*
 * Forwards each open() call as Unit on the shared openDialog subject.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject

class UserListsAddItemViewModel(val openDialog: PublishSubject<Unit>) : BaseObservable() {
    fun open() = openDialog.onNext(Unit)
}
