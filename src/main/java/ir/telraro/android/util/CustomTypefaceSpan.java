/*
 * Span that applies a given Typeface object, rather than a family name, both when text is drawn
 * and when it is measured, so laid-out widths match what is drawn.
 */
package ir.telraro.android.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeFace;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeFace = type;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked: an old BOLD_ITALIC face
        // replaced by a NORMAL one gives fake = 3, so both fake bold and a −0.25 skew are applied.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeFace);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeFace);
    }
}
