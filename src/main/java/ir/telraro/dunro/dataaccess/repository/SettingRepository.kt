/*
 * Serves the online config from either a cache source or a remote source, and hands each remote
 * result to the cache through saveOnlineConfig before passing it on. getOnlineConfig picks the
 * source by the DataSourceType argument and passes that same type on to the chosen source.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel

class SettingRepository(
    remote: SettingDataSource,
    cache: SettingDataSource
) : SettingDataSource {

    private val settingRemoteSource = remote
    private val settingCacheSource = cache

    override fun getOnlineConfig(type: DataSourceType): Single<StandardOnlineConfigModel> {
        // Only LOCAL and REMOTE are handled; any other type throws NotImplementedError when this
        // method is called, before a Single is returned.
        return when (type) {
            DataSourceType.LOCAL -> settingCacheSource.getOnlineConfig(type)
            // After a successful remote fetch, the model is passed to saveOnlineConfig and then
            // re-emitted, so subscribers get the same model the remote produced.
            DataSourceType.REMOTE -> settingRemoteSource.getOnlineConfig(type)
                .flatMap {
                    saveOnlineConfig(it)
                    Single.just(it)
                }
            else -> throw NotImplementedError()
        }
    }

    /**
     * Writes go only to the cache source, never to the remote one.
     */
    override fun saveOnlineConfig(model: StandardOnlineConfigModel) =
        settingCacheSource.saveOnlineConfig(model)


}
