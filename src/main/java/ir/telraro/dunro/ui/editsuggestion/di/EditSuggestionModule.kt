/*
 * Wires the edit-suggestion classes into Koin; the model and working-hours view model are built
 * anew on each lookup, while the main view model is kept per dialog scope.
 */
package ir.telraro.dunro.ui.editsuggestion.di

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.ui.editsuggestion.model.EditSuggestionModel
import ir.telraro.dunro.ui.editsuggestion.view.BaseEditSuggestionDialog
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val module = module {

    factory { EditSuggestionModel(get(), get()) }

    scope(named<BaseEditSuggestionDialog>()) {
        // One instance per scope: the StandardBusinessModel given at the first lookup in a scope
        // is the one kept.
        scoped { (model: StandardBusinessModel) -> EditSuggestionViewModel(androidContext(), model, get(), get()) }
    }
    // Parameters bind by position: disabled days, selected days, then hours.
    factory { (disabledDays: List<StandardBusinessOpeningHourDayModel.DaysName>,
                selectedDays: List<StandardBusinessOpeningHourDayModel.DaysName>,
                workingHours: List<Pair<String, String>>)  -> EditSuggestionAddEditWorkingHoursViewModel(androidContext(), disabledDays, selectedDays, workingHours,get()) }

}

val editSuggestionModule get() = module
