/*
 * Declares a Koin module that builds the search feature's models and view models. Every entry is a
 * factory, so each injection creates a new instance instead of reusing one. Models are built from
 * data sources resolved from the container. Each view model takes its owning activity or fragment
 * as an injection parameter, so callers must pass it through parametersOf; its model and helpers
 * are fetched with get.
 */
package ir.telraro.dunro.ui.search.di

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.AreaDataSource
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.search.model.SearchFilterModel
import ir.telraro.dunro.ui.search.model.SearchModel
import ir.telraro.dunro.ui.search.model.SearchPreModel
import ir.telraro.dunro.ui.search.model.SearchResultMapModel
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchFilterFragment
import ir.telraro.dunro.ui.search.view.SearchPreFragment
import ir.telraro.dunro.ui.search.view.SearchResultListFragment
import ir.telraro.dunro.ui.search.view.SearchResultMapFragment
import ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel
import ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel
import ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel
import ir.telraro.dunro.ui.search.viewmodel.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val searchModule: Module = module {

    factory {
        SearchPreModel(get<BusinessDataSource>())
    }
    // The fragment comes from the injection parameters, so resolving this view model without a
    // SearchPreFragment argument cannot succeed.
    factory { (fragment: SearchPreFragment) ->
        SearchPreViewModel(get<CompositeDisposable>(), get<SearchPreModel>(), fragment, get<DestinationHandler>())
    }

    factory {
        SearchModel(get<BusinessDataSource>(), get<SettingDataSource>(), get<AreaDataSource>())
    }
    factory { (activity: SearchActivity) ->
        SearchViewModel(get<SearchModel>(), activity, get<CompositeDisposable>(), get<DestinationHandler>())
    }
    // This view model receives no model object. It gets the application context from
    // androidContext(), which needs the Koin start-up to have registered an Android context.
    factory { (fragment: SearchResultListFragment) ->
        SearchResultListViewModel(androidContext(), fragment, get<CompositeDisposable>(), get<DestinationHandler>())
    }
    factory { SearchResultMapModel(get<SettingDataSource>()) }
    factory { (fragment: SearchResultMapFragment) ->
        SearchResultMapViewModel(
            androidContext(),
            fragment,
            get<SearchResultMapModel>(),
            get<CompositeDisposable>()
        )
    }
    // Like the map model, the filter model depends only on SettingDataSource.
    factory { SearchFilterModel(get<SettingDataSource>()) }
    factory { (fragment: SearchFilterFragment) ->
        SearchFilterViewModel(fragment, get<SearchFilterModel>(), get<CompositeDisposable>())
    }


}
