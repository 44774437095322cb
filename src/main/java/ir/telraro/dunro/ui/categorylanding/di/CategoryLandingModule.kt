/*
 * Koin module that wires the category landing screen. The model is a factory, while the disposable
 * container, adapter, view model, listener and story view model live in a scope named after
 * CategoryLandingActivity, so each scope shares one instance of each. The view model must be
 * resolved first, with its params, because it creates the StoryViewModel for its category id. The
 * adapter's later lookups of the listener and the StoryViewModel pass no parameters and reuse
 * those cached instances.
 */
package ir.telraro.dunro.ui.categorylanding.di

import android.app.Activity
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.dunro.ui.categorylanding.model.CategoryLandingModel
import ir.telraro.dunro.ui.categorylanding.view.CategoryLandingActivity
import ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel
import ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModelParams
import ir.telraro.dunro.ui.comment.CommentItemPiwikParams
import ir.telraro.dunro.ui.comment.DefaultCommentManager
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.sidewalk.view.SidewalkCommentItemViewModelFactory
import ir.telraro.dunro.ui.sidewalk.view.SidewalkItemAdapter
import ir.telraro.dunro.ui.story.viewmodel.CategoryStoryViewModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val categoryLandingModule = module(override = false, createdAtStart = false) {

    // A new model is built on every lookup, unlike the scoped definitions below.
    factory { CategoryLandingModel(get()) }

    scope(named<CategoryLandingActivity>()) {

        // One container per scope, shared by the view model, the story view model and the
        // adapter's comment manager.
        scoped { CompositeDisposable() }

        scoped<SidewalkItemAdapter> {

            // The user id passed below is null when this user is empty; otherwise its id is
            // converted to Int.
            val loggedInUser = get<SidewalkModel>().getLoggedInUser()

            // The Activity is the first parameter given when the adapter is resolved.
            SidewalkItemAdapter(
                    activity = it.component1<Activity>(),
                    commentItemViewModelFactory = SidewalkCommentItemViewModelFactory(
                            context = androidContext(),
                            commentItemListener = get<CommentItemViewModel.Listener>(),
                            commentManager = DefaultCommentManager(get<CommentModel>(), get<CompositeDisposable>()),
                            piwikParams = CommentItemPiwikParams(PiwikTrackCategory.CATEGORY_INFO),
                            accountRepository = get()
                    ),
                    piwikTrackCategory = PiwikTrackCategory.CATEGORY_INFO,
                    storyViewModel = get<StoryViewModel>(),
                    destinationHandler = get(), businessBundleSpanCount = 3,
                    userId = loggedInUser.takeUnless { it.isEmpty() }?.id?.toInt()
            )
        }

        scoped<CategoryLandingViewModel> {

            val params = it.component1<CategoryLandingViewModelParams>()
            CategoryLandingViewModel(
                    androidContext(),
                    get<CompositeDisposable>(),
                    get<CategoryLandingModel>(),
                    params,
                    get<StoryViewModel> { parametersOf(params.categoryId) }
            )
        }

        // The listener is the same scoped view model, so comment item events reach it.
        scoped<CommentItemViewModel.Listener> { get<CategoryLandingViewModel>() }

        scoped<StoryViewModel> {
            // The category id is the first parameter, supplied by the view model's lookup above.
            CategoryStoryViewModel(
                    context = androidContext(),
                    compositeDisposable = get(),
                    storyModel = get(),
                    sidewalkModel = get(),
                    categoryId = it.component1()
            )
        }
    }
}
