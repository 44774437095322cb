/*
 * Wraps one menu item with its list position and hands both to the supplied click callback when
 * openItem is called.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel

class BusinessActivityMenuItemViewModel(private val data: StandardBusinessMenuItemModel, private val onMenuItemClick: (StandardBusinessMenuItemModel, Int) -> Unit, private val position: Int) {

    fun getData() = data

    fun openItem() {
        onMenuItemClick(data, position)
    }

}
