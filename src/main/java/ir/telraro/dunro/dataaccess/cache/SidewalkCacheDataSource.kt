/*
 * Stores the last location used by the sidewalk feed as a Gson JSON string under a single
 * SharedPref key. saveLastFeedLocation cleans the model before storing it, and getLastFeedLocation
 * parses the stored string back. Both do their work only when subscribed, not when called.
 */
package ir.telraro.dunro.dataaccess.cache

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.android.util.SharedPref
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel

class SidewalkCacheDataSource constructor(private val sharedPref: SharedPref, private val gson: Gson) : SidewalkDataSource {

    companion object {
        const val KEY_FEED_LAST_LOCATION = "feed_last_location"
    }

    /**
     * If the key is missing or empty, the callable returns null. RxJava 2 does not allow a null
     * value here, so the Single ends with an error instead of a value. Callers must treat that
     * error as "no saved location".
     */
    override fun getLastFeedLocation(): Single<StandardSidewalkLocationModel> {
        return Single.fromCallable {
            val sidewalkLocationString = sharedPref.getString(KEY_FEED_LAST_LOCATION)
            if (!sidewalkLocationString.isNullOrEmpty()) {
                gson.fromJson(sidewalkLocationString, StandardSidewalkLocationModel::class.java)
            } else {
                null
            }
        }
    }

    /**
     * A city or neighbourhood whose id is missing or not positive is saved as null. For example, a
     * city with id 0 reads back as null. A location that is null or has a zero latitude is also
     * cleared.
     */
    override fun saveLastFeedLocation(sidewalkLocation: StandardSidewalkLocationModel): Completable {
        return Completable.fromAction {
            sharedPref.save(
                    key = KEY_FEED_LAST_LOCATION,
                    value = gson.toJson(sidewalkLocation.copy(
                            location = sidewalkLocation.location.takeIf { it?.lat ?: 0.0 != 0.0 && it?.lat ?: 0.0 != 0.0 },
                            city = sidewalkLocation.city.takeIf { it?.id ?: 0 > 0 },
                            neighbourhood = sidewalkLocation.neighbourhood.takeIf { it?.id ?: 0 > 0 }
                    )))
        }
    }

    override fun getSidewalkPosts(pageIndex: Int, categoryId: Int?, location: StandardSidewalkLocationModel?): Single<StandardSidewalkModel> {
        return Single.error(NotImplementedError())
    }

    override fun getSidewalkUserCount(latLng: String?): Single<StandardSidewalkUserCountModel> {
        return Single.error(NotImplementedError())
    }

    override fun getSidewalkOtherCities(): Single<StandardSidewalkOtherLocationsModel> {
        return Single.error(NotImplementedError())
    }

    override fun getSidewalkOtherNeighborhoods(cityId: Int): Single<StandardSidewalkOtherLocationsModel> {
        return Single.error(NotImplementedError())
    }
}
