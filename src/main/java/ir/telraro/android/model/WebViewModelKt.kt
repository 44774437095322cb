/*
 * Registers WebViewModel in Koin, built fresh for each injection.
 */
@file:JvmName("WebViewModelKt")

package ir.telraro.android.model

import org.koin.dsl.module

val webViewModule = module {
    factory { WebViewModel(get(), get(), get()) }
}
