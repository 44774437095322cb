/*
 * A RelativeLayout that inflates see_all_button and adds it as its only child, with no behaviour
 * of its own.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ir.telraro.android.R

class SeeAllButton(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
    val mView = View.inflate(context, R.layout.see_all_button, null)

    init {
        addView(mView)
    }
}
