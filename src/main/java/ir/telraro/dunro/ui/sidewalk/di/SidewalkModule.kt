/*
 * Declares the Koin bindings for the sidewalk screen. A SidewalkModel is built fresh from three
 * data sources on each request. Inside a SidewalkFragment scope, one CompositeDisposable is shared
 * by the story view model and the SidewalkViewModel, and the SidewalkViewModel also receives the
 * story view model itself. OtherLocationsDialogViewModel is built per request from a Params passed
 * in by the caller.
 */
package ir.telraro.dunro.ui.sidewalk.di

import android.content.SharedPreferences

import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment
import ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.ui.story.viewmodel.FeedStoryViewModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val module = module {
    // As a factory, each get<SidewalkModel>() returns a new instance, so the two scoped view
    // models do not share one.
    factory {
        SidewalkModel(
            get<CategoryDataSource>(),
            get<SidewalkDataSource>(),
            get<AccountDataSource>()
        )
    }

    // Instances scoped to the lifetime of a SidewalkFragment
    scope(named<SidewalkFragment>()) {
        // One instance per fragment scope, handed to both view models below.
        scoped {
            CompositeDisposable()
        }

        // Bound under the StoryViewModel type so that the get<StoryViewModel>() call below
        // resolves to this same scoped instance.
        scoped<StoryViewModel> {
            FeedStoryViewModel(
                androidContext(),
                get<CompositeDisposable>(),
                get<StoryModel>(),
                get<SidewalkModel>()
            )
        }

        // The caller must pass the Fragment as a parameter on the first lookup; being scoped,
        // later lookups in the same scope get that first instance back.
        scoped { (fragment: Fragment) ->
            SidewalkViewModel(
                androidContext(),
                fragment,
                get<SidewalkModel>(),
                get<CompositeDisposable>(),
                get<SharedPreferences>(),
                get<DestinationHandler>(),
                get<AccountDataSource>(),
                get<StoryViewModel>(),
                get<CommentModel>()
            )
        }
    }

    factory {
        // The first parameter must be a Params, or the cast fails.
        val params = it.component1() as OtherLocationsDialogViewModel.Params
        OtherLocationsDialogViewModel(
            get(), params, get()
        )
    }
}

/**
 * Each read returns the same private module instance.
 */
val sidewalkModule: Module
    get() = module
