/*
 * Shows the market help screen. A close button logs an analytics event and goes back. The rating
 * widget's three progress values are set to 100. A terms link logs an event and opens the web view
 * screen with a fixed terms address, passed as a JSON-encoded bundle. Transition animations are
 * turned off on both pause and resume, and each resume records a screen view.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.RateWidget;

public final class MarketHelpActivity extends AppCompatActivity {
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityUtils.setContentView(this, R.layout.activity_market_help);
      ((RelativeLayout)this.findViewById(R.id.btnClose)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            Analytics.track(AnalyticsCategory.MARKET_HELP, AnalyticsAction.MARKET_HELP_CLOSE, "", 0L);
            // Closing goes through onBackPressed, so it behaves exactly like the system back
            // button.
            MarketHelpActivity.this.onBackPressed();
         }
      }));
      ((RateWidget)this.findViewById(R.id.rw)).setProgressMultiple(100, 100, 100);
      ((CustomTextView)this.findViewById(R.id.tvTOS)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            Analytics.track(AnalyticsCategory.MARKET_HELP, AnalyticsAction.MARKET_HELP_TOS, "", 0L);
            Intent intent = new Intent(MarketHelpActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url_address", "http://company.example/tos");
            // Follows the same convention as the market item launch: the Bundle travels as a JSON
            // string under "extraJsonKey".
            intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
            MarketHelpActivity.this.startActivity(intent);
         }
      }));
   }

   protected void onPause() {
      super.onPause();
      // Passing 0, 0 turns off both the enter and exit animations for the transition in progress.
      this.overridePendingTransition(0, 0);
   }

   protected void onResume() {
      super.onResume();
      this.overridePendingTransition(0, 0);
      // Tracked in onResume, so a screen view is recorded each time the screen comes back to the
      // foreground, not only when it is created.
      Analytics.trackScreen(ScreenName.MARKET_HELP);
   }
}
