/*
 * Wraps one media item for a gallery cell, exposing its aspect ratio as a layout string and
 * passing taps to the supplied action.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.databinding.BaseObservable
import ir.telraro.dunro.dataaccess.model.StandardMediaModel

class BusinessGalleryItemViewModel(val data: StandardMediaModel, private val openImageAction: (StandardMediaModel) -> Unit) : BaseObservable() {

    /**
     * A ratio of 1.5 yields "w,150:100"; writes are ignored.
     */
    var ratio: String
        get() = "w" + "," + (data.ratio * 100).toInt() + ":100"
        set(value) {}

    fun openImage() {
        openImageAction(data)
    }
}
