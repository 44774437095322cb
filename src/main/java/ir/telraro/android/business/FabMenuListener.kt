/*
 * Dims the area behind a floating actions menu while it is open. On expand, the container gets a
 * partly opaque white background and becomes clickable, and a tap on it collapses the menu. On
 * collapse, the background turns fully transparent and the click handler is removed.
 */
package ir.telraro.android.business

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import ir.telraro.android.R
import net.i2p.android.ext.floatingactionbutton.FloatingActionsMenu

class FabMenuListener(private val activity: BusinessActivity) : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    override fun onMenuExpanded() {
        with(activity.findViewById(R.id.vgFabContainer) as RelativeLayout) {
            setBackgroundColor(Color.parseColor("#ddffffff"))
            isClickable = true
            setOnClickListener(View.OnClickListener { (activity.findViewById(R.id.fabMenu) as FloatingActionsMenu).collapse() })

        }

    }

    override fun onMenuCollapsed() {

        with(activity.findViewById(R.id.vgFabContainer) as RelativeLayout) {
            setBackgroundColor(Color.parseColor("#00000000"))
            // Removing the listener and clearing clickable lets touches pass to the views
            // underneath again.
            setOnClickListener(null)
            isClickable = false
        }
    }
}
