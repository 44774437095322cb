/*
 * Sends requests through a Retrofit service built from the shared ApiClient instance and turns the
 * reply body into JSON or plain text. Each method runs its call synchronously on the calling
 * thread, logs the request URL and the raw reply, and returns null instead of throwing when
 * anything fails, including a missing body or a reply that is not valid JSON.
 */
package com.pelnebex.sdk;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

class ApiClient2 {

    static JSONObject fetchJson(String url, HashMap<String, String> params) {
        JSONObject json = null;
        try {
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            // A non-null params map selects the call that carries fields; a null map selects the
            // URL-only call.
            Call<ResponseBody> call = (params != null ? service.patchFields(url, params) : service.patchUrl(url));
            // execute() blocks the calling thread until the reply arrives.
            String s = call.execute().body().string();
            SdkLog.logError("gtur", buildUrl(url, params));
            SdkLog.logWithTag("res", s);
            json = new JSONObject(s);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return json;
    }

    static JSONObject postJson(String url, HashMap<String, String> params) {
        JSONObject json = null;
        try {
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            Call<ResponseBody> call = service.postFields(url, params);
            String s = call.execute().body().string();
            SdkLog.logError("ptur", url);
            SdkLog.logWithTag("res", s);
            json = new JSONObject(s);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return json;
    }

    static String postText(String url, HashMap<String, String> params) {
        String s = null;
        try {
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            Call<ResponseBody> call = service.postFields(url, params);
            s = call.execute().body().string();
            SdkLog.logError("ptur", url);
            SdkLog.logWithTag("res", s);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return s;
    }

    /**
     * Rebuilds the URL with a query string for logging only. For example, "u" with {a=1, b=2}
     * gives "u?a=1&b=2", with pairs in HashMap order; values are not encoded.
     */
    private static String buildUrl(String url, HashMap<String, String> params) {
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder(url).append("?");
            for (String k : params.keySet()) {
                builder.append(k).append("=").append(params.get(k)).append("&");
            }
            String s = builder.toString();
            // Drops the trailing "&" that the loop leaves.
            return s.substring(0, s.length() - 1);
        }
        return url;
    }
}
