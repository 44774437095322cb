package ir.telraro.dunro.ui.editsuggestion.di

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.editsuggestion.model.EditSuggestionModel
import ir.telraro.dunro.ui.editsuggestion.view.BaseEditSuggestionDialog
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private val module = module {

    factory { EditSuggestionModel(get(), get()) }

    scope<BaseEditSuggestionDialog>{
        // One view model per dialog scope; callers must supply the business model as a parameter.
        scoped { (model: StandardBusinessModel) -> EditSuggestionViewModel(androidContext(), model, get(), get()) }
    }
    // New instance each time; the three lists bind by position, in this order.
    factory { (workingDays: List<String>,
                ownerPhones: List<String>,
                ownerWebsites: List<String>)  -> EditSuggestionAddEditWorkingHoursViewModel(androidContext(), workingDays, ownerPhones, ownerWebsites,get()) }

}

val editSuggestionModule get() = module
