/*
 * A dialog for suggesting edits to a business. It binds its layout to a view model, shows the
 * business's guilds and keywords as removable chips and its working hours as inflated rows, and
 * turns view-model events into tracking calls and navigation. Chip rows are redrawn whenever the
 * view model's observable lists change, through list callbacks added in onDialogViewBound and
 * removed in onDestroy. Buttons that open a sub-dialog first dismiss this one with a
 * center-to-left animation, then open the next one with a right-to-center entry.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.helper.openEditSuggestSelectGuildsDialog
import ir.telraro.dunro.helper.openEditSuggestSelectKeywordsDialog
import ir.telraro.dunro.helper.openEditSuggestSelectLocationDialog
import ir.telraro.dunro.helper.openEditSuggestWorkingHoursListDialog
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.helper.openProperMobileVerifyDialog
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.RemovableKeywordsAndGuildsChipsViewHelper
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper
import ir.telraro.dunro.util.dpToPx

import kotlinx.android.synthetic.main.business_edit_suggestion_dialog.*

class BusinessEditSuggestionDialog : BaseEditSuggestionDialog() {
    // A back press closes the dialog with a plain finish(), unlike the finish(false) used after a
    // finished submission.
    override var doOnBackPress: () -> Unit = { finish() }

    // Each of the five callbacks ignores the positions and counts it receives and redraws the
    // whole guild chip group, so any insert, removal, move or change gives the same result.
    private val guildsListChangeListener = object : ObservableList.OnListChangedCallback<ObservableList<StandardGuildModel>>() {
        override fun onItemRangeMoved(sender: ObservableList<StandardGuildModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            bindGuildsChips()
        }

        override fun onItemRangeInserted(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindGuildsChips()
        }

        override fun onItemRangeChanged(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindGuildsChips()
        }

        override fun onChanged(sender: ObservableList<StandardGuildModel>?) {
            bindGuildsChips()
        }

        override fun onItemRangeRemoved(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindGuildsChips()
        }
    }

    // The helper gets the chip container and the guild list. Its lambda runs with the guild to
    // remove as `it`. The deletion is tracked with the business uuid as label before the view
    // model is asked to remove it. If that changes guildsObservable, the listener above redraws
    // the chips.
    private fun bindGuildsChips() {
       RemovableKeywordsAndGuildsChipsViewHelper.createGuildsChipsView(
            vgGuilds,
        viewModel.guildsObservable
        ) {
           sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
               PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_DELETE_CATEGORY_ITEM, label=viewModel.business.uuid)
            viewModel.removeGuild(it)
        }
    }

    // Same full-redraw rule as the guild listener, but it rebuilds the keyword chips. It is
    // registered on keywordsObservable.
    private val keywordsChangeListener = object : ObservableList.OnListChangedCallback<ObservableList<StandardGuildModel>>() {
        override fun onItemRangeMoved(sender: ObservableList<StandardGuildModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            bindKeywordsChips()
        }

        override fun onItemRangeInserted(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindKeywordsChips()
        }

        override fun onItemRangeChanged(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindKeywordsChips()
        }

        override fun onChanged(sender: ObservableList<StandardGuildModel>?) {
            bindKeywordsChips()
        }

        override fun onItemRangeRemoved(sender: ObservableList<StandardGuildModel>?, positionStart: Int, itemCount: Int) {
            bindKeywordsChips()
        }
    }

    // Mirrors bindGuildsChips for keywords. The removal is tracked under the
    // facilities-and-services action before viewModel.removeKeyword is called.
    private fun bindKeywordsChips() {
        RemovableKeywordsAndGuildsChipsViewHelper.createKeywordsChipsView(
            vgKeywords,
           viewModel.keywordsObservable
        ) {
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_DELETE_FACILITIES_AND_SERVICES_ITEM,
                label=viewModel.business.uuid
            )
            viewModel.removeKeyword(it)
        }
    }

    // Clearing the container first means a second call replaces the rows rather than appending
    // duplicates.
    private fun bindWorkingHours() {
        vgWorkingHours.removeAllViews()

        // one layout params instance shared by all working hours rows
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A 12dp top margin, converted to pixels for this context, spaces every row from the
            // one above it.
            setMargins(0, 12.dpToPx(context), 0, 0)
        }

        // The helper is built from the working-hours list. Rows appear only through its calls to
        // addView, and this object is not kept after the method returns.
        val workingHoursHelper = object : WorkingHoursHelper(viewModel.workingHoursObservable) {
            override fun addView(daysAndHoursInfo: WorkingHoursHelper.DaysAndHoursInfo) {
                // Inflating with a null parent and attachToRoot false leaves the row unattached,
                // so the shared layout params set below are the ones used when it is added.
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.edit_suggestion_working_hours_item,
                    null,
                    false
                ).apply {
                    // data binding variable id of the row's days and hours info
                    setVariable(BR.info, daysAndHoursInfo)
                    // Applies the bound values now, so the row shows its days and hours as soon as
                    // it is added rather than on a later frame.
                    executePendingBindings()

                    val fRoot = root
                    fRoot.layoutParams = lp
                    vgWorkingHours.addView(fRoot)
                }
            }
        }
    }

    private fun showAddPhoneNumberDialog() {
        // Uses the activity's fragment manager because this dialog is dismissed just before the
        // call. If the fragment is detached, it returns without showing anything and with an empty
        // tag.
        BusinessEditSuggestionAddPhoneNumberDialog.createInstance().show(activity?.supportFragmentManager ?: return, "")
    }

    private fun setupViewModelEvents() {
        // Completion closes the dialog with finish(false) and then tells the host context, only if
        // it implements EditSuggestionCompletionInterface. The error handlers here only print the
        // stack trace, and an error ends that subscription.
        compositeDisposable.add(viewModel.finish.subscribe({
            finish(false)
            (context as? EditSuggestionCompletionInterface)?.onComplete()
        }, { it.printStackTrace() }))
        // Verification is opened as a nested dialog and this dialog is not dismissed.
        compositeDisposable.add(viewModel.onVerifyMobile.subscribe({ verifyMobile() }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.doLogin.subscribe({
            // Login is opened only while an activity is attached.
            activity?.apply { openLoginActivity(this, true) }
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onCloseDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_CANCEL, label=viewModel.business.uuid)
            finish()
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onShowAddNumberDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_PHONE_NUMBER, label=viewModel.business.uuid)
            // Dismissing before showing the next dialog keeps only one edit-suggestion dialog on
            // screen at a time.
            dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)
            showAddPhoneNumberDialog()
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onShowSelectKeywordsDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_FACILITIES_AND_SERVICES,
                label=viewModel.business.uuid)
            dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)
            // Requires an attached AppCompatActivity, because the cast throws otherwise. The same
            // business is handed on so the next dialog edits it.
            openEditSuggestSelectKeywordsDialog(activity as AppCompatActivity, viewModel.business, EditSuggestionDialogsAnimations.RIGHT_TO_CENTER)
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onShowSelectLocationDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_LOCATION, label=viewModel.business.uuid)
            dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)
            // Same dismiss-then-open order and business hand-off as the keywords event, for the
            // location dialog.
            openEditSuggestSelectLocationDialog(activity as AppCompatActivity, viewModel.business, EditSuggestionDialogsAnimations.RIGHT_TO_CENTER)
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onShowSelectGuildsDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY, label=viewModel.business.uuid)
            dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)
            openEditSuggestSelectGuildsDialog(activity as AppCompatActivity, viewModel.business, EditSuggestionDialogsAnimations.RIGHT_TO_CENTER)
        }, { it.printStackTrace() }))
        compositeDisposable.add(viewModel.onShowWorkingHoursListDialogClicked.subscribe({
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS, label=viewModel.business.uuid)
            dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)
            openEditSuggestWorkingHoursListDialog(
                activity as AppCompatActivity,
                viewModel.business,
                EditSuggestionDialogsAnimations.RIGHT_TO_CENTER
            )
        }, { it.printStackTrace() }))
    }

    // childFragmentManager ties the verify dialog to this fragment.
    private fun verifyMobile() {
        openProperMobileVerifyDialog(childFragmentManager)
    }

    override fun onBindDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Event subscriptions are added each time the dialog view is created, before the layout is
        // bound.
        setupViewModelEvents()
        viewModel.resetError()
        // Inflates the dialog layout and binds the view model to its viewModel data-binding
        // variable.
        return bindView(
            inflater,
            R.layout.business_edit_suggestion_dialog,
            container,
            BR.viewModel,
            viewModel
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are removed here, in onDestroy. Until then a list change still redraws chips
        // for this fragment.
        viewModel.guildsObservable.removeOnListChangedCallback(guildsListChangeListener)
        viewModel.keywordsObservable.removeOnListChangedCallback(keywordsChangeListener)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        // The callbacks only react to later changes. The explicit bind calls below draw the state
        // at the moment the view is bound.
        viewModel.guildsObservable.addOnListChangedCallback(guildsListChangeListener)
        viewModel.keywordsObservable.addOnListChangedCallback(keywordsChangeListener)

        bindWorkingHours()
        bindGuildsChips()
        bindKeywordsChips()
        // Submission is tracked first and then handed to the view model. Completion comes back
        // through the finish subscription.
        tvSend.setOnClickListener {
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_SUBMIT, label=viewModel.business.uuid)
            viewModel.submitData()
        }
    }

    // Implemented by the host context to learn that a suggestion was submitted. It is found by a
    // safe cast on context, so a host that doesn't implement it gets no notice.
    interface EditSuggestionCompletionInterface {
        fun onComplete()
    }

    companion object {
        /**
         * The business and enter animation are stored in the fragment arguments under these two
         * keys, so they survive the fragment being recreated.
         */
        fun createInstance(business: StandardBusinessModel, enterAnimation: EditSuggestionDialogsAnimations): DialogFragment {
            return BusinessEditSuggestionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_BUSINESS", business)
                    putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
                }
            }
        }
    }
}
