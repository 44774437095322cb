/*
 * Binds a business page's social action row to a Business and wires each button's click. The four
 * buttons are favorite, rate and comment, check-in and media upload. onUpdateView stores the
 * business, tints icons and labels from its template and attaches the listeners. A favorite tap
 * checks connectivity and resolves the logged-in user; syncLikePages then updates the button at
 * once, sends the request, and keeps or reverts that change depending on the reply. The
 * syncingLike flag is shared by onFavBtnClicked and syncLikePages so that a new favorite request
 * starts only after the previous one has ended; the rate and check-in buttons use short timed
 * guards against repeated taps.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.material.snackbar.Snackbar
import android.view.View
import android.widget.ImageView
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessAddVideoActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.commentandrating.RCStarterActivity
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.activity.PictureHelperActivity
import ir.telraro.android.dialog.AddMediaDialog
import ir.telraro.android.dialog.AddMediaListener
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.user.User
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.CacheDatabase
import ir.telraro.android.util.NetworkUtils
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.util.BusinessActions
import ir.telraro.android.util.ViewAnimator
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.SuccessTickView
import org.json.JSONException
import org.json.JSONObject

/**
 * itemView is the row's root view, and every child lookup in this class goes through its
 * findViewById.
 */
class SectionViewHolderSocial(val itemView: View) : BusinessSectionViewable {
    /**
     * Set only by onUpdateView when it receives a non-null business; tryShowCheckInDialog does
     * nothing while it is null.
     */
    private var business: Business? = null
    /**
     * Looked up on every access rather than cached, so it always reflects the current itemView.
     */
    private val favBtnImageView: ImageView
        get() = itemView.findViewById<View>(R.id.ivFavBtn) as ImageView
    private var userLocation: Location? = null
    /**
     * Set true by a rate-and-comment tap and reset 1000 ms later, so taps inside that window are
     * ignored.
     */
    private var isBusy: Boolean = false
    /**
     * True from the start of a favorite sync until the user lookup or the like request finishes;
     * while true, further favorite taps are ignored.
     */
    private var syncingLike: Boolean = false

    private val successTickView: SuccessTickView
        get() = itemView.findViewById<View>(R.id.ivPlusTick) as SuccessTickView

    /**
     * A null business is ignored. The analytics event is logged before any guard, so taps that are
     * ignored still get counted.
     */
    private fun onFavBtnClicked(business: Business?) {
        if (business != null) {
            Analytics.logEvent(BusinessActivity.getSpecialCategoryForAnalytics(business), AnalyticsAction2.CLICK.key(), "Add To Favorites", 0L)
            val context = itemView.context
            // The offline check only runs when no sync is in progress; offline taps show the load
            // error and return before the button animates.
            if (!syncingLike && !NetworkUtils.isOnline(context)) {
                val snackbar = MessageDialog.makeSnackbar(context, itemView, R.string.load_error, Snackbar.LENGTH_LONG)
                if (snackbar != null) {
                    snackbar.show()
                }
                syncingLike = false
                return
            }
            if (!syncingLike) {
                syncingLike = true
                ViewAnimator.animate(itemView.findViewById(R.id.vFaveBtn), null)
                // The subscriber receives either a user or null; only a non-null user leads on to
                // the network request.
                User.getLoggedInUser(context)
                        .subscribe(object : rx.Subscriber<User?>() {
                            override fun onCompleted() {

                            }

                            // The button was not changed yet, so it is redrawn from
                            // business.likedByUser to keep it consistent.
                            override fun onError(e: Throwable) {
                                syncingLike = false
                                setupLikeButtonView(business.likedByUser)
                                val snackbar = MessageDialog.makeSnackbar(context, itemView, R.string.load_error, Snackbar.LENGTH_LONG)
                                if (snackbar != null) {
                                    snackbar.show()
                                }
                            }

                            override fun onNext(user: User?) {
                                // A missing user restores the button, asks the page to log in and
                                // clears the flag so the next tap can retry.
                                if (user == null) {
                                    setupLikeButtonView(business.likedByUser)
                                    getPageActivity(itemView).requestLogin()
                                    syncingLike = false
                                    return
                                }

                                // Toggles the current state: a liked page sends isLike false, an
                                // unliked page sends isLike true.
                                if (business.likedByUser) {
                                    syncLikePages(business, false)
                                } else {
                                    syncLikePages(business, true)
                                }
                            }
                        })
            }
        }
    }

    /**
     * The row must be hosted by a BusinessActivity; the unchecked cast throws ClassCastException
     * otherwise.
     */
    private fun getPageActivity(context: View): BusinessActivity {
        return context.context as BusinessActivity
    }

    private fun sendTrack(category: String, key: String) {
        Analytics.logEvent(ScreenName2.CHECKIN.key(), category, key, 0L)
    }

    /**
     * Applies one tint to the icons and labels of all four buttons, plus the favorite plus icon.
     */
    private fun setColors(color: Int) {
        (itemView.findViewById<View>(R.id.iivFavBtnPlus) as IconicsImageView).icon?.color(color)
        (itemView.findViewById<View>(R.id.ivFavBtn) as ImageView).setColorFilter(color)
        (itemView.findViewById<View>(R.id.tvFave) as CustomTextView).setTextColor(color)
        (itemView.findViewById<View>(R.id.ivRateAndCommentBtn) as ImageView).setColorFilter(color)
        (itemView.findViewById<View>(R.id.tvRateAndCommment) as CustomTextView).setTextColor(color)
        (itemView.findViewById<View>(R.id.ivUploadMediaBtn) as ImageView).setColorFilter(color)
        (itemView.findViewById<View>(R.id.tvUploadMedia) as CustomTextView).setTextColor(color)
        (itemView.findViewById<View>(R.id.ivCheckInBtn) as ImageView).setColorFilter(color)
        (itemView.findViewById<View>(R.id.tvCheckin) as CustomTextView).setTextColor(color)
    }

    /**
     * The liked state shows the purple icon and plays the tick animation in place of the plus
     * icon; the unliked state shows the plain icon and the plus. syncLikePages calls this first
     * with the requested state and later with its inverse to undo it.
     */
    private fun setupLikeButtonView(isLiked: Boolean) {
        if (isLiked) {
            favBtnImageView.setImageResource(R.drawable.add_to_fav_purple)
            successTickView.visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.iivFavBtnPlus) as IconicsImageView).visibility = View.GONE
            successTickView.playAnimation()
        } else {
            favBtnImageView.setImageResource(R.drawable.add_to_fav)
            (itemView.findViewById<View>(R.id.iivFavBtnPlus) as IconicsImageView).visibility = View.VISIBLE
            successTickView.visibility = View.GONE
        }
    }

    private fun showMessage(context: Context, msg: String) {
        val dialog = MessageDialog()
        dialog.setContext(context)
        dialog.setTitleAndMessage("خطا", msg)
        dialog.setButton(context.getString(R.string.ok), View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * The URL is put in a Bundle, and the bundle is passed as a JSON string under "extraJsonKey"
     * rather than as the Bundle itself; a null imageUrl is stored as given.
     */
    fun startVideoUploadActivity(activity: BusinessActivity, imageUrl: String?) {
        Analytics.logEvent(ScreenName2.BUSINESS_USER_UPLOAD_MEDIA.key(), AnalyticsAction2.CLICK.key(), "Button Add Video", 0L)
        val intent = Intent(activity, BusinessAddVideoActivity::class.java)

        val bundle = Bundle()
        bundle.putString(BusinessAddVideoActivity.EXTRA_URL, imageUrl)
        intent.putExtra("extraJsonKey", AppUtils.toJson(bundle).toString())

        activity.startActivity(intent)
    }

    /**
     * Updates the UI optimistically, then sends the request. For example, tapping an unliked page
     * calls this with isLike true, which turns the icon purple at once. If the reply is not a
     * success, setupLikeButtonView(false) restores the plain icon; on success the favorite lists,
     * the activity and the model all take the new state.
     */
    private fun syncLikePages(business: Business, isLike: Boolean) {
        val context = itemView.context
        val cacheDatabase = CacheDatabase(context)

        setupLikeButtonView(isLike)

        // The same URL and an empty JSON body are sent for both like and unlike; isLike only
        // decides what is done locally with the reply.
        val urlKnot = API.getDefault().getPageKnotApi(business.uuid)
        JsonRequest.send(context, urlKnot, JSONObject())
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {

                    }

                    override fun onNext(json: JSONObject) {
                        // The button is re-enabled as soon as any reply arrives, before the reply
                        // is parsed.
                        itemView.findViewById<View>(R.id.vFaveBtn).isEnabled = true
                        try {
                            // The message is read before the success check, so the server's text
                            // appears in the snackbar on both outcomes.
                            val MSG = ResponseUtil.getMessage(json)

                            val success = ResponseUtil.isSuccess(json)
                            if (success) {
                                if (isLike) {
                                    BusinessActions.addFavorite(business)
                                } else {
                                    BusinessActions.removeFavorite(business)
                                }

                                // The activity, the Business model and BusinessActions all get the
                                // new state, so later taps toggle from the confirmed value.
                                getPageActivity(itemView).setLikeByUser(isLike)
                                business.likedByUser = isLike

                                User.hasUserUpdated = true

                                // The !! throws if uuid is null; the event value is 1 for a like
                                // and 0 for an unlike.
                                Analytics.logEvent(ScreenName2.BUSINESS_SOCIAL_SECTION.key(), AnalyticsAction2.FAVORITE_PAGE.key(), business.uuid!!, if (isLike) 1 else 0)
                            } else {
                                setupLikeButtonView(!isLike)
                            }

                            val snackbar = MessageDialog.makeSnackbar(context, itemView, MSG, Snackbar.LENGTH_LONG)
                            if (snackbar != null) {
                                snackbar.show()
                            }
                        } catch (e: JSONException) {
                            // A parse error is only printed; the button keeps the state set
                            // optimistically before the request.
                            e.printStackTrace()
                        } finally {
                            // The flag is cleared in finally, so it is reset whether the reply
                            // succeeded, failed or could not be parsed.
                            syncingLike = false
                        }
                    }

                    // A transport error reverts the optimistic change and frees the button for
                    // another try.
                    override fun onError(e: Throwable) {
                        val snackbar = MessageDialog.makeSnackbar(context, itemView, R.string.load_error, Snackbar.LENGTH_LONG)
                        if (snackbar != null) {
                            snackbar.show()
                        }

                        syncingLike = false

                        setupLikeButtonView(!isLike)

                        itemView.findViewById<View>(R.id.vFaveBtn).isEnabled = true
                    }
                })
    }

    /**
     * With a null business nothing is bound. model is cast to Business, so callers must pass the
     * business model there. Returns null on every path.
     */
    override fun onUpdateView(context: Context, businessSection: BusinessSection, model: Any?, business: Business?): View? {
        if (business != null) {
            this.business = business

            itemView.findViewById<View>(R.id.vFavBtnParent).isClickable = true
            itemView.findViewById<View>(R.id.vRateAndCommentBtnParent).isClickable = true
            itemView.findViewById<View>(R.id.vCheckInBtnParent).isClickable = true

            setupLikeButtonView(business.likedByUser)
            // The listener captures this business instance, so a tap acts on the object bound
            // here.
            itemView.findViewById<View>(R.id.vFavBtnParent).setOnClickListener { onFavBtnClicked(business) }

            val userRates = (model as Business).currentUser
            // Counts as not rated when currentUser or its rates are missing.
            val hasUserRated = userRates?.rates?.userHasRateForThisPage ?: false
            if (hasUserRated) {
                itemView.findViewById<ImageView>(R.id.ivRateAndCommentBtn).clearColorFilter()
                Analytics.getImageLoader().displayImage("drawable://" + R.drawable.btn_rate_and_comments_rated, itemView.findViewById<ImageView>(R.id.ivRateAndCommentBtn))
            }

            // JEWEL templates take their colors from the template: the tick uses backgroundColor,
            // and the LIGHT scheme gives white text while any other scheme gives the dark text
            // color. All other template types use a fixed color.
            if (business.template.type == SBTemplate.Type.JEWEL) {
                successTickView.setColor(Color.parseColor(business.template.backgroundColor))
                if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
                    setColors(Color.WHITE)
                } else {
                    setColors(itemView.context.resources.getColor(R.color.text_scheme_dark))
                }
            } else {
                setColors(Color.parseColor("#8c8c8c"))
            }

            itemView.findViewById<View>(R.id.vRateAndCommentBtnParent).setOnClickListener {
                // isBusy blocks repeat taps; the delayed reset below runs whether the tap opened
                // the screen or asked for login.
                if (!isBusy) {
                    isBusy = true
                    Analytics.logEvent(BusinessActivity.getSpecialCategoryForAnalytics(model), AnalyticsAction2.CLICK.key(), "Add Rate/Comment", 0L)
                    // A non-null currentUser is taken as logged in; otherwise the page's login
                    // request is used instead.
                    if (model.currentUser != null) {
                        val intent = Intent(context, RCStarterActivity::class.java)
                        intent.putExtra("page_name", model.title)
                        intent.putExtra("page_uuid", model.uuid)
                        intent.putExtra("page_lat", model.lat)
                        intent.putExtra("page_lng", model.lng)

                        // Page rates are attached only when there is at least one rate.
                        if (model.rates.count > 0) {
                            intent.putExtra("page_rates", model.rates.json.toString())
                        }

                        val user = model.currentUser

                        // The user's own rates go as a list, together with has_user_rated, only
                        // when the user has already rated this page.
                        if (user?.rates?.userHasRateForThisPage == true) {
                            val list = user?.rates?.toList()
                            intent.putExtra("user_rate", list)
                            intent.putExtra("has_user_rated", true)
                        }

                        (context as BusinessActivity).startActivityForResult(intent, 149)
                        // The custom fade transition replaces the default animation for the screen
                        // just started.
                        context.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
                    } else {
                        (context as BusinessActivity).requestLogin()
                    }
                    // Handler() binds to the calling thread's looper, which is the UI thread for a
                    // click listener.
                    Handler().postDelayed({ isBusy = false }, 1000)
                }
            }

            // Check-in taps go through tryShowCheckInDialog, which has its own login check and tap
            // guard.
            itemView.findViewById<View>(R.id.vCheckInBtnParent).setOnClickListener { tryShowCheckInDialog() }

            itemView.findViewById<View>(R.id.vUploadMediaBtnParent).setOnClickListener {
                // With no stored user, the tap starts LoginActivity for a result with request code
                // 1006 and stops there.
                if (User().restore().isEmpty()) {
                    (context as BusinessActivity).startActivityForResult(Intent(context, LoginActivity::class.java), 1006)
                    return@setOnClickListener
                }

                Analytics.logEvent(BusinessActivity.getSpecialCategoryForAnalytics(business), AnalyticsAction2.CLICK.key(), "Add User Media", 0L)
                val pageActivity = context as BusinessActivity
                // The URL is read now and captured by the dialog callbacks, which may run after a
                // permission prompt.
                val storeMediaUrl = model.storeMediaUrl

                AddMediaDialog().apply {
                    setListener(object : AddMediaListener {
                        override fun onAddImageSelected() {
                            Analytics.logEvent(ScreenName2.BUSINESS_USER_UPLOAD_MEDIA.key(), AnalyticsAction2.CLICK.key(), "Button Add Picture", 0L)
                            pageActivity.requestUploadPicture()
                        }

                        override fun onAddVideoSelected() {
                            // The host is also cast to PictureHelperActivity. When a permission is
                            // needed, the callback is stored before the request so that granting
                            // it starts the upload; otherwise the upload starts at once.
                            if ((context as PictureHelperActivity).isPermissionRequierd) {
                                context.onAfterPermissiongotCallback = object : PictureHelperActivity.OnAfterPermissiongotCallback {
                                    override fun onAfterPermissionGot() {
                                        startVideoUploadActivity(pageActivity, storeMediaUrl)
                                    }
                                }

                                context.requestPermissionFromUser()
                            } else {
                                startVideoUploadActivity(pageActivity, storeMediaUrl)
                            }
                        }
                    })
                }.also {
                    // The dialog is shown with an empty tag through the page's fragment manager.
                    it.show(pageActivity.supportFragmentManager, "")
                }
            }
        }
        return null
    }

    /**
     * Alpha 0.5 serves as a two-second lock. A tap dims the button and opens the dialog, then
     * alpha returns to 1 after 2000 ms; taps while the alpha is 0.5 do nothing.
     */
    fun tryShowCheckInDialog() {
        if (business != null) {
            // A business without a current user triggers a login request instead of the dialog.
            if (business?.currentUser == null) {
                (itemView.context as BusinessActivity).requestLogin()
            } else if (itemView.findViewById<View>(R.id.vCheckInBtnParent).alpha != 0.5f) {
                itemView.findViewById<View>(R.id.vCheckInBtnParent).alpha = 0.5f
                (itemView.context as BusinessActivity).showCheckinDialog()
                Handler(Looper.getMainLooper()).postDelayed({ itemView.findViewById<View>(R.id.vCheckInBtnParent).alpha = 1f }, 2000)
            }
        }
    }
}
