/*
 * Supplies the device location through SmartLocation, with all state kept in the companion object
 * and shared by every caller. once() checks permission and service state, then starts a
 * OneFixRequest that stops any running location request and asks for one fix. It also arms a timer
 * that reports a null result about five seconds later. Whichever of the fix or the timeout comes
 * first goes to LocationResultHandler, which updates the cached lastLocation and lastLocationTime,
 * emits the cached location and completes the Observable. getLastValidLocation serves that cache
 * only while it is under ten minutes old.
 */
package ir.telraro.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import androidx.core.content.ContextCompat
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider
import ir.telraro.android.dunroApp
import rx.Observable
import rx.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask

class LocationHelper {
    companion object {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        private var inProgress: Boolean = false

        private var lastLocation: Location? = null
        private var lastLocationTime: Long = 0

        private val locationControl = SmartLocation.with(dunroApp).location()
        /**
         * Timers are keyed by the millisecond start time of the request that armed them.
         */
        private val clockTimers = LongSparseArray<Timer>()
        /**
         * Compared by identity in finish, so an older request that ends late does not stop the
         * listener of a newer one.
         */
        private var latestRequest: Any? = null


        @JvmStatic
        fun once(): Observable<Location?> {
            val subject = PublishSubject.create<Location?>()
            val oneFixRequest = OneFixRequest(subject)

            // Without permission or enabled location services, the caller gets a single null right
            // away and no request starts.
            if (!hasPermissionAndIsAvailable()) {
                return Observable.just(null)
            }

            // An IllegalStateException saying the GoogleApiClient is not yet connected gets one
            // more request attempt. Because that attempt sits in the catch block, an exception
            // from it is thrown to the caller of once().
            try {
                oneFixRequest.request()
            } catch (e: Exception) {
                if (e is IllegalStateException) {
                    val message = e.message
                    if (message != null && message.contains("GoogleApiClient is not connected yet")) {
                        oneFixRequest.request()
                    } else {
                        subject.onError(e)
                    }
                } else {
                    subject.onError(e)
                }
            }

            // As a PublishSubject, it delivers the result only to subscribers attached before
            // finish runs.
            return subject
        }

        fun setLastValidLocation(loc: Location) {
            lastLocation = loc
            lastLocationTime = System.currentTimeMillis()
        }

        fun getLastValidLocation(): Location? {
            if (!hasPermissionAndIsAvailable())
                return null
            // The window is 600000 ms, so a fix stored 9 minutes ago is returned and one 11
            // minutes old gives null. abs also drops a fix whose time is more than ten minutes
            // ahead of the clock. Until a location is stored, a time of 0 always gives null.
            return if (Math.abs(System.currentTimeMillis() - lastLocationTime) < 1000 * 60 * 10) lastLocation else null
        }

        fun turnOnLocationService(activity: Activity?) {
            val provider = LocationGooglePlayServicesProvider()
            // The Play Services provider is told to check location settings, and the fix it
            // produces is discarded by NoOpLocationListener.
            provider.setCheckLocationSettings(true)

            SmartLocation.with(activity).location(provider).oneFix().start(NoOpLocationListener)
        }

        fun isLocationServiceAvailable(): Boolean {
            return locationControl.state().locationServicesEnabled()
        }

        fun hasPermission(): Boolean {
            // Both fine and coarse permission must be granted; either one alone returns false.
            return ContextCompat.checkSelfPermission(dunroApp, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(dunroApp, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        fun hasPermissionAndIsAvailable(): Boolean {
            return hasPermission() && isLocationServiceAvailable()
        }

        // runs [function] on the main thread once the timer has ticked five times, then drops the timer
        private fun scheduleClock(key: Long, function: () -> Unit) {
            val timer = Timer()
            synchronized(clockTimers) { clockTimers.put(key, timer) }

            var count = 0

            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Ticks run at 0, 1000, 2000 ms and so on, and count reaches 5 on the sixth
                    // tick at about 5000 ms, when the callback is posted and the timer is
                    // cancelled.
                    if (count == 5) {
                        Handler(Looper.getMainLooper()).post(function)

                        synchronized(clockTimers) { clockTimers.remove(key) }
                        timer.cancel()
                    }
                    count += 1
                }

            }, 0, 1000)
        }

        private class OneFixRequest constructor(private val subject: PublishSubject<Location?>) {
            private var finished = false

            fun request() {
                latestRequest = this
                // Stopping first ends any fix still pending from an earlier request before the new
                // one starts.
                locationControl.stop()
                val req = locationControl.oneFix()
                val requestTime = System.currentTimeMillis()
                // Fixes are posted to the main thread, the same thread the timeout is posted to,
                // so finish is never run from two threads at once.
                req.start(OnLocationUpdatedListener { location -> Handler(Looper.getMainLooper()).post { finish(location) } })
                // The timeout is not cancelled when a fix arrives; only the first result of this
                // request is handled, and only the latest request stops the location listener.
                scheduleClock(requestTime, { finish(null) })
            }

            private fun finish(location: Location?) {
                // Whichever of the fix or the timeout arrives second returns here, so the subject
                // gets exactly one result.
                if (finished) return
                finished = true
                LocationResultHandler.handleResult(location, subject, latestRequest === this)
            }

        }

        object LocationResultHandler {
            /**
             * Emits lastLocation rather than the argument, so a timeout still delivers the
             * previous fix however old it is, or null if there has never been one.
             */
            public fun handleResult(location: Location?, obs : PublishSubject<Location?>, stop: Boolean = true) {
                // A null result keeps the previous location and its timestamp.
                if (location != null) {
                    lastLocation = location
                    lastLocationTime = System.currentTimeMillis()
                }
                if (stop) tryAndIgnore { StopLocationAction() }
                obs.onNext(lastLocation)
                obs.onCompleted()
                inProgress = false
            }
        }

        private object StopLocationAction : () -> (Unit) {
            override fun invoke() {
                locationControl.stop()
            }
        }

        private object NoOpLocationListener : OnLocationUpdatedListener {
            override fun onLocationUpdated(location: Location?) {
            }
        }


        @JvmStatic
        fun getInstance(context: Context) = LocationHelper()
    }

    /**
     * Applies the same permission and ten-minute checks as getLastValidLocation.
     */
    fun getLastLocation(): Location? = getLastValidLocation()
}
