/*
 * Reports an ad action to the server as a GET to a URL that carries a request token and an action
 * token, and retries with exponential backoff. The constructor starts the first ConnectionTask on
 * the thread pool. sendRequest runs in the background and records success in the task's fields.
 * handleResult runs after the task finishes and, on failure, schedules a new task with attempt
 * increased by one. A new instance is needed for each retry because an AsyncTask can be executed
 * only once.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file ConnectionReporter.java
 * @brief Reports an ad action to the server, retrying on failure
 *
 */
class ConnectionReporter {
    /**
     * The first attempt has number 0, and later retries count up from it in handleResult.
     */
    ConnectionReporter(Context context, String requestToken, String actionToken, int useSocialEndpoint) {
        ConnectionTask task = new ConnectionTask(0, context, requestToken, actionToken, useSocialEndpoint);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Background tasks for network communication
     */
    private static class ConnectionTask extends AsyncTask {
        int attempt;
        private Context context;
        private String requestToken;
        private String actionToken;
        int useSocialEndpoint;
        /**
         * The flag starts true and is cleared by any failure in sendRequest, including exceptions.
         */
        boolean succeeded = true;
        JSONObject response;

        /**
         * Background tasks for network communication
         *
         * @param attempt           Times of doing task
         * @param context           Interface to global information about an application environment.
         * @param requestToken      Token required for the request
         * @param actionToken       Token required for the action
         * @param useSocialEndpoint 1 to use the social endpoint
         */
        ConnectionTask(int attempt, Context context, String requestToken, String actionToken, int useSocialEndpoint) {
            this.attempt = attempt;
            this.context = context;
            this.requestToken = requestToken;
            this.actionToken = actionToken;
            this.useSocialEndpoint = useSocialEndpoint;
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
                // These headers identify the SDK and the host package. The "en" header is added
                // only when a package name is known and can be transformed.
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
                final String url;
                // Only the value 1 selects the social path, and test mode switches both paths to
                // the test endpoint. The tokens are substituted into the URL literally, without
                // escaping.
                if (useSocialEndpoint != 1)
                    url = (!Config.isTestMode(context) ? "https://core.adserver.example/v1/app/ad/@req_token/@action_token"
                            : "https://core.adserver.example/v1/app/test/ad/@req_token/@action_token")
                            .replace("@req_token", requestToken).replace("@action_token", actionToken);
                else
                    url = (!Config.isTestMode(context) ? "https://core.adserver.example/v1/app/ad/soc/@req_token/@action_token"
                            : "https://core.adserver.example/v1/app/test/ad/soc/@req_token/@action_token")
                            .replace("@req_token", requestToken).replace("@action_token", actionToken);
                response = ApiClient2.fetchJson(url, permanentHeaders);
                // A response without "code" throws JSONException, and a null response throws
                // NullPointerException; both are caught and counted as failure.
                if (response.getInt("code") != 200)
                    succeeded = false;
            } catch (Exception e) {
                SdkLog.logException(e);
                succeeded = false;
            }
            return null;
        }

        /**
         * Runs the request in the background
         *
         * @param objects Parameters needed for communication
         * @return null
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return sendRequest((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }

        /**
         * This runs from onPostExecute after the background work, so new Handler() below is bound
         * to that thread's looper.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                if (succeeded) {
                    SdkLog.logVerbose("con", "ok");
                } else {
                    SdkLog.logError("con", "nok");
                    try {
                        // The limit "rtce" defaults to 5. Retries are scheduled while attempt is
                        // below it, which gives at most six attempts, numbered 0 to 5.
                        int maxRetry = PrefStore.getIntPref(context, "rtce", 5);
                        if (attempt < maxRetry) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 3^attempt times "rwt", which defaults to 3000
                                    // ms: 3 s, 9 s, 27 s, 81 s and then 243 s for attempts 0 to 4.
                                    // The retry reuses the same tokens and endpoint choice.
                                    new ConnectionTask(attempt + 1, context, requestToken, actionToken, useSocialEndpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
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
