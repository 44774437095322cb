/*
 * Click handler that asks the holder to send an SMS to its bound unregistered contact.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

private class FollowersFollowessSmsClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.UnRegisteredContact
) : View.OnClickListener {
    override fun onClick(view: View) = holder.sendSms(item)
}
