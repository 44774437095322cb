/*
 * Backs a list of checkable rows. Each row shows a TitleIdItem's title and is checked when its id
 * is in the checkedItems set. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package ir.telraro.android.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import ir.telraro.android.R

internal class SimpleCheckListAdapter(val context: Context, val items : List<TitleIdItem>, val checkedItems: HashSet<Int>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size

    }

    override fun getItem(position: Int): Any {
        return items[position]

    }

    override fun getItemId(position: Int): Long {
        // Row ids are the item ids, so items with the same id get the same row id.
        return items[position].id.toLong()

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder : ViewHolder
        val view : View

        if (convertView == null) {

            holder = ViewHolder(context)
            view = holder.itemView

        }else{

            // A recycled view must come from this adapter, because its tag is cast to ViewHolder.
            holder = convertView.tag as ViewHolder
            view = convertView

        }

        holder.update(items[position])
        view.tag = holder

        return view

    }

    private inner class ViewHolder(context: Context) {

        /**
         * Inflated without a parent, so the layout root's layout params are not applied.
         */
        val itemView: View = View.inflate(context, R.layout.item_checkbox_select_list_adapter, null)
        fun update(item: TitleIdItem) {

            itemView.findViewById<CheckedTextView>(R.id.ctvItem).text = item.title
            // The check state is read from checkedItems each time a row is bound, so changes to
            // the set show only when rows are bound again. This adapter never changes the set
            // itself.
            itemView.findViewById<CheckedTextView>(R.id.ctvItem).isChecked = checkedItems.contains(item.id)

        }

    }

}
