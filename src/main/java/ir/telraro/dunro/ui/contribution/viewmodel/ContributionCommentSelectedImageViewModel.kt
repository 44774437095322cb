/*
 * Reports a request to remove one selected image by emitting the image string this item was built
 * with.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject

class ContributionCommentSelectedImageViewModel(val image: String) : BaseObservable() {
    val imageRemoved = PublishSubject.create<String>()

    fun removeImage() {
        imageRemoved.onNext(image)
    }
}
