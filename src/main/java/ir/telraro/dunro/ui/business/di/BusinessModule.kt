/*
 * Registers with Koin how to build the business screens' model and view models. Every definition
 * is a factory, so each injection request builds a new instance. Callers supply runtime values
 * such as the host activity, fragment, business or identifier strings as Koin parameters, and each
 * lambda destructures them by position. Repositories, models and disposables come from other
 * definitions through get(). BusinessViewModel and BusinessCommentsViewModel also build their
 * comment item factories by hand, handing a DefaultCommentManager the same disposable they
 * receive.
 */
package ir.telraro.dunro.ui.business.di

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentItemViewModelFactory
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentRepliesViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsCommentItemViewModelFactory
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMapViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel
import ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel
import ir.telraro.dunro.ui.comment.DefaultCommentManager
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.story.viewmodel.BusinessStoryViewModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val businessModule = module {

    // As a factory, every get() for BusinessModel in the view models below produces a separate
    // instance built from the three repositories.
    factory<BusinessModel> {
        BusinessModel(
            businessRepository = get(),
            settingRepository = get(),
            accountRepository = get()
        )
    }
    // The caller must pass the BusinessActivity as the single parameter, for example
    // parametersOf(activity), because Koin fills this lambda's destructured argument from those
    // parameters.
    factory<BusinessViewModel> { (activity: BusinessActivity) ->
        // the same disposable is shared by the view model and its comment manager
        val disposable: CompositeDisposable = get()
        BusinessViewModel(
            activity = activity,
            businessModel = get(),
            contributionModel = get(),
            commentModel = get(),
            disposable = disposable,
            businessCommentItemViewModelFactory = BusinessCommentItemViewModelFactory(
                context = androidContext(),
                commentManager = DefaultCommentManager(get(), disposable),
                accountRepository = get()
            )
        )
    }
    factory<BusinessMoreViewModel> { (activity: BaseActivity) ->
        BusinessMoreViewModel(
            activity = activity,
            model = get(),
            contributionModel = get(),
            compositeDisposable = get(),
        )
    }

    // Parameters are matched by position, so the activity must come first and the host business
    // second.
    factory<RelatedBusinessViewModel> { (activity: BaseActivity, model: StandardBusinessModel) ->
        RelatedBusinessViewModel(
            activity = activity, hostBusiness = model
        )
    }
    // Whatever string the caller passes second is handed to the view model unchanged as its
    // businessUuid.
    factory<BusinessGalleryViewModel> { (activity: BaseActivity, slug: String) ->
        BusinessGalleryViewModel(
            activity = activity, businessUuid = slug
        )
    }
    factory<BusinessMediaViewModel> { (activity: BaseActivity) ->
        BusinessMediaViewModel(
            activity = activity, model = get()
        )
    }

    // The order here is again the activity first, then the business whose comments are shown.
    factory<BusinessCommentsViewModel> { (activity: BaseActivity, businessModel: StandardBusinessModel) ->
        // the same disposable is shared by the view model and its comment manager
        val disposable: CompositeDisposable = get()
        BusinessCommentsViewModel(
            activity = activity,
            compositeDisposable = disposable,
            commentModel = get(),
            business = businessModel,
            commentItemFactory = BusinessCommentsCommentItemViewModelFactory(
                context = androidContext(),
                commentManager = DefaultCommentManager(get(), disposable),
                accountRepository = get()
            )
        )
    }

    // Unlike the other definitions, this one takes a fragment rather than an activity and pulls
    // nothing from the graph.
    factory<BusinessMediaPageViewModel> { (fragment: BaseFragment) ->
        BusinessMediaPageViewModel(
            fragment = fragment
        )
    }

    // The second parameter is passed through unchanged as commentId.
    factory<BusinessCommentRepliesViewModel> { (activity: BaseActivity, commentSlug: String) ->
        BusinessCommentRepliesViewModel(
            activity = activity,
            commentModel = get(),
            compositeDisposable = get(),
            accountRepository = get(),
            commentId = commentSlug
        )
    }

    factory<BusinessMapViewModel> { (activity: BaseActivity) ->
        BusinessMapViewModel(
            activity = activity
        )
    }

    // Both menu definitions take the same three inputs, but each is registered separately and gets
    // its own model and disposable from get().
    factory<BusinessMenuViewModel> { (activity: BaseActivity) ->
        BusinessMenuViewModel(
            activity = activity, model = get(), compositeDisposable = get()
        )
    }

    factory<BusinessMenuPageViewModel> { (activity: BaseActivity) ->
        BusinessMenuPageViewModel(
            activity = activity, model = get(), compositeDisposable = get()
        )
    }

    // This definition is registered under the StoryViewModel type, so injecting StoryViewModel
    // with a business parameter yields a BusinessStoryViewModel.
    factory<StoryViewModel> { (businessModel: StandardBusinessModel) ->
        BusinessStoryViewModel(
            context = androidContext(), compositeDisposable = get(), storyModel = get(), business = businessModel
        )
    }

    // The only parameter is a string forwarded as businessUuid, and the context comes from
    // androidContext() rather than from a caller-supplied activity.
    factory<BusinessReservationViewModel> { (space: String) ->
        BusinessReservationViewModel(
            context = androidContext(), compositeDisposable = get(), businessModel = get(), businessUuid = space
        )
    }

}
