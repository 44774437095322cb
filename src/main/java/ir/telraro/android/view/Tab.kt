/*
 * Holds a tab's name together with its icon and label views, and switches both views between their
 * selected and unselected looks.
 */
package ir.telraro.android.view

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ir.telraro.android.R

data class Tab(
    val tabName: TabName,

    @DrawableRes
    val notSelectedResId: Int,

    @DrawableRes
    val selectedResId: Int,

    val iv: AppCompatImageView,

    val tvBadge: android.view.View?,

    val tvTab: CustomTextView
) {
    /**
     * Selected uses selectedResId with text_pink; unselected uses notSelectedResId with
     * number_gray. The badge view is left unchanged.
     */
    fun setSelected(selected: Boolean) {
        iv.setImageResource(
            if (selected) {
                selectedResId
            } else {
                notSelectedResId
            }
        )
        tvTab.setTextColor(ContextCompat.getColor(
            iv.context, if (selected) {
                R.color.text_pink
            } else {
                R.color.number_gray
            }
        ))
    }
}
