/*
 * Backs a reservation form for one business. On creation it fills the name and mobile fields from
 * the logged-in user, or finishes at once if no user is logged in. confirm() validates the fields
 * and sends the request through businessModel, then shows a snackbar and finishes. close() emits
 * FINISH on actionSource. isLoading links the request to close(): close() does nothing while a
 * request is running. cancelablePublisher tells observers whether the screen may be dismissed.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.util.isMobileNumber
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.business.model.BusinessModel

class BusinessReservationViewModel(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val businessModel: BusinessModel,
    private val businessUuid: String
) : DunroViewModel(compositeDisposable) {

    /**
     * Emits false when a request is subscribed and true when it ends, whether it succeeds or
     * fails.
     */
    val cancelablePublisher: PublishSubject<Boolean> = PublishSubject.create()
    val firstNameError = ObservableField<String>()
    val lastNameError = ObservableField<String>()
    val mobileError = ObservableField<String>()
    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val mobile = ObservableField<String>()
    val isLoading = ObservableBoolean()

    /**
     * Read again from businessModel on every access, so it reflects whichever user is logged in at
     * that moment.
     */
    val user: User
        get() = businessModel.getLoggedInUser()

    /**
     * Clears every error first so stale messages go away, then checks all three fields without
     * stopping at the first failure, so each empty or bad field shows its own error at once.
     */
    private fun validateInputs(): Boolean {
        var result = true
        firstNameError.set(null)
        lastNameError.set(null)
        mobileError.set(null)

        if (firstName.get().isNullOrEmpty()) {
            firstNameError.set("وارد کردن نام الزامی است")
            result = false
        }

        if (lastName.get().isNullOrEmpty()) {
            lastNameError.set("وارد کردن نام خانوادگی الزامی است")
            result = false
        }

        if (mobile.get().isNullOrEmpty()) {
            mobileError.set("وارد کردن موبایل الزامی است")
            result = false
        } else if (mobile.get() != null && !mobile.get()!!.isMobileNumber()) {
            mobileError.set("شماره موبایل خود را صحیح وارد کنید.")
            result = false
        }

        return result
    }

    /**
     * This block runs after the properties declared above it are initialized. close() reads
     * isLoading, so moving this block above those declarations would break it. With no user,
     * close(false) emits FINISH because isLoading starts false, and it sends no cancel event.
     */
    init {
        if (!businessModel.isUserLoggedIn()) {
            close(false)
        } else {
            firstName.set(user.firstName)
            lastName.set(user.lastName)
            mobile.set(user.mobile)

        }
    }

    /**
     * If validation fails, nothing is tracked or sent and only the error fields change.
     */
    fun confirm() {
        if (validateInputs()) {
            sendTrack(
                PiwikTrackCategory.BUSINESS_INFO,
                PiwikTrackAction.BUSINESS_INFO_RESERVE_REQUEST_SEND,
                user.id,
                entityId = businessUuid
            )
            firstName.get()?.let { first ->
                lastName.get()?.let { last ->
                    mobile.get()?.let { mobileNumber ->
                        compositeDisposable.add(
                            businessModel
                                .sendReservationRequest(businessUuid, first, last, mobileNumber)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe {
                                    // From here until the result arrives, close() is ignored.
                                    isLoading.set(true)
                                    cancelablePublisher.onNext(false)
                                }
                                .doFinally {
                                    cancelablePublisher.onNext(true)
                                }
                                .subscribe({
                                    // isLoading must be cleared before close(false) below.
                                    // Otherwise close() would skip emitting FINISH.
                                    isLoading.set(false)
                                    snackbarSource.onNext(
                                        CustomSnackbar.SnackBarParams(
                                            message = "درخواست رزرو با موفقیت انجام شد.",
                                            type = CustomSnackbar.SnackbarType.GREEN
                                        )
                                    )
                                    close(false)
                                }, {
                                    // On failure the form stays open with its values, so the user
                                    // can retry.
                                    isLoading.set(false)
                                    Toast.makeText(
                                        context,
                                        NetworkErrorWrapper.fromRetrofitError(it).errorString,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                })
                        )
                    }
                }
            }
        }
    }

    /**
     * The default true marks a user-initiated close, which sends the cancel event. Internal calls
     * pass false. Both kinds emit FINISH only when no request is in flight.
     */
    fun close(isUserTriggered: Boolean = true) {
        if (!isLoading.get()) {
            if (isUserTriggered) {
                sendTrack(
                    PiwikTrackCategory.BUSINESS_INFO,
                    PiwikTrackAction.BUSINESS_INFO_RESERVE_REQUEST_CANCEL,
                    user.id,
                    entityId = businessUuid
                )
            }
            actionSource.onNext(DunroViewModel.Action.FINISH)
        }
    }
}
