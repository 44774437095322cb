/*
 * Wraps a list of related businesses and turns each one into an inflated item view bound to its
 * own item view model. Setting data calls notifyChange, so bindings re-read every property,
 * relatedBusinessViews included, and close finishes the hosting activity.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel

class RelatedBusinessViewModel(
    val activity: AppCompatActivity,
    val hostBusiness: StandardBusinessModel
) : BaseObservable() {

    var data: List<StandardBusinessModel> = emptyList()
        set(value) {
            field = value

            notifyChange()
        }

    fun close() {
        activity.finish()
    }

    // Views are rebuilt from data on every read; assigned values are ignored
    var relatedBusinessViews: List<View>
        get() = data.map {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity),
                R.layout.business_activity_related_item,
                null,
                false
            ).apply {
                // Each item view model is given an empty lambda as its callback.
                setVariable(BR.viewModel, RelatedBusinessItemViewModel(activity, it) { })
            }.root
        }
        set(value) {}
}
