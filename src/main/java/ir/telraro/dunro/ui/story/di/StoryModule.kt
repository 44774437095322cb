/*
 * Registers the story feature with Koin: one shared StoryModel, and a new StoryCreatorViewModel
 * for each request, built from caller-supplied parameters plus injected dependencies.
 */
package ir.telraro.dunro.ui.story.di

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.ui.story.CameraManager
import ir.telraro.dunro.ui.story.CameraManagerViewProvider
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storyModule = module {
    // One instance per Koin container; both constructor arguments are resolved by type.
    single { StoryModel(get(), get()) }
    // Callers must pass the three parameters in this order; each resolution also builds a fresh
    // CameraManager tied to the given lifecycle.
    factory { (cameraManagerViewProvider: CameraManagerViewProvider,
                       lifecycle: Lifecycle, previewing: String) ->
        StoryCreatorViewModel(androidContext(),
            CameraManager(androidContext(), cameraManagerViewProvider, lifecycle),
            get(),
            lifecycle,
            get(),
            previewing)
    }
}
