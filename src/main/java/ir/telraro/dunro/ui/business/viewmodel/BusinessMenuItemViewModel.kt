/*
 * Wraps one menu item for data binding and forwards a tap to the action its creator supplied.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.databinding.BaseObservable

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel

class BusinessMenuItemViewModel(
    val data: StandardBusinessMenuItemModel,
    private val openMenuAction: () -> Unit
) : BaseObservable() {
    fun openItem() {
        openMenuAction()
    }
}
