/*
 * A single shared click listener that ignores every click it receives.
 */
package ir.telraro.dunro.ui.profile

import android.view.View

internal object NoOpClickListener: View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
