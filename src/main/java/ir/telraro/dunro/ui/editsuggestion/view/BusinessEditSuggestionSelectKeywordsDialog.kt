/*
 * Shows keyword suggestions for a business edit suggestion and returns to the main edit-suggestion
 * dialog. createInstance puts the business and the enter animation into the arguments.
 * onBindDialogView subscribes to the view model's events before binding the layout.
 * onDialogViewBound then wires the button, attaches the recycler and asks for suggestions, and the
 * received list fills the shared adapter. Every subscription is added to compositeDisposable.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import kotlinx.android.synthetic.main.business_edit_suggestion_select_keywords_dialog.*

class BusinessEditSuggestionSelectKeywordsDialog : BaseEditSuggestionDialog() {
    // Back navigation goes to the main dialog with the view model's current business.
    override var doOnBackPress: () -> Unit = { backToMainEditSuggestionDialog(viewModel.business) }
    // Lazy, so the recycler, the suggestion subscription and the button handler all use this
    // single instance.
    val adapter: KeywordsSuggestionAdapter by lazy { KeywordsSuggestionAdapter() }


    private fun setupKeywordsRecycler() {
        rcvKeywords.layoutManager = LinearLayoutManager(context)
        rcvKeywords.adapter = adapter
    }

    companion object {
        fun createInstance(
            business: StandardBusinessModel, enterAnimation: EditSuggestionDialogsAnimations
        ): DialogFragment {
            return BusinessEditSuggestionSelectKeywordsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_BUSINESS", business)
                    putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
                }
            }
        }
    }

    override fun onBindDialogView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Subscriptions must exist before onDialogViewBound calls getKeywordsSuggestion, or its
        // result would not reach the adapter.
        setupViewModelEvents()
        viewModel.resetError()
        return bindView(
            inflater, R.layout.business_edit_suggestion_select_keywords_dialog, container, BR.viewModel, viewModel
        )
    }

    private fun setupViewModelEvents() {
        // The error handlers only print the stack trace, and an error ends that stream's
        // subscription.
        compositeDisposable.add(viewModel.onCloseDialogClicked.subscribe({
            sendTrack(
                PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_CANCEL,
                label = viewModel.business.uuid
            )
            finish()
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onGoBackClicked.subscribe({
            sendTrack(
                PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_RETURN,
                label = viewModel.business.uuid
            )
            doOnBackPress()
        }, { it.printStackTrace() }))

        compositeDisposable.add(viewModel.onKeywordsSuggestionReceived.subscribe({
            sendTrack(
                PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_SAVE_AND_RETURN,
                label = viewModel.business.uuid
            )
            // Replaces the adapter's contents with the received suggestion list.
            adapter.setItems(it)
        }, { it.printStackTrace() }))

    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        vgBtnSelectKeywords.setOnClickListener {
            // Every adapter item is sent, not a filtered subset, and only its keyword value is
            // kept.
            viewModel.setKeywords(adapter.getItems().map { it.keyword })
            backToMainEditSuggestionDialog(viewModel.business)
        }
        setupKeywordsRecycler()
        // Requested last, after the recycler has its adapter, so the result lands in an attached
        // list.
        viewModel.getKeywordsSuggestion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
