/*
 * A TextView that draws in the FONT_AWESOME typeface from AppUtils. Both constructors call
 * applyFontAwesome, which leaves the default font in edit mode.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.telraro.android.util.AppUtils;

public class NoTextButton extends TextView {
    public NoTextButton(Context context) {
        super(context);
        applyFontAwesome();
    }

    public NoTextButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFontAwesome();
    }

    private void applyFontAwesome() {
        if (!isInEditMode()) {
            setTypeface(AppUtils.getTypeface(getContext(), AppUtils.FontFace.FONT_AWESOME));
        }
    }
}
