/*
 * Opens the picture picker when the add-pictures cell is tapped. It logs an analytics event for
 * the current mode, shows the picker group, and slides the container in from the bottom. The
 * container is made visible in the animation's start callback, so it appears only once the slide
 * begins.
 */
package ir.telraro.android.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.R
import ir.telraro.android.sendTrack

internal class AddCommentActivitySelectedAddPicturesClickListener(
    private val holder: AddCommentActivity.SelectedImageRecyclerViewAdapter.AddPicturesViewHolder
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // Modes other than REVIEW and IMAGE send no event but still open the picker.
        when (holder.adapter.activity.mode) {
            RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name -> sendTrack(PiwikTrackCategory.COMMENT_ON_BUSINESS,
                    PiwikTrackAction.COMMENT_ON_BUSINESS_PICTURE,
                    "",
                    0L,
                    uuid = holder.adapter.activity.getUUID())
            RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name -> sendTrack(PiwikTrackCategory.MEDIA_ON_BUSINESS,
                    PiwikTrackAction.MEDIA_ON_BUSINESS_PICTURE,
                    "",
                    0L,
                    uuid = holder.adapter.activity.getUUID())
        }
        holder.adapter.activity.vgPicturePicker.visibility = View.VISIBLE
        val an = AnimationUtils.loadAnimation(holder.adapter.activity.context,
                R.anim.from_bottom)
        // Keeps the final frame applied after the animation ends, so the container stays where the
        // slide left it.
        an.fillAfter = true
        an.setAnimationListener(object : Animation.AnimationListener {
            // Only the start callback does any work; the repeat and end callbacks are left empty.
            public override fun onAnimationRepeat(animation: Animation?) {
            }

            public override fun onAnimationEnd(animation: Animation?) {
            }

            public override fun onAnimationStart(animation: Animation?) {
                holder.adapter.activity.vgContainer.visibility = View.VISIBLE
            }

        })

        holder.adapter.activity.vgContainer.startAnimation(an)
    }

}
