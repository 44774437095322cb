/*
 * A sticky started service that spaces sampling slots evenly over a day and records a timestamp in
 * preferences whenever a slot is due. Each start command compares the stored last-alarm time with
 * the slot length; when less than a minute of the slot is left, it stores the current time and
 * bumps an in-memory counter.
 */
package ir.telraro.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import ir.telraro.android.util.PrefsHelper;

public class DetectLocationService extends Service {
    Context context = this;
    private boolean alarmSet = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isTracking = false;
    private int sampleLimit = 96;//For 24 hour
    private static int alarmHours = 24;

    private int alarmCount;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Milliseconds since the epoch of the last recorded alarm; a stored value equal to
        // Integer.MIN_VALUE is treated as none recorded, giving timeToAlarm 0 so an alarm is
        // recorded at once.
        final long timePassed = PrefsHelper.getInstance(context).getLong("DETECT_LOCATION_SERVICE_LAST_ALARM");
        // Time left until the next sampling slot; record a new alarm once it is less than a minute away
        long timeToAlarm = (timePassed != Integer.MIN_VALUE) ? (alarmHours * 60 * 60 * 1000) / sampleLimit - (System.currentTimeMillis() - timePassed) : 0;
        if (timeToAlarm <= 60 * 1000) {
            PrefsHelper.getInstance(context).putLong("DETECT_LOCATION_SERVICE_LAST_ALARM", System.currentTimeMillis());
            // The counter lives only in this instance, not in preferences, and wraps to 0 once it
            // passes one billion, well before int overflow.
            alarmCount++;
            if (alarmCount > 1000000000)
                alarmCount = 0;
        }
        // START_STICKY asks the system to recreate the service after it is killed, with the start
        // command run again.
        return Service.START_STICKY;
    }

}
