/*
 * Keeps the last known connectivity state and pushes it to registered listeners whenever a
 * broadcast arrives, and replays it to each listener as it is added.
 */
package com.pelnebex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

class ConnectivityReceiver extends BroadcastReceiver {

  protected List<ConnectivityListener> listeners = new ArrayList<>();
  /**
   * Null until a broadcast first decides a state; while it is null, no listener is called.
   */
  protected Boolean connected = null;

  public ConnectivityReceiver() {}

  private void notifyListeners() {
    for (ConnectivityListener listener : listeners) {
      notifyListener(listener);
    }
  }

  private void notifyListener(ConnectivityListener listener) {
    if (connected != null && listener != null) {
      if (connected) listener.onConnected();
      else listener.onDisconnected();
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getExtras() == null) return;

    if (NetworkUtils.isConnected(context)) {
      connected = true;
    } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
      connected = false;
    }

    notifyListeners();
  }

  public void addListener(ConnectivityListener l) {
    listeners.add(l);
    // Gives the new listener the current state right away, if one is known.
    notifyListener(l);
  }

  interface ConnectivityListener {
    void onConnected();

    void onDisconnected();
  }
}
