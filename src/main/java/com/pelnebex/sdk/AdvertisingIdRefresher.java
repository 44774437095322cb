package com.pelnebex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Calendar;

/**
 * @file AdvertisingIdRefresher.java
 * @brief updates advertising ID
 *
 */
class AdvertisingIdRefresher {
    AdvertisingIdRefresher(Context context, boolean setIgai) {
        if (NetworkUtils.isConnected(context)) {
            Calendar c = Calendar.getInstance();
            long newTime = c.getTimeInMillis();
            long lastGaiTime = PrefStore.getLastGaiTime(context);
            long diff = newTime - lastGaiTime;
            if ((diff > PrefStore.getLongPref(context, "ltig", 1000 * 60 * 60) || setIgai) && !PrefStore.getBooleanPref(context, "igairc", false)) {
                PrefStore.setBooleanPref(context, "igairc", true);
                AdvertisingIdTask task = new AdvertisingIdTask(context, newTime);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        }
    }

    /**
     * asynchronous Advertising ID
     */
    private static class AdvertisingIdTask extends AsyncTask {
        private Context context;
        private long timestamp;

        /**
         * constructor
         *
         * @param context   Interface to global information about an application environment.
         * @param timestamp Time of this refresh
         */
        AdvertisingIdTask(Context context, long timestamp) {
            this.context = context;
            this.timestamp = timestamp;
        }

        /**
         * Run task in background
         *
         * @param objects Parameters needed for updating
         * @return null
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchAdvertisingId((String[]) objects);
        }

        /**
         * Refresh advertising ID
         *
         * @param params Parameters needed for updating
         * @return null
         */
        protected String fetchAdvertisingId(String... params) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                PrefStore.setAdvertisingId(context, adInfo.getId());
                PrefStore.setLastGaiTime(context, timestamp);
                PrefStore.setBooleanPref(context, "igairc", false);

            } catch (Exception e) {
                PrefStore.setBooleanPref(context, "igairc", false);
                SdkLog.logException(e);
            }
            return null;
        }
    }
}
