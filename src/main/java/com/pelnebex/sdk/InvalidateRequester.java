package com.pelnebex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file InvalidateRequester.java
 * @brief Sends an invalidate request for an ad request token, retrying on failure
 *
 */
class InvalidateRequester {
    InvalidateRequester(Context context, String requestToken, int actionId) {
        InvalidateTask task = new InvalidateTask(0, context, requestToken, actionId);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Communication with network to invalidate requests
     */
    private static class InvalidateTask extends AsyncTask {
        int attempt;
        private Context context;
        private String requestToken;
        int actionId;
        boolean succeeded = true;
        JSONObject response;

        /**
         * Background tasks for network communication
         *
         * @param attempt      Attempt count
         * @param context      Interface to global information about an application environment.
         * @param requestToken Tokens required for requesting
         * @param actionId     Action identifier of invalidate request
         */
        InvalidateTask(int attempt, Context context, String requestToken, int actionId) {
            this.attempt = attempt;
            this.context = context;
            this.requestToken = requestToken;
            this.actionId = actionId;
        }

        /**
         * Communication with network
         *
         * @param params Parameters needed for communication
         * @return null
         */
        protected String sendRequest(String... params) {
            try {
                HashMap<String, String> permanentHeaders = new HashMap<>();
                permanentHeaders.put("ak", "YOUR_SDK_ACCESS_KEY");
                String x = PrefStore.getStoredPackageId(context);
                if (x != null)
                    permanentHeaders.put("pi", x);
                x = PrefStore.getPackageName(context);
                if (x != null) {
                    permanentHeaders.put("pkg", x);
                    x = PrefStore.transformPackageName(context);
                    if (x != null)
                        permanentHeaders.put("en", x);
                }

                final String url = (!Config.isTestMode(context) ? "https://core.adserver.example/v1/app/ad/invalidate/@req_token/"
                        : "https://core.adserver.example/v1/app/test/ad/invalidate/@req_token/")
                        .replace("@req_token", requestToken) + actionId;
                response = ApiClient2.fetchJson(url, permanentHeaders);
                if (response.getInt("code") != 200)
                    succeeded = false;
            } catch (Exception e) {
                SdkLog.logException(e);
                succeeded = false;
            }
            return null;
        }

        /**
         * Run task in background
         *
         * @param objects Parameters needed for background task
         * @return null
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return sendRequest((String[]) objects);
        }

        /**
         * called after asynchronous task completes to handle the result
         *
         * @param result The result of the operation computed by doInBackground
         */
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }

        /**
         * handle all network result
         *
         * @param result result of the background work (unused)
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                if (succeeded) {
                    SdkLog.logVerbose("inv", "ok");
                } else {
                    SdkLog.logError("inv", "nok");
                    try {
                        int maxRetry = PrefStore.getIntPref(context, "rtie", 5);
                        if (attempt < maxRetry) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new InvalidateTask(attempt + 1, context, requestToken, actionId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                }
                            }, (int) Math.pow(3, attempt) * PrefStore.getLongPref(context, "rwt", 1000 * 3));
                        }
                    } catch (Exception e) {
                        SdkLog.logException(e);
                    }
                }
            } catch (Exception e) {
                SdkLog.logException(e);
            }
        }
    }
}
