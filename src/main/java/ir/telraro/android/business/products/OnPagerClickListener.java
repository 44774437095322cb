/*
 * Declares a single no-argument callback named onPagerClicked.
 */
package ir.telraro.android.business.products;

public interface OnPagerClickListener {
    public void onPagerClicked();
}
