/*
 * View model for a business's extra-info screen. Setting `data` builds the keyword group views at
 * once, then asynchronously fetches nearby parking and public-transport businesses and inflates a
 * clickable row for each. Each user action sends an analytics event labelled with the business
 * uuid, then opens the matching screen, dialog or external app. Subscriptions go into the
 * `compositeDisposable` shared with the base class. `data` must be set first: apart from `close`
 * and `copy`, every action does nothing while it is null.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.google.android.gms.maps.model.LatLng

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.util.copyToClipboard
import ir.telraro.android.util.dial
import ir.telraro.android.util.getNavigationApplications
import ir.telraro.android.util.openEmail
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.openClaimBusiness
import ir.telraro.dunro.helper.openEditSuggestBusiness
import ir.telraro.dunro.helper.openEditSuggestSelectKeywordsDialog
import ir.telraro.dunro.helper.openEditSuggestWorkingHoursListDialog
import ir.telraro.dunro.helper.openMapActivity
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionMode
import ir.telraro.dunro.widget.BottomSheetMenuItem
import ir.telraro.dunro.widget.row

class BusinessMoreViewModel(
  private val activity: BaseActivity,
  private val model: BusinessModel,
  private val contributionModel: ContributionModel,
  private val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

  /**
   * Backing store for `snackBarParams`. The delayed clear writes here directly without notifying,
   * so bound views keep the last params until something else triggers a rebind.
   */
  private var snackBarParamsValue: CustomSnackbar.SnackBarParams? = null

  var snackBarParams: CustomSnackbar.SnackBarParams?
    @Bindable get() = snackBarParamsValue
    set(value) {
      snackBarParamsValue = value
      notifyPropertyChanged(BR.snackBarParams)

      // Each set posts its own three-second clear on the calling thread's looper. If values are
      // set at 0 s and 2 s, the first timer clears the second value at 3 s, only one second after
      // it was set.
      Handler().postDelayed({
        snackBarParamsValue = null
      }, 3000L)
    }

  /**
   * Replaced as a whole list when nearby data arrives. The notify makes the layout rebuild the
   * parking rows.
   */
  @get:Bindable
  var  parking = emptyList<View>()
    set(value) {
      field = value
      notifyPropertyChanged(BR.parking)
    }

  @get:Bindable
  var  publicTransport = emptyList<View>()
    set(value) {
      field = value
      notifyPropertyChanged(BR.publicTransport)
    }

  /**
   * Has no notify of its own. The layout picks up new keyword groups through `notifyChange()` in
   * the `data` setter.
   */
  var keywordViews : List<View> = emptyList()

  /**
   * Tracks expanding the description of the current business.
   */
  val descriptionExpanderAction = {
    data?.let { business ->
      sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_READ_MORE,
        label = business.uuid
      )
    }
  }

  /**
   * داده های رستورانی را نگهداری می کند که اطلاعات آنی را در آن می خواهیم نمایش دهیم
   */
  var data: StandardBusinessModel? = null
    set(value) {
      field = value
      // Setting null stores null but does not notify or clear the views built for the previous
      // business. `groupBy` keeps the order in which categories first appear. For example,
      // keywords in categories X, Y, X give two views: X with two labels, then Y with one.
      value?.let { business->
        keywordViews = business.keywords
          .groupBy { it.category }
          .map { entry ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.business_more_activity_keyword_group, null, false)
            // The view is inflated with no parent and not attached, so the layout that receives
            // `keywordViews` adds it.
            binding.setVariable(BR.title, entry.key)
            binding.setVariable(BR.keywords, entry.value.map { it.label } )
            binding.executePendingBindings()
            binding.root
          }

        // Refreshes every bound property, including the keyword groups, before the nearby request
        // starts. The keyword groups therefore show without waiting for the network.
        notifyChange()

        // Each set of `data` adds another subscription. The callback inflates views and sets
        // bindable properties, so the stream must emit on the main thread. On error the stack
        // trace is printed and the previous parking and transport rows stay as they were.
        compositeDisposable.add(
          model
            .getNearestBusiness(business.uuid)
            .subscribe({ nearestBusiness ->

              parking = if (nearestBusiness == null || nearestBusiness.parking == null){
                // A null result or a null list gives an empty list, which clears the rows from a
                // previous business.
                emptyList()
              }else {
                nearestBusiness.parking.mapIndexed { index, businessModel ->
                  val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.business_more_activity_parking_item, null, false)
                  binding.setVariable(BR.viewModel, businessModel )
                  binding.executePendingBindings()
                  val result = binding.root
                  // The click handler reads `data` when it is clicked, not when it was built, so
                  // the label is the uuid of whichever business is current at that moment.
                  result.setOnClickListener {
                    sendTrack(
                      PiwikTrackCategory.MORE_BUSINESS_INFO,
                      PiwikTrackAction.MORE_BUSINESS_INFO_SELECT_PARKINGS_NEAR_THIS_BUSINESS,
                      label = data?.uuid ?: "",
                      value = (index + 1).toLong(), // Index of selected parking, 1, 2, 3, ...
                      entityId = businessModel.uuid
                    )
                    openBusinessActivity(activity, businessModel)
                  }
                  result
                }
              }

              publicTransport = if (nearestBusiness == null || nearestBusiness.publicTransport == null){
                emptyList()
              }else {
                // Unlike the parking rows, the tracked value here is zero-based: tapping the third
                // stop sends 2.
                nearestBusiness.publicTransport.mapIndexed { index, businessModel ->
                  val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.business_more_activity_public_transport_item, null, false)
                  binding.setVariable(BR.viewModel, businessModel )
                  binding.executePendingBindings()
                  val result = binding.root
                  result.setOnClickListener {
                    sendTrack(
                      PiwikTrackCategory.MORE_BUSINESS_INFO,
                      PiwikTrackAction.MORE_BUSINESS_INFO_SELECT_ACCESSIBILITY_NEAR_THIS_BUSINESS,
                      label = data?.uuid ?: "",
                      value = index.toLong(), // Index of selected accessibility, 0, 1, 2, ...
                      entityId = businessModel.uuid
                    )
                    openBusinessActivity(activity, businessModel)
                  }
                  result
                }
              }


            }) { error -> error.printStackTrace() })
      }
    }

  /**
   * Only `routing` sets this. It holds one row with a button per navigation app that can handle
   * the location.
   */
  val bottomSheetMenu = ObservableField<List<BottomSheetMenuItem>>()

  /**
   * Reports a contribution action for the current business when the user is logged in.
   */
  private fun sendContributionAction(type: StandardContributionActionModel.ContributionActionType) {
    // Nothing is sent for guests. For logged-in users both the result and any failure are ignored.
    if (model.isUserLoggedIn().not())
      return

    data?.let {
      compositeDisposable.add(
        contributionModel
          .contributionSetAction(it.id,
            type)
          .subscribe({

          }, {

          })
      )
    }
  }


  /**
   * Dials the number at the given index of the business's phone numbers and mobile.
   */
  fun call(index: Int) {
    // The contribution is reported before the index is mapped, even if the dial below then fails.
    sendContributionAction(StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CALL)

    data?.let {
      // Indices 0 to 2 are tracked as telephones, 3 as the mobile, and anything else as a generic
      // call. The number itself comes from `allPhoneNumbersAndMobile[index]`, so the index must be
      // within that list's size or the call throws.
      val action = when (index) {
        0 -> PiwikTrackAction.MORE_BUSINESS_INFO_TELEPHONE_1
        1 -> PiwikTrackAction.MORE_BUSINESS_INFO_TELEPHONE_2
        2 -> PiwikTrackAction.MORE_BUSINESS_INFO_TELEPHONE_3
        3 -> PiwikTrackAction.MORE_BUSINESS_INFO_MOBILE
        else -> PiwikTrackAction.MORE_BUSINESS_INFO_CALL
      }

      sendTrack(
          PiwikTrackCategory.MORE_BUSINESS_INFO,
          action,
          label =  it.uuid
      )

      dial(activity, it.allPhoneNumbersAndMobile[index], it.title)
    }
  }

  fun claimBusiness() {
    data?.let {

      // Only `phoneNumbers` is checked, so a business that has only a mobile still gets the
      // dialog. Its OK button opens the main edit suggestion before closing the dialog.
      if (it.phoneNumbers.isEmpty()) {
        // شماره تلفن داشتن برای ادعای مالکیت اجباری است

        val stylizer = DialogStylizer()
        stylizer
          .createAndStylizeAlertDialog(activity)
          .setTitleAndMessage(null, "شماره‌ای برای این مکان ثبت نشده است، ابتدا از طریق " +
                  "پیشنهاد ویرایش، شماره ثابت خود را ثبت کرده و سپس پس " +
                  "از تایید کارشناسان نمونه، مجددا برای ادعای مالکیت این مکان اقدام نمایید.")

          .setButtonCancel("انصراف", {
            stylizer.cancel()
          })

          .setButtonOK("ثبت پیشنهاد ویرایش", {
            editSuggest(BusinessEditSuggestionMode.MAIN)
            stylizer.cancel()
          })

          .show()
      } else {
        sendTrack(
          PiwikTrackCategory.MORE_BUSINESS_INFO,
          PiwikTrackAction.MORE_BUSINESS_INFO_CLAIM,
          label =  it.uuid
        )
        // Claiming is tracked only on this branch, not when the dialog is shown.
        openClaimBusiness(activity, it)
      }
    }
  }

  fun close() {
    sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_RETURN,
        label =  data?.uuid ?: ""
    )
    // The screen closes even when no business is set. In that case the tracking call receives an
    // empty uuid.
    activity.finish()
  }

  /**
   * The text is copied even when `data` is null. The event is always the copy-address action,
   * whatever `text` or `tag` hold.
   */
  fun copy(text: String, tag: String) {
    data?.let {
      sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_COPY_ADDRESS,
        label =  it.uuid
      )
    }
    copyToClipboard(activity, text, tag)
  }

  fun editSuggest(mode: BusinessEditSuggestionMode) {
    data?.let {
      when (mode){
        BusinessEditSuggestionMode.MAIN ->{
          sendTrack(
            PiwikTrackCategory.MORE_BUSINESS_INFO,
            PiwikTrackAction.MORE_BUSINESS_INFO_SUGGEST_EDIT,
            label =  it.uuid
          )
          // All three modes open with the same bottom-to-centre animation.
          openEditSuggestBusiness(activity, it, EditSuggestionDialogsAnimations.BOTTOM_TO_CENTER)
        }

        BusinessEditSuggestionMode.KEYWORDS -> {
          sendTrack(
            PiwikTrackCategory.MORE_BUSINESS_INFO,
            PiwikTrackAction.MORE_BUSINESS_INFO_EDIT_KEYWORDS,
            label =  it.uuid
          )
          openEditSuggestSelectKeywordsDialog(activity, it, EditSuggestionDialogsAnimations.BOTTOM_TO_CENTER)
        }

        BusinessEditSuggestionMode.WORKING_HOURS -> {
          sendTrack(
            PiwikTrackCategory.MORE_BUSINESS_INFO,
            PiwikTrackAction.MORE_BUSINESS_INFO_WRONG_WORK_HOURS,
            label =  it.uuid
          )
          openEditSuggestWorkingHoursListDialog(activity, it, EditSuggestionDialogsAnimations.BOTTOM_TO_CENTER)
        }
      }
    }
  }

  fun openMap() {
    data?.let {
      // The event is sent even when the business has no location, in which case no map opens.
      sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_MAP,
        label =  it.uuid
      )
      it.location?.let {
        openMapActivity(activity, LatLng(it.lat, it.lng))
      }
    }
  }

  fun openWebsite() {
    data?.let {
      sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_WEBSITE,
        label =  it.uuid
      )
      // This is written with the full package path because the member `openWebsite` would
      // otherwise shadow the top-level function.
      ir.telraro.android.util.openWebsite(it.website)
    }
  }

  fun routing(actionFromAppBar: Boolean) {

    sendContributionAction(StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_DIRECTION)

    data?.let {
      // The flag only chooses which event is tracked. The routing itself is the same either way.
      if (actionFromAppBar) {
        sendTrack(
          PiwikTrackCategory.MORE_BUSINESS_INFO,
          PiwikTrackAction.MORE_BUSINESS_INFO_DIRECTION,
          label =  it.uuid
        )
      } else {
        sendTrack(
          PiwikTrackCategory.MORE_BUSINESS_INFO,
          PiwikTrackAction.MORE_BUSINESS_INFO_DIRECTION_ICON_ON_MAP,
          label =  it.uuid
        )
      }
      // With no location, or when no navigation app is found, `bottomSheetMenu` is left unchanged,
      // so any menu set earlier stays.
      it.location?.let { location ->
        activity
          .getNavigationApplications(location.lat, location.lng)
          .let {  apps ->
            if (apps.isNotEmpty()) {
              bottomSheetMenu.set(
                listOf(
                  row {
                    items {
                      // Each button shows the app icon on the right, a grey expand arrow on the
                      // left, and text that includes the app's label.
                      for (app in apps) {
                        button {
                          it.drawableRight = app.icon
                          it.drawableLeft = ContextCompat.getDrawable(activity, R.drawable.ic_expand_left_black_20dp)
                          it.drawableLeftTintColor = Color.parseColor("#808080")
                          it.text = "مسیریابی با ${app.label}"
                          // Tapping a button starts the intent that `getNavigationApplications`
                          // returned for that app.
                          it.action = {
                            activity.startActivity(app.intent)
                          }
                        }
                      }
                    }
                  }
                )
              )
            }
          }
      }
    }
  }

  fun sendEmail() {
    data?.let {
      sendTrack(
        PiwikTrackCategory.MORE_BUSINESS_INFO,
        PiwikTrackAction.MORE_BUSINESS_INFO_EMAIL,
        label =  it.uuid
      )
      // Passes the stored email address straight to the mail helper.
      openEmail(it.email)
    }
  }
}
