/*
 * Receives the fused location broadcasts that LocationService sets up. It stores the newest
 * location through LocationHelper and then calls ping. Intents with another action, or without a
 * LocationResult, are ignored.
 */
package ir.telraro.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.ping

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    companion object {
        val ACTION_PROCESS_UPDATES = "ir.telraro.android.service.backgroundlocationupdates.action.PROCESS_UPDATES"
        val TAG = "LUBroadcastReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null)
            return
        val action = intent.action
        if (LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES == action) {
            val result = LocationResult.extractResult(intent)
            result?.let { lr ->
                val location = lr.locations[lr.locations.size - 1]
                LocationHelper.setLastValidLocation(location)
                ping()
            }
        }
    }
}
