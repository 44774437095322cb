/*
 * A click listener that ignores every tap. Being an object, one shared instance serves every view
 * it is set on.
 */
package ir.telraro.android.activity

import android.view.View

object UpdateViewNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
