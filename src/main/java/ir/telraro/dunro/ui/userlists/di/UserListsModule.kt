/*
 * Registers Koin factory definitions for the user-lists screens, so each injection builds a fresh
 * model or view model whose constructor arguments are resolved from the container.
 */
package ir.telraro.dunro.ui.userlists.di

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.view.UserListsAddEditFolderDialog
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val userListsModule = module {
    // Each get() is resolved by the type the constructor parameter at its position expects.
    factory { UserListsModel(get(), get()) }
    factory {
        // the disposable is resolved before the model
        val disposable = get<CompositeDisposable>()
        UserListsViewModel(get(), disposable)
    }
    factory { UserListsAddEditBusinessDialogViewModel(get(), get()) }
    // The listener and item model must be passed as injection parameters with parametersOf, in
    // this order; only the third argument comes from the container.
    factory { (listener: UserListsAddEditFolderDialog.ListUpdateListener, model: StandardUserListsItemDetailModel) -> UserListsAddEditFolderDialogViewModel(listener, model, get()) }
    // androidApplication() fails unless Koin was started with an Android context.
    factory { UserListsItemDetailViewModel(androidApplication(), get(), get()) }
}
