/*
 * Drives the one-time-code screen for a mobile number. It holds the number, a mode and a 59-second
 * resend countdown that starts when the object is built. Setting the number, or asking for a new
 * code, sends the number to validationMobile. When the entered code reaches 5 characters,
 * completeListener sends it to login, register or verify, depending on the mode. On success the
 * activity finishes with RESULT_OK, and on failure a toast shows the network error. Every
 * subscription is added to the shared CompositeDisposable.
 */
package ir.telraro.dunro.ui.login.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.login.model.LoginModel
import ir.telraro.dunro.ui.login.view.MobileConfirmMode
import ir.telraro.dunro.widget.pin.OnOtpCompletionListener

class LoginConfirmViewModel(private val activity: BaseActivity, private val model: LoginModel, private val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    /**
     * Written through setMobile, so each assignment also fires a validation request.
     */
    @Bindable
    private var mobile = ""
    /**
     * Read when a code completes, not when it is set, so it must be in place before the user
     * finishes typing.
     */
    var mode = MobileConfirmMode.CONFIRM

    /**
     * Starts false and becomes true only in the timer's onFinish, which gates the resend action.
     */
    @Bindable
    var canGetNewCode = false
        set(canGetNewCode) {
            field = canGetNewCode
            notifyPropertyChanged(BR.canGetNewCode)
        }

    /**
     * Assigned in init, which runs after every property initializer above it, so time and
     * completeListener already exist when the timer starts.
     */
    private val countDownTimer: CountDownTimer
    val completeListener = OnOtpCompletionListener { otp ->
        if (otp.length == 5) {
            compositeDisposable.add(
                    when (mode) {
                        MobileConfirmMode.LOGIN -> model.login(mobile, otp)
                        MobileConfirmMode.REGISTER -> model.register(mobile, otp)
                        MobileConfirmMode.CONFIRM -> model.verify(mobile, otp)
                    }.subscribe(Action {
                        // Only LOGIN and REGISTER broadcast a login-state change; CONFIRM just
                        // finishes.
                        if (mode == MobileConfirmMode.LOGIN || mode == MobileConfirmMode.REGISTER){
                            BusHelper.doLoginStateChanged()
                        }
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }, Consumer<Throwable> { throwable -> Toast.makeText(activity, NetworkErrorWrapper.fromRetrofitError(throwable).errorString, Toast.LENGTH_SHORT).show() })
            )
        }
    }
    @Bindable
    var time = ""
        set(time) {
            field = time
            notifyPropertyChanged(BR.time)
        }

    fun getMobile(): String {
        return mobile
    }

    fun setMobile(mobile: String) {
        this.mobile = mobile
        notifyPropertyChanged(BR.mobile)
        // The validation subscription joins the shared disposables, so it goes away along with the
        // others.
        compositeDisposable.add(validateMobile(mobile))
    }

    private fun validateMobile(mobile: String): Disposable {
        return model.validationMobile(mobile)
                .subscribe(Action { /* nothing */ }, Consumer<Throwable> { t -> Toast.makeText(activity, NetworkErrorWrapper.fromRetrofitError(t).errorString, Toast.LENGTH_SHORT).show() })
    }

    fun close() {
        activity.finish()
    }

    fun getNewCode() {
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_RESEND_SMS_FOR_LOGIN, userId = mobile)
        // Disables resend and restarts the countdown before asking again, so the button stays
        // locked for another 59 seconds.
        canGetNewCode = false
        countDownTimer.start()
        compositeDisposable.add(validateMobile(mobile))
    }

    fun onInputClicked(){
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_VERIFICATION_CODE, userId = mobile)
    }

    init {
        // 59000 ms total, ticking every 1000 ms. For example, millisUntilFinished 8500 gives 8,
        // which is padded to "00 : 08", while 42000 gives "00 : 42".
        countDownTimer = object : CountDownTimer(59000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var time = millisUntilFinished / 1000
                this@LoginConfirmViewModel.time = "00 : " + (if (time < 10) "0" else "") + time
            }

            override fun onFinish() {
                canGetNewCode = true
            }
        }
        // Started right away, so resend is unavailable for the first 59 seconds on the screen.
        countDownTimer.start()
    }
}
