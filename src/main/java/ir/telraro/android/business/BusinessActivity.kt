package ir.telraro.android.business

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.model.Business

/**
 * The older version's business page, as far as its parts still need it. Every caller that only
 * opens a business page opens the current one (ir.telraro.dunro.ui.business.view.BusinessActivity).
 */
open class BusinessActivity : AppCompatActivity() {

    companion object {
        /** The analytics category of a page: the business info category, with a special page's template type. */
        @JvmStatic
        fun getSpecialCategoryForAnalytics(business: Business): String {
            val category = AnalyticsCategory.BUSINESS_INFO.value
            return if (business.template.hasTemplate()) "$category ${business.template.type.t}" else category
        }

        /**
         * The media URL of a page whose media changed elsewhere (a video was added); the page that
         * shows it reloads its media.
         */
        var shouldResetForMediaUrl: String? = null

        /** The uuid of a page whose comments changed elsewhere (a comment was deleted). */
        var shouldResetForUuid: String? = null
    }

    /** The business this page shows; null until it is received. */
    var mBusiness: Business? = null

    val context: Context
        get() = this

    /** The signed-in user owns the page shown. */
    fun isOwnerVisiting(): Boolean = mBusiness?.currentUser?.isOwner ?: false

    /** The login screen; the page reloads when it answers (request 1006). */
    fun requestLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), 1006)
    }

    /** The page's media, from the hot business. */
    fun startGallery(item: CommonMedia.Item?) {
        startActivity(Intent(this, BusinessPicturesActivity::class.java))
    }

    /** The user liked (or unliked) the page shown. */
    fun setLikeByUser(isLike: Boolean) {
        mBusiness?.likedByUser = isLike
    }

    /** The page's comments as they are received; the top sections show their count and first ones. */
    val commentsList: rx.subjects.BehaviorSubject<List<Comment>> = rx.subjects.BehaviorSubject.create()

    /** The page's gallery, asked to add a picture at once. */
    fun requestUploadPicture() {
        val bundle = android.os.Bundle()
        bundle.putBoolean(BusinessGalleryActivity.EXTRA_ADD_PICTURE, true)
        val intent = Intent(this, BusinessGalleryActivity::class.java)
        ir.telraro.android.util.AppUtils.bundleToJson(bundle)?.let { intent.putExtra("extraJsonKey", it.toString()) }
        startActivity(intent)
    }

    /** The check-in prompt of the current business page, for the page shown. */
    fun showCheckinDialog() {
        val uuid = mBusiness?.uuid ?: return
        startActivity(ir.telraro.dunro.ui.business.view.BusinessActivity.createIntent(this, uuid, shouldPromptCheckIn = true))
    }

    /** The owner edits the page in the business dashboard, as the current business page does. */
    fun startEditing() {
        ir.telraro.dunro.helper.openBusinessPanelForEdit(this, ir.telraro.android.network.API.BUSINESS_DASHBOARD_URL, mBusiness?.uuid)
    }

    /** The page's sections, built in the page's container. */
    lateinit var businessSectionsManager: BusinessSectionsManager

    /** The uuid of the business received. */
    var mUUID: String? = null

    /** The page of comments the page shows. */
    val COMMENT_PAGE = 1

    /** Shows the comments received for the page. */
    val getCommentsCallback: Comment.GetCommentsCallback = BusinessCommentsCallback(this)

    /** Shows a received business in the sections (clearNulls: drop the sections it has nothing for); null: it could not be had. */
    fun addDataToViews(business: Business?, clearNulls: Boolean) {
        if (business == null) {
            android.widget.Toast.makeText(this, "خطا در برقراری ارتباط", android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        mBusiness = business
        BusinessActivityKt.setHotBusiness(business)
        businessSectionsManager.updateBusiness(business, clearNulls)
    }

    /** The claim form of the page shown, as the current business page opens its claim. */
    fun startClaim() {
        val url = mBusiness?.claim2Url ?: return
        ir.telraro.dunro.helper.openWebPage(this, url)
    }
}
