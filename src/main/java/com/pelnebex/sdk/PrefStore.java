/*
 * Wraps the SDK's main private preferences file with typed getters and setters, plus device and
 * app lookups that turn failures into fixed fallback values. Other classes use it as shared state:
 * location fixes, the advertising ID, timing marks, flags such as "ilrc", and a blocklist that
 * decides which stored user fields collectUserInfo may return. getLocationParams and
 * getAdvertisingId start a background refresh and return the last saved values at once, so the
 * first call may see null.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

class PrefStore {

  /**
   * The blocklist in "pbl" is checked only when "pblv" holds something other than -1, and a value
   * listed in its JSON array is blocked. A missing list, or one that fails to parse, leaves every
   * value allowed.
   */
  static boolean isNotBlocked(Context context, @NonNull String value) {
    try {
      if (getIntPref(context, "pblv", -1) != -1) {
        String jsonStr = getStringPref(context, "pbl", null);
        if (jsonStr != null) {
          JSONArray arr = new JSONArray(jsonStr);
          for (int i = 0; i < arr.length(); i++) {
            if (value.equals(arr.getString(i))){
              return false;
            }
          }
        }
      }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return true;
  }


  /**
   * Removes dots first. Each character found in the first alphabet is then replaced by the
   * character at the same index in the second; other characters pass through unchanged. Returns
   * null only if the package name could not be read.
   */
  static String transformPackageName(Context context) {
    String pk = getPackageName(context);
    if (pk != null) {
      pk = pk.replace(".", "");
      int i;
      char[] tkc = pk.toCharArray();

      // character substitution between two fixed alphabets
      for (i = 0; i < pk.length(); i++) {
        int m = "NkSqJ5RhaIv38PZo1zYtrLjieCwVsOHdpfF0:n7x4D-TGB9Ay6mEuQ;bMcUXlWK2g_".indexOf(tkc[i]);
        if (m != -1) tkc[i] = "Pt0lJUxkyi7adGm5eQ8E:cw1ruZ64V3IN-9M2KYSqnOHjWpXfCbzRvhgFTDoLB_As;".charAt(m);
      }

      return new String(tkc);
    }
    return null;
  }

  static int getArmValue(Context context) {
    try {
      return getIntPref(context, "arm", 0);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return 0;
  }

  static int getTabletFlag(Context context) {
    try {
      // Returns 1 or 0 from the isTablet resource, or -1 when it cannot be read.
      return (context.getResources().getBoolean(R.bool.isTablet) ? 1 : 0);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return -1;
  }

  static String getStoredPackageId(Context context) {
    try {
      return getStringPref(context, "pbid", null);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static String getVersionCode(Context context) {
    try {
      PackageInfo pInfo = null;
      try {
        pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (Exception e) {
        SdkLog.logException(e);
        SdkLog.logError("vError", "error");
      }

      // "-1" means the package info could not be read; "0" is returned only if something else
      // throws.
      String versionCode = "-1";

      if (pInfo != null) versionCode = (pInfo.versionCode) + "";

      return versionCode;
    } catch (Exception ignored) {
    }
    return "0";
  }

  static int getDensityDpi(Context context) {
    try {
      return context.getResources().getDisplayMetrics().densityDpi;
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return 0;
  }

  static String getNetworkOperatorName(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return (tm != null ? tm.getNetworkOperatorName() : null);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static boolean hasNonNull(JSONObject json, String k) {
    try {
      // org.json returns JSONObject.NULL for an explicit null value, which is not Java null, so
      // such a key counts as present. A missing key fails has() and gives false.
      return (json.has(k) && json.get(k) != null);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return false;
  }

  static boolean isClassAvailable(String className) {
    try {
      // A missing class is logged and gives false; this lets callers skip optional libraries.
      Class.forName(className);
      return true;
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return false;
  }

  static String getPackageName(Context context) {
    try {
      return context.getPackageName();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static String getOrCreateUuid(Context context) {
    try {
      SharedPreferences sp = getPrefs(context);
      String uuid = sp.getString("nqd", null);
      // Generated once and kept under "nqd", so later calls return the same value while the app's
      // data stays.
      if (uuid == null) {
        uuid = UUID.randomUUID().toString();
        sp.edit().putString("nqd", uuid).apply();
      }
      return uuid;
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static Long getLastGaiTime(Context context) {
    try {
      return getPrefs(context).getLong("ltmgai", 0);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return 0L;
  }

  static int getSdkVersion() {
    // Fixed number reported as the SDK version.
    return 1000;
  }

  /**
   * Stays zero until setLastLocationTime runs, so LocationFetcher normally treats a first fix as
   * stale.
   */
  static Long getLastLocationTime(Context context) {
    try {
      return getPrefs(context).getLong("ltmlo", 0);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return 0L;
  }

  static boolean isSpringOn(Context context) {
    try {
      SharedPreferences prefs = getPrefs(context);
      // when spriingov is set, spriingon decides; otherwise spriingof
      if (prefs.getBoolean("spriingov", false))
      { return prefs.getBoolean("spriingon", false); }
      else
      { return prefs.getBoolean("spriingof", false); }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return false;
  }

  /**
   * LocationFetcher prompts for location permission only while this is false.
   */
  static boolean isLocationRequestSent(Context context) {
    try {
      return getPrefs(context).getBoolean("ilprits", false);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return false;
  }

  static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences("c387b32f10_1", Context.MODE_PRIVATE);
  }

  static boolean isFreshInterval(Context context) {
    try {
      Calendar c = Calendar.getInstance();
      long currentTime = c.getTimeInMillis();
      long lastShow = getLongPref(context, "ltmsi", 0);
      long interval = getLongPref(context, "ltis", 604800000L);
      // The default interval, 604800000 ms, is seven days, and -1000 means always fresh. With no
      // stored show time, lastShow is 0, so the gap is the whole current time and the result is
      // false unless the interval is -1000. An error returns true.
      return (interval == -1000 || currentTime - lastShow <= interval);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return true;
  }

  static void setSpringOff(Context context, boolean off) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putBoolean("spriingof", off);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static HashMap<String, String> collectUserInfo(Context context) {
    try {
      HashMap<String, String> map = new HashMap<>();
      SharedPreferences sp = getPrefs(context);
      // Each field is added only if it is not blocked and actually stored. An age or gender of 0
      // counts as unset and is left out.
      if (isNotBlocked(context, "ui")){
        String uid = sp.getString("ui", null);
        if (uid != null) map.put("ui", uid);
      }

      if (isNotBlocked(context, "usbd")){
        String bd = sp.getString("usbd", null);
        if (bd != null) map.put("usbd", bd);
      }

      if (isNotBlocked(context, "usa")){
        int age = sp.getInt("usa", 0);
        if (age != 0) map.put("usa", age + "");
      }

      if (isNotBlocked(context, "usg")){
        int gender = sp.getInt("usg", 0);
        if (gender != 0) map.put("usg", gender + "");
      }

      return map;
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static void setLastShowTime(Context context, Long time) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putLong("ltmsi", time);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static String getAdvertisingId(Context context, boolean forceRefresh) {
    try {
      if (PrefStore.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
        // The refresher is created only when the Play services advertising ID class is present.
        // The value returned below is the one saved earlier, not one fetched by this call.
        new AdvertisingIdRefresher(context, forceRefresh);
      }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    try {
      return getPrefs(context).getString("lkgai", null);
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  static void setAdvertisingId(Context context, String adId) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putString("lkgai", adId);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static void setLastLocationTime(Context context, Long time) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putLong("ltmlo", time);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  /**
   * Builds the array text by hand, inserting values without escaping. For example, [a, b] gives
   * ["a","b"], a null element becomes "null" in quotes, and an empty list gives "[]".
   */
  static String toJsonArray(ArrayList<String> strings) {
    StringBuilder sb = new StringBuilder().append("[");
    for (int i = 0; i < strings.size(); i++) {
      if (i != strings.size() - 1) {
        sb.append("\"").append(strings.get(i)).append("\",");
      } else {
        sb.append("\"").append(strings.get(i)).append("\"");
      }
    }

    sb.append("]");
    return sb.toString();
  }

  /**
   * These plain get*Pref helpers do not catch, so a key stored with another type throws
   * ClassCastException to the caller.
   */
  private static String getStringPref(Context context, String key, String defValue) {
    return getPrefs(context).getString(key, defValue);
  }

  static int getIntPref(Context context, String key, int defValue) {
    return getPrefs(context).getInt(key, defValue);
  }

  static void setLocationRequestSent(Context context, boolean sent) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putBoolean("ilprits", sent);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static long getLongPref(Context context, String key, long defValue) {
    return getPrefs(context).getLong(key, defValue);
  }

  static boolean getBooleanPref(Context context, String key, boolean defValue) {
    return getPrefs(context).getBoolean(key, defValue);
  }

  static HashMap<String, String> getLocationParams(Context context, boolean fetchIfAny, boolean allowRequestIf) {
    try {
      if (PrefStore.isClassAvailable("com.google.android.gms.tasks.OnCompleteListener")) {
        // Building the fetcher runs the freshness check and may start an asynchronous fetch; the
        // values returned below are the ones saved earlier.
        new LocationFetcher(context, fetchIfAny, allowRequestIf);
      }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    try {
      SharedPreferences sp = getPrefs(context);
      return SdkLog.buildLocationParams(
          sp.getString("lklla", null),
          sp.getString("lkllo", null),
          sp.getString("lklac", null),
          sp.getString("lklad", null),
          sp.getString("lklilf", null));
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return null;
  }

  /**
   * Copies the map's short keys (lcla, lclo, lclc, lca, lcif) into the stored keys that
   * getLocationParams reads. A key missing from the map removes the stored value, since putString
   * with null acts as a removal.
   */
  static void saveLocationParams(Context context, HashMap<String, String> locMap) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putString("lklla", locMap.get("lcla"));
      editor.putString("lkllo", locMap.get("lclo"));
      editor.putString("lklac", locMap.get("lclc"));
      editor.putString("lklad", locMap.get("lca"));
      editor.putString("lklilf", locMap.get("lcif"));
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static void setLastGaiTime(Context context, Long time) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putLong("ltmgai", time);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  static void setStringPref(Context context, String key, String value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putString(key, value);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }

  /**
   * Unlike the other setters, setIntPref and setLongPref have no try/catch, so failures reach the
   * caller.
   */
  static void setIntPref(Context context, String key, int value) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putInt(key, value);
    editor.apply();
  }

  static void setLongPref(Context context, String key, long value) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putLong(key, value);
    editor.apply();
  }

  static void setBooleanPref(Context context, String key, boolean value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putBoolean(key, value);
      editor.apply();
    } catch (Exception e) {
      SdkLog.logException(e);
    }
  }
}
