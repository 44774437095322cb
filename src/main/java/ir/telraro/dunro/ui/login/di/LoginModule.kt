/*
 * Declares a Koin module that builds the login model and the login view models. Every entry is a
 * factory, so each request returns a new instance. Each view model takes its first argument from
 * the caller's parameters through it.component1() and resolves the rest from the container.
 */
package ir.telraro.dunro.ui.login.di

import ir.telraro.dunro.ui.login.model.LoginModel
import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel
import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel
import ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel
import ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel
import ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel
import ir.telraro.dunro.ui.login.viewmodel.LoginViewModel

import org.koin.dsl.module

val loginModule = module {
    factory {
        LoginModel(get(), get())
    }

    factory {
        // The caller must supply the first parameter, and the remaining three are resolved by
        // type.
        LoginViewModel(it.component1(), get(), get(), get())
    }

    factory {
        LoginEmailViewModel(it.component1(), get(), get())
    }

    factory {
        LoginConfirmViewModel(it.component1(), get(), get())
    }

    factory {
        // Named arguments bind the values by parameter name rather than by position.
        LoginMobileViewModel(activity = it.component1(), model = get(), compositeDisposable = get())
    }

    factory {
        LoginConfirmDialogViewModel(fragment = it.component1(), sharedPreferences = get(), accountRepository = get())
    }

    factory {
        LoginInsertDialogViewModel(fragment = it.component1())
    }
}
