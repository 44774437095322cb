/*
 * Backs a list of plain text rows, one per TitleIdItem, each showing only the title. The item id
 * also serves as the row id. Rows are recycled through a ViewHolder kept in each view's tag, and
 * the title is bound again on every getView call.
 */
package ir.telraro.android.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView

internal class SimpleSelectListAdapter(val context: Context, val items : List<TitleIdItem>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size

    }

    override fun getItem(position: Int): Any {
        return items[position]

    }

    override fun getItemId(position: Int): Long {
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
        // Setting the tag on both new and reused views keeps the holder findable the next time the
        // view is recycled.
        view.tag = holder

        return view

    }

    private inner class ViewHolder(context: Context) {

        /**
         * Inflated without a parent, so the layout root's layout params are not applied.
         */
        val itemView: View = View.inflate(context, R.layout.item_simple_select_list_adapter, null)
        fun update(item: TitleIdItem) {

            itemView.findViewById<CustomTextView>(R.id.tvItem).text = item.title

        }

    }

}
