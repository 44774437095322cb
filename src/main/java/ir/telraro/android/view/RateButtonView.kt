/*
 * A rate option button. update sets the icon and label and dims both to half opacity. select
 * switches between a full-opacity highlighted look and the dimmed unselected look.
 */
package ir.telraro.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ir.telraro.android.R
import ir.telraro.android.dunroApp
import kotlinx.android.synthetic.main.view_rate_button.view.*

class RateButtonView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val view = LayoutInflater.from(context).inflate(R.layout.view_rate_button, null)

    init {
        addView(view)
    }

    fun select(select: Boolean) {
        if (select) {
            view.iv.alpha = 1f
            view.tv.alpha = 1f
            view.ivBackground.setImageResource(R.color.rate_selected)
            // The colour is resolved through dunroApp, not through the view's own context.
            view.tv.setTextColor(ContextCompat.getColor(dunroApp, R.color.text_pink))
        } else {
            view.iv.alpha = 0.5f
            view.tv.alpha = 0.5f
            view.ivBackground.setImageResource(R.color.rate_unselected)
            view.tv.setTextColor(Color.WHITE)
        }
    }

    // Sets only the opacity, not the background or the text colour; call select afterwards to set
    // those.
    fun update(buttonText: String, selectedIconResId: Int) {
        view.iv.setImageResource(selectedIconResId)
        view.tv.text = buttonText
        view.iv.alpha = 0.5f
        view.tv.alpha = 0.5f
    }

}
