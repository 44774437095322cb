/*
 * Reports a tap on one nearest-image item by emitting the image string it was built with, so
 * subscribers know which was chosen.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject

class ContributionCommentNearestImageViewModel(val image: String) : BaseObservable() {

    val onNearestImageClicked = PublishSubject.create<String>()

    fun selectNearestImage() {
        onNearestImageClicked.onNext(image)
    }
}
