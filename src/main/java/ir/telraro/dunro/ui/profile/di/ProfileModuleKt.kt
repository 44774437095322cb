/*
 * Registers the profile and user-activities screens with Koin dependency injection. ProfileModel
 * is one shared instance. The profile and account-settings view models are built anew on each
 * request. In the profile factory, one resolved CompositeDisposable is shared by the view model
 * and its comment manager. Under the UserActivitiesActivity scope, each scope instance holds one
 * CompositeDisposable and one UserActivitiesViewModel. The page handlers and adapter are created
 * fresh each time and receive these through get().
 */
package ir.telraro.dunro.ui.profile.di

import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.ui.comment.DefaultCommentManager
import ir.telraro.dunro.ui.comment.UserActivitiesCommentManager
import ir.telraro.dunro.ui.profile.model.ProfileModel
import ir.telraro.dunro.ui.profile.view.UserActivitiesActivity
import ir.telraro.dunro.ui.profile.view.UserActivitiesAdapter
import ir.telraro.dunro.ui.profile.view.UserActivitiesPagerAdapter
import ir.telraro.dunro.ui.profile.view.UserActivityPageType
import ir.telraro.dunro.ui.profile.viewmodel.EditSuggestionsPageHandler
import ir.telraro.dunro.ui.profile.viewmodel.ProfileCommentItemViewModelFactory
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel
import ir.telraro.dunro.ui.profile.viewmodel.RegisteredBusinessesPageHandler
import ir.telraro.dunro.ui.profile.viewmodel.ReviewsAndPhotosPageHandler
import ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel
import ir.telraro.dunro.ui.profile.viewmodel.UserActivityCommentItemViewModelFactory
import ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val profileModule = module {
    single {
        // Its four constructor dependencies are resolved by type when the single is first
        // requested. That same instance is then returned to every caller.
        ProfileModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // Parameters are matched by position, so callers pass userId, profileID and showAsTabbed in
    // this order, even though only one of the two ids is used.
    factory { (userId: Int, profileID: String, showAsTabbed: Boolean) ->
        val disposable: CompositeDisposable = get()

        // A positive id selects the profile by user id, otherwise by profile id
        if (userId > 0) ProfileViewModel(
            androidContext(),
            disposable,
            get(),
            userId,
            ProfileCommentItemViewModelFactory(
                androidContext(),
                DefaultCommentManager(get(), disposable),
                get<AccountDataSource>()
            ),
            showAsTabbed = showAsTabbed
        ) else ProfileViewModel(
            androidContext(),
            disposable,
            get(),
            profileID,
            ProfileCommentItemViewModelFactory(
                androidContext(),
                DefaultCommentManager(get(), disposable),
                get()
            ),
            showAsTabbed = showAsTabbed
        )
    }

    // A new adapter is built per request from the caller's FragmentManager and pageCount, passed
    // in this order.
    factory { (fragmentManager: FragmentManager, pageCount: Int) ->
        UserActivitiesPagerAdapter(
            fragmentManager,
            pageCount
        )
    }

    scope(named<UserActivitiesActivity>()) {
        scoped {
            // There is one disposable container per scope instance, shared by every definition in
            // this scope that resolves CompositeDisposable.
            CompositeDisposable()
        }
        // Koin caches scoped instances, so userId only takes effect on the first request within a
        // scope. Later requests return the same view model whatever parameters they pass.
        scoped { (userId: Int) ->
            UserActivitiesViewModel(
                androidApplication(),
                get(),
                get(),
                userId
            )
        }
        // The when is an expression over the enum, so it must cover every UserActivityPageType,
        // and adding a value needs a new branch here. Each handler gets the caller's pageIndex
        // plus two dependencies resolved in this scope.
        factory<UserActivityPageHandler> { (pageType: UserActivityPageType, pageIndex: Int) ->
            when (pageType) {
                UserActivityPageType.EDIT_SUGGESTIONS -> EditSuggestionsPageHandler(
                    pageIndex,
                    get(),
                    get()
                )
                UserActivityPageType.REGISTERED_BUSINESSES -> RegisteredBusinessesPageHandler(
                    pageIndex,
                    get(),
                    get()
                )
                UserActivityPageType.REVIEWS_AND_PHOTOS -> ReviewsAndPhotosPageHandler(
                    pageIndex,
                    get(),
                    get()
                )
            }
        }
        // The get<UserActivitiesViewModel>() below passes no parameters. The scoped view model
        // must therefore already exist in this scope, or its userId destructuring fails.
        // onContentLoaded is handed to the adapter unchanged.
        factory { (onContentLoaded: () -> Unit) ->
            UserActivitiesAdapter(
                androidApplication(),
                get(),
                UserActivityCommentItemViewModelFactory(
                    androidContext(),
                    UserActivitiesCommentManager(get(), get(), get()),
                    // The scoped view model also serves as the comment item listener
                    get<UserActivitiesViewModel>(),
                    get<AccountDataSource>()
                ),
                onContentLoaded
            )
        }
    }

    // This definition is outside the scope, so each request gets a new instance with its two
    // dependencies resolved by type.
    factory {
        UserAccountSettingsViewModel(
            androidApplication(),
            get(),
            get()
        )
    }
}
