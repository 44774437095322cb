/*
 * Backs a dialog where the user rates a business by answering questions shown in a horizontal
 * adapter. The view binds to loading and error and listens on the four subjects for the outcome:
 * cancel, login needed, mobile verification needed, or a finished rate. registerRate checks login,
 * then that every question is answered, then the loading guard, before sending the answers through
 * the model.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.Answer
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.contribution.view.ContributionRateQuestionsAdapter

class ContributionRateDialogViewModel (
        private val context: Context,
        private val model: ContributionModel,
        private val disposables:CompositeDisposable,
        val business: StandardBusinessModel,
        val questions: List<StandardRateQuestionModel>)
    : DunroViewModel(disposables) {

    // 113 is the generated binding id of "loading"
    @get:Bindable var loading = false
        set(value) {
            field = value
            // Besides refreshing bound views, loading is the re-entry guard in registerRate.
            notifyPropertyChanged(BR.loading)
        }
    // 173 is the generated binding id of "error"
    @get:Bindable var error: CustomSnackbar.SnackBarParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * Emits only on success; failures go to error or onVerifyMobile instead.
     */
    var onRateActionDone:PublishSubject<StandardContributionSetRateModel> = PublishSubject.create()
    var onCancelAction:PublishSubject<Unit> = PublishSubject.create()
    var onVerifyMobile: PublishSubject<Unit> = PublishSubject.create()
    var onLogin: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Its rates are read back in registerRate for both validation and the request body.
     */
    var questionsAdapter : ContributionRateQuestionsAdapter? = ContributionRateQuestionsAdapter(context, questions)
    val user: User
        get() {
            return model.getLoggedInUser()
        }



    /**
     * Horizontal list whose isLayoutRTL always returns true, so items run right to left whatever
     * the device locale.
     */
    var layoutManager : LinearLayoutManager? =
        object : LinearLayoutManager(context, HORIZONTAL,false) {
            override fun isLayoutRTL(): Boolean {
                return true
            }
        }

    fun dismiss() {
        // Tracks the cancel with the user id and business uuid, then tells the view to close.
        sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_RATE_BUSINESS_CANCEL, this.user.id, 0,this.business.uuid)
        onCancelAction.onNext(Unit)
    }




    fun registerRate() {
        // Checked first, so a logged-out user is sent to login with no validation or tracking.
        if (!model.isUserLoggedIn()){
            onLogin.onNext(Unit)
            return
        }

        // A rate still at -1 is an unanswered question; because forEach is inline, the return
        // leaves registerRate itself. With a null adapter this check is skipped.
        this.questionsAdapter?.rates?.forEach { rateModel ->
            if(rateModel.value == -1){
                error = CustomSnackbar.SnackBarParams(message = "لطفا به تمام سوالات پاسخ دهید", type = CustomSnackbar.SnackbarType.RED)
                return
            }
        }

        // Coming after validation, a rejected attempt never sets loading; a second tap during a
        // request is ignored.
        if (loading){
            return
        }
        loading = true

        sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_RATE_BUSINESS_AND_CONTINUE, this.user.id, 0,this.business.uuid)

        // Each rate becomes an Answer of question id and chosen value; with a null adapter the
        // list is null.
        val answerArray : ArrayList<Answer>? = this.questionsAdapter?.rates?.map { rateQuestionModel ->
            return@map Answer(rateQuestionModel.id, rateQuestionModel.value)
        } as ArrayList<Answer>?

        val setRateRequest = SetRateRequest(answerArray)
        disposables.add(model.contributionSetRate(this.business.uuid, setRateRequest).subscribe(
            { response: StandardContributionSetRateModel ->
                loading = false
                // loading is cleared on both paths before any event is emitted.
                onRateActionDone.onNext(response)
            },
            { error: Throwable ->
                loading = false
                val errorWrapper = NetworkErrorWrapper.fromRetrofitError(error)
                // A 499 status goes to mobile verification instead of a snackbar.
                if(errorWrapper.statusCode == 499){
                    onVerifyMobile.onNext(Unit)
                    return@subscribe
                }
                this.error = CustomSnackbar.SnackBarParams(
                    message = errorWrapper.errorString, type = CustomSnackbar.SnackbarType.RED)
            }))

    }


}
