/*
 * Declares a single no-argument, no-result callback named saveListener.
 */
package ir.telraro.android.business.commentandrating;

public interface OnSaveListener {

    public void saveListener();
}
