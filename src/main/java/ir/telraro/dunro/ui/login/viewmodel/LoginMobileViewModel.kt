/*
 * Checks a typed mobile number and asks the model whether it is already registered, exposing
 * inProgress to the layout while the request runs. An unregistered number moves on to the confirm
 * screen in CONFIRM mode, and a registered one is rejected with a toast. The subscription is added
 * to the CompositeDisposable handed in, so disposing that container cancels a pending check.
 */
package ir.telraro.dunro.ui.login.viewmodel

import android.widget.Toast

import androidx.databinding.Bindable

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.hideKeyboard
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.helper.openLoginConfirmActivity
import ir.telraro.dunro.ui.login.model.LoginModel
import ir.telraro.dunro.ui.login.view.MobileConfirmMode

class LoginMobileViewModel(private val activity: BaseActivity,
                           private val model: LoginModel,
                           private val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    /**
     * Each assignment notifies BR.inProgress so bound views refresh immediately.
     */
    @get:Bindable
    var inProgress = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    /**
     * Two-way bindable input; the setter notifies BR.mobile so the field and view stay in sync.
     */
    @get:Bindable
    var mobile = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobile)
        }


    fun close() {
        activity.finish()
    }

    fun confirm() {
        // Trimmed input must be exactly 11 characters and begin with "0". For example,
        // "09123456789" passes, while "9123456789" has 10 characters and is rejected before any
        // request is made.
        if (mobile.trim().length != 11 || !mobile.trim().startsWith("0")) {
            Toast.makeText(activity, "شماره موبایل خود را صحیح وارد کنید.", Toast.LENGTH_SHORT).show()
            return
        }

        compositeDisposable.add(model
                .isMobileRegistered(mobile.trim())
                .doOnSubscribe {
                    // doOnSubscribe raises the flag when the request starts, and doFinally lowers
                    // it after success, error or disposal.
                    inProgress = true
                }
                .doFinally {
                    inProgress = false
                }
                .subscribe({ b ->
                    if (!b!!) {
                        // Here false means the number is not registered yet, so this flow
                        // continues to confirmation. True keeps the user on this screen, shows a
                        // toast and hides the keyboard.
                        openLoginConfirmActivity(activity, mobile.trim(), MobileConfirmMode.CONFIRM)
                    } else {
                        Toast.makeText(activity, "این شماره قبلا در سیستم ثبت شده است.", Toast.LENGTH_SHORT).show()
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

    /**
     * Only sends a tracking event; it does not change any state.
     */
    fun onInputClicked() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_INPUT_MOBILE_AFTER_LOGIN_WITH_EMAIL_VERIFY)
    }
}
