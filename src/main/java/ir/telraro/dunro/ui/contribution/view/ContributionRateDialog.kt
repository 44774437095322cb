/*
 * Shows a full-screen dialog that asks the rating questions for one business and hands the result
 * to a listener. The argument bundle from createArguments carries an id, the business, the
 * questions and a starting-point flag. onBindDialogView copies the business and questions into
 * fields before the injected view model is first used, so that the view model is built from them.
 * The view model's events are subscribed into compositeDisposable. A finished rating waits for the
 * exit animation and then calls listener.rateRegistered. Both the back key and the view model's
 * cancel event open a confirmation alert.
 */
package ir.telraro.dunro.ui.contribution.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ContributionRateDialog : BaseContributionDialogFragment()
{
    companion object
    {
        const val EXTRA_DATA_ID                = "EXTRA_DATA_ID"
        const val EXTRA_DATA_BUSINESS          = "EXTRA_DATA_BUSINESS"
        const val EXTRA_DATA_QUESTIONS         = "EXTRA_DATA_QUESTIONS"
        const val EXTRA_IS_STARTING_POINT         = "EXTRA_IS_STARTING_POINT"
        const val REQUEST_CODE         = 67

        // Questions are copied into an ArrayList because the bundle needs one for a parcelable
        // list. isStartingPoint defaults to false when the caller leaves it out.
        fun createArguments(id: String, business: StandardBusinessModel, questions: List<StandardRateQuestionModel>, isStartingPoint:Boolean = false): Bundle
        {
            val args = Bundle()
            args.putString(EXTRA_DATA_ID, id)
            args.putParcelable(EXTRA_DATA_BUSINESS, business)
            args.putParcelableArrayList(EXTRA_DATA_QUESTIONS, ArrayList(questions))
            args.putBoolean(EXTRA_IS_STARTING_POINT, isStartingPoint)
            return args
        }
    }

    /**
     * These are defaults until onBindDialogView replaces them with the values from the arguments.
     */
    private var business = StandardBusinessModel()
    private var questions = emptyList<StandardRateQuestionModel>()

    /**
     * Koin's inject is lazy, so parametersOf reads business and questions only on first access.
     * Touching viewModel before the fields are set would build it with the empty defaults.
     */
    private val viewModel: ContributionRateDialogViewModel by inject { parametersOf(business, questions) }

    /**
     * Gives false when there are no arguments or the flag was never stored.
     */
    override fun isStartingPoint(): Boolean
    {
        var isStartingPoint:Boolean = false
        if (arguments != null)
            isStartingPoint = (arguments?.getBoolean(EXTRA_IS_STARTING_POINT,false))?:false

        return isStartingPoint
    }

    override fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // A missing business or question list leaves the matching field at its default instead of
        // failing.
        if (arguments != null)
        {
            val business = arguments?.getParcelable<StandardBusinessModel>(EXTRA_DATA_BUSINESS)
            if (business != null) this.business = business

            val questions = arguments?.getParcelableArrayList<StandardRateQuestionModel>(EXTRA_DATA_QUESTIONS)
            if (questions != null) this.questions = questions
        }

        // Must come after the field assignments, because this is the first access to viewModel and
        // it fixes the view model's parameters.
        setupViewModelEvents()

        return bindView(inflater, R.layout.contribution_rate_dialog, container, BR.viewModel, viewModel)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?)
    {

    }

    @SuppressLint("CheckResult")
    private fun setupViewModelEvents()
    {
        compositeDisposable.add(viewModel.onRateActionDone.subscribe { setRateModel ->
            val id = arguments?.getString(EXTRA_DATA_ID)
            if (id != null)
            {
                // The callback runs only after the exit animation ends. If listener is null, the
                // result is dropped.
                onEndExitAnimation.subscribe { listener?.rateRegistered(id, setRateModel) }
                exitAnimation()
            }
        })

        compositeDisposable.add(viewModel.onCancelAction.subscribe { showCancelConfirmation() })

        compositeDisposable.add(viewModel.onVerifyMobile.subscribe { verifyMobile() })

        compositeDisposable.add(viewModel.onLogin.subscribe { doLogin() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // On a back key-down, the confirmation opens and the event is consumed. Other key-downs
        // give false and pass through. Every non-down action, such as key-up, is consumed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when (event.action)
            {
                KeyEvent.ACTION_DOWN -> when (keyCode)
                {
                    KeyEvent.KEYCODE_BACK  ->
                    {
                        showCancelConfirmation()
                        true
                    }
                    else    -> keyCode == KeyEvent.KEYCODE_BACK
                }
                else                 -> true
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart()
    {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        super.onStart()
    }

    private fun showCancelConfirmation()
    {
        context?.let {
            val stylizer = DialogStylizer()
            val dialog = stylizer.createAndStylizeAlertDialog(it)
                    .setTitleAndMessage(null, "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0646\u0635\u0631\u0627\u0641 \u0628\u062f\u0647\u06cc\u062f\u061f")
                    .setButtonCancel("\u0628\u0644\u0647\u060c \u0627\u0646\u0635\u0631\u0627\u0641") {
                        // This confirming button closes the alert and also dismisses the rating
                        // dialog with its animation.
                        stylizer.cancel(); dismissAnimation()
                    }
                    .setButtonOK("\u0644\u063a\u0648") {
                        // This button only closes the alert, so the rating dialog stays open.
                        stylizer.cancel()
                    }
            dialog.show()
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    /**
     * The host sets this to receive the registered rating. While it is null, completed ratings go
     * nowhere.
     */
    var listener: ContributionRateDialogListener? = null

    interface ContributionRateDialogListener
    {
        fun rateRegistered(id: String, setRateModel: StandardContributionSetRateModel)
    }
}
