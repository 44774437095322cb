/*
 * Forwards each tap of the add-image button to subscribers as a Unit event on onAddButtonClicked.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject

class ContributionCommentAddImageButtonViewModel: BaseObservable() {

    val onAddButtonClicked = PublishSubject.create<Unit>()

    fun addImage(){
        onAddButtonClicked.onNext(Unit)
    }
}
