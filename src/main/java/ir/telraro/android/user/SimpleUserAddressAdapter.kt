/*
 * Adapter with one row per UserAddress, showing only its title. getView reuses a recycled row by
 * reading the ViewHolder stored in its tag, and otherwise inflates a new row through a fresh
 * holder; either way the holder is refreshed with the item at that position.
 */
package ir.telraro.android.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView

internal class SimpleUserAddressAdapter(
    val context: Context,
    val items: List<UserAddress>)
    : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are just positions, so they are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        val cv: View
        if (contentView == null) {
            holder = ViewHolder(context)
            cv = holder.itemView
        } else {
            holder = contentView.tag as ViewHolder
            cv = contentView
        }

        holder.update(items[position])

        // Setting the tag every time lets a newly inflated row carry its holder for later reuse.
        cv.tag = holder

        return cv
    }

    private class ViewHolder(context: Context) {
        val itemView: View = View.inflate(context, R.layout.item_simple_select_list_adapter, null)

        fun update(item: UserAddress) {
            val textView = itemView.findViewById<CustomTextView>(ir.telraro.R.id.tvItem)
            textView.text = item.title
        }
    }
}
