/*
 * Dialog step for adding a phone number to the business held by the shared edit suggestion view
 * model. onBindDialogView subscribes to the view model's close and back streams, each of which
 * logs a tracking event labelled with the business uuid, and then binds the layout to viewModel.
 * Close goes through finish with a confirmation prompt. Back, whether from the stream or the Back
 * key, returns to the main edit suggestion dialog. The add button sends the typed prefix and
 * number to addNumber.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import kotlinx.android.synthetic.main.business_edit_suggestion_add_phone_number_dialog.*

class BusinessEditSuggestionAddPhoneNumberDialog : BaseEditSuggestionDialog() {
    private fun setupViewModelEvents() {
        compositeDisposable.add(viewModel.onCloseDialogClicked
            .subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_PHONE_NUMBER_CANCEL,
                    label = viewModel.business.uuid
                )

                // finish() defaults to prompt = true, so the user confirms before the scope is
                // closed.
                finish()
            }, { it.printStackTrace() }))

        compositeDisposable.add(viewModel.onGoBackClicked
            .subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_PHONE_NUMBER_RETURN,
                    label = viewModel.business.uuid
                )

                // Shares the path used by the base class's Back key listener, so both ways of
                // going back behave the same.
                doOnBackPress.invoke()
            }, { it.printStackTrace() }))
    }

    override var doOnBackPress: (() -> Unit) = {
        backToMainEditSuggestionDialog(viewModel.business)
    }

    override fun onBindDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupViewModelEvents()
        viewModel.resetError()
        return bindView(inflater, R.layout.business_edit_suggestion_add_phone_number_dialog, container, BR.viewModel, viewModel)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        vgBtnAddNumber
            .setOnClickListener {
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_PHONE_NUMBER_SAVE_AND_RETURN,
                    label = viewModel.business.uuid
                )

                // The text is passed exactly as typed, and this dialog does no checks of its own
                // before addNumber.
                viewModel.addNumber(
                    prefix = etPhoneNumberPrefix.text.toString(),
                    number = etPhoneNumber.text.toString()
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * No arguments are set here, so business stays null and the default right slide-in is used
         * unless the caller adds arguments.
         */
        fun createInstance(): DialogFragment {
            return BusinessEditSuggestionAddPhoneNumberDialog()
        }
    }
}
