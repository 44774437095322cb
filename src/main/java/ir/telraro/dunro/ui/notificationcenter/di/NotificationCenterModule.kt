/*
 * Tells Koin how to build the notification center's parts: one shared model, and a new view model
 * or adapter on each request. The fragment type passed as the first parameter picks the data
 * manager, and that type is also handed on to the view model.
 */
package ir.telraro.dunro.ui.notificationcenter.di

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.ui.notificationcenter.model.NotificationCenterModel
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterAdapter
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment
import ir.telraro.dunro.ui.notificationcenter.viewmodel.FriendsNotificationDataManager
import ir.telraro.dunro.ui.notificationcenter.viewmodel.MeNotificationDataManager
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notificationCenterModule = module {

    // Built once and then reused by every later lookup.
    single {
        NotificationCenterModel(get<AccountDataSource>())
    }

    factory {
        // The data manager and the view model share one disposable container
        val disposable = get<CompositeDisposable>()
        NotificationCenterViewModel(
            androidContext(),
            disposable,
            when (it.get<NotificationCenterFragment.Type>(0)) {
                NotificationCenterFragment.Type.ME -> MeNotificationDataManager(
                    androidContext(),
                    disposable,
                    get()
                )

                NotificationCenterFragment.Type.FRIENDS -> FriendsNotificationDataManager(
                    androidContext(),
                    disposable,
                    get()
                )
            },
            get(),
            get(),
            get(),
            it[0]
        )
    }

    factory {
        // Callers must supply two parameters, which go straight to the adapter after the context.
        NotificationCenterAdapter(androidContext(), it[0], it[1])
    }
}
