/*
 * Registers the device with a backend on a background thread and stores the configuration it
 * returns. The constructor starts attempt 0 of RegistrationTask. fetchConfig builds request
 * parameters from the package name, a transformed package name and the user agent, then posts them
 * to a test or live endpoint chosen by Config.isTestMode. On code 200 it writes each present key
 * of result.config into PrefStore or ConfigCipher. The succeeded flag is set in the background and
 * read on the main thread by handleResult, which records the time on success or schedules a retry
 * with exponential backoff.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class DeviceRegistrar {
    DeviceRegistrar(final Context context) {
        (new RegistrationTask(0, context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * One registration attempt; attempt counts from 0 and the next task receives attempt + 1.
     */
    private static class RegistrationTask extends AsyncTask<String, Void, String> {
        /**
         * Starts true and is cleared by a non-200 code, null parameters, any outer exception, or
         * "cie" equal to 2. A missing config object alone leaves it true.
         */
        private boolean succeeded = true;
        private Context context;
        private int attempt;

        RegistrationTask(int attempt, Context context) {
            this.attempt = attempt;
            this.context = context;
        }

        protected String fetchConfig(String... strings) {
            try {
                HashMap<String, String> extra = new HashMap<>();

                String packageName = PrefStore.getPackageName(context);
                // "en" is only sent when a package name is known.
                if (packageName != null) {
                    extra.put("pkg", packageName);
                    String en = PrefStore.transformPackageName(context);
                    if (en != null) {
                        extra.put("en", en);
                    }
                }

                // A user-agent failure is logged and the request continues without "ua".
                try {
                    String userAgent = UserAgent.getUserAgent(context, null);
                    if (userAgent != null) {
                        extra.put("ua", userAgent);
                    }
                } catch (Exception e) {
                    SdkLog.logException(e);
                }

                // Null parameters count as a failed registration without any network call.
                HashMap<String, String> p = SdkLog.buildEventParams(context, 0, extra, false, false);
                if (p != null) {
                    JSONObject response = ApiClient2.postJson(!Config.isTestMode(context) ? "https://api.sdk-backend.example/v1/app/device" : "https://api.sdk-backend.example/v1/app/test/device", p);
                    // If "code" is absent, getInt throws; the outer catch then marks the attempt
                    // failed.
                    if (response.getInt("code") == 200) {
                        JSONObject config = null;
                        try {
                            JSONObject result = response.getJSONObject("result");
                            config = result.getJSONObject("config");
                        } catch (Exception e) {
                            SdkLog.logException(e);
                        }

                        if (config != null) {
                            // failures while applying the config are logged but do not mark the registration as failed
                            try {
                                try {
                                    HashMap<String, String> newCi = new HashMap<>();
                                    // ci, civ and cie are collected into one map and saved
                                    // together, so an unreadable value in any of them skips saving
                                    // the whole group. A cie of 2 still stores its value but makes
                                    // the attempt count as failed, which triggers a retry.
                                    if (PrefStore.hasNonNull(config, "ci")) {
                                        newCi.put("ci", config.getString("ci"));
                                    }
                                    if (PrefStore.hasNonNull(config, "civ")) {
                                        newCi.put("civ", config.getString("civ"));
                                    }
                                    if (PrefStore.hasNonNull(config, "cie")) {
                                        if (config.getInt("cie") == 2) {
                                            succeeded = false;
                                        }
                                        newCi.put("cie", config.getInt("cie") + "");
                                    }

                                    ConfigCipher.saveConfig(context, newCi);
                                } catch (Exception e) {
                                    SdkLog.logException(e);
                                }

                                try {
                                    // When "pbl" is present it is stored, and "pblv" is updated
                                    // only if also present, otherwise the old "pblv" stays. When
                                    // "pbl" is absent both are reset, to null and -1.
                                    if (PrefStore.hasNonNull(config, "pbl")) {
                                        PrefStore.setStringPref(context, "pbl", config.getString("pbl"));
                                        if (PrefStore.hasNonNull(config, "pblv")) {
                                            PrefStore.setIntPref(context, "pblv", config.getInt("pblv"));
                                        }
                                    } else {
                                        PrefStore.setStringPref(context, "pbl", null);
                                        PrefStore.setIntPref(context, "pblv", -1);
                                    }
                                } catch (Exception e) {
                                    SdkLog.logException(e);
                                }

                                try {
                                    // Same rules as "pbl": store when present, otherwise clear the
                                    // string and set the version to -1.
                                    if (PrefStore.hasNonNull(config, "poobl")) {
                                        PrefStore.setStringPref(context, "poobl", config.getString("poobl"));
                                        if (PrefStore.hasNonNull(config, "pooblv")) {
                                            PrefStore.setIntPref(context, "pooblv", config.getInt("pooblv"));
                                        }
                                    } else {
                                        PrefStore.setStringPref(context, "poobl", null);
                                        PrefStore.setIntPref(context, "pooblv", -1);
                                    }
                                } catch (Exception e) {
                                    SdkLog.logException(e);
                                }

                                try {
                                    if (PrefStore.hasNonNull(config, "csoc")) {
                                        JSONObject socConfig = config.getJSONObject("csoc");
                                        Config.saveSocConfig(context, socConfig);
                                    }
                                } catch (Exception e) {
                                    SdkLog.logException(e);
                                }
                                // The following keys have no try of their own, so one unreadable
                                // value stops every later key, including "cipat"; the catch at the
                                // end of the block logs it.
                                if (PrefStore.hasNonNull(config, "rtce")) {
                                    PrefStore.setIntPref(context, "rtce", config.getInt("rtce"));
                                }
                                if (PrefStore.hasNonNull(config, "rtie")) {
                                    PrefStore.setIntPref(context, "rtie", config.getInt("rtie"));
                                }
                                if (PrefStore.hasNonNull(config, "rtav")) {
                                    PrefStore.setIntPref(context, "rtav", config.getInt("rtav"));
                                }
                                if (PrefStore.hasNonNull(config, "rwt")) {
                                    // Seconds are converted to milliseconds, with the
                                    // multiplication done in int before widening; a "rwt" of 3 is
                                    // stored as 3000.
                                    PrefStore.setLongPref(context, "rwt", ((long) (config.getInt("rwt") * 1000)));
                                }
                                if (PrefStore.hasNonNull(config, "ltil")) {
                                    PrefStore.setLongPref(context, "ltil", ((long) (config.getInt("ltil") * 1000)));
                                }
                                if (PrefStore.hasNonNull(config, "ltig")) {
                                    PrefStore.setLongPref(context, "ltig", ((long) (config.getInt("ltig") * 1000)));
                                }
                                if (PrefStore.hasNonNull(config, "ltis")) {
                                    PrefStore.setLongPref(context, "ltis", ((long) (config.getInt("ltis") * 1000)));
                                }
                                if (PrefStore.hasNonNull(config, "rtre")) {
                                    PrefStore.setIntPref(context, "rtre", config.getInt("rtre"));
                                }
                                if (PrefStore.hasNonNull(config, "rets")) {
                                    // "rets" and "rgwt" are stored unscaled; Pelnebex.initialize
                                    // uses "rgwt" directly as a delay in milliseconds.
                                    PrefStore.setLongPref(context, "rets", ((long) config.getInt("rets")));
                                }
                                if (PrefStore.hasNonNull(config, "rgwt")) {
                                    PrefStore.setLongPref(context, "rgwt", ((long) config.getInt("rgwt")));
                                }
                                if (PrefStore.hasNonNull(config, "spriingov")) {
                                    PrefStore.setBooleanPref(context, "spriingov", config.getBoolean("spriingov"));
                                }
                                if (PrefStore.hasNonNull(config, "spriingon")) {
                                    PrefStore.setBooleanPref(context, "spriingon", config.getBoolean("spriingon"));
                                }
                                if (PrefStore.hasNonNull(config, "avcbg")) {
                                    PrefStore.setIntPref(context, "avcbg", config.getInt("avcbg"));
                                }
                                if (PrefStore.hasNonNull(config, "fulgi")) {
                                    PrefStore.setIntPref(context, "fulgi", config.getInt("fulgi"));
                                }
                                try {
                                    if (PrefStore.hasNonNull(config, "cipat")) {
                                        // Each entry is keyed by its ad type. For example
                                        // {"ciat":2,"ciatv":1,"ciatma":60} stores ciat2 = true and
                                        // ciatma2 = 60000. A bad entry stops the rest of the
                                        // array, but earlier entries stay written.
                                        JSONArray array = config.getJSONArray("cipat");
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject o = array.getJSONObject(i);
                                            int adType = o.getInt("ciat");

                                            PrefStore.setBooleanPref(context, "ciat" + adType, o.getInt("ciatv") == 1);

                                            int ttl = o.getInt("ciatma") * 1000;
                                            PrefStore.setLongPref(context, "ciatma" + adType, ((long) ttl));
                                        }
                                    }
                                } catch (Exception e) {
                                    SdkLog.logException(e);
                                }
                            } catch (Exception e) {
                                SdkLog.logException(e);
                            }
                        }
                    } else
                        succeeded = false;
                } else
                    succeeded = false;
            } catch (Exception e) {
                succeeded = false;
                SdkLog.logException(e);
            }
            // Always null; the outcome reaches handleResult through the succeeded field.
            return null;
        }

        @Override
        protected String doInBackground(String... strings) {
            return fetchConfig(strings);
        }

        /**
         * Runs on the main thread through onPostExecute, after fetchConfig has finished setting
         * succeeded.
         */
        protected void handleResult(final String result) {
            super.onPostExecute(result);
            try {
                if (succeeded) {
                    // On success the current time in milliseconds is recorded through
                    // setLastShowTime.
                    PrefStore.setLastShowTime(context, Calendar.getInstance().getTimeInMillis());
                    SdkLog.logVerbose("reg", "ok");
                } else {
                    SdkLog.logError("reg", "nok");
                    //register
                    try {
                        // The retry limit comes from "rtre" (default 3), so attempts 0, 1 and 2
                        // each schedule another try. The delay is 3^attempt × "rwt" (default 3000
                        // ms): 3000, then 9000, then 27000 ms. The Handler binds to the main
                        // looper here because this runs in onPostExecute.
                        int maxAttemptCount = PrefStore.getIntPref(context, "rtre", 3);
                        if (attempt < maxAttemptCount) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    (new RegistrationTask(attempt + 1, context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }, (int) Math.pow(3, attempt) * PrefStore.getLongPref(context, "rwt", ((long) 3000)));
                        }
                    } catch (Exception e) {
                        SdkLog.logException(e);
                    }
                }
            } catch (Exception e) {
                SdkLog.logException(e);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }
    }

}
