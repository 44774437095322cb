/*
 * Shows a business's comments as a horizontally paged strip of cards that loads more comments one
 * page at a time. onUpdateView binds the section: it attaches the single CommentPagerAdapter,
 * starts the first load, wires the rating, all-comments and swipe listeners, and colours views by
 * the business template. getComments fetches the next page and inserts the results just before an
 * empty Comment that renders as a spinner. Once the loaded count reaches the reported total, the
 * spinner item is removed. Settling on the last item triggers the next load, and isBusy keeps two
 * loads from overlapping.
 */
package ir.telraro.android.business.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.business.AllCommentsActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.Comment
import ir.telraro.android.business.CommentResponse
import ir.telraro.android.business.SingleCommentActivity
import ir.telraro.android.business.commentandrating.RCStarterActivity
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.CalendarUtils
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.EndlessPagerIndicator
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.SelectiveRoundedImageView

import org.json.JSONException

import java.util.Locale

class SectionViewHolderCommentPager(val itemView: View) : BusinessSectionViewable {
    val context: Context = itemView.context
    /**
     * Set before a request and cleared in its callback, so repeated calls from swipes or rebinds
     * do not start a second request while one is in flight.
     */
    var isBusy = false
    var commentResponse = CommentResponse()
    var mBusiness = Business()
    var firstTime = true
    /**
     * Turns false once every comment reported by the server is in the adapter; after that
     * getComments does nothing.
     */
    var hasMoreCommentsToLoad = true

    /**
     * Created once per holder, so comments already loaded survive later onUpdateView calls.
     */
    private var adapter = CommentPagerAdapter()

    init {
        commentResponse.total = -1
        // An empty comment at the end stands for the loading item
        adapter.items.add(Comment())
    }

    /**
     * Requests page current_page + 1 and merges it into the adapter. Nothing else happens when the
     * request fails or returns a null response, except that isBusy is cleared.
     */
    fun getComments() {
        if (!isBusy && hasMoreCommentsToLoad) {
            isBusy = true

            val page = commentResponse.current_page + 1
            Comment.getComments(context, mBusiness.uuid ?: "", page, object : Comment.GetCommentsCallback {
                override fun onGetComments(e: Throwable?, response: CommentResponse?) {
                    isBusy = false
                    if (e == null && response != null) {
                        commentResponse = response
                        // A total of zero swaps the pager layout for the empty-state layout.
                        if (response.total == 0) {
                            itemView.findViewById<RelativeLayout>(R.id.vgHasComments).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.vgNoComment).visibility = View.VISIBLE
                        }

                        val comments = response.comments
                        // Index of the spinner item. New comments are inserted there, so the
                        // spinner stays last. Example: with [spinner] and ten fetched comments,
                        // position is 0 and the list grows to eleven items.
                        val position = adapter.items.size - 1
                        adapter.items.addAll(position, comments)
                        // Real comments are items.size - 1 while the spinner is present.
                        // Continuing the example, a total of 10 equals 11 - 1, so the spinner is
                        // removed and loading stops. A total of 0 with no comments matches 1 - 1
                        // in the same way.
                        if (response.total == adapter.items.size - 1) {
                            hasMoreCommentsToLoad = false
                            adapter.items.removeAt(adapter.items.size - 1)
                        }

                        adapter.notifyDataSetChanged()

                        // Reattaching the adapter and moving to position shows the first comment
                        // of the new batch (the old spinner slot). The indicator is then resynced
                        // to the new count.
                        itemView.findViewById<ViewPager>(R.id.vpComments).adapter = adapter
                        itemView.findViewById<ViewPager>(R.id.vpComments).currentItem = position
                        itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).apply {
                            updateFromPager(itemView.findViewById(R.id.vpComments))
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns null without binding when either business argument is null. Otherwise it stores
     * mBusiness for the adapter and listeners and returns itemView.
     */
    override fun onUpdateView(context: Context, businessSection: BusinessSection, business: Any?, mBusiness: Business?): View? {
        if (business == null || mBusiness == null)
            return null

        this.mBusiness = mBusiness

        itemView.findViewById<View>(R.id.vPlaceHolder).visibility = View.GONE

        itemView.findViewById<ViewPager>(R.id.vpComments).adapter = adapter
        itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).setPager(itemView.findViewById(R.id.vpComments))
        // Loads only while current_page is still 0, so rebinding after a page has arrived does not
        // reload from the start.
        if (commentResponse.current_page == 0)
            getComments()

        // JEWEL and WHITE templates show the top divider and the divider of the empty state, while
        // DOCTOR (below) hides the dividers.
        if (mBusiness.template.type === SBTemplate.Type.JEWEL || mBusiness.template.type === SBTemplate.Type.WHITE) {
            itemView.findViewById<RelativeLayout>(R.id.vTopDivider).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.dividerNoComment).visibility = View.VISIBLE
        }

        // Logged-in users open the rating screen with the page's identity, location and rates.
        // Anyone else is asked to log in. The casts need the host context to be a BusinessActivity
        // or they throw ClassCastException.
        itemView.findViewById<CustomTextView>(R.id.tvBtn).setOnClickListener {
            if (this@SectionViewHolderCommentPager.mBusiness.currentUser != null) {
                val intent = Intent(context, RCStarterActivity::class.java).apply {
                    putExtra("page_name", this@SectionViewHolderCommentPager.mBusiness.title)
                    putExtra("page_uuid", this@SectionViewHolderCommentPager.mBusiness.uuid)
                    putExtra("page_lat", this@SectionViewHolderCommentPager.mBusiness.lat)
                    putExtra("page_lng", this@SectionViewHolderCommentPager.mBusiness.lng)

                    // Rates are passed on only when there is at least one.
                    if (this@SectionViewHolderCommentPager.mBusiness.rates.count > 0) {
                        putExtra("page_rates", this@SectionViewHolderCommentPager.mBusiness.rates.json.toString())

                    }
                    // Counts as not rated when the current user or their rates are null.
                    val hasAlreadyRatedThisPage = this@SectionViewHolderCommentPager.mBusiness.currentUser?.rates?.userHasRateForThisPage ?: false
                    if (hasAlreadyRatedThisPage) {
                        putExtra("user_rate", this@SectionViewHolderCommentPager.mBusiness.currentUser?.rates?.toList())
                        putExtra("has_user_rated", true)
                    }
                }
                (context as BusinessActivity).startActivityForResult(intent, 149)
                context.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)

                // Clears the load guard one second after the rating screen is launched.
                Handler().postDelayed({ isBusy = false }, 1000L)
            } else {
                (context as BusinessActivity).requestLogin()
            }
        }


        itemView.findViewById<CustomTextView>(R.id.tvAllComments).setOnClickListener {
            Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS, "", 0)
            val intent = Intent(context, AllCommentsActivity::class.java)
            // When fromPage returns null, the activity still opens but without a pageJson extra. A
            // JSONException is only printed, and the activity still opens.
            val page = UserComments.Page.fromPage(mBusiness)
            if (page != null) {
                try {
                    intent.putExtra("pageJson", page.toJson().toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            context.startActivity(intent)
        }

        // Default indicator colours for every template. Only JEWEL with a LIGHT text scheme
        // overrides them below.
        itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).colorSelected = Color.parseColor("#CC000000")
        itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).colorNotSelected = Color.parseColor("#33000000")
        if (mBusiness.template.type === SBTemplate.Type.JEWEL) {
            if (mBusiness.template.textScheme === SBTemplate.Scheme.LIGHT) {
                itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).colorSelected = Color.parseColor("#CCFFFFFF")
                itemView.findViewById<EndlessPagerIndicator>(R.id.epiComments).colorNotSelected = Color.parseColor("#99000000")
                itemView.findViewById<CustomTextView>(R.id.tvAllComments).setTextColor(Color.WHITE)
                itemView.findViewById<CustomTextView>(R.id.tvHeader).setTextColor(Color.WHITE)
                itemView.findViewById<CustomTextView>(R.id.tvText).setTextColor(Color.WHITE)
                itemView.findViewById<CustomTextView>(R.id.tvBtn).setTextColor(Color.WHITE)
                itemView.findViewById<CustomTextView>(R.id.tvBtn).setBackgroundResource(R.drawable.stroke_button_white_no_selector)
                setPadding()
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvHeader).setTextColor(context.resources.getColor(R.color.text_scheme_dark))
                setPadding()
            }
        }

        if (mBusiness.template.type === SBTemplate.Type.DOCTOR) {
            itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            itemView.findViewById<View>(R.id.dividerNoComment).visibility = View.GONE
        }

        // Stops the scrolling parent from taking the gesture so horizontal swipes reach the pager.
        // Returning false lets the pager still handle the event itself.
        itemView.findViewById<ViewPager>(R.id.vpComments).setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        itemView.findViewById<ViewPager>(R.id.vpComments).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Sends the index of the newly selected page as the event value.
                Analytics.sendEvent(BusinessActivity.getSpecialCategoryForAnalytics(this@SectionViewHolderCommentPager.mBusiness), AnalyticsAction2.SWIPE.getValue(), "Browse Business Comments", position.toLong())
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Repeats the parent-intercept block during every scroll step, so a vertical
                // parent cannot take over partway through a swipe.
                itemView.findViewById<ViewPager>(R.id.vpComments).parent.requestDisallowInterceptTouchEvent(true)
            }

            // When the pager settles on the last item, the next page is requested. After
            // everything has loaded, getComments returns at once.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (itemView.findViewById<ViewPager>(R.id.vpComments).currentItem == adapter.items.size - 1) {
                        getComments()
                    }
                }
            }
        })
        return itemView
    }

    /**
     * Sets 4dp of vertical padding and zero horizontal padding on the rating button. Used only for
     * JEWEL templates.
     */
    fun setPadding() {
        val verticalPadding = AppUtils.dpToPx(itemView.context, 4f).toInt()
        itemView.findViewById<CustomTextView>(R.id.tvBtn).setPadding(0, verticalPadding, 0, verticalPadding)
    }

    /**
     * Keys each page by its own View, so isViewFromObject compares identity. A fresh view is
     * inflated for every page, with no recycling.
     */
    inner class CommentPagerAdapter(val items: ArrayList<Comment> = ArrayList()) : PagerAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getPageWidth(position: Int): Float {
            // With more than one item, each page takes 95% of the width so the next card peeks in.
            // The spinner counts as an item here.
            return if (items.size > 1) 0.95f else 1.0f
        }

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            val comment = items[position]

            @SuppressLint("InflateParams")
            val view = View.inflate(context, R.layout.item_business_comment_pager, null)

            // Template colours are applied before the data is bound. Other template types keep the
            // layout's defaults.
            when (mBusiness.template.type) {
                SBTemplate.Type.JEWEL -> setupForJewelType(mBusiness, view)
                SBTemplate.Type.WHITE -> setupForWhiteType(mBusiness, view)
                else -> {
                }
            }

            view.findViewById<CustomTextView>(R.id.tvTitle).text = comment.title

            view.findViewById<CustomTextView>(R.id.tvUserName).text = comment.user.name

            Analytics.imageLoader().displayImage(comment.user.avatar.smallestUrl, view.findViewById<SelectiveRoundedImageView>(R.id.ivUserAvatar))

            // A comment with images shows the large image and limits the text to two lines. A
            // comment without images hides the image and centres the text vertically.
            if (comment.images != null) {
                view.findViewById<SelectiveRoundedImageView>(R.id.ivComment).visibility = View.VISIBLE
                Analytics.imageLoader().displayImage(comment.images?.largeUrl, view.findViewById<SelectiveRoundedImageView>(R.id.ivComment)
                        , Analytics.displayOptions())
                view.findViewById<CustomTextView>(R.id.tvContent).maxLines = 2
            } else {
                view.findViewById<SelectiveRoundedImageView>(R.id.ivComment).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.vgContent).setVerticalGravity(Gravity.CENTER)
            }

            view.findViewById<CustomTextView>(R.id.tvContent).text = comment.content.replace("\n", "")

            // The month is shifted to zero-based for CalendarUtils and back for display. For
            // example, monthOfYear 3 is passed as 2 and printed as 3. Locale.ENGLISH keeps the
            // digits ASCII. An unparsable date leaves the field blank.
            val date = AppUtils.parseDateTime(comment.created_at)
            if (date != null) {
                val calendarDate = CalendarUtils.convert(CalendarUtils.CalendarDate(date.year, date.monthOfYear - 1, date.dayOfMonth))
                view.findViewById<CustomTextView>(R.id.tvDate).text = String.format(Locale.ENGLISH, "%d/%d/%d", calendarDate.year, calendarDate.month + 1, calendarDate.day)
            } else {
                view.findViewById<CustomTextView>(R.id.tvDate).text = ""
            }

            view.setOnClickListener {
                // Reports a one-based position, so the first card sends 1.
                Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_COMMENT, "", (position + 1).toLong())
                val page = UserComments.Page.fromPage(mBusiness)
                val intent = Intent(context, SingleCommentActivity::class.java)
                try {
                    intent.putExtra("pageJson", page?.toJson().toString())
                    intent.putExtra("commentJson", comment.toJson())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                (context as BusinessActivity).startActivityForResult(intent, SingleCommentActivity.REQUEST_CODE)
            }

            // An empty id marks the spinner item, which shows the progress bar instead of the card
            // content.
            if (comment.id.isEmpty()) {
                view.findViewById<RelativeLayout>(R.id.vgRootContent).visibility = View.GONE
                view.findViewById<MaterialProgressBar>(R.id.mpbLoadComment).visibility = View.VISIBLE
            } else {
                view.findViewById<RelativeLayout>(R.id.vgRootContent).visibility = View.VISIBLE
                view.findViewById<MaterialProgressBar>(R.id.mpbLoadComment).visibility = View.GONE
            }

            // PagerAdapter requires the page to be added to the container here. The returned view
            // becomes the key that isViewFromObject checks.
            viewGroup?.addView(view)

            return view
        }

        override fun destroyItem(view: View, position: Int, `object`: Any) {
            (view as ViewGroup).removeView(`object` as View?)
        }

        /**
         * The base implementation forwards to the View overload above, which removes the page from
         * the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            container.removeView(`object` as View)
        }

        /**
         * Color.parseColor throws IllegalArgumentException if the template's colour strings are
         * malformed or null.
         */
        private fun setupForWhiteType(mBusiness: Business, view: View) {
            view.findViewById<CustomTextView>(R.id.tvContent).setTextColor(Color.parseColor(mBusiness.template.contentTextColor))
            view.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(Color.parseColor(mBusiness.template.titleTextColor))
        }

        /**
         * Only the title is recoloured. A LIGHT text scheme also gets a translucent card
         * background behind the content.
         */
        private fun setupForJewelType(mBusiness: Business, view: View) {
            view.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(Color.parseColor(mBusiness.template.titleTextColor))
            if (mBusiness.template.textScheme === SBTemplate.Scheme.LIGHT) {
                view.findViewById<View>(R.id.vgBackColor).setBackgroundResource(R.drawable.shape_card_70_transparent_gray)
            }
        }
    }
}
