/*
 * A singleton that drives fused location updates, which are delivered as broadcasts to
 * LocationUpdatesBroadcastReceiver. Both start methods first drop any active request and store a
 * new LocationRequest. They then rebuild and connect a GoogleApiClient. The request is registered
 * only from the onConnected callback, so locationRequest must be stored before connectClient runs.
 */
package ir.telraro.android.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import ir.telraro.android.dunroApp

class LocationService private constructor() {

    companion object {
        private object InstanceCreator : () -> LocationService {
            override fun invoke(): LocationService {
                return LocationService()
            }
        }

        /**
         * The instance is created on the first read of locationServiceInstance, and lazy's default
         * mode synchronises that first creation.
         */
        private val instance = lazy(InstanceCreator)
        val locationServiceInstance by instance

    }

    /**
     * 60 * 1000 * 10 ms is 600000 ms, which is ten minutes. The fastest interval is half of that,
     * 300000 ms.
     */
    private val updateInterval: Long = 60 * 1000 * 10
    private val fastestInterval: Long = updateInterval / 2

    private var locationRequest: LocationRequest? = null
    private var googleApiClient: GoogleApiClient? = null
    private var pendingIntent: PendingIntent? = null

    private fun connectClient() {
        // The PendingIntent is created once and then reused, so later removals target the same
        // registration.
        if (pendingIntent == null) {
            pendingIntent = createPendingIntent()
        }

        // Any earlier client is disconnected and replaced, so each start builds a fresh
        // connection.
        googleApiClient?.disconnect()
        googleApiClient = GoogleApiClient.Builder(dunroApp)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        requestUpdates()
                    }

                    override fun onConnectionSuspended(i: Int) {

                    }
                })
                .addApi(LocationServices.API)
                .build()

        googleApiClient?.connect()
    }

    private fun createLocationRequest(backgroundMode: Boolean): LocationRequest =
            LocationRequest().apply {
                if (backgroundMode) {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    interval = updateInterval
                    fastestInterval = this@LocationService.fastestInterval
                } else {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // In foreground mode, interval 0 asks for updates as often as they are
                    // available, but only after a move of 50 meters.
                    smallestDisplacement = 50f
                    interval = 0
                    fastestInterval = 0
                }
            }

    private fun requestBackgroundUpdates() {
        // Removal uses the current client before connectClient replaces it. It does nothing if no
        // PendingIntent exists yet or the client is not connected.
        removeUpdates()
        locationRequest = createLocationRequest(true)
    }

    private fun requestForegroundUpdates() {
        removeUpdates()
        locationRequest = createLocationRequest(false)
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(dunroApp, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES
        return PendingIntent.getBroadcast(dunroApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun removeUpdates() {
        if (pendingIntent != null) {
            googleApiClient?.let { gc ->
                if (gc.isConnected) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, pendingIntent)
                }
            }
        }
    }

    private fun requestUpdates() {
        // A missing location permission shows up as a SecurityException. The exception is only
        // printed, and no updates get registered.
        try {
            googleApiClient?.let { gc ->
                if (gc.isConnected) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, pendingIntent)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun startInBackground() {
        requestBackgroundUpdates()
        connectClient()
    }

    fun startInForeground() {
        requestForegroundUpdates()
        connectClient()
    }

}
