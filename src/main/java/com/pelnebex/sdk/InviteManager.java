/*
 * Caches invite responses per request URL in a private preferences file, returns each stored
 * invite once, and starts a background AdInventoryTask to fetch a fresh one unless a per-URL flag
 * is set. Each entry carries a creation time. Once an entry is older than its time-to-live, it is
 * passed to handleInviteResponse and removed. saveInvite and saveInviteFlag write the entries that
 * fetchInvite and readCachedInvite read, keyed by the built URL.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

class InviteManager {

  static JSONObject fetchInvite(Context context, String apiUrl, HashMap<String, String> params) {
    try {
      String fullUrl = appendParams(apiUrl, params);
      // params must be non-null here; a null map throws and the method returns null through the
      // catch. The "t" value selects the per-key time-to-live.
      JSONObject cachedInvite = readCachedInvite(context, fullUrl, params.get("t"));

      if (!isInviteFlagSet(context, fullUrl)) {
        // The cached invite is returned without waiting for this task.
        new AdInventoryTask(context, params, fullUrl).execute(new String[0]);
      }
      return cachedInvite;
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  private static JSONObject readCachedInvite(Context context, String url, String key) {
    try {
      SharedPreferences prefs =
          context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE);
      long createdAt = prefs.getLong(url + "_created_at", 0);
      // Zero means nothing was saved, or that now() failed when saving.
      if (createdAt == 0) return null;

      // TTL check
      if (now() > createdAt + PrefStore.getLongPref(context, "ciatma" + key, 1200000L)) {
        // An expired entry is reported with from = 2 and deleted, so it is never returned. The
        // default time-to-live is 1200000 ms, 20 minutes: an entry saved 25 minutes ago expires
        // here.
        handleInviteResponse(context, prefs.getString(url, null), 2);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(url);
        editor.remove(url + "_created_at");
        editor.apply();
        return null;
      }

      // return stored invite once
      String stored = prefs.getString(url, null);
      // The entry is removed before it is returned, so each saved invite comes back at most once.
      if (stored != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(url);
        editor.remove(url + "_created_at");
        editor.apply();
        return new JSONObject(stored);
      }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static void handleInviteResponse(Context context, String res, int from) {
    if (res != null) {
      try {
        SdkLog.logError("inv2", res);
        JSONObject json = new JSONObject(res);
        // Only a reply with code 200 and a result present triggers the event, which carries
        // result.rt and the caller's origin code.
        if (json.has("code") && json.getInt("code") == 200 && PrefStore.hasNonNull(json, "result")) {
          Config.sendEvent(context, json.getJSONObject("result").getString("rt"), from);
        }
      } catch (Exception e) {
        SdkLog.logException(e);
      }
    }
  }

  static void saveInvite(Context context, String url, String invite) {
    try {
      SharedPreferences.Editor editor =
          context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE).edit();
      editor.putString(url, invite);
      // readCachedInvite checks this timestamp against the time-to-live; an invite saved without
      // it is never returned.
      editor.putLong(url + "_created_at", now());
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static void saveInviteFlag(Context context, String url, boolean flag) {
    try {
      SharedPreferences.Editor editor =
          context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE).edit();
      // Once this is true for a URL, fetchInvite stops starting new fetch tasks for it.
      editor.putBoolean("irafi_" + url, flag);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  private static boolean isInviteFlagSet(Context context, String url) {
    try {
      SharedPreferences prefs =
          context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE);
      return prefs.getBoolean("irafi_" + url, false);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return false;
  }

  private static String appendParams(String url, HashMap<String, String> params) {
    if (params != null && params.size() > 0) {
      StringBuilder sb = new StringBuilder(url).append("?");
      for (String k : params.keySet()) {
        // "ua" and "la" are left out so they do not change the cache key. For example, {t=1, ua=x}
        // gives "url?t=1".
        if (!k.equals("ua") && !k.equals("la")) {
          sb.append(k).append("=").append(params.get(k)).append("&");
        }
      }

      String r = sb.toString();
      return r.substring(0, r.length() - 1);
    }
    return url;
  }

  static void initInvites(Context context) {
    new PreferenceCleaner(context);
  }

  private static long now() {
    try {
      Calendar c = Calendar.getInstance();
      return c.getTimeInMillis();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    // Returns zero on failure; saveInvite then stores a time that reads as "no invite".
    return 0;
  }
}
