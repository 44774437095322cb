/*
 * Declares loading the online config from a chosen DataSourceType, REMOTE or LOCAL, and saving a
 * config synchronously, since saveOnlineConfig returns no Rx type.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel

interface SettingDataSource {
fun getOnlineConfig(type: DataSourceType): Single<StandardOnlineConfigModel>
    fun saveOnlineConfig(model: StandardOnlineConfigModel)
}
