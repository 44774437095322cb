/*
 * Registers the main screen's view models and models with Koin as factories, so each lookup builds
 * a new instance and resolves its dependencies through get().
 */
package ir.telraro.dunro.ui.main.di

import ir.telraro.dunro.ui.main.model.MainModel
import ir.telraro.dunro.ui.main.model.MainSearchModel
import ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel
import ir.telraro.dunro.ui.main.viewmodel.MainSearchSliderPageViewModel
import ir.telraro.dunro.ui.main.viewmodel.MainSearchViewModel
import ir.telraro.dunro.ui.main.viewmodel.MainViewModel
import ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel
import org.koin.dsl.module

val mainModule =
    module {
        factory { ChangeLogDialogViewModel(get()) }
        factory { NewAppVersionDialogViewModel(get()) }
        // it.component1() reads the first parameter the caller passes at lookup, as do the two
        // search view models below, so these need parameters supplied.
        factory { MainViewModel(it.component1(), get(), get()) }
        factory { MainSearchModel(get()) }
        factory { MainSearchViewModel(it.component1(), get(), get()) }
        factory { MainSearchSliderPageViewModel(it.component1(), get()) }
        factory{ MainModel(get(),get())}
    }
