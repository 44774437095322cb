/*
 * Declares a single no-argument, no-result callback named onRateFinish.
 */
package ir.telraro.android.business.commentandrating;

public interface RateFinishListener {
	public void onRateFinish();
}
