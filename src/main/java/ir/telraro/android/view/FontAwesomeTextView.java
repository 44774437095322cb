/*
 * A TextView drawn in the FONT_AWESOME typeface from AppUtils. The one-argument constructor passes
 * null attributes to the two-argument one, which skips the typeface in edit mode.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.telraro.android.util.AppUtils;

public class FontAwesomeTextView extends TextView {
    public FontAwesomeTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public FontAwesomeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            setTypeface(AppUtils.getTypeface(context, AppUtils.FontFace.FONT_AWESOME));
        }
    }
}
