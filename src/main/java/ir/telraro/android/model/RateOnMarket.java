/*
 * Describes one app store on the device through which the app can be rated. It holds the store as
 * a MarketPackageName, its installed icon and an Intent that opens this app's rating or review
 * page in that store. The constructor looks the store up through the PackageManager, so it throws
 * NameNotFoundException when that store app is not installed, and it picks the intent with a
 * switch on the enum. getMarketLabel returns one of four string-resource labels, chosen by the
 * current packageName.
 */
package ir.telraro.android.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import ir.telraro.android.R;

public class RateOnMarket {

    /**
     * The recognised stores, each paired with the package name of its store app.
     */
    public enum MarketPackageName {
        CAFE_BAZAAR("com.farsitel.bazaar"),
        MYKET("ir.mservices.market"),
        PLAY_STORE("com.android.vending"),
        CANDO("com.ada.market");

        private final String value;

        MarketPackageName(String value) {
            this.value = value;
        }

        /**
         * Compares input case-insensitively with each value in turn and returns null when none
         * matches. A null input throws NullPointerException, because equalsIgnoreCase is called on
         * it.
         */
        public static MarketPackageName from(String input) {
            if (input.equalsIgnoreCase(CAFE_BAZAAR.getValue()))
                return CAFE_BAZAAR;
            else if (input.equalsIgnoreCase(MYKET.getValue()))
                return MYKET;
            else if (input.equalsIgnoreCase(PLAY_STORE.getValue()))
                return PLAY_STORE;
            else if (input.equalsIgnoreCase(CANDO.getValue()))
                return CANDO;
            else
                return null;
        }

        public String getValue() {
            return value;
        }
    }

    private String cafeBazaarAppLable;
    private String playStoreAppLabel;
    private String myketAppLabel;
    private String candoAppLabel;

    private MarketPackageName packageName;
    private CharSequence marketLabel;
    private Drawable marketIcon;
    private Intent marketRateIntent;

    /**
     * An unrecognised name makes from return null, and the other constructor then throws
     * NullPointerException at getValue.
     */
    public RateOnMarket(Context context, String marketPackageName) throws PackageManager.NameNotFoundException, NullPointerException {
        this(context, MarketPackageName.from(marketPackageName));
    }

    public RateOnMarket(Context context, MarketPackageName marketPackageName) throws PackageManager.NameNotFoundException, NullPointerException {
        // All four labels are loaded regardless of which store this is, so getMarketLabel can
        // choose among them later.
        cafeBazaarAppLable = context.getString(R.string.cafe_bazaar_market_label);
        playStoreAppLabel = context.getString(R.string.play_store_market_label);
        myketAppLabel = context.getString(R.string.myket_market_label);
        candoAppLabel = context.getString(R.string.cando_market_label);
        this.packageName = marketPackageName;
        // getApplicationInfo throws NameNotFoundException when the store app is missing, before
        // the icon and intent are set.
        marketLabel =
                context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(marketPackageName.getValue(), 0));
        marketIcon = context.getPackageManager().getApplicationIcon(marketPackageName.getValue());
        // Set market Intent
        switch (marketPackageName) {
            case CAFE_BAZAAR:
                marketRateIntent = getCafeBazaarRateIntent();
                break;
            case PLAY_STORE:
                marketRateIntent = getPlayStoreRateIntent();
                break;
            case CANDO:
                marketRateIntent = getCandoRateIntent();
                break;
            case MYKET:
                marketRateIntent = getMyketRateIntent();
                break;
            default:
                marketRateIntent = null;
        }

    }

    /**
     * ACTION_EDIT with the store's own URI scheme. setPackage restricts resolution to that store's
     * app.
     */
    private static Intent getCafeBazaarRateIntent() {
        Intent rateIntent = new Intent(Intent.ACTION_EDIT);
        rateIntent.setData(Uri.parse("bazaar://details?id=ir.telraro.android"));
        rateIntent.setPackage("com.farsitel.bazaar");
        return rateIntent;
    }

    /**
     * No package is set here or in the Myket intent, so any app that handles the scheme can
     * receive them.
     */
    private static Intent getCandoRateIntent() {
        Intent rateIntent = new Intent();
        rateIntent.setAction(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("cando://leave-review?id=ir.telraro.android"));
        return rateIntent;
    }

    @SuppressWarnings("unused")
    private static Intent getIranAppsRateIntent() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setPackage("ir.tgbs.android.iranapp");
        rateIntent.setData(Uri.parse("http://iranapps.ir/app/ir.telraro.android?a=comment&r=5"));
        return rateIntent;
    }

    private static Intent getMyketRateIntent() {
        Intent rateIntent = new Intent();
        rateIntent.setAction(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("myket://comment/#Intent;scheme=comment;package=ir.telraro.android;end"));
        return rateIntent;
    }

    /**
     * NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
     * NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task rather than on top of
     * this app.
     */
    private static Intent getPlayStoreRateIntent() {
        Uri uri = Uri.parse("market://details?id=ir.telraro.android");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setPackage("com.android.vending");
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return goToMarket;
    }

    public Drawable getMarketIcon() {
        return marketIcon;
    }

    @SuppressWarnings("unused")
    public void setMarketIcon(Drawable marketIcon) {
        this.marketIcon = marketIcon;
    }

    /**
     * The result depends only on packageName. If packageName is null, for example after
     * setPackageName(null), an empty label is returned.
     */
    public CharSequence getMarketLabel() {
        CharSequence charSequence;
        if (packageName == MarketPackageName.CAFE_BAZAAR)
            charSequence = cafeBazaarAppLable;
        else if (packageName == MarketPackageName.PLAY_STORE)
            charSequence = playStoreAppLabel;
        else if (packageName == MarketPackageName.CANDO)
            charSequence = candoAppLabel;
        else if (packageName == MarketPackageName.MYKET)
            charSequence = myketAppLabel;
        else charSequence = "";
        return charSequence;
    }

    @SuppressWarnings("unused")
    public void setMarketLabel(CharSequence marketLabel) {
        this.marketLabel = marketLabel;
    }

    /**
     * Built once in the constructor. Replaced only through setMarketRateIntent.
     */
    public Intent getMarketRateIntent() {
        return marketRateIntent;
    }

    @SuppressWarnings("unused")
    public void setMarketRateIntent(Intent marketRateIntent) {
        this.marketRateIntent = marketRateIntent;
    }

    /**
     * Its toString gives the constant name, which the rating dialog sends as its tracking label.
     */
    public MarketPackageName getPackageName() {
        return packageName;
    }

    @SuppressWarnings("unused")
    public void setPackageName(MarketPackageName packageName) {
        this.packageName = packageName;
    }
}
