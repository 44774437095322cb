/*
 * Runs periodic work on a tick counter that repeated start commands advance. A timestamp in
 * preferences keeps accepted ticks about ten minutes apart. Each accepted tick updates the
 * location, and on multiples of the period constants it also fetches server data, trims the local
 * cache, restores the user and sends an alive event. The fetch callbacks update the pending, retry
 * and failure fields, which later ticks and callbacks read. Clients in the same process can bind
 * and reach the instance through LocalBinder.
 */
package ir.telraro.android.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.maps.model.LatLng;

import ir.telraro.android.Analytics;
import ir.telraro.android.ServerEvent;
import ir.telraro.android.model.CommonBusinessModel;
import ir.telraro.android.user.User;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.BusinessActions;
import ir.telraro.android.util.CacheDatabase;
import ir.telraro.android.util.LocationProvider;
import ir.telraro.android.util.Logger;
import ir.telraro.android.util.PrefsHelper;
import ir.telraro.android.util.SyncManager;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class MainService extends Service {
    /**
     * Ten minutes: 10 × 60000 ms = 600000 ms, the spacing that onStartCommand enforces between
     * accepted ticks.
     */
    public static int ALARM_INTERVAL_MS = 10 * 60000;

    private static int USER_RESTORE_PERIOD = 144;//every 144 alarms (one day or a little more/less depending on minute deviation)
    private static int LOCATION_PERIOD = 1;//every alarm
    private static int SERVER_FETCH_PERIOD = 144;//every 24hours
    private static int ALIVE_PERIOD = 144;//every 24hours
    private static int BUSINESS_SYNC_PERIOD = 1008;//every 7*24 hours (1 week)
    private static int CLEANUP_PERIOD = 4320;//every 30*24 hours (1 month)

    private static int IDLE_TIMEOUT_MS = 6 * 10 * 60000;//6 Alarms = 1 hour

    Context context;
    private final IBinder binder = new LocalBinder();
    private NotificationManager notificationManager;
    /**
     * Starts at 0 and is incremented before the tasks run, so the first accepted tick is 1 and
     * only the every-tick location update runs. Fetch, restore and alive first come at tick 144
     * and the cache sync at tick 1008, unless a pending flag forces them sooner.
     */
    private long tickCount = 0;
    private boolean fetchPending = false;
    private boolean businessSyncPending = false;
    /**
     * True after a success, so the first failure that follows retries at once.
     */
    boolean retryNow = true;
    private int failureCount = 0;
    private boolean started = true;

    private void runScheduledTasks() {
        try {
            // One try covers all the tasks: an exception from one skips the tasks after it for
            // this tick and is only logged, so onStartCommand still returns normally.
            if (tickCount % SERVER_FETCH_PERIOD == 0 || fetchPending)
                fetchServerData();
            if (tickCount % BUSINESS_SYNC_PERIOD == 0 || businessSyncPending)
                syncBusinessData();
            if (tickCount % LOCATION_PERIOD == 0)
                updateLocation();
            if (tickCount % USER_RESTORE_PERIOD == 0)
                restoreUser();
            if (tickCount % ALIVE_PERIOD == 0)
                sendAlive();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreUser() {
        BusinessActions.updateUser(new User().restore());
    }

    private void updateLocation() {
        LocationProvider.Companion.observeLocation().subscribe(new Action1<Location>() {
            @Override
            public void call(Location location) {
                // A null fix is ignored, and BusinessActions gets no update on this tick.
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    BusinessActions.updateLocation(latLng);
                }
            }
        });
    }

    /**
     * Keeps only the three most recent rows of each cache table: it reads them, drops and
     * recreates the table, then reinserts them.
     */
    private void syncBusinessData() {
        CacheDatabase db = new CacheDatabase(context);
        int pageSize = 3;
        List<String> entries = db.getRecentEntries(pageSize);
        // A null or empty result leaves the table as it is.
        if (entries != null) {
            if (entries.size() > 0) {
                db.dropEntriesTable();
                db.createEntriesTable();
                // Reversed, so the row that was returned first is inserted last.
                Collections.reverse(entries);
                for (String s : entries)
                    db.insertEntry(s);
                db.close();
            }
        }
        db = new CacheDatabase(context);
        List<CommonBusinessModel> businesses = db.getRecentBusinesses(pageSize);
        if (businesses != null) {
            if (businesses.size() > 0) {
                db.dropBusinessesTable();
                db.createBusinessesTable();
                Collections.reverse(businesses);
                for (CommonBusinessModel m : businesses)
                    db.insertBusiness(m);
                db.close();
            }
        }
        businessSyncPending = false;
    }


    private void sendAlive() {
        String deviceData = AppUtils.getDeviceData(this);

        Analytics.sendEvent(ServerEvent.ALIVE.getValue(), ServerEvent.ALIVE.getValue(), deviceData, 0);
    }

    private void fetchServerData() {
        SyncManager.Companion.sync(context, new SyncManager.SyncCallback() {
            @Override
            public void onSuccess(Integer status) {
                // Success clears the failure count and re-arms the immediate retry for the next
                // run of failures.
                failureCount = 0;
                fetchPending = false;
                retryNow = true;
            }

            @Override
            public void onFailure(Integer status, String response) {
                fetchPending = false;
                failureCount++;
                // Worked example after a success: failure 1 retries at once because retryNow is
                // true, then clears retryNow. Failures 2 to 23 do nothing. Failure 24 retries and
                // resets the count to 0, so from then on every 24th consecutive failure retries.
                if (failureCount >= (24) || retryNow) {
                    SyncManager.Companion.retry(context);
                    if (failureCount >= 24)
                        failureCount = 0;
                    retryNow = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Unlike onFailure, an error sets fetchPending, so the next accepted tick fetches
                // again instead of waiting for the next multiple of 144.
                fetchPending = true;
            }
        });
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Lets clients in the same process call the running service directly.
     */
    public class LocalBinder extends Binder {
        public MainService getService() {
            // Return this instance of MainService so clients can call public methods
            return MainService.this;
        }
    }

    @Override
    public void onCreate() {
        // Set here because onStartCommand and the tasks read this field, and Android calls them
        // only after onCreate.
        this.context = this;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        Logger.debug("MainService", "DESTROYED!");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long last = PrefsHelper.getInstance(context).getLong("MAIN_SERVICE_LAST_ALARM");
        // A stored Integer.MIN_VALUE gives no delay. Otherwise, a last tick 9.5 minutes ago leaves
        // 600000 − 570000 = 30000 ms, which is within the 60000 ms slack, so the tick runs; a tick
        // 5 minutes ago leaves 300000 ms, and this start is ignored.
        long delayLeft = (last == Integer.MIN_VALUE) ? 0 : ALARM_INTERVAL_MS - (System.currentTimeMillis() - last);
        if (delayLeft <= 60000) {
            // The time is saved before the tasks run, so a tick counts even if a task fails.
            PrefsHelper.getInstance(context).putLong("MAIN_SERVICE_LAST_ALARM", System.currentTimeMillis());
            tickCount++;
            // On wrap the counter returns to 0, and 0 is a multiple of every period, so that tick
            // runs all the tasks at once.
            if (tickCount > 1000000000)
                tickCount = 0;
            runScheduledTasks();
        }

        // 1 is Service.START_STICKY, so the system recreates the service after killing it.
        return 1;
    }

}
