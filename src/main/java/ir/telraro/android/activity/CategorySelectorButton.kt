/*
 * Wraps an inflated button view for one Category and switches it between two looks. The
 * not-selected look has a gray plus icon and gray text; the selected look has a purple check and
 * white text. Setting isSelected stores the flag and redraws through updateView. The constructor
 * draws the not-selected state, so a new button starts unselected.
 */
package ir.telraro.android.activity

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.user.Category
import ir.telraro.android.view.CustomTextView

class CategorySelectorButton(val context: Context, val category: Category) {

    /**
     * The setter redraws on every assignment, even when the value does not change.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            updateView(isSelected)
        }
    /**
     * Inflated once with no parent; callers attach it through getView.
     */
    val mView = View.inflate(context, R.layout.item_category_selector_button, null)
    fun getView(): View {
        return mView
    }

    init {
        mView.findViewById<CustomTextView>(ViewIds.buttonTV).text = category.title
        // This white is replaced by the updateView(false) call just below.
        mView.findViewById<CustomTextView>(ViewIds.buttonTV).setTextColor(context.resources.getColor(R.color.ib_white))
        updateView(false)
    }

    /**
     * Background, icon and text color are swapped together, and the icon is rebuilt on each call
     * before it is tinted.
     */
    fun updateView(shouldBeSelected: Boolean) {
        if (!shouldBeSelected) {
            // not selected
            mView.findViewById<RelativeLayout>(ViewIds.button).setBackgroundResource(R.drawable.bg_select_category_notselected)
            mView.findViewById<IconicsImageView>(ViewIds.ivButton).icon = IconicsDrawable(context, CommunityMaterial.Icon2.cmd_plus)
            mView.findViewById<IconicsImageView>(ViewIds.ivButton).icon?.color(context.resources.getColor(R.color.line_gray))
            mView.findViewById<CustomTextView>(ViewIds.buttonTV).setTextColor(context.resources.getColor(R.color.line_gray))
        } else {
            // selected
            mView.findViewById<RelativeLayout>(ViewIds.button).setBackgroundResource(R.drawable.bg_select_category_selected)
            mView.findViewById<IconicsImageView>(ViewIds.ivButton).icon = IconicsDrawable(context, CommunityMaterial.Icon.cmd_check)
            mView.findViewById<IconicsImageView>(ViewIds.ivButton).icon?.color(context.resources.getColor(R.color.title_purple))
            mView.findViewById<CustomTextView>(ViewIds.buttonTV).setTextColor(context.resources.getColor(R.color.ib_white))
        }
    }


}
