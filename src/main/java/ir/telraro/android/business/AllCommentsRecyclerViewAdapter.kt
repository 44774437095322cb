/*
 * Feeds a RecyclerView with one business's comments: an entry with an empty id is drawn as a
 * rating summary header, and every other entry as a comment card. Binding reads the shared
 * business and the mutable allComments list. Comment cards get text, photo, rate dots, author,
 * converted date, like state and replies. The header shows aggregate rates or a no-rates overlay,
 * plus a rate button. Likes change the Comment and its views at once, then are posted to the
 * server, and a failed post reverses both. The hosting context must be an AllCommentsActivity,
 * since the login and rating flows cast to it.
 */
package ir.telraro.android.business

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.business.commentandrating.RCStarterActivity
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.Business
import ir.telraro.android.user.User
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.CalendarUtils
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.LottieLikeButton
import ir.telraro.android.view.RateWidget
import ir.telraro.android.view.ReplyView
import ir.telraro.android.view.SelectiveRoundedImageView

import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.Locale

import org.json.JSONObject

/**
 * allComments is held by reference and changed in place, by addComments and by like toggles on its
 * items, so getAllComments hands back this same list.
 */
class AllCommentsRecyclerViewAdapter(private val context: Context,
                                     private val business: Business,
                                     private val allComments: MutableList<Comment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled at most once by setPageDistance; later calls are ignored while it is non-empty, so
     * the first distance reported is the one kept.
     */
    private var pageDistanceString = ""

    /**
     * The context must be an AllCommentsActivity, or the cast throws. The result comes back with
     * LoginActivity.REQUEST_CODE.
     */
    private fun goToLogin(context: Context?) {
        val loginIntent = Intent(context, LoginActivity::class.java)
        (context as AllCommentsActivity).startActivityForResult(loginIntent, LoginActivity.REQUEST_CODE)
    }

    /**
     * Clears any background drawable from the view; API 16 and later use the background property,
     * older releases the deprecated setter, with the same result. Called on every bind because
     * holders are reused.
     */
    private fun removeBackground(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = null
        } else {
            view.setBackgroundDrawable(null)
        }
    }

    /**
     * Reports an analytics event under the comments list screen name; value is 0 when the caller
     * passes none.
     */
    private fun sendTrack(eventName: String, eventLabel: String, value: Long = 0) {
        Analytics.sendEvent(ScreenName.PAGE_COMMENTS_LIST.getValue(), eventName, eventLabel, value)
    }

    private val pageLogoDisplayOptions: DisplayImageOptions

    /**
     * Comment photos are cached on disk but not in memory, with no placeholder or custom
     * displayer.
     */
    private val commentImageDisplayOptions = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build()

    init {
        // Page logos are drawn with a 200 px corner radius and a margin of 5 dp converted to
        // pixels, show a gray placeholder while loading, and are cached on disk only.
        pageLogoDisplayOptions = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
                .displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(context, 5f).toInt()))
                .showImageOnLoading(R.drawable.placeholder_gray)
                .build()
    }

    /**
     * Author avatars use a 200 px corner radius with a 3 dp margin, show the default profile
     * picture while loading, and are cached on disk only.
     */
    private val optionAvatar: DisplayImageOptions = DisplayImageOptions.Builder()
            .displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(context, 3f).toInt()))
            .showImageOnLoading(R.drawable.default_profile_pic)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .build()

    /**
     * Includes any empty-id header entry, because the header and the comments share allComments.
     */
    override fun getItemCount(): Int {
        return allComments.size
    }

    // An item with an empty id stands for the rating header
    override fun getItemViewType(position: Int): Int {
        if (allComments[position].id.isEmpty()) {
            return 0
        }
        return 1
    }

    /**
     * Binds either holder kind. For comment cards every visibility, background and text is set
     * explicitly on each call, because a recycled holder still carries whatever the previous
     * comment left in it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AllCommentsRecyclerViewAdapterViewHolder) {
            removeBackground(holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle))
            removeBackground(holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent))

            removeBackground(holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName))
            removeBackground(holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate))

            val comment = allComments[position]

            // These views may not exist in the inflated layout, hence the null checks before
            // touching them.
            if (holder.itemView.findViewById<LinearLayout>(R.id.llSectionViewMainCommentContainer) != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.llSectionViewMainCommentContainer).visibility = View.VISIBLE
            }

            if (holder.itemView.findViewById<LinearLayout>(R.id.llSectionViewMainSimilarPagesContainer) != null)
                holder.itemView.findViewById<LinearLayout>(R.id.llSectionViewMainSimilarPagesContainer).alpha = 0f

            if(holder.itemView.findViewById<View>(R.id.vFirstCommentLine) != null)
                holder.itemView.findViewById<View>(R.id.vFirstCommentLine).visibility = View.GONE

            if(holder.itemView.findViewById<View>(R.id.vCommentsLine) != null)
                holder.itemView.findViewById<View>(R.id.vCommentsLine).visibility = View.GONE

            // When the header sits at position 0, position 1 is the first comment, so it gets the
            // first-comment divider; every other card gets the regular divider.
            if(position == 1) {
                if(holder.itemView.findViewById<View>(R.id.vFirstCommentLine) != null)
                    holder.itemView.findViewById<View>(R.id.vFirstCommentLine).visibility = View.VISIBLE
            }
            else {
                if(holder.itemView.findViewById<View>(R.id.vCommentsLine) != null)
                    holder.itemView.findViewById<View>(R.id.vCommentsLine).visibility = View.VISIBLE
            }

            // A null or empty image list hides the photo. Otherwise the large URL is loaded, and
            // the progress view is shown when loading starts and hidden on completion, failure or
            // cancellation.
            val images = comment.images
            if (images != null) {
                if (!images.isEmpty()) {
                    (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage)).visibility = View.VISIBLE
                    Analytics.getImageLoader().displayImage(
                            images.largeUrl,
                            (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage)),
                            commentImageDisplayOptions,
                            object : SimpleImageLoadingListener() {
                                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                    super.onLoadingComplete(imageUri, view, loadedImage)
                                    holder.itemView.findViewById<View>(R.id.progress).visibility = View.GONE
                                }

                                override fun onLoadingStarted(imageUri: String?, view: View?) {
                                    super.onLoadingStarted(imageUri, view)
                                    holder.itemView.findViewById<View>(R.id.progress).visibility = View.VISIBLE
                                }

                                override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                                    super.onLoadingFailed(imageUri, view, failReason)
                                    holder.itemView.findViewById<View>(R.id.progress).visibility = View.GONE
                                }

                                override fun onLoadingCancelled(imageUri: String?, view: View?) {
                                    super.onLoadingCancelled(imageUri, view)
                                    holder.itemView.findViewById<View>(R.id.progress).visibility = View.GONE
                                }
                            })
                } else {
                    (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage)).visibility = View.GONE
                }
            } else {
                (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage)).visibility = View.GONE
            }

            holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).text = comment.title
            holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).text = comment.content

            // NoCommentRate means the author gave no rating, so all three dots show the empty
            // circle; otherwise each dot is filled only when its flag is true. The ?. calls skip
            // dots the layout lacks.
            if (comment.rates is Comment.NoCommentRate) {
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentPopularity)?.setBackgroundResource(R.drawable.comment_empty_circle)
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentReliability)?.setBackgroundResource(R.drawable.comment_empty_circle)
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentCredibility)?.setBackgroundResource(R.drawable.comment_empty_circle)
            } else {
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentPopularity)?.setBackgroundResource(if (comment.rates.getPopularity()) R.drawable.comment_popularity_circle else R.drawable.comment_empty_circle)
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentReliability)?.setBackgroundResource(if (comment.rates.getReliability()) R.drawable.comment_reliablity_circle else R.drawable.comment_empty_circle)
                holder.itemView.findViewById<View>(R.id.vSectionViewMainCommentCredibility)?.setBackgroundResource(if (comment.rates.getCredibility()) R.drawable.comment_credibility_circle else R.drawable.comment_empty_circle)
            }

            // An empty user id means no author is shown. In that branch the pending avatar load is
            // cancelled first, so a request started for this holder's previous comment cannot
            // later overwrite the default picture.
            if (comment.user.id != "") {
                (holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName)).text = comment.user.name
                Analytics.getImageLoader().displayImage(comment.user.avatar.smallestUrl,
                        (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage)),
                        optionAvatar,
                        object : SimpleImageLoadingListener() {
                            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                super.onLoadingComplete(imageUri, view, loadedImage)
                            }
                        })
            } else {
                (holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName)).text = ""
                Analytics.getImageLoader().cancelDisplayTask(holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage))
                (holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage)).setImageResource(R.drawable.default_profile_pic)
            }

            // parseDate may return null, leaving the date blank. CalendarDate takes a zero-based
            // month, hence monthOfYear - 1, and the converted month gets + 1 again for display.
            val jGregorianCalendar = AppUtils.parseDate(comment.created_at)

            if (jGregorianCalendar != null) {
                val date = CalendarUtils.CalendarDate(jGregorianCalendar.year, jGregorianCalendar.monthOfYear - 1, jGregorianCalendar.dayOfMonth)
                val persianDate = CalendarUtils.toPersianDate(date)
                (holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate)).text = String.format(Locale.ENGLISH, "%d/%d/%d", persianDate.year, persianDate.month + 1, persianDate.day)
            } else {
                (holder.itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate)).text = ""
            }
            // Like and reply sections are rebuilt on every bind, so they reflect the current
            // Comment object rather than what the recycled view last showed.
            setupLike(context, comment, holder)
            setupReply(context, comment, holder)
        } else if (holder is AllCommentsHeaderRecyclerViewAdapterViewHolder) {
            // With MIN_RATE_NUMBER_TO_SHOW at 0, the overlay branch runs only when the business
            // has no rates (count 0 or less), and it zeroes the widget.
            holder.itemView.findViewById<CustomTextView>(R.id.tvRateThisPage).isEnabled = false
            if (business.rates.count <= MIN_RATE_NUMBER_TO_SHOW) {
                holder.itemView.findViewById<CustomTextView>(R.id.tvRateThisPage).isEnabled = true
                holder.itemView.findViewById<RelativeLayout>(R.id.vNoRateOverlay).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.vgShowTotalRate).visibility = View.GONE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalNumberOfRates).visibility = View.GONE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalPopularity).visibility = View.GONE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalReliability).visibility = View.GONE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalCredibility).visibility = View.GONE
                holder.itemView.findViewById<RateWidget>(R.id.rwTotal).setProgressMultiple(0, 0, 0)
            } else {
                holder.itemView.findViewById<CustomTextView>(R.id.tvRateThisPage).isEnabled = true
                holder.itemView.findViewById<RelativeLayout>(R.id.vNoRateOverlay).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.vgShowTotalRate).visibility = View.VISIBLE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalNumberOfRates).visibility = View.VISIBLE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalPopularity).visibility = View.VISIBLE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalReliability).visibility = View.VISIBLE
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalCredibility).visibility = View.VISIBLE


                // Rates are fractions, shown on a ten-point scale with one decimal: a popularity
                // of 0.756 becomes 7.56, which #.# formats as 7.6.
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalNumberOfRates).text = String.format(Locale.ENGLISH, TOTAL_RATE_FORMATTER, business.rates.count)
                val df = DecimalFormat("#.#")
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalPopularity).text = df.format(business.rates.popularity * 10)
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalReliability).text = df.format(business.rates.reliability * 10)
                holder.itemView.findViewById<CustomTextView>(R.id.tvTotalCredibility).text = df.format(business.rates.credibility * 10)

                holder.itemView.findViewById<CustomTextView>(R.id.tvShowTotalRate).text = df.format(business.rates.fromTen())

                // The widget takes integer percentages, and toInt truncates, so 0.756 gives 75,
                // not 76.
                val p = (business.rates.popularity * 100).toInt()
                val r = (business.rates.reliability * 100).toInt()
                val c = (business.rates.credibility * 100).toInt()

                holder.itemView.findViewById<RateWidget>(R.id.rwTotal).setProgressMultiple(p, r, c)
            }

            // The host must be an AllCommentsActivity; any other context makes this cast throw at
            // bind time.
            val allCommentActivity = (context as AllCommentsActivity)
            holder.itemView.findViewById<CustomTextView>(R.id.tvRateThisPage).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Without a current user the activity handles login. Otherwise the rating
                    // screen starts with request code 149, so its result returns to
                    // AllCommentsActivity.
                    if (business.currentUser == null) {
                        allCommentActivity.requestLogin()
                    } else {
                        val rateIntent = Intent(context, RCStarterActivity::class.java)
                        rateIntent.putExtra("page_name", business.title)
                        rateIntent.putExtra("page_uuid", business.uuid)

                        rateIntent.putExtra("page_lat", business.lat)
                        rateIntent.putExtra("page_lng", business.lng)

                        // Existing page rates are passed as JSON only when at least one rate
                        // exists. The user's own rate is added only when the user has rated this
                        // page, and a missing rates object counts as not rated.
                        if (business.rates.count > 0) {
                            rateIntent.putExtra("page_rates", business.rates.json.toString())
                        }

                        if (business.currentUser?.rates?.userHasRateForThisPage ?: false) {
                            rateIntent.putExtra("user_rate", business.currentUser?.rates?.toList())
                            rateIntent.putExtra("has_user_rated", true)
                        }

                        allCommentActivity.startActivityForResult(rateIntent, 149)
                        allCommentActivity.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
                    }
                }
            })
        }
    }

    /**
     * Shows the like count and heart state from the Comment, then installs a click handler that
     * acts optimistically: the count and status change on the Comment and its views at once, while
     * userLiked posts the request.
     */
    private fun setupLike(context: Context?, comment: Comment, holder: AllCommentsRecyclerViewAdapterViewHolder) {
        holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).text = comment.likeCount.toString()

        if (comment.UserLikeDislikeStatus.equals("like")) {
            holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(true)
        } else {
            holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(false)
        }

        holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no stored user the status is cleared and login opens; nothing is posted and
                // the count stays as it was.
                if (User().restore().isEmpty()) {
                    comment.UserLikeDislikeStatus = ""
                    goToLogin(context)
                } else {
                    // The button's current state decides the direction: a liked heart is reset and
                    // the count drops by one, otherwise it is liked and the count rises by one.
                    // Both directions call userLiked with the same request body.
                    if (holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).isLiked) {
                        userLiked(context, comment, holder)
                        holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).reset()
                        holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).text =  ((--comment.likeCount).toString())
                        comment.UserLikeDislikeStatus = ""
                    } else {
                        userLiked(context, comment, holder)
                        holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).like()
                        holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).text =  ((++comment.likeCount).toString())
                        comment.UserLikeDislikeStatus = "like"
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the reply list on every bind: removeAllViews drops views added for an earlier
     * comment, then one ReplyView is added per loaded item. The label shows reply.total, which can
     * exceed the loaded items, and the see-all link appears when total is above 3. With no loaded
     * items the label invites a reply, and the list and link are hidden.
     */
    private fun setupReply(context: Context?, comment: Comment, holder: AllCommentsRecyclerViewAdapterViewHolder) {

        val replyCount = comment.reply.items.size

        if (replyCount > 0) {
            holder.itemView.findViewById<CustomTextView>(R.id.tvCommentReplyCount).text = comment.reply.total.toString() + " " + "پاسخ"
            holder.itemView.findViewById<LinearLayout>(R.id.llReplayContainer).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.llReplayContainer).removeAllViews()
            // 0..replyCount - 1 covers every loaded index; replyCount is at least 1 in this
            // branch.
            for (i in 0..replyCount -1) {
                val replyView = ReplyView(context)
                val reply = comment.reply.items[i]

                replyView.bind(reply)
                holder.itemView.findViewById<LinearLayout>(R.id.llReplayContainer).addView(replyView.view)
            }
            if (comment.reply.total > 3) {
                holder.itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<CustomTextView>(R.id.tvCommentReplyCount).text = "پاسخ دهید"
            holder.itemView.findViewById<LinearLayout>(R.id.llReplayContainer).visibility = View.GONE
            holder.itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).visibility = View.GONE
        }
    }

    /**
     * Posts an action of like to the comment's like link; context must be non-null or the !!
     * throws. Successful responses are ignored, and only a failure changes state.
     */
    private fun userLiked(context: Context?, comment: Comment, holder: AllCommentsRecyclerViewAdapterViewHolder){
        val jo = JSONObject()
        jo.put("action", "like")


        JsonRequest.post(context!!, comment._links.like, jo).subscribe(object : JsonSubscriber {
            override fun onError(e: Throwable) {
                val apiError = RequestError.fromThrowable(e)

                // A toast appears only when the error says it should show, using the URL-decoded
                // server message when there is one and a fixed connection message otherwise.
                if (apiError.shouldShowError()) {
                    if (apiError.hasMessage()) {
                        Toast.makeText(context, URLDecoder.decode(apiError.errorMessage(), "UTF-8"), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                    }
                }

                // The request failed, so the optimistic like state is rolled back
                if (comment.UserLikeDislikeStatus == "like") {
                    comment.likeCount--
                    comment.UserLikeDislikeStatus = ""
                } else {
                    comment.likeCount++
                    comment.UserLikeDislikeStatus = "like"
                }
                // By the time the request fails, the holder may have been rebound to another
                // comment, or detached, in which case adapterPosition is -1 and getOrNull returns
                // null. Views are updated only when the holder still shows this same Comment
                // instance; the Comment itself is corrected either way.
                if (allComments.getOrNull(holder.adapterPosition) === comment) {
                    holder.itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(comment.UserLikeDislikeStatus == "like")
                    holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).text =  comment.likeCount.toString()
                }
            }

            override fun onNext(json: JSONObject) {
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Appends a page of comments and reports the range starting at the old size: with 10 items and
     * 5 new ones, positions 10 to 14 are inserted. A null list does nothing.
     */
    fun addComments(newData: List<Comment>?) {
        newData?.let {
            val currentSize = itemCount
            allComments.addAll(it)

            notifyItemRangeInserted(currentSize, newData.size)
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass the adapter's
     * notifications.
     */
    fun getAllComments(): MutableList<Comment> {
        return allComments
    }

    /**
     * viewType 1 inflates a comment card. Any other value, which getItemViewType gives as 0 for
     * the header, inflates the rating header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(context).inflate(R.layout.section_view_main, parent, false)
            AllCommentsRecyclerViewAdapterViewHolder(v)
        } else {
            val v = LayoutInflater.from(context).inflate(R.layout.page_section_rate, parent, false)
            AllCommentsHeaderRecyclerViewAdapterViewHolder(v)
        }
    }

    /**
     * Formats the distance once. Below 1000 the value is truncated to an integer, so 850.7 shows
     * as 850. From 1000 up it is divided by 1000 with integer division, so 1500 and 1999 both show
     * 1. Item 0, the header slot, is then refreshed.
     */
    fun  setPageDistance(distance: Float) {
        if (TextUtils.isEmpty(pageDistanceString)) {
            pageDistanceString = if (distance < 1000) {
                "${distance.toInt()}  متر"
            } else {
                "${(distance.toInt() / 1000)}  کیلومتر"
            }

            notifyItemChanged(0)
        }
    }

    /**
     * MIN_RATE_NUMBER_TO_SHOW is the count at or below which the header shows the no-rates
     * overlay. TOTAL_RATE_FORMATTER receives the integer rate count through %s, which prints it as
     * its decimal text.
     */
    companion object {
        private val MIN_RATE_NUMBER_TO_SHOW = 0
        private val TOTAL_RATE_FORMATTER = "(%s نفر)"
    }
}
