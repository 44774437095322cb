/*
 * Builds removable chips for guilds and business keywords inside a view group, with both functions
 * inflating the same item layout for each entry. Each call first clears the group, so it shows
 * only the list just passed. Each chip binds a title and a click listener that reports the entry's
 * id to doOnRemove, leaving the actual removal to the caller.
 */
package ir.telraro.dunro.ui.editsuggestion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.wefika.flowlayout.FlowLayout

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.util.dpToPx

class RemovableKeywordsAndGuildsChipsViewHelper {
    companion object {
        fun createGuildsChipsView(vg: ViewGroup, data: List<StandardGuildModel>, doOnRemove: (id: Int) -> Unit) {
            vg.removeAllViews()
            // One LayoutParams instance is shared by every chip, giving each a 6dp left and a 5dp
            // top margin.
            val layoutParams = FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
            )
            val margin: Int = 5.dpToPx(vg.context)
            layoutParams.setMargins(6.dpToPx(vg.context), margin, 0, 0)
            data.forEach { guild ->
                val binding = DataBindingUtil.inflate<ViewDataBinding> (
                    LayoutInflater.from(vg.context),
                    R.layout.edit_suggestion_guilds_and_keyword_item,
                    null,
                    false
                )
                binding.setVariable(BR.title, guild.title)
                binding.setVariable(BR.click, View.OnClickListener {
                    doOnRemove(guild.id)
                })
                // Pending bindings run now, so the title and listener are applied before the view
                // is added.
                binding.executePendingBindings()
                val view = binding.root
                // The item is inflated with no parent, so its layout params must be set here
                // before it is added.
                view.layoutParams = layoutParams
                vg.addView(view)
            }
        }

        fun createKeywordsChipsView(vg: ViewGroup, keywords: ObservableArrayList<StandardBusinessKeywordsItem>, doOnRemove: (id: Int) -> Unit) {
            vg.removeAllViews()
            val layoutParams = FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
            )
            val margin: Int = 5.dpToPx(vg.context)
            layoutParams.setMargins(6.dpToPx(vg.context), margin, 0, 0)
            // Grouping by category keeps chips of one category next to each other, with categories
            // in the order they first appear in the list.
            keywords.groupBy { it.category }.values.forEach {
                it.forEach { keyword ->
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(vg.context),
                        R.layout.edit_suggestion_guilds_and_keyword_item,
                        null,
                        false
                    )
                    binding.setVariable(BR.title, keyword.label)
                    binding.setVariable(BR.click, View.OnClickListener {
                        doOnRemove(keyword.id)
                    })
                    binding.executePendingBindings()
                    val view = binding.root
                    view.layoutParams = layoutParams
                    vg.addView(view)
                }
            }
        }
    }
}
