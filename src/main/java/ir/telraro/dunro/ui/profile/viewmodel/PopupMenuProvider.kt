/*
 * Defines how a profile screen gets its overflow popup from the current relation status. It also
 * supplies the shared adapter that renders each menu string through a data-bound layout.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel

interface PopupMenuProvider {
    fun create(relationStatus: ProfileRelationStatusModel): ListPopupWindow

    class Adapter(context: Context) : ArrayAdapter<String>(context, R.layout.popup_item_with_separator) {
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new binding is inflated for every row and convertView is never reused, which is
            // why the ViewHolder lint warning is suppressed.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.popup_item_with_separator, null, false)
            // binding variable ids: the item text and whether the item is a separator
            binding.setVariable(BR.title, getItem(position))
            // Only an item exactly equal to "-" becomes a separator.
            binding.setVariable(BR.separator, getItem(position) == "-")
            return binding.root
        }


    }

}
