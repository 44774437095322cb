/*
 * Hosts an AdWebView in a dialog. attachAdView links the view back to this dialog and reads the
 * "cn" config value to decide whether the dialog can be cancelled. About 50 ms later it wraps the
 * view in a centered LinearLayout and sets that as the content. When built with onDismiss true,
 * dismissing tears the web view down and reports the close to the interstitial listener; this
 * teardown needs both the view and the wrapper layout to exist.
 */
package com.pelnebex.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.StyleRes;

class AdDialog extends Dialog {
    AdWebView adView;
    protected LinearLayout contentLayout;

    private InterstitialAdListener adListener;
    private Activity activity;

    /**
     * With onDismiss false no dismiss listener is installed, so dismissing leaves the web view
     * alive and onAdClosed is never sent from this class.
     */
    AdDialog(Activity activity, @StyleRes int res, boolean onDismiss) {
        super(activity, res);
        this.activity = activity;

        if (onDismiss) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    destroyAdView();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed only cancels when the dialog is cancelable, so this explicit dismiss
        // makes Back close the dialog even when "cn" turned cancelling off.
        dismiss();
    }

    void attachAdView(AdWebView adView) {
        this.adView = adView;
        this.adView.setDialog(this);
        if (this.adView.hasValue(this.adView.getConfig(), "cn")) {
            try {
                // A "cn" of 1 makes the dialog cancelable and any other number makes it
                // non-cancelable; a value that cannot be read as an int falls back to cancelable.
                setCancelable(this.adView.getConfig().getInt("cn") == 1);
            } catch (Exception e) {
                setCancelable(true);
                SdkLog.logException(e);
            }
        }

        // The no-argument Handler posts to the calling thread's looper, so the content is set 50
        // ms after attach; if building it throws, the dialog is dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    contentLayout = new LinearLayout(activity);
                    contentLayout.setGravity(Gravity.CENTER);
                    contentLayout.addView(AdDialog.this.adView);
                    setContentView(contentLayout);
                } catch (Exception e) {
                    SdkLog.logException(e);
                    dismiss();
                }
            }
        }, 50);
    }

    private void destroyAdView() {
        try {
            if (adView != null && contentLayout != null) {
                // The listener hears onAdClosed before the view is destroyed, the view leaves its
                // parent before destroy(), and clearing the field makes a second dismiss do
                // nothing.
                adView.setTag(null);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                adView.clearHistory();
                adView.removeAllViews();
                contentLayout.removeView(adView);
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
