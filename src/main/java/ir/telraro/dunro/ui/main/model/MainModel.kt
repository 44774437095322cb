/*
 * Fetches the online configuration from the remote source in the background, holding the
 * subscription in the composite disposable also passed to DunroModel.
 */
package ir.telraro.dunro.ui.main.model

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.core.DunroModel
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource

class MainModel(private val setting: SettingDataSource,
                private val compositeDisposable: CompositeDisposable) : DunroModel(compositeDisposable) {

    fun updateSetting() {
        // Runs on the io scheduler and delivers on the main thread, but ignores the result and
        // only prints errors.
        compositeDisposable.add(setting.getOnlineConfig(DataSourceType.REMOTE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{}, Consumer { it.printStackTrace() })
        )
    }
}
