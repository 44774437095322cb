package com.pelnebex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file AdFetchTask.java
 * @brief asynchronous ad fetch
 *
 */
class AdFetchTask extends AsyncTask {
    private Context context;
    private boolean succeeded = true;
    private int adType;
    private boolean useCache;
    private HashMap<String, String> params;
    private JSONObject response;
    private AdWebView listener;

    /**
     * Constructor
     *
     * @param listener AdWebView structure
     * @param adType   Type of ad
     * @param params   Param required to perform packet creation
     */
    AdFetchTask(Context context, AdWebView listener, int adType, HashMap<String, String> params, boolean useCache) {
        super();
        this.context = context;
        this.listener = listener;
        this.adType = adType;
        this.params = params;
        this.useCache = useCache;

    }

    /**
     * Run network in background
     *
     * @param var Variable length array of Strings
     * @return null
     */
    protected String fetchAd(String... var) {
        try {
            HashMap<String, String> prepared = SdkLog.buildEventParams(context, adType, params, false, PrefStore.isSpringOn(context));
            if (prepared == null)
                succeeded = false;
            else {
                if (!Config.isTestMode(context)) {
                    if (useCache)
                        response = InviteManager.fetchInvite(context, "https://core.adserver.example/v1/app/ad", prepared);
                    if (response == null)
                        response = ApiClient2.postJson("https://core.adserver.example/v1/app/ad", prepared);
                } else
                    response = ApiClient2.postJson("https://core.adserver.example/v1/app/test/ad", prepared);
                if (response == null) {
                    succeeded = false;
                }
            }
        } catch (Exception e) {
            SdkLog.logException(e);
            succeeded = false;
        }
        return null;
    }

    /**
     * Run network in background
     *
     * @param objects Parameters needed for communication
     * @return null
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        return fetchAd((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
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
                if (listener != null && response != null) {
                    listener.onConfigLoaded(response);
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed();

                }
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }
}
