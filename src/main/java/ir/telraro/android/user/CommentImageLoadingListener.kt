/*
 * Shows a comment's image in its list row once the image loader finishes, by hiding the
 * placeholder view and setting the loaded bitmap on the comment image view.
 */
package ir.telraro.android.user

import android.graphics.Bitmap
import android.view.View

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import ir.telraro.android.R
import ir.telraro.android.view.SelectiveRoundedImageView

class CommentImageLoadingListener constructor(private val holder: RCVProfileAdapter.CommentsSectionViewHolder) : SimpleImageLoadingListener() {

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        super.onLoadingComplete(imageUri, view, loadedImage)
        // Both views are looked up from holder.itemView rather than from the view argument, so the
        // row the holder is bound to when loading completes gets the bitmap.
        holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.ivCommentPlaceHolder).visibility = View.GONE
        holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment).setImageBitmap(loadedImage)
    }

    override fun onLoadingStarted(imageUri: String?, view: View?) {
        super.onLoadingStarted(imageUri, view)
    }
}
