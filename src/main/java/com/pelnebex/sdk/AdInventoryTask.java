package com.pelnebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file AdInventoryTask.java
 * @brief Task for requesting ad inventory
 */
class AdInventoryTask extends AsyncTask {
    private Context context;
    private boolean succeeded = true;
    private HashMap<String, String> params;
    private String response;
    private String cacheKey;

    /**
     * Constructor
     *
     * @param context      Interface to global information about an application environment.
     * @param params       Param required to perform packet creation
     * @param cacheKey     Key of the cached response
     */
    AdInventoryTask(Context context, HashMap<String, String> params, String cacheKey) {
        super();
        this.context = context;
        this.params = params;
        this.cacheKey = cacheKey;
    }

    /**
     * Run network in background
     *
     * @param var Variable length array of Strings
     * @return null
     */
    protected String fetchInventory(String... var) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE);
            if (prefs.getString(cacheKey, null) != null) {//already in cache
                succeeded = false;
            } else {
                if (params == null)
                    succeeded = false;
                else {
                    response = ApiClient2.postText("https://core.adserver.example/v1/app/ad", params);
                    JSONObject json = new JSONObject(response);
                    if (json.has("code") && json.getInt("code") != 200) {
                        succeeded = false;
                    }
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
        return fetchInventory((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        InviteManager.saveInviteFlag(context, cacheKey, true);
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
                InviteManager.saveInvite(context, cacheKey, response);
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        InviteManager.saveInviteFlag(context, cacheKey, false);

    }
}
