/*
 * Feeds the search ordering drop-down: position 0 is always a fixed header, and positions 1 to n
 * show the items at position minus one through data binding. getCount adds one for the header, and
 * each row is inflated afresh.
 */
package ir.telraro.dunro.ui.search.viewmodel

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

class SearchOrderAdapter(context: Context, objects: List<SearchOrderModel>) : ArrayAdapter<SearchOrderModel>(context, 0, objects) {
    /**
     * Example: three orders give a count of 4, with the header at position 0.
     */
    override fun getCount() = super.getCount() + 1


    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (position == 0) {
            return inflater.inflate(R.layout.search_ordering_dropdown_header, parent, false)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_ordering_dropdown_item, parent, false)
            // data-binding ids of the item and of its divider flag
            binding.setVariable(BR.data, getItem(position - 1))
            // Only the final row has no divider; with a count of 4, position 3 gets false.
            binding.setVariable(BR.showDivider, position != count - 1)
            binding.executePendingBindings()
            return binding.root
        }
    }
}
