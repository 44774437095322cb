/*
 * Declares the sidewalk feed contract: paged posts optionally filtered by category and location,
 * reading the last feed location and saving it back, a user count, and lists of other cities and
 * of neighborhoods within a city.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel

interface SidewalkDataSource {

    fun getSidewalkPosts(pageIndex: Int, categoryId: Int? = null, location: StandardSidewalkLocationModel? = null): Single<StandardSidewalkModel>

    fun getLastFeedLocation(): Single<StandardSidewalkLocationModel>

    /**
     * latLng is a nullable String, so its format and the meaning of null are left to the
     * implementation.
     */
    fun getSidewalkUserCount(latLng:String?): Single<StandardSidewalkUserCountModel>

    fun saveLastFeedLocation(sidewalkLocation: StandardSidewalkLocationModel): Completable

    fun getSidewalkOtherCities(): Single<StandardSidewalkOtherLocationsModel>

    fun getSidewalkOtherNeighborhoods(cityId: Int): Single<StandardSidewalkOtherLocationsModel>

}
