/*
 * Builds the overflow popup shown on another user's profile, whose one possible entry triggers the
 * supplied block action.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import android.widget.ListPopupWindow
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel
import ir.telraro.dunro.ui.profile.ProfileStatus
import ir.telraro.dunro.util.dpToPx

class OthersPopupMenuProvider(private val context: Context, private val block: () -> Unit) : PopupMenuProvider {
    override fun create(relationStatus: ProfileRelationStatusModel): ListPopupWindow {
        val popupWindow = ListPopupWindow(context)

        popupWindow.width = 150.dpToPx(context)
        popupWindow.height = 40.dpToPx(context)

        val adapter = PopupMenuProvider.Adapter(context)

        // When the viewer has already blocked this user the adapter stays empty, so the popup has
        // nothing to click.
        if (relationStatus.meToOther.get() != ProfileStatus.BLOCKED) {
            adapter.add("بلاک کردن")
        }
        popupWindow.setAdapter(adapter)

        // Every position runs block, since at most one item exists, and then the popup closes.
        popupWindow.setOnItemClickListener { _, _, _, _ ->
            block()
            popupWindow.dismiss()

        }
        return popupWindow
    }

}
