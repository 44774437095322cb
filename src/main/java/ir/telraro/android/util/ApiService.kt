package ir.telraro.android.util

import android.os.Bundle
import ir.telraro.android.Analytics
import ir.telraro.android.network.API
import ir.telraro.dunro.util.getKoinInstance
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * The React Native sections' service: fetch downloads a section's JavaScript bundle from the API
 * server into the app's files and hands back the file's path; args are the arguments the section was
 * last opened with.
 */
object ApiService {

    var args: Bundle? = null

    fun fetch(section: ClaimSection): Observable<String> = Observable.fromCallable {
        val request = Request.Builder().url(API.getDefault().hostname + "api/v2/rn/bundle/" + section.bundle).build()
        getKoinInstance<OkHttpClient>().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code())
            val file = File(Analytics.getAppContext().filesDir, section.bundle + ".bundle")
            file.writeBytes(response.body()!!.bytes())
            file.absolutePath
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
