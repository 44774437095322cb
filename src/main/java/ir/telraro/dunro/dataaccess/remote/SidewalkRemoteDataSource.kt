/*
 * Implements SidewalkDataSource on top of DunroApiService. Posts, user counts and the other cities
 * and neighbourhoods lists are requested from the service, and each response is converted to its
 * standard model by its own stateless singleton mapper inside Single.map. For posts, the optional
 * location is broken into city id, neighbourhood id and coordinates, with non-positive ids left
 * out of the request. The api service is the only state.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkOtherLocationsResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserCountResponse
import ir.telraro.dunro.helper.toStandard

class SidewalkRemoteDataSource(private val apiService: DunroApiService) : SidewalkDataSource {

    override fun getLastFeedLocation(): Single<StandardSidewalkLocationModel> {
        return Single.error(NotImplementedError())
    }

    override fun getSidewalkOtherCities(): Single<StandardSidewalkOtherLocationsModel> {
        return apiService.getSideWalkOtherCities().map(SidewalkOtherCitiesMapper.instance)
    }

    /**
     * cityId goes to the service unchecked; the neighbourhood list is tied to that city.
     */
    override fun getSidewalkOtherNeighborhoods(cityId: Int): Single<StandardSidewalkOtherLocationsModel> {
        return apiService.getSideWalkOtherNeighborhoods(cityId).map(SidewalkOtherNeighborhoodsMapper.instance)
    }

    /**
     * A city or neighbourhood id that is null or not above zero is sent as null; for example city
     * id 0 sends null and 12 sends 12. Latitude and longitude are passed through as they are, even
     * when both ids were dropped, and a null location sends all four as null.
     */
    override fun getSidewalkPosts(pageIndex: Int, categoryId: Int?, location: StandardSidewalkLocationModel?): Single<StandardSidewalkModel> {
        return apiService.getSidewalkPosts(
                pageIndex,
                categoryId,
                if ((location?.city?.id ?: 0) > 0) location?.city?.id else null,
                if ((location?.neighbourhood?.id ?: 0) > 0) location?.neighbourhood?.id else null,
                location?.location?.lat,
                location?.location?.lng
        ).map(SidewalkPostsMapper.instance)
    }

    /**
     * latLng is an opaque, nullable string handed to the service without parsing.
     */
    override fun getSidewalkUserCount(latLng: String?): Single<StandardSidewalkUserCountModel> {
        return apiService.getSidewalkUserCount(latLng).map(SidewalkUserCountMapper.instance)
    }

    override fun saveLastFeedLocation(sidewalkLocation: StandardSidewalkLocationModel): Completable {
        return Completable.error(NotImplementedError())
    }

    internal class SidewalkPostsMapper private constructor() : Function<SidewalkResponse, StandardSidewalkModel> {

        companion object {
            val instance = SidewalkPostsMapper()
        }

        override fun apply(it: SidewalkResponse) = it.toStandard()

    }

    internal class SidewalkUserCountMapper private constructor() : Function<SidewalkUserCountResponse, StandardSidewalkUserCountModel> {

        companion object {
            val instance = SidewalkUserCountMapper()
        }

        override fun apply(it: SidewalkUserCountResponse) = it.toStandard()

    }

    /**
     * This mapper and the neighbourhoods mapper have the same body but are separate singletons, so
     * one can change without affecting the other.
     */
    internal class SidewalkOtherCitiesMapper private constructor() : Function<SidewalkOtherLocationsResponse, StandardSidewalkOtherLocationsModel> {

        companion object {
            val instance = SidewalkOtherCitiesMapper()
        }

        override fun apply(it: SidewalkOtherLocationsResponse) = it.toStandard()

    }

    internal class SidewalkOtherNeighborhoodsMapper private constructor() : Function<SidewalkOtherLocationsResponse, StandardSidewalkOtherLocationsModel> {

        companion object {
            val instance = SidewalkOtherNeighborhoodsMapper()
        }

        override fun apply(it: SidewalkOtherLocationsResponse) = it.toStandard()

    }

}
