/*
 * Backs one related-business item. Opening it first passes the business to the onPiwik callback,
 * then starts BusinessActivity for that business's uuid from the given activity.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Activity
import androidx.databinding.BaseObservable
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.view.BusinessActivity

class RelatedBusinessItemViewModel(
    val activity: Activity,
    val data: StandardBusinessModel,
    val onPiwik: (StandardBusinessModel) -> Unit
) : BaseObservable() {
    fun openBusiness() {
        onPiwik.invoke(data)
        activity.startActivity(
            BusinessActivity.createIntent(activity, data.uuid)
        )
    }
}
