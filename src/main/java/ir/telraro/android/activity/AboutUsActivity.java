/*
 * Shows the about screen: the installed version name, a help page, social pages and a phone
 * number, with an analytics event sent for each social button and a screen view sent on each
 * resume. It also counts quick taps on the big logo, and five taps before a pending reset fires
 * open a server setting dialog. The logo counter is the only state the activity keeps. It is
 * changed only on the main thread, by click handling and by resets posted to the main looper.
 */
package ir.telraro.android.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.PiwikTrackAction;
import ir.telraro.android.PiwikTrackCategory;
import ir.telraro.android.PiwikTrackZone;
import ir.telraro.android.R;
import ir.telraro.android.dialog.SetServerDialog;
import ir.telraro.android.util.KutilKt;
import ir.telraro.android.util.Util;
import ir.telraro.android.view.CustomTextView;

import java.util.Locale;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Number of logo taps since the last reset. It is zeroed by each delayed reset and when the
     * dialog opens.
     */
    private int logoClickcounter = 0;

    private void openChrome(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openWebViewActivity(String link) {
        startActivity(WebViewActivity.createIntent(this, link));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBigLogo) {
            logoClickcounter++;
            // Each tap posts its own reset two seconds later, and earlier resets are never
            // cancelled, so the count is wiped two seconds after the first tap of a run. Example:
            // taps at 0, 0.3, 0.6, 0.9 and 1.2 seconds reach 5 before the reset at 2.0 seconds and
            // open the dialog. Taps half a second apart reach 5 only at 2.0 seconds and may be
            // zeroed first.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    logoClickcounter = 0;
                }
            }, 2000);
            if (logoClickcounter >= 5) {
                logoClickcounter = 0;
                SetServerDialog setServerDialog = new SetServerDialog();
                setServerDialog.show(getSupportFragmentManager(), "server");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        // Forces left-to-right layout for the whole window, whatever the device language.
        ViewCompat.setLayoutDirection(getWindow().getDecorView(), ViewCompat.LAYOUT_DIRECTION_LTR);

        final CustomTextView txtAboutUsVersioninfo = (CustomTextView) findViewById(R.id.txtAboutUsVersioninfo);
        // Starts empty, so if the package lookup fails the text still appears with an empty
        // version.
        String _versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            _versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Fills the version into the resource's format pattern using a fixed English locale rather
        // than the device locale.
        txtAboutUsVersioninfo.setText(String.format(Locale.ENGLISH, getString(R.string.about_us_version_info), _versionName));

        View imgBigLogo = findViewById(R.id.imgBigLogo);
        // Only the logo lookup is null-checked, so a layout without the logo just loses the hidden
        // dialog trigger.
        if (imgBigLogo != null)
            imgBigLogo.setOnClickListener(this);


        findViewById(R.id.tvSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebViewActivity("http://blog.brand.example/category/help/");
            }
        });

        findViewById(R.id.tvRules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.dial(view.getContext(), "02100000000", "Example");
            }
        });

        findViewById(R.id.ivInstagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before the page opens, once per tap.
                ApplicationKt.sendTrack(PiwikTrackCategory.ABOUT_DUNRO, PiwikTrackAction.ABOUT_DUNRO_INSTAGRAM, "", 0, null, null);
                openChrome("https://www.instagram.com/examplebrand");
            }
        });
        findViewById(R.id.ivTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationKt.sendTrack(PiwikTrackCategory.ABOUT_DUNRO, PiwikTrackAction.ABOUT_DUNRO_TWITTER, "", 0, null, null);
                openChrome("https://twitter.com/examplebrand");
            }
        });
        findViewById(R.id.ivLinkedin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationKt.sendTrack(PiwikTrackCategory.ABOUT_DUNRO, PiwikTrackAction.ABOUT_DUNRO_LINKEDIN, "", 0, null, null);
                openChrome("https://www.linkedin.com/company/examplebrand");
            }
        });

        findViewById(R.id.iivTelegram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationKt.sendTrack(PiwikTrackCategory.ABOUT_DUNRO, PiwikTrackAction.ABOUT_DUNRO_TELEGRAM, "", 0, null, null);
                // This button opens its link through a shared helper instead of openChrome.
                KutilKt.openWebsiteInBrowserIfPossible("https://t.me/examplebrand");
            }
        });

        findViewById(R.id.vCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.onBackPressed();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another page records another
        // screen view.
        ApplicationKt.sendScreenView(this, PiwikTrackZone.ABOUT_DUNRO, null);
    }

}
