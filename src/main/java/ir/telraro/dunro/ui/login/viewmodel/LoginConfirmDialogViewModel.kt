/*
 * Backs a data-bound dialog that shows the user's mobile number and lets them confirm it, edit it
 * or put it off. The constructor waits on the account repository for the logged-in user and uses
 * that user's mobile if it is not blank. Otherwise it uses a temporary number kept in
 * SharedPreferences, and it always clears that stored number afterwards. The type field sets the
 * title, the subtitle and whether the later button shows. Each action sends a tracking event and
 * then closes the dialog through the fragment.
 */
package ir.telraro.dunro.ui.login.viewmodel

import android.content.SharedPreferences
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openInsertMobileActivity
import ir.telraro.dunro.helper.openLoginConfirmActivity
import ir.telraro.dunro.ui.login.view.LoginConfirmDialogFragmentType
import ir.telraro.dunro.ui.login.view.MobileConfirmMode

class LoginConfirmDialogViewModel(private val fragment: DialogFragment, private val sharedPreferences: SharedPreferences, accountRepository: AccountDataSource): BaseObservable() {

    /**
     * Private, with an explicit getter and setter below, so that every write goes through
     * setMobile and notifies BR.mobile.
     */
    @Bindable
    private var mobile: String = ""

    /**
     * Plain var with no notify, so title, subtitle and shouldShowLaterButton pick up a change only
     * when the binding next reads them.
     */
    var type = LoginConfirmDialogFragmentType.NORMAL

    /**
     * Only NORMAL offers the later button, so a PREVENT dialog leaves just confirm or change.
     */
    @get:Bindable
    val shouldShowLaterButton get() = type == LoginConfirmDialogFragmentType.NORMAL

    @get:Bindable
    val subtitle get() = if (type == LoginConfirmDialogFragmentType.PREVENT) "برای ادامه فعالیت باید شماره موبایل خود را تایید کنید" else "برای تکمیل پروفایل، شماره موبایل خود را تایید یا ثبت کنید."

    @get:Bindable
    val title get() = if (type == LoginConfirmDialogFragmentType.PREVENT) "تایید موبایل" else "شما با موفقیت وارد شدید."

    init {
        // blockingGet holds the constructing thread until the repository emits the user.
        val user = accountRepository.getLoggedInUser().blockingGet()
        mobile = sharedPreferences.getString("user_mobile_temporary", "") ?: ""
        // A non-blank account mobile wins over the stored one: stored "A" with a blank account
        // mobile keeps "A", while a non-blank account mobile replaces it.
        if (user.mobile.isNotBlank())mobile = user.mobile
        setMobile(mobile)
        // Writing an empty string here means the temporary number is used by this dialog only
        // once.
        sharedPreferences.edit().putString("user_mobile_temporary", "").apply()
    }

    fun getMobile(): String {
        return mobile
    }

    fun setMobile(mobile: String) {
        this.mobile = mobile
        notifyPropertyChanged(BR.mobile)
    }

    fun confirm(){
        // activity is null once the fragment is detached, and then confirm does nothing at all,
        // not even dismiss.
        val activity = fragment.activity
        if (activity != null){
            sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_SUCCESS_VERIFY_MOBILE_NUMBER, userId = mobile)
            openLoginConfirmActivity(activity, mobile, MobileConfirmMode.CONFIRM)
            fragment.dismiss()
        }
    }

    fun later(){
        // Needs no activity, so it tracks and dismisses in every case.
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_SUCCESS_LATER, userId = mobile)
        fragment.dismiss()
    }

    fun change(){
        val activity = fragment.activity
        if (activity != null){
            sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_SUCCESS_EDIT_MOBILE_NUMBER, userId = mobile)
            openInsertMobileActivity(activity)
            fragment.dismiss()
        }

    }

}
