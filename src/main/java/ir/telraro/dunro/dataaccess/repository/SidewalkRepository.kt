/*
 * Splits sidewalk feed access between two SidewalkDataSource instances. The last feed location is
 * read from and saved to the cache source, while posts, user counts and lists of other cities and
 * neighborhoods come from the remote source. No method copies remote results into the cache, so
 * this class changes the cached location only through saveLastFeedLocation.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel

class SidewalkRepository(
    remote: SidewalkDataSource,
    cache: SidewalkDataSource
) : SidewalkDataSource {

    private val sidewalkRemoteSource = remote
    private val sidewalkCacheSource = cache

    /**
     * Answered by the cache source alone; the remote source is never consulted for the last
     * location.
     */
    override fun getLastFeedLocation(): Single<StandardSidewalkLocationModel> =
        sidewalkCacheSource.getLastFeedLocation()

    override fun getSidewalkOtherCities(): Single<StandardSidewalkOtherLocationsModel> =
        sidewalkRemoteSource.getSidewalkOtherCities()

    override fun getSidewalkOtherNeighborhoods(cityId: Int): Single<StandardSidewalkOtherLocationsModel> =
        sidewalkRemoteSource.getSidewalkOtherNeighborhoods(cityId)

    /**
     * pageIndex, categoryId and location go to the remote source unchanged, and the nullable
     * filters stay null when absent.
     */
    override fun getSidewalkPosts(
        pageIndex: Int,
        categoryId: Int?,
        location: StandardSidewalkLocationModel?
    ): Single<StandardSidewalkModel> =
        sidewalkRemoteSource.getSidewalkPosts(pageIndex, categoryId, location)

    /**
     * latLng is nullable and is forwarded as is, with no parsing or formatting here.
     */
    override fun getSidewalkUserCount(latLng: String?): Single<StandardSidewalkUserCountModel> =
        sidewalkRemoteSource.getSidewalkUserCount(latLng)

    /**
     * Stores the location only in the cache source; the remote source is not told about it.
     */
    override fun saveLastFeedLocation(sidewalkLocation: StandardSidewalkLocationModel): Completable =
        sidewalkCacheSource.saveLastFeedLocation(sidewalkLocation)


}
