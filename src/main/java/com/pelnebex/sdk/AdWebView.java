package com.pelnebex.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file AdWebView.java
 * @brief Web view that fetches one ad, shows its HTML and reports its impression and click
 *
 * The ad server answers {"code":200,"result":{...}}; the result is the ad's config: "rt" request
 * token, "html" content, "imp"/"clk" action tokens, "soc" 1 for the social endpoint, "fs" 1 for full
 * screen, "cn" cancelable, "ssb" show status bar. Another code means no ad.
 */
class AdWebView extends WebView implements ConnectivityReceiver.ConnectivityListener {
    private Context context;
    private AdListener adListener;
    private String adUnitId;
    private int adType;
    private InterstitialAdOptions interstitialOptions;
    private ExpandableAdOptions expandableOptions;
    private ConnectivityReceiver connectivityReceiver;
    private AdDialog dialog;
    private JSONObject config;
    private boolean loading;
    private boolean loaded;
    private boolean reported;

    AdWebView(Context context) {
        super(context);
        this.context = context;
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                onAdClicked(url);
                return true;
            }
        });
    }

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdType(int adType) {
        this.adType = adType;
    }

    void setInterstitialOptions(InterstitialAdOptions interstitialOptions) {
        this.interstitialOptions = interstitialOptions;
    }

    void setExpandableOptions(ExpandableAdOptions expandableOptions) {
        this.expandableOptions = expandableOptions;
    }

    void setDialog(AdDialog dialog) {
        this.dialog = dialog;
    }

    JSONObject getConfig() {
        return config;
    }

    boolean hasValue(JSONObject json, String key) {
        return json != null && !json.isNull(key);
    }

    boolean isLoaded() {
        return loaded;
    }

    boolean isFullscreenFlag() {
        return hasValue(config, "fs") && config.optInt("fs") == 1
                && (interstitialOptions == null || interstitialOptions.getCanShowFullScreen());
    }

    /**
     * Watches the network until an ad is loaded: connected (now or later) fetches the ad, disconnected
     * tells the listener.
     */
    void restartNetworkWatch() {
        stopNetworkWatch();
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.addListener(this);
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (NetworkUtils.isConnected(context))
            onConnected();
        else
            onDisconnected();
    }

    private void stopNetworkWatch() {
        if (connectivityReceiver != null) {
            try {
                context.unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                SdkLog.logException(e);
            }
            connectivityReceiver = null;
        }
    }

    @Override
    public void onConnected() {
        if (!loaded && !loading)
            fetchAd();
    }

    @Override
    public void onDisconnected() {
        if (!loaded && adListener != null)
            adListener.onNoNetwork();
    }

    private void fetchAd() {
        if (!Config.isEnabled(context)) {
            if (adListener != null)
                adListener.onNoAd();
            return;
        }
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        if (adUnitId != null)
            params.put("aui", adUnitId);
        if (interstitialOptions != null)
            params.put("io", interstitialOptions.toString());
        if (expandableOptions != null)
            params.put("eo", expandableOptions.toString());
        // Ad types the server config marks ("ciat<type>") are served from the prefetched store.
        new AdFetchTask(context, this, adType, params, PrefStore.getBooleanPref(context, "ciat" + adType, false))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    void onConfigLoaded(JSONObject response) {
        loading = false;
        try {
            if (response.optInt("code") == 200 && hasValue(response, "result")) {
                config = response.getJSONObject("result");
                loadDataWithBaseURL(null, config.getString("html"), "text/html", "UTF-8", null);
                loaded = true;
                stopNetworkWatch();
                if (adListener != null)
                    adListener.onAdLoaded();
                reportImpression();
            } else if (adListener != null) {
                adListener.onNoAd();
            }
        } catch (Exception e) {
            SdkLog.logException(e);
            onAdFailed();
        }
    }

    void onAdFailed() {
        loading = false;
        if (adListener != null)
            adListener.onAdFailedToLoad();
    }

    /**
     * Resumes the page while its window has focus and pauses it otherwise.
     */
    void onVisibilityChanged(boolean visible) {
        if (visible)
            onResume();
        else
            onPause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    /**
     * Once per ad, when it is loaded and on screen.
     */
    private void reportImpression() {
        if (loaded && !reported && isAttachedToWindow() && hasValue(config, "imp")) {
            reported = true;
            new ConnectionReporter(context, config.optString("rt"), config.optString("imp"), config.optInt("soc"));
        }
    }

    /**
     * A link in the ad: reports the click, opens the link in a custom tab and closes the interstitial.
     */
    private void onAdClicked(String url) {
        try {
            if (hasValue(config, "clk"))
                new ConnectionReporter(context, config.optString("rt"), config.optString("clk"), config.optInt("soc"));
            ChromeTabLauncher.launchChromeTab(context, Uri.parse(url));
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    @Override
    public void destroy() {
        stopNetworkWatch();
        super.destroy();
    }
}
