/*
 * Wraps the category, sidewalk and account data sources for the sidewalk screen, running each call
 * on the IO scheduler. Only the user-count, category and other-location queries switch delivery to
 * the Android main thread; the feed and saved-location streams emit on the IO thread. Loading a
 * feed page also records where that feed was, so getLastSidewalkLocation can later return it. The
 * two account queries are synchronous, and getLoggedInUser blocks its caller until the user
 * arrives.
 */
package ir.telraro.dunro.ui.sidewalk.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel

class SidewalkModel(
    private val categoryDataSource: CategoryDataSource,
    private val sidewalkDataSource: SidewalkDataSource,
    private val accountDataSource: AccountDataSource
) {

    /**
     * The saved location keeps the caller's coordinates but takes city and neighbourhood from the
     * response. A neighbourhoodId of 0 or below stores no neighbourhood. blockingAwait runs on the
     * IO thread that subscribeOn picks, and if the save fails the error is thrown inside map and
     * fails this Single.
     */
    fun getSidewalkPosts(
        pageIndex: Int,
        categoryId: Int? = null,
        sidewalkLocation: StandardSidewalkLocationModel? = null
    ): Single<StandardSidewalkModel> =
        sidewalkDataSource.getSidewalkPosts(pageIndex, categoryId, sidewalkLocation)
            .map {
                // Remember the location of the loaded feed before handing it out
                saveLastFeedLocation(
                    StandardSidewalkLocationModel(
                        sidewalkLocation?.location,
                        StandardCityModel(it.cityId, it.city),
                        if (it.neighbourhoodId > 0)
                            StandardNeighbourhoodModel(it.neighbourhoodId, it.neighbourhoodName) else null
                    )
                ).blockingAwait()
                // Only the filtered item list replaces the original; every other field of the
                // response is copied unchanged.
                it.copy(items = it.removeUnknownAndEmptyItems())
            }.subscribeOn(Schedulers.io())

    /**
     * The coordinates go to the data source as a nullable string. The count is delivered on the
     * main thread.
     */
    fun getSidewalkUserCount(latLng: String?): Single<StandardSidewalkUserCountModel> =
        sidewalkDataSource.getSidewalkUserCount(latLng).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * blockingGet waits on the current thread for the account source to emit and rethrows its
     * error.
     */
    fun getLoggedInUser(): User = accountDataSource.getLoggedInUser().blockingGet()

    /**
     * getSidewalkPosts also calls this from its map step after each page loads.
     */
    fun saveLastFeedLocation(
        sidewalkLocation: StandardSidewalkLocationModel
    ): Completable = sidewalkDataSource.saveLastFeedLocation(sidewalkLocation)
        .subscribeOn(Schedulers.io())

    fun getLastSidewalkLocation(): Single<StandardSidewalkLocationModel> =
        sidewalkDataSource.getLastFeedLocation()
            .subscribeOn(Schedulers.io())

    /**
     * Answers synchronously on the calling thread with no scheduler involved.
     */
    fun isUserLoggedIn(): Boolean = accountDataSource.isUserLoggedIn()

    fun getCategory(): Single<List<StandardCategoryItemModel>> =
        categoryDataSource.getSidewalkCategoryData()
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

    fun getSidewalkOtherCities(): Single<StandardSidewalkOtherLocationsModel> =
        sidewalkDataSource.getSidewalkOtherCities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getSidewalkOtherNeighborhoods(cityId: Int): Single<StandardSidewalkOtherLocationsModel> =
        sidewalkDataSource.getSidewalkOtherNeighborhoods(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
