/*
 * Routes a click in the buttons section to the adapter's onTabSelect with the MY_BUSINESS tab.
 */
package ir.telraro.android.user

import android.view.View

internal class ButtonsSectionMyBusinessClickListener(private val holder: RCVProfileAdapter.ButtonsSectionViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.onTabSelect(ProfileAdapterTab.MY_BUSINESS)
    }
}
