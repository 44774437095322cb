/*
 * Handles image loading events for a profile's avatar. Only a failure triggers anything: it
 * schedules another display attempt with the same avatar string through the adapter's handler.
 */
package ir.telraro.android.user

import android.graphics.Bitmap
import android.view.View
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class AvatarImageListener(private val holder: RCVProfileAdapter.TopSectionViewHolder, private val avatar: String) : ImageLoadingListener {

    override fun onLoadingCancelled(imageUri: String?, view: View?) {

    }

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {

    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {

        // Retry loading the avatar after a short delay
        holder.adapter.handler.postDelayed({ holder.tryToShowAvatarImage(avatar) }, 500)

    }

    override fun onLoadingStarted(imageUri: String?, view: View?) {

    }

}
