/*
 * Removes a selected image when its thumbnail is tapped and updates the selected list's adapter.
 * It then refreshes the nearby-image suggestions and the add-more state.
 */
package ir.telraro.android.activity

import android.view.View

internal class AddCommentActivitySelectedPictureClickListener(
    private val holder: AddCommentActivity.SelectedImageRecyclerViewAdapter.PicturesViewHolder,
    private val position: Int
) : View.OnClickListener {

    public override fun onClick(v: View?) {
        holder.adapter.activity.selectedImages.removeAt(position)
        holder.adapter.notifyItemRemoved(position)
        // Rebinding from the removed position onward refreshes the later rows, whose positions
        // each shifted down by one.
        holder.adapter.notifyItemRangeChanged(position,
                holder.adapter.itemCount)
        holder.adapter.activity.rcvCommentImages?.adapter?.notifyDataSetChanged()
        holder.adapter.activity.updateShowingNearestImages()
        holder.adapter.activity.checkCanAddMorePictures()
    }

}
