/*
 * Loads the online configuration for the search filter screen from the LOCAL data source. The read
 * is subscribed on the IO scheduler and observed on the Android main thread.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel

class SearchFilterModel(private val setting: SettingDataSource) {

    fun getSetting(): Single<StandardOnlineConfigModel> {
        return setting.getOnlineConfig(DataSourceType.LOCAL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
