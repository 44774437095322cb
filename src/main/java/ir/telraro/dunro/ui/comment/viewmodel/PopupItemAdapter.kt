/*
 * Array adapter for popup menu rows that shows each string item through the data-bound popup_item
 * layout.
 */
package ir.telraro.dunro.ui.comment.viewmodel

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

class PopupItemAdapter internal constructor(context: Context, resource: Int, items: List<String>,
                                            model: CommentItemViewModel, view: View, list: List<*>)
    : ArrayAdapter<String>(context, resource, items) {

    /**
     * Each call inflates a new binding instead of reusing convertView, so the view-holder lint
     * warning is suppressed; the title variable gets the string at position, and
     * executePendingBindings applies it before the row is returned.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(context)
        val b = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.popup_item, null, false)
        b.setVariable(BR.title, getItem(position))
        b.executePendingBindings()
        return b.root
    }

}
