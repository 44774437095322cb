/*
 * ArrayAdapter for hour strings that builds each row from edit_suggestion_select_hours_item and
 * binds the string at that position to the row's hour variable.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.telraro.BR
import ir.telraro.R

class HoursAdapter(context: Context, objects: MutableList<String>) :
    ArrayAdapter<String>(context, 0, objects) {

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        // convertView is ignored, so every call inflates and binds a fresh row using the layout
        // inflater system service.
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
            DataBindingUtil.inflate<ViewDataBinding>(
                this,
                R.layout.edit_suggestion_select_hours_item,
                parent,
                false
            ).apply {
                setVariable(BR.hour, getItem(position))

                executePendingBindings()
            }.root
        }

    }
}
