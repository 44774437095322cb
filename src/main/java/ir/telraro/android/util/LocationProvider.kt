package ir.telraro.android.util

import android.location.Location
import rx.Observable
import rx.Subscriber

/**
 * The user's location as the older screens ask for it, from LocationHelper: a fresh fix as an
 * Observable (null when location is off or not permitted), or the last valid fix.
 */
class LocationProvider private constructor() {

    /**
     * Asks for a fresh fix and hands it to the subscriber.
     */
    fun requestLocation(subscriber: Subscriber<in Location?>) {
        LocationHelper.once().subscribe(subscriber)
    }

    companion object {
        private val instance = LocationProvider()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getCurrentLocation(): Observable<Location?> = LocationHelper.once()

        @JvmStatic
        fun locationObservable() = getCurrentLocation()

        @JvmStatic
        fun getLocationObservable() = getCurrentLocation()

        @JvmStatic
        fun locationUpdates() = getCurrentLocation()

        @JvmStatic
        fun observeLocation() = getCurrentLocation()

        /**
         * The last valid fix (at most ten minutes old), or null.
         */
        @JvmStatic
        fun lastLocation(): Location? = LocationHelper.getLastValidLocation()

        @JvmStatic
        fun getLastLocation() = lastLocation()

        @JvmStatic
        fun getFakeLastLocation() = lastLocation()

        @JvmStatic
        fun hasLocationPermission() = LocationHelper.hasPermission()

        @JvmStatic
        fun isLocationEnabled() = LocationHelper.isLocationServiceAvailable()
    }
}
