/*
 * Handles a tap on a suggested nearby image. It logs an analytics event that depends on the
 * activity's current mode, then moves that image into the activity's selected list and refreshes
 * both picture lists.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack

internal class AddCommentActivityImagePictureClickListener(
    private val holder: AddCommentActivity.ImageSectionRecyclerViewAdapter.PicturesViewHolder,
    private val position: Int
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // Mode is compared against enum names; any other mode sends no event, but the image is
        // still selected.
        when (holder.adapter.activity.mode) {
            // The tracked value is one-based, so the suggestion at position 0 reports 1.
            RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name -> sendTrack(PiwikTrackCategory.COMMENT_ON_BUSINESS,
                    PiwikTrackAction.COMMENT_ON_BUSINESS_SELECT_SUGGESTED,
                    "",
                    value = position + 1L,
                    uuid = holder.adapter.activity.getUUID())
            RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name -> sendTrack(PiwikTrackCategory.MEDIA_ON_BUSINESS,
                    PiwikTrackAction.MEDIA_ON_BUSINESS_SELECT_SUGGESTED,
                    "",
                    value = position + 1L,
                    uuid = holder.adapter.activity.getUUID())
        }
        holder.adapter.activity.closePicturePicker()
        // The position was captured at bind time and indexes allNearestImagesToShow, so it must
        // still match that list when the tap arrives.
        holder.adapter.activity.selectedImages.add(holder.adapter.activity.allNearestImagesToShow[position])
        holder.adapter.activity.selectedImagesAdapter.notifyDataSetChanged()
        holder.adapter.activity.checkCanAddMorePictures()
        holder.adapter.activity.updateShowingNearestImages()
        holder.adapter.notifyDataSetChanged()
    }

}
