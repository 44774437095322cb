/*
 * Lets the user change their login password by sending the current password and the new one,
 * entered twice, to the remote API. Tapping submit pushes an event into a subject. Its subscriber
 * first checks that the two new-password fields match, then shows a progress dialog and starts the
 * request. Dialog actions go through a separate subject so they always run on the main thread.
 * Every subscription is held in one composite, which is disposed when the activity is destroyed.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.dialog.CustomProgressDialog
import ir.telraro.android.hideKeyboard
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import kotlinx.android.synthetic.main.activity_edit_password.*
import org.koin.android.ext.android.getKoin

class EditPasswordActivity : LoginBaseActivity() {

    companion object {
        const val REQUEST_CODE = 55
    }

    /**
     * Resolved from Koin on first use, which is the first submit whose two new-password fields
     * match.
     */
    private val dunroApiService: DunroApiService by lazy {
        getKoin().get<DunroApiService>()
    }
    /**
     * Holds the dialog subscription, the submit subscription and one disposable per request, so
     * onDestroy can cancel a request still in flight.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private fun setupToolbar() {
        toolbarEditPassword.setTitle("تغییر رمز ورود")
        toolbarEditPassword.setRightButtonOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_password)
        setupToolbar()
        val progressDialog = CustomProgressDialog(this, R.string.PleaseWait)
        val submitSubject = PublishSubject.create<Unit>()
        val progressDialogLoadingSubject = PublishSubject.create<Boolean>()
        // Each item is a lambda with the dialog as its receiver, so show() or dismiss() can be
        // requested from any thread.
        val progressDialogSubject = PublishSubject.create<CustomProgressDialog.() -> Unit>()
        // Actions on the progress dialog are applied on the main thread
        compositeDisposable.add(progressDialogSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { it(progressDialog) })
        tvSubmit.setOnClickListener { submitSubject.onNext(Unit) }
        compositeDisposable.add(submitSubject.subscribe {
            hideKeyboard(this)
            // The texts are compared as strings, so "abc" and "abd" stop here with a red snackbar
            // and no request is sent.
            if (etNewPassword.text?.toString() != etConfirmNewPassword.text?.toString()) {
                snackbar.make(R.string.error_password_rep, CustomSnackbar.SnackbarType.RED).show()
                return@subscribe
            }
            progressDialogSubject.onNext { show() }
            progressDialogLoadingSubject.onNext(true)
            // Each valid tap adds a new request; the button is disabled on subscribe to block
            // duplicate taps while one is running.
            compositeDisposable.add(dunroApiService.editPassword(HashMap<String, String>().apply {
                this["old_pass"] = etCurrentPassword.text.toString()
                this["pass"] = etNewPassword.text.toString()
                this["pass_confirmation"] = etConfirmNewPassword.text.toString()
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    tvSubmit.isEnabled = false
                }.doFinally {
                    // doFinally runs after success, after error or on dispose, so the dialog is
                    // dismissed and the button re-enabled in every case.
                    progressDialogSubject.onNext { dismiss() }
                    progressDialogLoadingSubject.onNext(false)
                    tvSubmit.isEnabled = true
                }
                .subscribe({ setResult(Activity.RESULT_OK); finish() }) { throwable ->
                    val networkError = NetworkErrorWrapper.fromRetrofitError(throwable)
                    // Uses the server's message when there is one, otherwise a default message
                    // built with this context.
                    val errorMessage: String = networkError.getErrorMessageOrCreateDefaultErrorMessage(this)
                    runOnUiThread {
                        snackbar.make(errorMessage, CustomSnackbar.SnackbarType.RED).show()
                    }
                })
        })
        progressDialogLoadingSubject.onNext(false)
    }

    override fun onDestroy() {
        // Disposing here stops callbacks from touching views after the activity is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the background logs another view.
        sendScreenView(PiwikTrackZone.CHANGE_PASSWORD)
    }
}
