/*
 * Opens the market item screen for a start URL by putting the URL in a Bundle under
 * MarketItemActivity's init-URL key and sending that Bundle, as a JSON string, in the
 * "extraJsonKey" extra.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.telraro.android.util.AppUtils;

public final class MarketActivityKt {
   static final void promptBuyItemFromMarket(Context context, String initUrl) {
      Intent intent = new Intent(context, MarketItemActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString(MarketItemActivity.Companion.getINIT_URL(), initUrl);
      intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
      context.startActivity(intent);
   }
}
