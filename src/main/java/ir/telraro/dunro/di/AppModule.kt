/*
 * Builds the app's Koin dependency graph and gathers it with the feature modules into one list.
 * Network requests go from one shared OkHttpClient with four interceptors, through Retrofit with a
 * Gson converter and an RxJava2 call adapter, to the DunroApiService proxy. Each `get()` resolves
 * its value by type from these definitions, so each type needs exactly one binding that Koin can
 * find. `single` instances are built lazily on first request and then reused, while `factory`
 * builds a new one every time.
 */
package ir.telraro.dunro.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.ApplicationLifecycleHandler
import ir.telraro.android.model.webViewModule
import ir.telraro.android.network.API
import ir.telraro.android.util.SharedPref
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response.KeywordsSuggestionResponse
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.interceptor.ErrorInterceptor
import ir.telraro.dunro.helper.interceptor.HeadersInterceptor
import ir.telraro.dunro.helper.interceptor.NormalizeResponseInterceptor
import ir.telraro.dunro.helper.interceptor.OAuthInterceptor
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandler
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandlerImpl
import ir.telraro.dunro.ui.business.di.businessModule
import ir.telraro.dunro.ui.category.di.categoryModule
import ir.telraro.dunro.ui.categorylanding.di.categoryLandingModule
import ir.telraro.dunro.ui.comment.di.commentModule
import ir.telraro.dunro.ui.contribution.di.contributionModule
import ir.telraro.dunro.ui.conversation.di.chatModule
import ir.telraro.dunro.ui.editsuggestion.di.editSuggestionModule
import ir.telraro.dunro.ui.landing.di.landingModule
import ir.telraro.dunro.ui.login.di.loginModule
import ir.telraro.dunro.ui.main.di.mainModule
import ir.telraro.dunro.ui.nearme.di.nearMeModule
import ir.telraro.dunro.ui.notificationcenter.di.notificationCenterModule
import ir.telraro.dunro.ui.permissionsdialog.di.permissionsDialogModule
import ir.telraro.dunro.ui.profile.di.profileModule
import ir.telraro.dunro.ui.search.di.searchModule
import ir.telraro.dunro.ui.sidewalk.di.sidewalkModule
import ir.telraro.dunro.ui.story.di.storyModule
import ir.telraro.dunro.ui.userlists.di.userListsModule
import ir.telraro.dunro.util.Tls12SocketFactory.Companion.enableTls12
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val appModule = module {

    // OkHttp runs application interceptors in the order they are added.
    // NormalizeResponseInterceptor sees each request first and each response last, and
    // OAuthInterceptor sits closest to the network.
    single<OkHttpClient> {
        // Connect, write and read each get their own 50-second limit, so one slow call can take
        // longer than 50 seconds in total.
        val builder = OkHttpClient().newBuilder()
            .addInterceptor(NormalizeResponseInterceptor())
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(
                ErrorInterceptor(androidApplication())
            )
            .addInterceptor(
                OAuthInterceptor(
                    FirebaseInstanceId.getInstance(),
                    androidApplication()
                )
            )
            .connectTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
        // The `enableTls12` extension from Tls12SocketFactory's companion is applied after
        // interceptors and timeouts are set and before `build()`.
        builder.enableTls12().build()
    }

    // The custom deserializers replace reflection-based parsing for RemoteDestinationModel and
    // KeywordsSuggestionResponse. Pretty printing affects only JSON that Gson writes.
    single<Gson> {

        GsonBuilder()
            .registerTypeAdapter(
                RemoteDestinationModel::class.java,
                RemoteDestinationModel.deserializer
            )
            .registerTypeAdapter(
                KeywordsSuggestionResponse::class.java,
                KeywordsSuggestionResponse.deserializer
            )
            .setPrettyPrinting()
            .create()
    }

    // `get()` resolves the Gson single above, so Retrofit responses pass through the registered
    // deserializers.
    single<Converter.Factory> { GsonConverterFactory.create(get()) }

    // Lets DunroApiService methods return RxJava2 types instead of Retrofit `Call`.
    single<CallAdapter.Factory> { RxJava2CallAdapterFactory.create() }

    single<DunroApiService> {
        // The base URL is read from `API.getDefault().hostname` once, when the service is first
        // created. The three `get()` calls resolve OkHttpClient, Converter.Factory and
        // CallAdapter.Factory by their parameter types.
        Retrofit.Builder()
            .baseUrl(API.getDefault().hostname)
            .client(get())
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .build()
            .create(DunroApiService::class.java)
    }

    // Each injection gets a new CompositeDisposable, so clearing one owner's subscriptions never
    // disposes another's.
    factory { CompositeDisposable() }

    single<SharedPreferences> {
        // A private preferences file named "DUNRO". SharedPref below is a separate object obtained
        // through its own `getInstance()`.
        androidApplication()
            .getSharedPreferences("DUNRO", Context.MODE_PRIVATE)
    }

    single<SharedPref> { SharedPref.getInstance() }

    single { DestinationHandler(androidContext()) }

    // The two `get()` calls are resolved from the types of NotificationHandlerImpl's constructor
    // parameters.
    single<NotificationHandler> { NotificationHandlerImpl(androidApplication(), get(), get()) }

    single { ApplicationLifecycleHandler() }

    // the lifecycle observer is the same instance as the lifecycle handler
    single<LifecycleObserver> { get<ApplicationLifecycleHandler>() }

}

/**
 * `dataAccessModule` has no import, so it is declared in this same `di` package.
 */
val appModules = listOf(
    appModule,
    dataAccessModule,
    searchModule,
    mainModule,
    categoryModule,
    categoryLandingModule,
    businessModule,
    nearMeModule,
    sidewalkModule,
    commentModule,
    chatModule,
    userListsModule,
    profileModule,
    loginModule,
    storyModule,
    contributionModule,
    permissionsDialogModule,
    editSuggestionModule,
    webViewModule,
    notificationCenterModule,
    landingModule
)
