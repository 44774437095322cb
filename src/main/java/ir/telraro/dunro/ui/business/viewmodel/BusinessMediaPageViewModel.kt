/*
 * Backs one page of a media pager: assigning data refreshes every binding, and play opens the
 * player activity for the item's URL only when the item is not an image.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.databinding.BaseObservable

import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.helper.openPlayerActivity

class BusinessMediaPageViewModel(private val fragment: BaseFragment) : BaseObservable() {
    var data: StandardMediaModel? = null
        set(value) {
            field = value
            notifyChange()
        }

    fun play() {
        data?.let {
            if (!it.isImage)
                openPlayerActivity(fragment.activity, it.url)
        }
    }
}
