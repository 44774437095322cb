/*
 * Handles a tap in the ordering popup: list row n selects orderTypes[n - 1], so row 2 picks
 * orderTypes[1]. It clears every checked flag, checks the chosen type, stores it as the view
 * model's selected ordering, then passes its index and type value on.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow

class OrderPopupItemClickListener(private val popupWindow: ListPopupWindow, private val viewModel: SearchViewModel, view: View) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Row 0 does nothing and leaves the popup open.
        if (position == 0)
            return
        popupWindow.dismiss()
        for (i in 0 until viewModel.orderTypes.size) {
            viewModel.orderTypes[i].isChecked = false
        }
        viewModel.orderTypes[position - 1].apply {
            viewModel.selectedOrderingType = this
            isChecked = true
            viewModel.onOrderRadioButtonClick(position - 1, this.type.value)
        }
    }
}
