/*
 * Item click handler for an hours popup. It forwards the clicked row position to the given
 * callback and then dismisses the popup, so each opening of the popup takes exactly one pick.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow

import androidx.fragment.app.FragmentActivity

internal class HoursItemClickListener(
    private val window: ListPopupWindow,
    activity: FragmentActivity,
    dialog: BusinessEditSuggestionAddEditWorkingHoursDialog,
    view: View,
    private val function: (Int) -> Unit
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        function(pos)
        window.dismiss()
    }
}
