/*
 * Supplies the online configuration from DunroApiService as a StandardOnlineConfigModel, converted
 * by a shared stateless mapper. Saving is a no-op, so persisting the config is left to other data
 * sources.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.remote.model.setting.OnlineConfigResponse
import ir.telraro.dunro.helper.toStandard

class SettingRemoteDataSource(private val apiService: DunroApiService) : SettingDataSource {

    /**
     * The type argument is not read; this source always calls the remote endpoint.
     */
    override fun getOnlineConfig(type: DataSourceType): Single<StandardOnlineConfigModel> {
        return apiService.onlineConfig().map(OnlineConfigMapper.instance)
    }

    /**
     * Returns without side effects, so callers can invoke it on any source without a check.
     */
    override fun saveOnlineConfig(model: StandardOnlineConfigModel) {
        // remote has no support
    }

    internal class OnlineConfigMapper private constructor() : Function<OnlineConfigResponse, StandardOnlineConfigModel> {

        companion object {
            val instance = OnlineConfigMapper()
        }

        override fun apply(it: OnlineConfigResponse) = it.toStandard()

    }

}
