/*
 * Refreshes the device location in the background when the network is up and the stored fix is
 * stale or a refresh is forced. It then saves latitude, longitude, accuracy, a geocoded address
 * and the permission level through PrefStore. The "ilrc" preference acts as an in-progress marker:
 * the constructor sets it before starting, and the result, failure, save and exception paths clear
 * it. Without coarse location permission, it asks for it once, only from an Activity and only when
 * prompting is allowed.
 */
package com.pelnebex.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

class LocationFetcher {
  private Context context;
  /**
   * Set only when the network is up. saveLocation stores it as the last location time, so it
   * records when the check began, not when the fix arrived.
   */
  private long lastCheckTime;
  private boolean allowPrompt;

  LocationFetcher(Context context, boolean fetchNow, boolean allowPrompt) {
    this.context = context;
    this.allowPrompt = allowPrompt;

    if (NetworkUtils.isConnected(context)) {
      lastCheckTime = Calendar.getInstance().getTimeInMillis();
      // A fix is stale when more than "ltil" milliseconds have passed since the last save (default
      // 3600000, one hour). A fix saved 30 minutes ago is skipped unless fetchNow is true.
      if (((lastCheckTime - PrefStore.getLastLocationTime(context)
                  > PrefStore.getLongPref(context, "ltil", 3600000L))
              || fetchNow)
          && !PrefStore.getBooleanPref(context, "ilrc", false)) {
        // Set before the asynchronous work starts, so an instance created meanwhile does not begin
        // a second request.
        PrefStore.setBooleanPref(context, "ilrc", true);
        checkLocation();
      }
    }
  }

  /**
   * Called only after checkLocation has found coarse permission granted.
   */
  @SuppressLint("MissingPermission")
  private void requestLastLocation() {
    FusedLocationProviderClient fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(context);
    fusedLocationClient
        .getLastLocation()
        .addOnCompleteListener(
            new OnCompleteListener<Location>() {
              @Override
              public void onComplete(@NonNull Task<Location> task) {
                try {
                  // A successful task can still carry a null location, for example when no fix is
                  // cached; this is treated like a failure.
                  if (task.isSuccessful() && task.getResult() != null) {
                    SdkLog.logVerbose("lc", "ok");
                    saveLocation(task.getResult());
                  } else {
                    SdkLog.logVerbose("lc", "nok");
                    PrefStore.setBooleanPref(context, "ilrc", false);
                  }
                } catch (Exception e) {
                  SdkLog.logException(e);
                }
              }
            })
        .addOnFailureListener(
            new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                try {
                  SdkLog.logVerbose("lc", "nok2");
                  PrefStore.setBooleanPref(context, "ilrc", false);
                } catch (Exception ex) {
                  SdkLog.logException(ex);
                }
              }
            });
  }

  private boolean lacksCoarsePermission() {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED;
  }

  private int getLocationPermissionLevel() {
    try {
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        // Returns 1 for fine permission, 0 for coarse only, and -1 for neither or on error.
        return 1;
      }
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        return 0;
      }
    } catch (Exception e) {
      SdkLog.logException(e);
    }
    return -1;
  }

  private void checkLocation() {
    try {
      if (lacksCoarsePermission()) {
        // The prompt is shown once, because the sent flag is recorded before asking. The marker is
        // cleared because this instance will not deliver a fix.
        if (!PrefStore.isLocationRequestSent(context) && allowPrompt && (context instanceof Activity)) {
          PrefStore.setBooleanPref(context, "ilrc", false);
          PrefStore.setLocationRequestSent(context, true);
          ActivityCompat.requestPermissions(
              (Activity) context,
              new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
              1);
        }
      } else {
        requestLastLocation();
      }
    } catch (Exception e) {
      PrefStore.setBooleanPref(context, "ilrc", false);
      SdkLog.logException(e);
    }
  }

  private void saveLocation(Location location) {
    try {
      if (location != null) {
        double la = location.getLatitude();
        double lo = location.getLongitude();
        float ac = location.getAccuracy();

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String c = null;
        try {
          // Any failure here, such as an empty result list, leaves the address null while the
          // coordinates are still saved.
          List<Address> addresses = geocoder.getFromLocation(la, lo, 1);
          ArrayList<String> parts = new ArrayList<>();
          parts.add(addresses.get(0).getCountryName());
          parts.add(addresses.get(0).getAdminArea());
          parts.add(addresses.get(0).getLocality());
          parts.add(addresses.get(0).getThoroughfare());
          // The parts go in order: country, admin area, locality, thoroughfare. A missing part
          // appears as the text "null".
          c = PrefStore.toJsonArray(parts);
        } catch (Exception e) {
          SdkLog.logException(e);
        }

        HashMap<String, String> locMap =
            SdkLog.buildLocationParams(
                la + "",
                lo + "",
                ac + "",
                c,
                getLocationPermissionLevel() + "");

        PrefStore.saveLocationParams(context, locMap);
        // Stored only when a location was saved, so a null location leaves the freshness check
        // unchanged.
        PrefStore.setLastLocationTime(context, lastCheckTime);
      }
      PrefStore.setBooleanPref(context, "ilrc", false);
    } catch (Exception e) {
      PrefStore.setBooleanPref(context, "ilrc", false);
      SdkLog.logException(e);
    }
  }
}
