/*
 * Provides HomeDataSource by fetching home data from DunroApiService and converting the
 * HomeResponse to a StandardHomeModel with the toStandard helper. A single shared, stateless
 * HomeMapper does the conversion inside Single.map.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.HomeDataSource
import ir.telraro.dunro.dataaccess.model.StandardHomeModel
import ir.telraro.dunro.dataaccess.remote.model.home.HomeResponse
import ir.telraro.dunro.helper.toStandard

class HomeRemoteDataSource(private val apiService: DunroApiService) : HomeDataSource {

    override fun getHomeData(): Single<StandardHomeModel> {
        return apiService.getHomeData().map(HomeMapper.instance)
    }

    /**
     * Singleton through its private constructor; safe to share because apply keeps no state.
     */
    internal class HomeMapper private constructor() : Function<HomeResponse, StandardHomeModel> {

        companion object {
            val instance = HomeMapper()
        }

        override fun apply(it: HomeResponse): StandardHomeModel = it.toStandard()

    }

}
