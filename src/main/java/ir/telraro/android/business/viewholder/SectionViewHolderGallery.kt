/*
 * Builds a horizontal row of rounded media thumbnails for a business page shown in a RecyclerView.
 * onUpdateView first records the screen width. Then, only while the holder has no thumbnails yet,
 * it calls addMediaRoutine, which adds videos, then images, then user media through addToGallery
 * until the next 110dp slot would pass the screen width. The first thumbnail then gets a "+N"
 * overlay for media that did not fit, and tapping the row opens the gallery. Each thumbnail is an
 * AbstractPageMediaItem subclass that inflates its own view and loads its picture through the
 * app's image loader.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.CommonMedia
import ir.telraro.android.media.MediaItem
import ir.telraro.android.model.Business
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ScreenUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderGallery(itemView: View) : RecyclerView.ViewHolder(itemView), BusinessSectionViewable {
    /**
     * Width in pixels, set by onUpdateView before any thumbnails are added; addToGallery compares
     * against it.
     */
    private var screenWidth: Int = 0
    private var numberOfAddedItems: Int = 0
    /**
     * Running width in dp of every slot tried, including a rejected one. This and
     * numberOfAddedItems are never reset, so they hold for the holder's whole life.
     */
    private var itemsWidthSum: Int = 0
    private val ITEMS_DP_SIZE = 110
    private val mediaItems = ArrayList<AbstractPageMediaItem>()

    private fun addMediaRoutine(business: Business) {
        // Clears any views left in the row before refilling it.
        itemView.findViewById<LinearLayout>(R.id.llPicturesLayout).removeAllViews()
        val context = itemView.context
        var continueAdding = true
        val hasVideo = !business.media.videos.isEmpty()
        // A false from addToGallery stops this loop, and continueAdding also skips the image and
        // user media loops that follow.
        if (hasVideo && continueAdding) {
            for (video in business.media.videos) {
                if (!continueAdding) break
                continueAdding = addToGallery(PageVideoItem(context, video))
            }
        }
        val hasImage = !business.media.images.isEmpty()
        if (hasImage && continueAdding) {
            for (image in business.media.images) {
                if (!continueAdding) break
                continueAdding = addToGallery(PageImageItem(context, image))
            }
        }
        val hasUserMedia = !business.userMedia.list.isEmpty()
        if (hasUserMedia && continueAdding) {
            for (item in business.userMedia.list) {
                if (!continueAdding) break
                continueAdding = addToGallery(UserMediaItem(context, item))
            }
        }

        // Counts only business videos and images, not user media. For example, with 5 videos and
        // images and 3 slots added, the first thumbnail shows "+2".
        val totalMediaItemsCount = business.media.videos.size + business.media.images.size
        if (numberOfAddedItems < totalMediaItemsCount) {
            mediaItems[0].showCounterOverLay(true)
            mediaItems[0].setPicOverlayText("+" + (totalMediaItemsCount - numberOfAddedItems))
        }
        if (business.media.size() > 0) {
            itemView.findViewById<CustomTextView>(R.id.tvGalleryPicturesNumber).text = "(" + business.media.size().toString() + ")"
        } else {
            itemView.findViewById<CustomTextView>(R.id.tvGalleryPicturesNumber).text = ""
        }
        // The listener covers the whole row, not single thumbnails, and the cast requires the
        // view's context to be a BusinessActivity.
        itemView.findViewById<LinearLayout>(R.id.llPicturesLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_MEDIA, "", 0)
                (context as BusinessActivity).startGallery(null)
            }
        })
    }

    /**
     * Checks if we have space for more items in the page slider,
     * Returns true(we have space and item has been added) or false (no space for this item and later items)
     */
    private fun addToGallery(imageItem: AbstractPageMediaItem): Boolean {
        // Slots are a fixed 110dp each. On a 1080px-wide screen at 3x density, the sums 330, 660
        // and 990px fit, and the fourth slot at 1320px is refused.
        itemsWidthSum += ITEMS_DP_SIZE
        // The dp sum is converted to pixels so it can be compared with screenWidth, which is in
        // pixels.
        if (AppUtils.dpToPx(itemView.context, itemsWidthSum.toFloat()) > screenWidth) {
            return false
        } else {
            mediaItems.add(imageItem)
            itemView.findViewById<LinearLayout>(R.id.llPicturesLayout).addView(imageItem.view)
            numberOfAddedItems++
            return true
        }
    }

    override fun onUpdateView(context: Context, businessSection: BusinessSection, section: Any?, business: Business?): View {
        if (business != null) {
            // Takes the first element of the screen size as the width.
            screenWidth = ScreenUtils.getInstance(context).getScreenSize()[0]
            val hasMedia = business.media.hasMedia || !business.userMedia.list.isEmpty()
            if (hasMedia) {
                // Fills the row only once. Later binds return the existing views unchanged, even
                // for a different business.
                if (mediaItems.isEmpty()) {
                    addMediaRoutine(business)
                }
            }
        }
        return itemView
    }

    inner class PageImageItem(context: Context, image: Business.Image) : AbstractPageMediaItem(context) {
        private val url: String = image.large

        init {
            setImage(url)
            setVideoEnabled(false)
        }
    }

    inner class PageVideoItem(context: Context, video: Business.Video) : AbstractPageMediaItem(context) {
        /**
         * A missing thumbnail becomes an empty URL, so only the loading placeholder applies.
         */
        private val url: String = if (video.thumbnail == null) "" else video.thumbnail!!
        init {
            setImage(url)
            setVideoEnabled(true)
        }
    }

    inner class UserMediaItem(context: Context, userImage: CommonMedia.Item) : AbstractPageMediaItem(context){
        init {
            setImage(userImage.large)
            setVideoEnabled(false)
        }
    }

    abstract class AbstractPageMediaItem(context: Context) : MediaItem {
        /**
         * Inflated without a parent so addToGallery can attach it to the row.
         */
        var mainView: View = View.inflate(context, R.layout.page_media_item, null)

        private val context: Context
            get() = mainView.context

        /**
         * Caches in memory and on disk, rounds corners with radius 200, and shows a gray
         * placeholder while loading.
         */
        private val displayImageOptions = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(RoundedBitmapDisplayer(200))
                .showImageOnLoading(R.drawable.placeholder_gray)
                .build()

        override fun getView(): View? {
            return mainView
        }

        fun setImage(url: String) {
            KtApp.getImageLoader(context).displayImage(url, mainView.findViewById<ImageView>(R.id.mImageView), displayImageOptions)
        }

        /**
         * Shows the play icon only for video items; GONE also frees its layout space.
         */
        fun setVideoEnabled(enable: Boolean) {
            if (enable) {
                mainView.findViewById<ImageView>(R.id.mVideoIcon).visibility = View.VISIBLE
            } else {
                mainView.findViewById<ImageView>(R.id.mVideoIcon).visibility = View.GONE
            }
        }

        /**
         * The background and its text are toggled together so the counter never shows without its
         * backdrop.
         */
        fun showCounterOverLay(value: Boolean) {
            if (value) {
                mainView.findViewById<RelativeLayout>(R.id.picOverlay).visibility = View.VISIBLE
                mainView.findViewById<CustomTextView>(R.id.picOverlayTV).visibility = View.VISIBLE
            } else {
                mainView.findViewById<RelativeLayout>(R.id.picOverlay).visibility = View.GONE
                mainView.findViewById<CustomTextView>(R.id.picOverlayTV).visibility = View.GONE
            }
        }

        fun setPicOverlayText(text: String) {
            mainView.findViewById<CustomTextView>(R.id.picOverlayTV).text = text
        }
    }

}
