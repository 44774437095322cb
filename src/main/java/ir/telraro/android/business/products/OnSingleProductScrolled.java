/*
 * Declares a callback that reports an UP or DOWN scroll along with an int position.
 */
package ir.telraro.android.business.products;

public interface OnSingleProductScrolled {
	public void onSingleProductScrolled(ScrollType scrollType, int position);

	public static enum ScrollType{
		UP,
		DOWN
	}
}
