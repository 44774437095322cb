/*
 * Runs the main login screen. It checks the entered mobile, asks the model whether that number is
 * registered, and then either opens the confirm screen in LOGIN mode or raises a bound popup flag
 * that offers registration or email login. closePopup clears that flag and reports whether it was
 * set. Both email-login paths close the popup before navigating. Most actions send a tracking
 * event, and the number can be kept temporarily in SharedPreferences.
 */
package ir.telraro.dunro.ui.login.viewmodel

import android.content.SharedPreferences
import android.widget.Toast

import androidx.core.content.edit
import androidx.databinding.Bindable

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.hideKeyboard
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.util.openWebsiteInBrowserIfPossible
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.helper.openLoginConfirmActivity
import ir.telraro.dunro.helper.openLoginEmailActivity
import ir.telraro.dunro.ui.login.model.LoginModel
import ir.telraro.dunro.ui.login.view.MobileConfirmMode

class LoginViewModel(
        private val activity: BaseActivity,
        private val model: LoginModel,
        private val sharedPreferences: SharedPreferences,
        val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    /**
     * True while the not-registered popup is shown. Only confirm's unregistered branch sets it,
     * and closePopup clears it.
     */
    @get:Bindable
    var confirmRegisterPhone = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmRegisterPhone)
        }

    @get:Bindable
    var inProgress = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    /**
     * Plain field with no change notification. confirm, confirmPhone and the save method use the
     * trimmed value, while tracking receives the raw value.
     */
    var mobile = ""


    private fun openLoginEmail() {
        closePopup()
        openLoginEmailActivity(activity)
    }

    fun close() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_CLOSE)
        activity.finish()
    }

    /**
     * Returns true only when it actually hid the popup, so a caller can tell whether there was
     * anything to close.
     */
    fun closePopup(): Boolean {
        if (confirmRegisterPhone) {
            confirmRegisterPhone = false
            return true
        }
        return false
    }

    fun confirm() {
        // Same rule as the mobile screen: after trimming, the input needs 11 characters and a
        // leading "0".
        if (mobile.trim().length != 11 || !mobile.trim().startsWith("0")) {
            Toast.makeText(activity, "شماره موبایل خود را صحیح وارد کنید.", Toast.LENGTH_SHORT).show()
            return
        }

        // Tracking receives the untrimmed number, while the request below sends the trimmed one.
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_CONTINUE, mobile)

        compositeDisposable.add(model
                .isMobileRegistered(mobile.trim())
                .doOnSubscribe {
                    inProgress = true
                }
                .doFinally {
                    inProgress = false
                }
                .subscribe({ b ->
                    if (b!!) {
                        // Registered numbers go straight to confirmation in LOGIN mode.
                        // Unregistered ones raise the popup instead of navigating, and
                        // confirmPhone then continues in REGISTER mode.
                        openLoginConfirmActivity(activity, mobile.trim(), MobileConfirmMode.LOGIN)
                    } else {
                        confirmRegisterPhone = true
                        hideKeyboard(activity)
                    }
                }) { e ->
                    Toast.makeText(
                            activity,
                            NetworkErrorWrapper.fromRetrofitError(e).errorString,
                            Toast.LENGTH_SHORT
                    ).show()
                }
        )
    }

    fun confirmPhone() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_NOT_REGISTERED_POP_UP_REGISTER, number = mobile)
        // Clearing the flag before navigating means the popup stays hidden if the user comes back
        // to this screen.
        closePopup()
        openLoginConfirmActivity(activity, mobile.trim(), MobileConfirmMode.REGISTER)
    }

    fun loginWithEmail() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_WITH_EMAIL)
        openLoginEmail()
    }

    fun loginWithEmailInPopUp() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_NOT_REGISTERED_POP_UP_LOGIN_WITH_EMAIL)
        openLoginEmail()
    }

    fun openPrivacyPolicy() {
        openWebsiteInBrowserIfPossible("https://company.example/tos")
    }

    fun saveNumberInSharedPrefIfPossible() {
        // Blank or whitespace-only input is never stored. Otherwise the trimmed number overwrites
        // the "user_mobile_temporary" key, and the edit is applied asynchronously.
        if (!mobile.isBlank()) {
            sharedPreferences.edit {
                putString("user_mobile_temporary", mobile.trim())
            }
        }
    }

    // Does nothing.
    fun showChangeIpDialog() {
    }

    /**
     * Only sends a tracking event for focusing the mobile input.
     */
    fun onInputClicked() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_INPUT_MOBILE)
    }
}
