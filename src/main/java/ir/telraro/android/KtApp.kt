package ir.telraro.android

import android.app.Application
import android.content.Context
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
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

        /**
         * The app's Universal Image Loader, set up on first use; images are kept in memory and on
         * disk.
         */
        @JvmStatic
        @Synchronized
        fun getImageLoader(context: Context): ImageLoader {
            val loader = ImageLoader.getInstance()
            if (!loader.isInited) {
                val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()
                loader.init(ImageLoaderConfiguration.Builder(context.applicationContext)
                        .defaultDisplayImageOptions(options)
                        .build())
            }
            return loader
        }

        /**
         * The same loader, under the names the older screens ask for it by:
         * imageLoader(context), imageLoader.getLoader(context), imageServices.forContext(context).
         */
        @JvmStatic
        val imageLoader = ImageServices()

        @JvmStatic
        val imageServices = imageLoader
    }

    class ImageServices {
        operator fun invoke(context: Context): ImageLoader = getImageLoader(context)

        fun getLoader(context: Context): ImageLoader = getImageLoader(context)

        fun forContext(context: Context): ImageLoader = getImageLoader(context)
    }
}
