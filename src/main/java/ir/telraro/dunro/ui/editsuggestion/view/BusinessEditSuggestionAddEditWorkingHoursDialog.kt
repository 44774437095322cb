/*
 * Shows a dialog for entering the first and an optional second shift hours for a set of days, as
 * part of a business edit suggestion. createInstance packs a Params into the fragment arguments,
 * and onBindDialogView copies them back into three lists. Those lists seed the lazily created
 * working-hours view model, and the layout is bound to it and to the shared viewModel. Each time
 * box opens an hour popup whose picked row position is handed to the view model. Approving saves
 * through setHours and returns to the working hours list dialog. Close and go-back events from the
 * shared viewModel are subscribed into compositeDisposable.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListPopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.helper.openEditSuggestWorkingHoursListDialog
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel
import ir.telraro.dunro.util.dpToPx

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class BusinessEditSuggestionAddEditWorkingHoursDialog : BaseEditSuggestionDialog() {

    companion object {

        /**
         * createInstance writes the Params lists under these keys and onBindDialogView reads them
         * back, so both sides must use the same constant.
         */
        val EXTRA_DISABLED_DAYS = "EXTRA_DISABLED_DAYS"
        val EXTRA_SELECTED_DAYS = "EXTRA_SELECTED_DAYS"
        val EXTRA_WORKING_HOURS = "EXTRA_WORKING_HOURS"

        fun createInstance(
            params: Params,
            enterAnimation: EditSuggestionDialogsAnimations
        ): DialogFragment {
            // Each list is copied into an ArrayList because putSerializable needs a Serializable
            // value, and the casts in onBindDialogView expect ArrayList. With a default Params,
            // every key holds an empty list.
            val fragment = BusinessEditSuggestionAddEditWorkingHoursDialog()
            val args = Bundle()
            args.putSerializable(
                EXTRA_DISABLED_DAYS,
                ArrayList<StandardBusinessOpeningHourDayModel.DaysName>(params.disabledDays)
            )
            args.putSerializable(
                EXTRA_SELECTED_DAYS,
                ArrayList<StandardBusinessOpeningHourDayModel.DaysName>(params.selectedDays)
            )
            args.putSerializable(
                EXTRA_WORKING_HOURS,
                ArrayList<Pair<String, String>>(params.workingHours)
            )
            args.putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view model comes from Koin's root scope with the three lists as parameters. The lists
     * below are set at construction, before this block can run. Its first access is the binding in
     * onBindDialogView, after the lists are filled from the arguments, so the view model is built
     * with the restored contents. Touching it earlier would pass empty lists.
     */
    private val workingHoursViewModel by lazy {
        getKoin().rootScope.get<EditSuggestionAddEditWorkingHoursViewModel>(
            parameters = {
                parametersOf(
                    disabledDays,
                    selectedDays,
                    workingHours
                )
            }
        )
    }

    private val disabledDays = arrayListOf<StandardBusinessOpeningHourDayModel.DaysName>()
    private val selectedDays = arrayListOf<StandardBusinessOpeningHourDayModel.DaysName>()
    private val workingHours = arrayListOf<Pair<String, String>>()

    /**
     * Back goes to the working hours list dialog instead of only closing this one. The go-back
     * event subscribed in setupViewModelEvents takes the same path.
     */
    override var doOnBackPress: () -> Unit = {
        openWorkingHoursListDialog()
    }

    override fun onBindDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shared viewModel's events are subscribed before the view is built.
        setupViewModelEvents()

        // An absent key leaves its list empty, and each cast matches the type written by
        // createInstance.
        arguments?.let {

            if (it.containsKey(BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_DISABLED_DAYS)) {
                disabledDays.addAll(
                    it.getSerializable(
                        BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_DISABLED_DAYS
                    ) as ArrayList<StandardBusinessOpeningHourDayModel.DaysName>
                )
            }

            if (it.containsKey(BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_SELECTED_DAYS)) {
                selectedDays.addAll(
                    it.getSerializable(
                        BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_SELECTED_DAYS
                    ) as ArrayList<StandardBusinessOpeningHourDayModel.DaysName>
                )
            }

            if (it.containsKey(BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_WORKING_HOURS)) {
                workingHours.addAll(
                    it.getSerializable(
                        BusinessEditSuggestionAddEditWorkingHoursDialog.EXTRA_WORKING_HOURS
                    ) as ArrayList<Pair<String, String>>
                )
            }
        }

        // Clears any error left on the shared view model before the layout binds to it.
        viewModel.resetError()
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.business_edit_suggestion_add_edit_working_hours_dialog,
            container,
            false
        ).apply {
            // binding variable ids of the shared and the working hours view models
            setVariable(BR.mainViewModel, viewModel)
            setVariable(BR.workingHoursViewModel, workingHoursViewModel)
            // Applies the pending bindings at once, so the returned root already shows the
            // view-model state.
            executePendingBindings()
        }.root
        return view
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        // Each change passes both the new checked state and the checkbox itself to the view model.
        requireView().findViewById<AppCompatCheckBox>(R.id.checkBoxSecondShift)
            .setOnCheckedChangeListener { check, isChecked ->
                workingHoursViewModel.enableSecondShift(isChecked, check)
            }

        // All four time boxes open the same popup. Only the callback differs, telling the view
        // model which shift boundary gets the chosen row position.
        requireView().findViewById<LinearLayout>(R.id.vgStartFirstShift).setOnClickListener {
            showHoursPopup(it) {
                workingHoursViewModel.startFirstShiftSelected(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.vgEndFirstShift).setOnClickListener {
            showHoursPopup(it) {
                workingHoursViewModel.endFirstShiftSelected(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.vgStartSecondShift).setOnClickListener {
            showHoursPopup(it) {
                workingHoursViewModel.startSecondShiftSelected(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.vgEndSecondShift).setOnClickListener {
            showHoursPopup(it) {
                workingHoursViewModel.endSecondShiftSelected(it)
            }
        }

        // The save event is tracked on every click, even when setHours rejects the input. The
        // dialog moves to the list only when setHours returns true and otherwise stays open.
        requireView().findViewById<FrameLayout>(R.id.vgBtnApproveWorkingHours).setOnClickListener {
            sendTrack(
                PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_WORK_HOURS_SAVE_AND_RETURN, label = viewModel.business.uuid
            )
            if (workingHoursViewModel.setHours(viewModel)) {
                openWorkingHoursListDialog()
            }
        }
    }

    private fun showHoursPopup(view: View, onHourSelected: (Int) -> Unit) {
        // Nothing is shown when the fragment has no activity.
        activity?.let {
            ListPopupWindow(it).apply {

                anchorView = view
                // The negative offset equals the anchor's measured height, so for a 48 px anchor
                // the popup is lifted 48 px and opens over the anchor instead of below it. It is
                // as wide as the anchor and 200 dp tall.
                setVerticalOffset(-view.measuredHeight)
                width = view.measuredWidth
                height = 200.dpToPx(it)
                // A modal popup takes focus, so a touch outside dismisses it instead of reaching
                // the views behind.
                isModal = true
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.box_white_padding_4dp
                    )
                )
                setListSelector(ContextCompat.getDrawable(it, R.drawable.transparent))

                setAdapter(HoursAdapter(it, workingHoursViewModel.hours))

                // The listener hands the clicked position to onHourSelected and then dismisses
                // this popup.
                setOnItemClickListener(
                    HoursItemClickListener(
                        this,
                        it,
                        this@BusinessEditSuggestionAddEditWorkingHoursDialog,
                        view,
                        onHourSelected
                    )
                )

                show()
            }
        }
    }

    private fun openWorkingHoursListDialog() {
        // This dialog slides out to the right while the list dialog enters from the left, so the
        // switch reads as going back.
        dismiss(EditSuggestionDialogsAnimations.CENTER_TO_RIGHT)
        openEditSuggestWorkingHoursListDialog(
            activity as AppCompatActivity,
            viewModel.business,
            EditSuggestionDialogsAnimations.LEFT_TO_CENTER
        )
    }

    private fun setupViewModelEvents() {
        // Close tracks a cancel and finishes; go back tracks a return and runs doOnBackPress.
        // Errors in either stream are only printed by the logger objects.
        compositeDisposable.add(
            viewModel.onCloseDialogClicked.subscribe(
                {
                    sendTrack(
                        PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                        PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_WORK_HOURS_CANCEL, label = viewModel.business.uuid
                    )
                    finish()
                },
                CloseErrorLogger
            )
        )
        compositeDisposable.add(
            viewModel.onGoBackClicked.subscribe(
                {
                    sendTrack(
                        PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                        PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_WORK_HOURS_RETURN, label = viewModel.business.uuid
                    )
                    doOnBackPress()
                },
                GoBackErrorLogger
            )
        )
    }

    /**
     * Input for createInstance; every field defaults to an empty list, so omitted values arrive as
     * empty lists.
     */
    data class Params(
        val disabledDays: List<StandardBusinessOpeningHourDayModel.DaysName> = listOf(),
        val selectedDays: List<StandardBusinessOpeningHourDayModel.DaysName> = listOf(),
        val workingHours: List<Pair<String, String>> = listOf()
    )
}
