/*
 * An IntentService that checks incoming intents for the process-updates action, which is the same
 * string LocationUpdatesBroadcastReceiver uses. It extracts a LocationResult from each matching
 * intent. Null intents, and intents without an action, are ignored.
 */
package ir.telraro.android.service

import android.app.IntentService
import android.content.Intent
import com.google.android.gms.location.LocationResult

class LocationUpdatesIntentService : IntentService(logTag) {

    companion object {
        internal val ACTION_PROCESS_UPDATES = "ir.telraro.android.service.backgroundlocationupdates.action.PROCESS_UPDATES"
        private val logTag = LocationUpdatesIntentService::class.java.simpleName
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let { intentExtended ->
            intentExtended.action?.let { action ->
                if (LocationUpdatesIntentService.ACTION_PROCESS_UPDATES == action) {
                    LocationResult.extractResult(intent)
                }
            }
        }
    }

}
