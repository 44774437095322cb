/*
 * Registers Koin factories for the landing screen, so each injection gets a new LandingModel or
 * LandingViewModel.
 */
package ir.telraro.dunro.ui.landing.di

import android.app.Activity

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.dunro.dataaccess.LandingDataSource
import ir.telraro.dunro.ui.landing.model.LandingModel
import ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel

import org.koin.dsl.module

val landingModule = module {
    factory <LandingModel>{ LandingModel(get<LandingDataSource>()) }
    // The caller must pass two parameters in this order, the activity and then the landing id; the
    // first get() is resolved by its constructor type.
    factory <LandingViewModel>{ (landingActivity: Activity, landingId: String) ->
        LandingViewModel(
            get(),
            landingActivity,
            get<CompositeDisposable>(),
            landingId
        )
    }

}
