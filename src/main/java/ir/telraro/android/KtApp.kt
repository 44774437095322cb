package ir.telraro.android

import android.app.Application
import com.google.firebase.FirebaseApp
import ir.telraro.dunro.di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app: keeps its instance for the app-wide helpers (dunroApp) and starts Koin with the app's modules.
 */
class KtApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@KtApp)
            modules(appModules)
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: KtApp
    }
}
