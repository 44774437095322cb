/*
 * Koin definitions for the near-me screen: NearMeModel is built from the business and category
 * data sources in the container, and each view model gets its host screen plus injected
 * dependencies. Every entry is a factory, so each injection creates a new instance.
 */
package ir.telraro.dunro.ui.nearme.di

import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.ui.nearme.model.NearMeModel
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeViewModel
import org.koin.dsl.module

val nearMeModule = module {
    factory {
        NearMeModel(
            businessDataSource = get(),
            categoryDataSource = get()
        )
    }
    // The activity is a runtime parameter, so callers must pass it with parametersOf when
    // injecting.
    factory { (activity: BaseActivity) ->
        NearMeViewModel(
            activity = activity,
            compositeDisposable = get(),
            nearMeModel = get()
        )
    }
    // The second constructor argument is resolved by type from the container.
    factory { (fragment: BaseFragment) ->
        NearMeListResultViewModel(
            fragment, get()
        )
    }
    factory { (fragment: BaseFragment) ->
        NearMeMapResultViewModel(
            fragment, get()
        )
    }
}
