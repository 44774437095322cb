/*
 * Drives the screen for a single menu item. Setting id starts a load through the business model,
 * and the result fills data, the picture adapter and every binding. A failure shows a snackbar
 * error that retries the same id. Progress, error and title are bindable fields, and each set
 * notifies its own binding id. The collapsing app bar drives offsetChangeListener, which shows the
 * item title only when the bar is fully collapsed. Navigation and tracking actions read data, so
 * they do nothing (or send a null business id) until a load has succeeded.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View

import androidx.databinding.Bindable

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.openBusinessMenuActivity
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.business.view.BusinessMenuPageImageAdapter

import kotlin.math.abs

class BusinessMenuPageViewModel(
    private val activity: BaseActivity,
    private val model: BusinessModel,
    internal val compositeDisposable: CompositeDisposable

) : DunroViewModel(compositeDisposable) {

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * A non-null id starts a fetch, and its subscription is kept in compositeDisposable; null only
     * stores the value. Assigning the same id again fetches again.
     */
    var id: Int? = null
        set(value) {
            field = value
            value?.let {
                compositeDisposable.add(loadMenuItem(value))
            }
        }

    @get:Bindable
    var inProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    var data: StandardBusinessMenuItemModel? = null

    val itemPageAdapter = BusinessMenuPageImageAdapter(activity)

    internal fun loadMenuItem(id: Int): Disposable {
        return model.getBusinessMenuItem(id)
                .doOnSubscribe {
                    inProgress = true
                    showError = false
                    error = null
                }
                .subscribe({
                    inProgress = false
                    showError = false
                    this.data = it
                    // The image adapter receives only the picture URLs, in the order the model
                    // returns them.
                    itemPageAdapter.data = it.pictures.map { it.url }
                    // data has no notifying setter, so notifyChange is what refreshes the bindings
                    // that read it.
                    notifyChange()

                }, {
                    inProgress = false
                    showError = true
                    it.printStackTrace()
                    // The snackbar action re-subscribes with the same id and adds the new
                    // subscription to the shared composite.
                    error = CustomSnackbar.CustomSnackbarError(
                        it,
                        listener = View.OnClickListener {
                            compositeDisposable.add(
                                loadMenuItem(id)
                            )
                        }
                    )
                })
    }

    /**
     * Shows the title only when the bar is fully collapsed: with totalScrollRange 300, an offset
     * of -300 gives the item title, while -150 gives an empty string.
     */
    val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { app, i ->
        title = if (abs(i) >= app.totalScrollRange) {
            this.data?.title ?: ""
        } else {
            ""
        }
    }


    /**
     * Finishes even when nothing has loaded; the tracked business uuid is then null.
     */
    fun close() {
        sendTrack(
            PiwikTrackCategory.BUSINESS_MENU_ITEM,
            PiwikTrackAction.BUSINESS_MENU_ITEM_RETURN,
            dimension4 = data?.business?.uuid,
        )
        activity.finish()
    }

    fun openBusiness() {
        // Does nothing until a load has succeeded, because data is still null.
        data?.let {
            sendTrack(
                PiwikTrackCategory.BUSINESS_MENU_ITEM,
                PiwikTrackAction.BUSINESS_MENU_ITEM_MORE_INFO,
                dimension4 = it.business.uuid
            )
            openBusinessActivity(activity, it.business)
        }
    }

    fun openMenuList() {
        // Opens the menu of the business that owns this item; it is a no-op while data is null.
        data?.let {
            sendTrack(
                PiwikTrackCategory.BUSINESS_MENU_ITEM,
                PiwikTrackAction.BUSINESS_MENU_ITEM_MORE_PRODUCTS_AND_SERVICES,
                dimension4 = it.business.uuid,
            )
            openBusinessMenuActivity(activity, it.business.uuid)
        }


    }

    fun openMenuListOfCategory() {
        data?.let {
            sendTrack(
                PiwikTrackCategory.BUSINESS_MENU_ITEM,
                PiwikTrackAction.BUSINESS_MENU_ITEM_SELECTED_ITEM,
                dimension4 = it.business.uuid,

                )
            // Passes the item's categoryId along with the business uuid.
            openBusinessMenuActivity(activity, it.business.uuid, it.categoryId)

        }
    }
}
