/*
 * Shows a dialog listing a business's working hours for an edit suggestion, and rebuilds its rows
 * from viewModel.workingHoursObservable whenever that list changes. onBindDialogView subscribes to
 * the view model's close, back, add and edit events before binding the layout. onDialogViewBound
 * then registers the list callback and does the first render, and onDestroy removes the callback
 * again. Each event handler sends an analytics track labelled with the business uuid before it
 * acts. Close finishes the dialog, back returns to the main edit suggestion dialog, and add or
 * edit swap this dialog for the add/edit working hours dialog.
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
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.helper.openEditSuggestAddEditWorkingHoursDialog
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper
import ir.telraro.dunro.util.dpToPx

class BusinessEditSuggestionWorkingHoursListDialog : BaseEditSuggestionDialog() {

    /**
     * Also invoked by the onGoBackClicked handler, so both back paths return to the main dialog
     * with the view model's current business.
     */
    override var doOnBackPress: () -> Unit = {
        backToMainEditSuggestionDialog(viewModel.business)
    }


    /**
     * Every kind of list change (insert, remove, move, range change or whole-list change) triggers
     * a full re-render rather than a per-row update, so no row positions have to be tracked.
     */
    private val listChangeListener =
        object : ObservableList.OnListChangedCallback<ObservableList<StandardBusinessOpeningHourDayModel>>() {
            override fun onItemRangeRemoved(
                sender: ObservableList<StandardBusinessOpeningHourDayModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                renderWorkingHours()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<StandardBusinessOpeningHourDayModel>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                renderWorkingHours()
            }

            override fun onChanged(sender: ObservableList<StandardBusinessOpeningHourDayModel>?) {
                renderWorkingHours()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<StandardBusinessOpeningHourDayModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                renderWorkingHours()
            }

            override fun onItemRangeInserted(
                sender: ObservableList<StandardBusinessOpeningHourDayModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                renderWorkingHours()
            }
        }

    /**
     * Clears vgWorkingHours and adds rows back one by one; requireView makes this callable only
     * while the dialog view exists, and the callback that calls it is registered only after the
     * view is bound.
     */
    private fun renderWorkingHours() {
        requireView().findViewById<LinearLayout>(R.id.vgWorkingHours).removeAllViews()
        // one params instance is shared by every row
        val itemLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Puts a 10dp gap above every row, converted to pixels for the current context.
            setMargins(0, 10.dpToPx(context), 0, 0)
        }
        // The anonymous helper is not stored; rows are added only through its addView override,
        // which receives a DaysAndHoursInfo per entry.
        object : WorkingHoursHelper(viewModel.workingHoursObservable, "تا") {
            override fun addView(daysAndHoursInfo: WorkingHoursHelper.DaysAndHoursInfo) {
                // Entries whose isAvailable is false produce no row at all.
                if (daysAndHoursInfo.isAvailable) {
                    requireView().findViewById<LinearLayout>(R.id.vgWorkingHours)
                        .addView(DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(this@BusinessEditSuggestionWorkingHoursListDialog.context),
                            R.layout.edit_suggestion_active_working_hours_item,
                            null,
                            false
                        ).apply {
                            // The row layout gets both the day info and the shared view model, and
                            // executePendingBindings fills its views before the row is attached.
                            setVariable(BR.info, daysAndHoursInfo)
                            setVariable(BR.viewModel, viewModel)
                            executePendingBindings()
                        }.root.apply {
                            layoutParams = itemLayoutParams
                        })
                }
            }
        }
    }


    /**
     * Wires the four navigation events; each handler sends its track first and then navigates, and
     * each stream has its own error consumer.
     */
    private fun setupViewModelEvents() {
        compositeDisposable.add(
            viewModel.onCloseDialogClicked.subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS_CANCEL,
                    label = viewModel.business.uuid
                )


                finish()
            }, WorkingHoursCloseErrorConsumer)
        )

        compositeDisposable.add(
            viewModel.onGoBackClicked.subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS_RETURN,
                    label = viewModel.business.uuid
                )


                doOnBackPress.invoke()
            }, WorkingHoursBackErrorConsumer)
        )

        compositeDisposable.add(
            viewModel.onShowAddWorkingHoursDialogClicked.subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS_ADD_WORK_HOURS,
                    label = viewModel.business.uuid
                )


                // This dialog slides out to the left before the add/edit dialog is opened sliding
                // in from the right.
                dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)

                // The value emitted by the event is passed straight to the opener, and the cast
                // requires the host activity to be an AppCompatActivity.
                openEditSuggestAddEditWorkingHoursDialog(
                    activity as AppCompatActivity,
                    it,
                    EditSuggestionDialogsAnimations.RIGHT_TO_CENTER
                )
            }, WorkingHoursAddErrorConsumer)
        )

        compositeDisposable.add(
            viewModel.onShowEditWorkingHoursDialogClicked.subscribe({
                sendTrack(
                    PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS_EDIT_WORK_HOURS_ITEM,
                    label = viewModel.business.uuid
                )


                dismiss(EditSuggestionDialogsAnimations.CENTER_TO_LEFT)

                // Editing uses the same opener as adding; only the emitted value and the tracked
                // action differ.
                openEditSuggestAddEditWorkingHoursDialog(
                    activity as AppCompatActivity,
                    it,
                    EditSuggestionDialogsAnimations.RIGHT_TO_CENTER
                )
            }, WorkingHoursEditErrorConsumer)
        )
    }

    override fun onBindDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscriptions and the error reset both happen before the layout is bound and returned.
        setupViewModelEvents()
        viewModel.resetError()

        return bindView(
            inflater,
            R.layout.business_edit_suggestion_working_hours_list_dialog,
            container,
            BR.viewModel,
            viewModel
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the callback so the shared observable stops calling renderWorkingHours for
        // this dialog.
        viewModel.workingHoursObservable.removeOnListChangedCallback(listChangeListener)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        // Registered here rather than earlier because renderWorkingHours needs the bound view.
        viewModel.workingHoursObservable.addOnListChangedCallback(listChangeListener)

        renderWorkingHours()

    }

    companion object {
        /**
         * Stores the business as a Parcelable and the enter animation as a Serializable under
         * fixed argument keys.
         */
        fun createInstance(
            business: StandardBusinessModel,
            enterAnimation: EditSuggestionDialogsAnimations
        ): DialogFragment {
            return BusinessEditSuggestionWorkingHoursListDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_BUSINESS", business)
                    putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
                }
            }
        }
    }
}
