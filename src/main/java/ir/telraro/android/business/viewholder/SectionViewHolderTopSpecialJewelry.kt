/*
 * Binds a business's header section: logo, a cover sized to the screen width, colors from the
 * business template, title and slogan, a rating widget with a score, an open or closed label, a
 * 360 badge and a paged media gallery. onUpdateView runs these steps in a fixed order and returns
 * the same itemView each time, or null when no business is given. The gallery uses an inner
 * PagerAdapter that inflates one page per media item; tapping a video page opens a player, and
 * tapping an image page opens the activity's gallery. The fields rwAnimated and rateHandler live
 * across binds, so the rating animates only on the first bind of this holder. The code casts the
 * view's context to BusinessActivity and to Activity.
 */
package ir.telraro.android.business.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.nostra13.universalimageloader.core.DisplayImageOptions

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.PlayerActivity
import ir.telraro.android.business.AllCommentsActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.Comment
import ir.telraro.android.business.CommonMedia
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.EndlessPagerIndicator
import ir.telraro.android.view.RateWidget

import org.json.JSONException

import rx.Observer

/**
 * Keeps no view references of its own; every step looks its views up by id in itemView on each
 * bind.
 */
class SectionViewHolderTopSpecialJewelry(val itemView: View) : BusinessSectionViewable {

    /**
     * Logos are cached on disk only, not in memory, and drawn with a 200 px corner radius and a 5
     * dp margin converted to pixels.
     */
    private val logoDisplayImageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(itemView.context, 5.0f).toInt()))
            .build()
    /**
     * Display width in pixels, set by setupCover; it stays 0 when the business has no cover.
     */
    var width = 0
    /**
     * Set once the delayed animation is scheduled and never reset, so every later bind sets the
     * rate bars without animating.
     */
    var rwAnimated = false
    /**
     * Shared across binds so a rate animation still pending from an earlier bind can be cancelled
     * before a new one is scheduled.
     */
    private val rateHandler = Handler()

    /** The score text's left margin from the layout, before any bind changes it. */
    private val scoreBaseLeftMargin: Int =
            ((itemView.findViewById(R.id.tvScore) as CustomTextView).layoutParams as RelativeLayout.LayoutParams).leftMargin

    /**
     * Returns null without touching any view when business is null; otherwise every step below
     * runs on each call.
     */
    override fun onUpdateView(context: Context, section: BusinessSection, templateAndLayouts: Any?, business: Business?): View? {
        if (business == null)
            return null

        Analytics.imageLoader().displayImage(business.logo, itemView.findViewById(R.id.imgPageLogo) as ImageView, logoDisplayImageOptions)

        setupCover(context, business)
        setColor(business)
        setupSloganAndKeywords(business)
        setupRate(business)
        setupTopGallery(business)
        return itemView
    }

    private fun setupTopGallery(business: Business) {
        val items = ArrayList<CommonMedia.Item>()
        // special media is shown when present, otherwise all media
        if (business.media.specialVideos.size + business.media.specialImages.size == 0) {
            items.addAll(business.media.videos.map { CommonMedia.Item.fromBusinessVideo(it) })
            items.addAll(business.media.images.map { CommonMedia.Item.fromBusinessImage(it) })
        } else {
            items.addAll(business.media.specialVideos.map { CommonMedia.Item.fromBusinessVideo(it) })
            items.addAll(business.media.specialImages.map { CommonMedia.Item.fromBusinessImage(it) })
        }
        (itemView.findViewById(R.id.vpTopGallery) as ViewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Hides the next button on the last page. With 3 items, positions 0 to 2, position
                // 2 satisfies 2 >= 2 and hides it. With no items the bound is -1, so any position
                // hides it.
                if (position >= items.size - 1) {
                    (itemView.findViewById(R.id.vgNextGalleryItem) as RelativeLayout).visibility = View.GONE
                } else {
                    (itemView.findViewById(R.id.vgNextGalleryItem) as RelativeLayout).visibility = View.VISIBLE
                }

                // The selected page index is sent as the event value.
                Analytics.logCategoryEvent(BusinessActivity.getSpecialCategoryForAnalytics(business),
                        AnalyticsAction2.SWIPE.actionName(),
                        "Browse Business Media",
                        position.toLong())
            }

        })
        (itemView.findViewById(R.id.vpTopGallery) as ViewPager).adapter = TopGalleryAdapter(itemView.context, items, business)

        (itemView.findViewById(R.id.vgNextGalleryItem) as RelativeLayout).setOnClickListener {
            (itemView.findViewById(R.id.vpTopGallery) as ViewPager).currentItem = (itemView.findViewById(R.id.vpTopGallery) as ViewPager).currentItem + 1
            // The value logged is the index after the advance.
            Analytics.logCategoryEvent(BusinessActivity.getSpecialCategoryForAnalytics(business),
                    AnalyticsAction2.CLICK.actionName(),
                    "Next Business Media",
                    (itemView.findViewById(R.id.vpTopGallery) as ViewPager).currentItem.toLong())
        }

        (itemView.findViewById(R.id.epiTopGallery) as EndlessPagerIndicator).setPager(itemView.findViewById(R.id.vpTopGallery) as ViewPager)
        // The listener above does not run for the first page, so the button is shown or hidden
        // for it here.
        if (items.size <= 1) {
            (itemView.findViewById(R.id.vgNextGalleryItem) as RelativeLayout).visibility = View.GONE
        } else {
            (itemView.findViewById(R.id.vgNextGalleryItem) as RelativeLayout).visibility = View.VISIBLE
        }
    }


    /**
     * Title and slogan text are set right away; the overlap check waits for layout.
     */
    private fun setupSloganAndKeywords(business: Business) {
        (itemView.findViewById(R.id.tvSlogan) as CustomTextView).text = business.slogan
        (itemView.findViewById(R.id.tvTitle) as CustomTextView).text = business.title

        // the open status and 360 badge are only shown when they do not cover the slogan
        (itemView.findViewById(R.id.tvSlogan) as CustomTextView).post {
            // Runs after the slogan has been laid out, so window positions are real. When the
            // views overlap, neither the status nor the badge is set, and both keep whatever state
            // the layout or an earlier bind left.
            if (!isViewOverlapping(itemView.findViewById(R.id.tvSlogan) as CustomTextView, itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView)) {
                setupOpenOrClose(business)
                setup360Badge(business)
            }
        }
    }

    /**
     * Builds both rectangles in window coordinates from one shared array. Rect.intersects needs
     * positive overlap, so views whose edges only touch count as not overlapping.
     */
    private fun isViewOverlapping(firstView: View, secondView: View): Boolean {
        val location = IntArray(2)
        firstView.getLocationInWindow(location)
        val rect1 = android.graphics.Rect(location[0], location[1], location[0] + firstView.width, location[1] + firstView.height)
        secondView.getLocationInWindow(location)
        val rect2 = android.graphics.Rect(location[0], location[1], location[0] + secondView.width, location[1] + secondView.height)
        return android.graphics.Rect.intersects(rect1, rect2)
    }

    private fun setupRate(business: Business) {
        // Clears any animation still queued from an earlier bind, so an older business's values
        // cannot be applied after this bind's values.
        rateHandler.removeCallbacksAndMessages(null)
        if (business.rates.count > 0) {
            if (!rwAnimated) {
                // The first bind animates after 250 ms. Each rate is scaled by 100 and truncated,
                // so 0.756 becomes 75.
                rateHandler.postDelayed({
                    (itemView.findViewById(R.id.rwPageRate) as RateWidget).setProgressMultipleWithAnimate((business.rates.popularity * 100).toInt(),
                            (business.rates.reliability * 100).toInt(),
                            (business.rates.credibility * 100).toInt())
                }, 250)
                rwAnimated = true
            } else {
                (itemView.findViewById(R.id.rwPageRate) as RateWidget).setProgressMultiple((business.rates.popularity * 100).toInt(),
                        (business.rates.reliability * 100).toInt(),
                        (business.rates.credibility * 100).toInt())
            }
            // average of the three rates on a 0-10 scale
            val score = (business.rates.popularity * 100 + business.rates.reliability * 100 + business.rates.credibility * 100) / 30
            (itemView.findViewById(R.id.tvScore) as CustomTextView).visibility = View.VISIBLE
            // Whole scores drop the decimal and use a 7 dp margin. Example: rates 0.8, 0.9 and 0.7
            // give (80+90+70)/30 = 8.0, shown as "8". Rates 0.85, 0.9 and 0.7 give 245/30 = 8.17,
            // shown as "8.2" with the base margin. A score of 7.96 has a fraction of 0.96 and
            // prints as "8.0".
            if (score - score.toInt() < 0.1) {
                (itemView.findViewById(R.id.tvScore) as CustomTextView).text = String.format("%.0f", score)
                ((itemView.findViewById(R.id.tvScore) as CustomTextView).layoutParams as RelativeLayout.LayoutParams).leftMargin = AppUtils.dpToPx(itemView.context, 7.0f).toInt()
            } else {
                (itemView.findViewById(R.id.tvScore) as CustomTextView).text = String.format("%.1f", score)
                ((itemView.findViewById(R.id.tvScore) as CustomTextView).layoutParams as RelativeLayout.LayoutParams).leftMargin = scoreBaseLeftMargin
            }
        }
        // With no rates, the score shows "0" using the same margin as a whole number; the rate
        // widget is left as it was.
        if (business.rates.count == 0) {
            (itemView.findViewById(R.id.tvScore) as CustomTextView).visibility = View.VISIBLE
            ((itemView.findViewById(R.id.tvScore) as CustomTextView).layoutParams as RelativeLayout.LayoutParams).leftMargin = AppUtils.dpToPx(itemView.context, 7.0f).toInt()
            (itemView.findViewById(R.id.tvScore) as CustomTextView).text = "0"
        }

        (itemView.context as BusinessActivity).commentsList.subscribe(object : Observer<List<Comment>> {
            // Completion and errors are ignored, so the rating area then gets no click handler
            // from this subscription.
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }

            // Only a non-empty comment list makes the rating area open the all-comments screen; an
            // empty list sets no listener.
            override fun onNext(t: List<Comment>) {
                if (t.isNotEmpty()) {
                    (itemView.findViewById(R.id.vgRate) as RelativeLayout).setOnClickListener {
                        Analytics.logEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS_RATING, "", 0)
                        val intent = Intent(itemView.context, AllCommentsActivity::class.java)
                        // When no page can be built from the business, the screen is started
                        // without the pageJson extra.
                        val page = UserComments.Page.fromPage(business)
                        if (page != null) {
                            try {
                                intent.putExtra("pageJson", page.toJson().toString())
                            } catch (e: JSONException) {
                                // A JSON failure is only printed, and the screen still opens
                                // without the extra.
                                e.printStackTrace()
                            }
                        }
                        itemView.context.startActivity(intent)

                    }
                }
            }
        })
    }


    /**
     * Without a JSON object holding "is_open", the status view is left untouched.
     */
    private fun setupOpenOrClose(business: Business) {
        val businessJson = business.json
        if (businessJson != null && businessJson.has("is_open")) {
            try {
                // Both labelled branches need a non-empty "opening_hours" object. An empty one
                // hides the label, while a missing or non-object value makes getJSONObject throw
                // and falls to the catch.
                if (businessJson.getBoolean("is_open") && businessJson.getJSONObject("opening_hours").length() != 0) {
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setText(R.string.is_open)
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setTextColor(Color.WHITE)
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).visibility = View.VISIBLE
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setBackgroundResource(R.drawable.page_open_status_opened)
                } else if (!businessJson.getBoolean("is_open") && businessJson.getJSONObject("opening_hours").length() != 0) {
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setText(R.string.is_close)
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setTextColor(Color.parseColor("#4d4d4d"))
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).visibility = View.VISIBLE
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setBackgroundResource(R.drawable.page_open_status_closed)
                } else {
                    (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).visibility = View.GONE
                }

            } catch (e: JSONException) {
                // Any JSON error shows the label as closed, in the same style as the closed
                // branch.
                e.printStackTrace()
                (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setText(R.string.is_close)
                (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setTextColor(Color.parseColor("#4d4d4d"))
                (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).visibility = View.VISIBLE
                (itemView.findViewById(R.id.tvPageOpenStatus) as CustomTextView).setBackgroundResource(R.drawable.page_open_status_closed)
            }

        }
    }

    /**
     * A light text scheme switches the badge to the white icon.
     */
    private fun setup360Badge(business: Business) {
        if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            (itemView.findViewById(R.id.vPageHas360) as View).setBackgroundResource(R.drawable.v_business_360_icon_white)
        }

        // This only ever makes the badge visible; a blank or null dunro360 leaves its visibility
        // as it was.
        if (business.template.dunro360 != null && !business.template.dunro360.isBlank()) {
            (itemView.findViewById(R.id.vPageHas360) as View).visibility = View.VISIBLE
        }
    }

    private fun setupCover(context: Context, business: Business) {
        val cover = business.template.cover
        if (cover == null || cover.isEmpty()) {
            (itemView.findViewById(R.id.ivPageCover) as ImageView).visibility = View.GONE
        } else {
            // The height follows from the width: a 1080 px display gives 1080 / 2.92 = 369.9,
            // truncated to 369 px.
            width = (context as Activity).windowManager.defaultDisplay.width
            // cover keeps a fixed aspect ratio relative to the screen width
            (itemView.findViewById(R.id.ivPageCover) as ImageView).layoutParams.height = (width / 2.92).toInt()

            Analytics.imageLoader().displayImage(business.template.cover, itemView.findViewById(R.id.ivPageCover) as ImageView, Analytics.defaultImageOptions())
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable template color, and
     * nothing here catches it, so the error leaves onUpdateView.
     */
    private fun setColor(business: Business) {
        (itemView.findViewById(R.id.arc) as ImageView).setColorFilter(Color.parseColor(business.template.backgroundColor))
        (itemView.findViewById(R.id.tvTitle) as CustomTextView).setTextColor(Color.parseColor(business.template.titleTextColor))
        // The slogan is white for a light scheme and uses the dark-scheme color resource
        // otherwise.
        if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            (itemView.findViewById(R.id.tvSlogan) as CustomTextView).setTextColor(Color.WHITE)
        } else {
            (itemView.findViewById(R.id.tvSlogan) as CustomTextView).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
        }

        (itemView.findViewById(R.id.epiTopGallery) as EndlessPagerIndicator).colorSelected = Color.parseColor("#CCFFFFFF")
        (itemView.findViewById(R.id.epiTopGallery) as EndlessPagerIndicator).colorNotSelected = Color.parseColor("#99000000")
    }

    /**
     * Opens the activity's media gallery, passing null.
     */
    internal fun goToBusinessAllMediaPage() {
        (itemView.context as BusinessActivity).startGallery(null)
    }

    /**
     * Inner so its pages can call goToBusinessAllMediaPage on the holder; it also holds business,
     * which the code shown does not read.
     */
    inner class TopGalleryAdapter(val context: Context, val items: ArrayList<CommonMedia.Item> = arrayListOf(), val business: Business) : PagerAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Each page's key object is its own inflated view, returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * The older View-based signature; it removes the page view from the container.
         */
        override fun destroyItem(container: View, position: Int, obj: Any) {
            (container as ViewGroup).removeView(obj as View?)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            container.removeView(obj as View)
        }

        /**
         * Inflates a fresh page with no parent, adds it to the container, and returns the view as
         * its key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val mView = View.inflate(context, R.layout.item_business_top_gallery_pager, null)

            // Video pages show the thumbnail with a video icon; image pages load the full-size
            // image.
            val path = if (item.isVideo) {
                (mView.findViewById(R.id.vgVideoIcon) as RelativeLayout).visibility = View.VISIBLE
                item.thumbnail
            } else {
                (mView.findViewById(R.id.vgVideoIcon) as RelativeLayout).visibility = View.GONE
                item.fullsize
            }

            mView.setOnClickListener {
                if (item.isVideo) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    // Only the high-quality URL is passed to the player.
                    intent.putExtra(PlayerActivity.URL_HIGH, item.high)

                    context.startActivity(intent)
                } else {
                    goToBusinessAllMediaPage()
                }

                // Logged for every tap, whether on a video page or an image page.
                Analytics.logEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_MEDIA, "", 0)
            }

            Analytics.imageLoader().displayImage(path, mView.findViewById(R.id.ivItem) as ImageView, Analytics.defaultImageOptions())

            container.addView(mView)
            return mView
        }
    }
}
