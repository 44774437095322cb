package ir.telraro.android.util

import android.content.Context
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.util.getKoinInstance
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Fetches the server's settings (online config) and keeps them, for the background services.
 */
class SyncManager {

    interface SyncCallback {
        fun onSuccess(status: Int?)
        fun onFailure(status: Int?, response: String?)
        fun onError(e: Throwable)
    }

    companion object {
        /**
         * A non-2xx answer goes to onFailure with its code and body; any other error to onError.
         */
        fun sync(context: Context, callback: SyncCallback?) {
            getKoinInstance<SettingDataSource>().getOnlineConfig(DataSourceType.REMOTE)
                .subscribeOn(Schedulers.io())
                .subscribe({ callback?.onSuccess(HttpURLConnection.HTTP_OK) }, { e ->
                    if (e is HttpException) callback?.onFailure(e.code(), e.response()?.errorBody()?.string())
                    else callback?.onError(e)
                })
        }

        /**
         * Asks once more, without a callback.
         */
        fun retry(context: Context) = sync(context, null)
    }
}
