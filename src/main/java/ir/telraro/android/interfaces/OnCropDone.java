/*
 * Single-method callback that hands a Uri to its implementer.
 */
package ir.telraro.android.interfaces;

import android.net.Uri;

public interface OnCropDone {
    void onCropDone(Uri uri);
}
