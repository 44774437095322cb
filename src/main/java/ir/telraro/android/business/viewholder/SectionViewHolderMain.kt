/*
 * Binds one row of a business page's list to one of three layouts held in the same item view: an
 * info and products header, a user comment, or a similar-business card. onUpdateView first calls
 * setupVisibilities to show only the container for the section, then fills it from the model,
 * which is cast to Comment or SimilarBusiness depending on the section. A null model draws gray
 * placeholder blocks, and the non-null path undoes that styling because the holder is reused
 * across rows. Comment rows wire a like button that changes the count locally at once and rolls it
 * back in userLiked's error callback, and they draw replies through setupReply. Taps open other
 * activities through the hosting BusinessActivity, so the context passed in must be one.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.mikepenz.iconics.view.IconicsImageView

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessInfoActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.Comment
import ir.telraro.android.business.SimilarBusiness
import ir.telraro.android.business.SingleCommentActivity
import ir.telraro.android.business.products.BusinessProductsListActivity
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.user.User
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.CalendarUtils
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.LottieLikeButton
import ir.telraro.android.view.RateWidget
import ir.telraro.android.view.ReplyView
import ir.telraro.android.view.SelectiveRoundedImageView

import java.net.URLDecoder
import java.util.ArrayList
import java.util.Locale

import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

/**
 * View holder for the main sections of a business page. Every view it touches is looked up by id
 * on each bind, so one item layout must contain the views of all three sections, even though only
 * one container is visible at a time.
 */
class SectionViewHolderMain : RecyclerView.ViewHolder, BusinessSectionViewable {

    constructor(itemView: View) : super(itemView) {}

    /**
     * Casts the bind context to the host activity. A context of any other type throws
     * ClassCastException here, and the same holds for the direct casts in the click listeners.
     */
    fun getPageActivity(context: Context): BusinessActivity {
        return context as BusinessActivity
    }

    /**
     * Fills the item view for one section and always returns null. The INFO, COMMENT and SIMILAR
     * sections each have a branch; for any other section only the visibility reset in
     * setupVisibilities runs. Click listeners are set again on every bind, so each tap acts on the
     * model of the latest bind rather than an older one.
     */
    override fun onUpdateView(context: Context, businessSection: BusinessSection, model: Any?, business: Business?): View? {
        // Built on every bind but used only for the similar-page logo below. It caches on disk
        // only and draws with a corner radius of 200 px and a margin of 3 dp converted to pixels.
        val options = DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(context, 3f).toInt())).build()
        itemView.setVisibility(View.VISIBLE)
        // Must run before the branches below. It hides all three containers and shows only the one
        // for this section, which clears whatever a recycled holder showed for another section.
        setupVisibilities(businessSection)
        if (businessSection == BusinessSection.INFO) {
            // The single-section view opens the more-info screen. The listener is set even when
            // that view is hidden in favour of the two-section layout.
            itemView.findViewById<RelativeLayout>(R.id.vgOneSection).setOnClickListener { goToMoreInfo(business, context, model) }
            // A null business gives null products, and that counts as "no products", so the
            // single-section layout is shown.
            val products: ArrayList<Business.Product>? = if (business != null) business.products else null
            // With no products only the info entry is shown; with at least one product the layout
            // splits into separate info and products entries.
            if (products == null || products.size == 0) {
                itemView.findViewById<LinearLayout>(R.id.vgTwoSection).setVisibility(View.GONE)
                itemView.findViewById<RelativeLayout>(R.id.vgOneSection).setVisibility(View.VISIBLE)
            } else {
                itemView.findViewById<LinearLayout>(R.id.vgTwoSection).setVisibility(View.VISIBLE)
                itemView.findViewById<RelativeLayout>(R.id.vgOneSection).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainInfoTitle).setOnClickListener { goToMoreInfo(business, context, model) }
                // Opens the product list. The products travel as a JSON array string, and the
                // section title and business title are passed as the two title extras.
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainProductTitle).setOnClickListener {
                    val intent = Intent(context, BusinessProductsListActivity::class.java)
                    try {
                        // If serialising fails, the exception is only printed and the activity
                        // still starts without the products extra.
                        intent.putExtra("JProducts", Business.Product.Companion.convertToJsonArray(products).toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The non-null assertion holds here: this listener is set only when products
                    // is non-empty, and that requires a non-null business.
                    val title: String = business!!.title
                    var subTitle = ""
                    // An empty or null products title on the business falls back to the shared
                    // "products" string resource.
                    if (TextUtils.isEmpty(business.productsTitle)) {
                        subTitle = context.getString(R.string.products)
                    } else {
                        subTitle = business.productsTitle
                    }
                    intent.putExtra("TTitle", subTitle)
                    intent.putExtra("TSubtitle", title)
                    // The page uuid is added only when the host activity reports that the owner is
                    // viewing, so the product list receives it only in that case.
                    if (getPageActivity(context).isOwnerVisiting()) {
                        intent.putExtra("pageUuid", business.uuid)
                    }
                    (context as BusinessActivity).startActivityForResult(intent, 53)
                }
            }

            // Only the JEWEL template changes colours. Any other template type matches no branch
            // and keeps the layout's default styling.
            if (business != null) {
                val type: SBTemplate.Type = business.template.type
                when (type) {
                    SBTemplate.Type.JEWEL -> setupForJewelType(business)
                }
            }

        } else if (businessSection == BusinessSection.COMMENT) {
            // A null comment means the row is still a placeholder. Both the tap handler and the
            // styling below check for that.
            val comment = model as Comment?
            itemView.setOnClickListener {
                // Taps do nothing until both the comment and the business are present.
                if (comment != null && business != null) {
                    Analytics.logEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_COMMENT, "", 0L)
                    // If no page can be derived from the business, the tap is logged to analytics
                    // but no screen opens.
                    val page: UserComments.Page? = UserComments.Page.fromPage(business)
                    if (page != null) {
                        val intent = Intent(context, SingleCommentActivity::class.java)
                        // A JSON failure is printed and the screen is still opened with whatever
                        // extras were already put.
                        try {
                            intent.putExtra("pageJson", page.toJson().toString())
                            intent.putExtra("commentJson", comment.toJson())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        (context as BusinessActivity).startActivityForResult(intent, SingleCommentActivity.REQUEST_CODE)
                    }
                }
            }
            // Placeholder state: each text view gets the same gray for both text and background,
            // so the sample text shows as a solid gray bar, and the images are filled with that
            // gray. The comment image is also hidden.
            if (comment == null) {
                val grayColor: Int = AppUtils.getColor(context, R.color.border_gray)
                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage).setImageResource(R.color.border_gray)
                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).setTextColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).setBackgroundColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).setText(R.string.test_text)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).setTextColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).setBackgroundColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).setText(R.string.test_text)
                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage).setImageResource(R.color.border_gray)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName).setTextColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName).setBackgroundColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName).setText(R.string.test_text)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setTextColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setBackgroundColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setText(R.string.test_text)
            } else {
                // Real comment: each text colour is restored and the gray background removed. This
                // is needed because a recycled holder may last have shown the placeholder state.
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).setTextColor(AppUtils.getColor(context, R.color.title_blue))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).setTextColor(AppUtils.getColor(context, R.color.paragraph_gray))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName).setTextColor(AppUtils.getColor(context, R.color.subtitle_gray))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setTextColor(AppUtils.getColor(context, R.color.pale_gray))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate))
                // Both divider lines are hidden first and then exactly one is shown, so the first
                // comment gets a different separator from the comments after it.
                itemView.findViewById<View>(R.id.vFirstCommentLine).setVisibility(View.GONE)
                itemView.findViewById<View>(R.id.vCommentsLine).setVisibility(View.GONE)
                if (comment.firstComment) {
                    itemView.findViewById<View>(R.id.vFirstCommentLine).setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<View>(R.id.vCommentsLine).setVisibility(View.VISIBLE)
                }
                val images = comment.images
                // The comment image is shown only when the images object is non-null and
                // non-empty; otherwise it is hidden so that an earlier comment's image does not
                // stay visible.
                if (images != null && !images.isEmpty()) {
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage).setVisibility(View.VISIBLE)
                    // Unlike the logo options, these options set no rounded displayer, so the
                    // large image is drawn as loaded.
                    val commentImageOptions: DisplayImageOptions? = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build()
                    KtApp.getImageLoader(context).displayImage(images.largeUrl, itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage), commentImageOptions, object : com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                        // The placeholder is shown only while the image is loading
                        override fun onLoadingStarted(s: String?, view: View?) {
                            super.onLoadingStarted(s, view)
                            (itemView.findViewById<View>(R.id.vCommentImagePlaceHolder)).setVisibility(View.VISIBLE)
                        }

                        override fun onLoadingComplete(s: String?, view: View?, bitmap: Bitmap?) {
                            super.onLoadingComplete(s, view, bitmap)
                            (itemView.findViewById<View>(R.id.vCommentImagePlaceHolder)).setVisibility(View.GONE)
                        }

                        override fun onLoadingFailed(s: String?, view: View?, failReason: com.nostra13.universalimageloader.core.assist.FailReason?) {
                            super.onLoadingFailed(s, view, failReason)
                            (itemView.findViewById<View>(R.id.vCommentImagePlaceHolder)).setVisibility(View.GONE)
                        }
                    })
                } else {
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentImage).setVisibility(View.GONE)
                }
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentTitle).setText(comment.title)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentContent).setText(comment.content)
                // The avatar loads only when a URL is present. Otherwise the image view is cleared.
                if (!TextUtils.isEmpty(comment.user.avatar.smallestUrl)) {
                    // The avatar gets rounded corners of 3 dp converted to pixels and is cached on
                    // disk only.
                    val avatarOptions = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).displayer(com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(AppUtils.dpToPx(context, 3f).toInt())).build()
                    KtApp.getImageLoader(context).displayImage(comment.user.avatar.smallestUrl, itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage), avatarOptions)
                } else {
                    // Cancelling the pending load keeps an avatar request started for the holder's
                    // earlier comment from finishing into this row after it has been cleared.
                    KtApp.getImageLoader(context).cancelDisplayTask(itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage))
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgSectionViewMainCommentUserImage).setImageDrawable(null)
                }
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentUserFullName).setText(comment.user.name)
                // If the creation date cannot be parsed, the date text is set to empty, so an
                // older date does not stay on a recycled row.
                val localDate: DateTime? = AppUtils.parseDateTime(comment.created_at)
                if (localDate != null) {
                    // Month is zero-based in the calendar date and shown one-based
                    val calendarDate: CalendarUtils.CalendarDate = CalendarUtils.CalendarDate(localDate.year, localDate.monthOfYear - 1, localDate.dayOfMonth)
                    // The Joda date is converted through CalendarUtils, and the result is
                    // formatted as year/month/day with English digits so the output does not
                    // depend on the device locale.
                    val convertedDate = CalendarUtils.convertDate(calendarDate)
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setText(String.format(Locale.ENGLISH, "%d/%d/%d", convertedDate.year, convertedDate.month + 1, convertedDate.day))
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainCommentDate).setText("")
                }
                // Like and reply views are bound after the text fields, and both read from the
                // same comment object that the like handler later changes.
                setupLike(context, comment)
                setupReply(context, comment)
                // All three rate circles are reset to empty first. Each is then filled only when
                // its own flag is true, and a NoCommentRate leaves all three empty.
                itemView.findViewById<View>(R.id.vSectionViewMainCommentCredibility).setBackgroundResource(R.drawable.comment_empty_circle)
                itemView.findViewById<View>(R.id.vSectionViewMainCommentReliability).setBackgroundResource(R.drawable.comment_empty_circle)
                itemView.findViewById<View>(R.id.vSectionViewMainCommentPopularity).setBackgroundResource(R.drawable.comment_empty_circle)
                if (comment.rates !is Comment.NoCommentRate) {
                    if (comment.rates.getPopularity()) {
                        itemView.findViewById<View>(R.id.vSectionViewMainCommentPopularity).setBackgroundResource(R.drawable.comment_popularity_circle)
                    }
                    if (comment.rates.getReliability()) {
                        itemView.findViewById<View>(R.id.vSectionViewMainCommentReliability).setBackgroundResource(R.drawable.comment_reliablity_circle)
                    }
                    if (comment.rates.getCredibility()) {
                        itemView.findViewById<View>(R.id.vSectionViewMainCommentCredibility).setBackgroundResource(R.drawable.comment_credibility_circle)
                    }
                }
            }
        } else if (businessSection == BusinessSection.SIMILAR) {
            // A null similar page means a placeholder row, and taps are ignored until the model
            // arrives.
            val similarPage = model as SimilarBusiness?
            itemView.setOnClickListener {
                if (similarPage != null) {
                    // The similar page opens in the current business page.
                    val intent = ir.telraro.dunro.ui.business.view.BusinessActivity.createIntent(context, similarPage.getOldOldSearchResultBusiness().getUuid())
                    getPageActivity(context).startActivity(intent)
                }
            }
            // Placeholder state: the title becomes a gray bar, the logo is filled with gray, and
            // guild, distance and rate count are made INVISIBLE so they keep their space. The
            // section header and contract badge are removed from layout.
            if (similarPage == null) {
                val grayColor: Int = AppUtils.getColor(context, R.color.border_gray)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).setTextColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).setBackgroundColor(grayColor)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageGuild).setVisibility(View.INVISIBLE)
                itemView.findViewById<ImageView>(R.id.imgSectionViewMainSimilarPagesPageLogo).setImageResource(R.color.border_gray)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance).setVisibility(View.INVISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesTitle).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setVisibility(View.INVISIBLE)
                itemView.findViewById<CustomTextView>(R.id.vActiveContractBadge).setVisibility(View.GONE)
            } else {
                // Every text is cleared and the gray background removed before refilling. Without
                // this, a recycled row would keep an older guild title when this business has no
                // guilds, because the guild is set only when the list is non-empty.
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).setText("")
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).setTextColor(AppUtils.getColor(context, R.color.title_color))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageGuild).setText("")
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageGuild))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance).setText("")
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance))
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setText("")
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setTextColor(AppUtils.getColor(context, R.color.pale_gray))
                removeBackground(itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount))
                // Guild and rate count are made visible again because the placeholder branch may
                // have left them INVISIBLE on this holder.
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageGuild).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setVisibility(View.VISIBLE)
                (itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).getLayoutParams() as RelativeLayout.LayoutParams).leftMargin = context.getResources().getDimensionPixelSize(R.dimen.padding_small)
                // Only the item at position 0 in the similar list shows the section header, so the
                // header appears once above the whole group.
                if (similarPage.getPositionOnList() == 0) {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesTitle).setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesTitle).setVisibility(View.GONE)
                }
                val oldOldSearchResultBusiness = similarPage.getOldOldSearchResultBusiness()
                // The badge is shown only for businesses flagged with an active contract and is
                // removed from layout otherwise.
                itemView.findViewById<CustomTextView>(R.id.vActiveContractBadge).setVisibility(if (oldOldSearchResultBusiness.getHas_active_contract()) View.VISIBLE else View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageTitle).setText(oldOldSearchResultBusiness.getTitle())
                if (oldOldSearchResultBusiness.getGuilds().size > 0) {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageGuild).setText(oldOldSearchResultBusiness.getGuilds().get(0).getTitle())
                }
                KtApp.getImageLoader(context).displayImage(oldOldSearchResultBusiness.getLogo().getSmallestUrl(), itemView.findViewById<ImageView>(R.id.imgSectionViewMainSimilarPagesPageLogo), options)
                // A negative distance hides the distance text. Otherwise the value is multiplied
                // by 1000 before formatting, so 1.5 becomes 1500f.
                if (oldOldSearchResultBusiness.getDistance() >= 0) {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance).setVisibility(View.VISIBLE)
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance).setText(AppUtils.formatDistance(context, (oldOldSearchResultBusiness.getDistance() * 1000).toFloat()))
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageDistance).setVisibility(View.INVISIBLE)
                }
                // With no rates, the count text is cleared and the rate widget is hidden.
                if (oldOldSearchResultBusiness.getRates().count > 0) {
                    itemView.findViewById<RateWidget>(R.id.rwSectionViewMainSimilarPagesPageRate).setVisibility(View.VISIBLE)
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setText(oldOldSearchResultBusiness.getRates().count.toString())
                    // Each rate fraction is scaled to an integer percentage for the widget, so
                    // popularity 0.75 becomes 75. The cast to Int truncates, so 0.756 also becomes
                    // 75.
                    itemView.findViewById<RateWidget>(R.id.rwSectionViewMainSimilarPagesPageRate).setProgressMultiple((oldOldSearchResultBusiness.getRates().popularity * 100).toInt(), (oldOldSearchResultBusiness.getRates().reliability * 100).toInt(), (oldOldSearchResultBusiness.getRates().credibility * 100).toInt())
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainSimilarPagesPageRatesCount).setText("")
                    itemView.findViewById<RateWidget>(R.id.rwSectionViewMainSimilarPagesPageRate).setVisibility(View.INVISIBLE)
                }
            }
        }
        return null
    }

    /**
     * Opens the login screen for a result. The host activity receives the outcome under the
     * request code given here.
     */
    private fun goToLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        (context as BusinessActivity).startActivityForResult(intent, 1006)
    }

    /**
     * Does nothing when business is null. Otherwise it reads the JSON of the model, not of the
     * business argument, so the model must be a Business, or the cast throws. It wraps that JSON
     * in a Bundle, turns the bundle into a JSON object, and passes it as a string extra. The
     * screen starts even when that conversion returns null, just without the extra.
     */
    private fun goToMoreInfo(business: Business?, context: Context, model: Any?) {
        if (business != null) {
            val intent = Intent(context, BusinessInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_BUSINESS_JSON_STRING", "${(model as Business).json}")
            val json: JSONObject? = AppUtils.bundleToJson(bundle)
            if (json != null) {
                intent.putExtra("extraJsonKey", json.toString())
            }
            context.startActivity(intent)
        }
    }

    private fun setupForWhiteType(business: Business) {
        itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainInfoTitle).setTextColor(Color.parseColor(business.template.contentTextColor))
        itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainProductTitle).setTextColor(Color.parseColor(business.template.contentTextColor))
        itemView.findViewById<IconicsImageView>(R.id.ivArrow).icon?.color(Color.parseColor(business.template.contentTextColor))
    }

    /**
     * Clears a view's background. Devices on Jelly Bean or later use setBackground; older ones use
     * the deprecated setBackgroundDrawable.
     */
    private fun removeBackground(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(null)
        } else {
            view.setBackgroundDrawable(null)
        }
    }

    /**
     * Shows the like count and the heart state of the comment, then handles taps. Each tap changes
     * the count, the heart and the status at once, before the request answers, and userLiked
     * undoes the change if the request fails.
     */
    private fun setupLike(context: Context, comment: Comment) {
        itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
        // Only the exact status string "like" counts as liked; any other value, including an empty
        // one, shows an unliked heart.
        if (comment.UserLikeDislikeStatus == "like") {
            itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(true)
        } else {
            itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(false)
        }
        itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setOnClickListener(View.OnClickListener {
            // With no stored user the tap only clears the local like status and opens login. The
            // count and the heart stay as they were.
            if (User().restore().isEmpty()) {
                comment.UserLikeDislikeStatus = ""
                goToLogin(context)
            } else {
                // The button's current state decides the direction. Liked means unlike: the count
                // goes down and the status is cleared. For example, a count of 4 liked by the user
                // becomes 3 with an empty status.
                if (itemView.findViewById<LottieLikeButton>(R.id.llbHeart).isLiked()) {
                    userLiked(context, comment)
                    itemView.findViewById<LottieLikeButton>(R.id.llbHeart).reset()
                    comment.likeCount = comment.likeCount - 1
                    itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
                    comment.UserLikeDislikeStatus = ""
                } else {
                    // Not liked means like: for example, a count of 4 becomes 5 with status
                    // "like". Both directions send the same request body.
                    userLiked(context, comment)
                    itemView.findViewById<LottieLikeButton>(R.id.llbHeart).like()
                    comment.likeCount = comment.likeCount + 1
                    itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
                    comment.UserLikeDislikeStatus = "like"
                }
            }
        })
    }

    /**
     * Posts the action "like" to the comment's like link. Success and each response are ignored,
     * because the screen was already updated before the call, so only onError does anything.
     */
    private fun userLiked(context: Context, comment: Comment) {
        val json = JSONObject()
        json.put("action", "like")
        JsonRequest.create(context, comment._links.like, json).subscribe(object : JsonSubscriber {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                // The error object decides whether the user sees a message at all. If the server
                // sent one, it is URL-decoded as UTF-8 and shown; otherwise a fixed
                // connection-error text is shown.
                val apiError: RequestError = RequestError.fromThrowable(e)
                if (apiError.shouldShowMessage()) {
                    if (apiError.hasServerMessage()) {
                        Toast.makeText(context, URLDecoder.decode(apiError.getServerMessage(), "UTF-8"), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                    }
                }
                // Undo the like state that was already applied before the request
                if (comment.UserLikeDislikeStatus == "like") {
                    itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(false)
                    comment.likeCount = comment.likeCount - 1
                    itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
                    comment.UserLikeDislikeStatus = ""
                } else {
                    itemView.findViewById<LottieLikeButton>(R.id.llbHeart).setLikedAnimated(true)
                    comment.likeCount = comment.likeCount + 1
                    itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
                    comment.UserLikeDislikeStatus = "like"
                }
            }

            override fun onNext(json: JSONObject) {
            }
        })
    }

    /**
     * Sends an event under the short comments list screen name, with a value of 0 unless one is
     * passed in.
     */
    private fun sendTrack(action: String, label: String, value: Long = 0L) {
        Analytics.sendEvent(ScreenName2.BUSINESS_SHORT_COMMENTS_LIST.getValue(), action, label, value)
    }

    /**
     * Shows the server's total reply count in the counter but builds a view only for each reply
     * actually included in the comment. For example, a total of 5 with 3 items included shows the
     * count text for 5, three reply rows, and the see-all link.
     */
    private fun setupReply(context: Context, comment: Comment) {
        var size: Int = comment.reply.items.size
        if (size > 0) {
            itemView.findViewById<CustomTextView>(R.id.tvCommentReplyCount).setText("${comment.reply.total} پاسخ")
            itemView.findViewById<LinearLayout>(R.id.llReplayContainer).setVisibility(View.VISIBLE)
            // Old reply views are removed first so that binding again or recycling the holder does
            // not add the new replies below earlier ones.
            itemView.findViewById<LinearLayout>(R.id.llReplayContainer).removeAllViews()
            // The pre-decrement turns the size into the last index before the range is built, so 0
            // up to size minus 1 covers every item once. For example, two items give the range
            // 0..1.
            for (i in 0..--size) {
                val replyView = ReplyView(context)
                replyView.bind(comment.reply.items.get(i))
                itemView.findViewById<LinearLayout>(R.id.llReplayContainer).addView(replyView.view)
            }
            // The see-all link appears only when the total is above 3, whatever number of items
            // were bound.
            if (comment.reply.total > 3) {
                itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).setVisibility(View.VISIBLE)
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).setVisibility(View.GONE)
            }
        } else {
            // With no replies the counter shows a prompt to reply, and both the container and the
            // see-all link are hidden.
            itemView.findViewById<CustomTextView>(R.id.tvCommentReplyCount).setText("پاسخ دهید")
            itemView.findViewById<LinearLayout>(R.id.llReplayContainer).setVisibility(View.GONE)
            itemView.findViewById<CustomTextView>(R.id.tvSeeAllReply).setVisibility(View.GONE)
        }
    }

    /**
     * Styling for the JEWEL template. The text colours follow the template's text scheme: white
     * for LIGHT, and the dark scheme colour for anything else.
     */
    private fun setupForJewelType(business: Business) {
        // Transparent, so the template's own background shows through the title container.
        itemView.findViewById<RelativeLayout>(R.id.vgSectionViewMainSimpleTitleContainer).setBackgroundColor(Color.TRANSPARENT)
        if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainInfoTitle).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainProductTitle).setTextColor(Color.WHITE)
            itemView.findViewById<IconicsImageView>(R.id.ivArrow).icon?.color(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvOneSection).setTextColor(Color.WHITE)
        } else {
            // The dark colour is read through the item view's own context rather than the bind
            // context, using the older getColor overload without a theme.
            itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainInfoTitle).setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvSectionViewMainProductTitle).setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark))
            itemView.findViewById<IconicsImageView>(R.id.ivArrow).icon?.color(itemView.getContext().getResources().getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvOneSection).setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark))
        }
        // The divider is hidden when the business has no integration items. Nothing in this method
        // shows it again when items exist.
        if (business.integration.items.size == 0) {
            itemView.findViewById<View>(R.id.vDividerServicesAndProduct).setVisibility(View.GONE)
        }
    }

    /**
     * Hides all three section containers first, then shows the one for the given section. INFO and
     * PRODUCTS share the title container. Any other section leaves all three hidden, so the row
     * draws nothing of its own.
     */
    private fun setupVisibilities(section: BusinessSection) {
        itemView.findViewById<RelativeLayout>(R.id.vgSectionViewMainSimpleTitleContainer).setVisibility(View.GONE)
        itemView.findViewById<LinearLayout>(R.id.llSectionViewMainCommentContainer).setVisibility(View.GONE)
        itemView.findViewById<LinearLayout>(R.id.llSectionViewMainSimilarPagesContainer).setVisibility(View.GONE)
        if (section == BusinessSection.INFO || section == BusinessSection.PRODUCTS) {
            itemView.findViewById<RelativeLayout>(R.id.vgSectionViewMainSimpleTitleContainer).setVisibility(View.VISIBLE)
        } else {
            if (section == BusinessSection.COMMENT) {
                itemView.findViewById<LinearLayout>(R.id.llSectionViewMainCommentContainer).setVisibility(View.VISIBLE)
            } else {
                if (section == BusinessSection.SIMILAR) {
                    itemView.findViewById<LinearLayout>(R.id.llSectionViewMainSimilarPagesContainer).setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
