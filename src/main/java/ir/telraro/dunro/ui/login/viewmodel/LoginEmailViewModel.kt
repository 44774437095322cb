/*
 * Backs the email-and-password login screen together with a forgot-password popup. login runs only
 * when both fields are non-blank. It sends them with the device's unique id and shows inProgress
 * while waiting. On success it broadcasts a login-state change and finishes the activity with
 * RESULT_OK, and on failure it shows a toast. The forgetPassword flag shows the popup, where
 * changePassword sends a reset request for the email under its own inProgress2 flag. When that
 * request succeeds, it closes the popup and posts a green snackbar. All subscriptions go into the
 * CompositeDisposable shared with DunroViewModel.
 */
package ir.telraro.dunro.ui.login.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.Util
import ir.telraro.android.util.openWebsiteInBrowserIfPossible
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.login.model.LoginModel

class LoginEmailViewModel(private val activity: BaseActivity, private val model: LoginModel, compositeDisposable: CompositeDisposable): DunroViewModel(compositeDisposable) {

    /**
     * True while the forgot-password popup is shown. forgetPassword sets it and closePopup clears
     * it.
     */
    @Bindable
    var forgetPassword: Boolean = false
        set(forgetPassword) {
            field = forgetPassword
            notifyPropertyChanged(BR.forgetPassword)
        }

    /**
     * The same CompositeDisposable instance that is passed to DunroViewModel, kept under a local
     * name.
     */
    private val disposables = compositeDisposable

    /**
     * A progress flag for the reset request only, so its spinner runs apart from the login one.
     */
    @Bindable
    var inProgress2: Boolean = false
        set(inProgress2) {
            field = inProgress2
            notifyPropertyChanged(BR.inProgress2)
        }

    @Bindable
    var inProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    /**
     * Not bindable-notified: setPassword stores the value silently, so the view reads it only
     * through getPassword.
     */
    private var password: String = ""

    @Bindable
    var snackbar: CustomSnackbar.SnackBarParams? = null
        set(snackbar) {
            field = snackbar
            notifyPropertyChanged(BR.snackbar)
        }

    fun changePassword(){
        // A blank email makes changePassword a no-op, with no tracking and no request.
        if (email.isNotBlank()){
            sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_FORGOT_PASSWORD_POP_UP, userId = if (email.isNotBlank()) email else null)
            // doOnSubscribe and doFinally bracket the request, so inProgress2 clears on both
            // success and error.
            disposables.add(model.forgetPassword(email)
                    .doOnSubscribe { inProgress2 = true }
                    .doFinally { inProgress2 = false }
                    .subscribe(Action {
                        // Closes the popup before posting the confirmation snackbar.
                        closePopup()
                        snackbar = CustomSnackbar.SnackBarParams(null, "لینک بازیابی رمز به ایمیل شما ارسال شد", "", null, null, false, true, CustomSnackbar.SnackbarType.GREEN, null)
                    }, Consumer<Throwable> { throwable -> Toast.makeText(activity, NetworkErrorWrapper.fromRetrofitError(throwable).errorString, Toast.LENGTH_SHORT).show() }))
        }
    }

    fun close() {
        // The email is sent as the tracking user id only when it is non-blank, and null otherwise.
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_WITH_EMAIL_RETURN, userId = if (email.isNotBlank()) email else null)
        activity.finish()
    }

    /**
     * Returns whether a popup was open and closed, so a caller can tell if this call handled
     * anything.
     */
    fun closePopup(): Boolean {
        return if (forgetPassword) {
            forgetPassword = false
            true
        }else{
            false
        }
    }

    fun forgetPassword(){
        sendTrack(PiwikTrackCategory.LOGIN, PiwikTrackAction.LOGIN_FORGOT_PASSWORD, userId = if (email.isNotBlank()) email else null)
        forgetPassword = true
    }

    fun getPassword(): String {
        return password
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun login(){
        // A blank email or password makes login do nothing, with no feedback.
        if (email.isNotBlank() && password.isNotBlank()){
            // The device unique id from Util is sent with the credentials.
            val uniqueId: String = Util.getUniqueId(activity)
            // There is no doFinally here, so each callback below resets inProgress itself.
            disposables.add(model.loginWithEmail(email, password, uniqueId)
                    .doOnSubscribe { inProgress = true }
                    .subscribe(Action {
                        inProgress = false
                        // Broadcasts the login change before finishing, so other screens can react
                        // to the new session.
                        BusHelper.doLoginStateChanged()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }, Consumer<Throwable> { throwable ->
                        inProgress = false
                        Toast.makeText(activity, NetworkErrorWrapper.fromRetrofitError(throwable).errorString, Toast.LENGTH_SHORT).show()
                    }))
        }
    }

    fun openPrivacyPolicy(){
        openWebsiteInBrowserIfPossible("https://service.example/tos")
    }
}
