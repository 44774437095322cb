/*
 * Exposes one guild to the child-item layout binding and holds no state of its own.
 */
package ir.telraro.dunro.ui.nearme.view

import androidx.databinding.BaseObservable
import ir.telraro.dunro.dataaccess.model.StandardGuildModel

class NearMeCategoryChildItemViewModel(
        val guild: StandardGuildModel
) : BaseObservable() {
}
