/*
 * Text view that shows ASCII and Arabic-Indic digits as Extended Arabic-Indic digits, and applies
 * one of the app's fonts chosen by a style attribute. Every setText call goes through the
 * overridden two-argument setText, which runs getPersian while persianNumbers is on.
 * getEnglishText reverses the mapping on the text that is displayed.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ir.telraro.R;
import ir.telraro.android.util.Util;

public class CustomTextView extends AppCompatTextView {
    /**
     * Starts as true; the persian attribute can change it in applyAttributes, and
     * usePersianNumbers can change it from code.
     */
    private boolean persianNumbers = true;

    public CustomTextView(Context context) {
        super(context);
        setTypeface(0);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray fontArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.font, 0, 0);
        TypedArray persianArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.persian, 0, 0);
        try {
            // The superclass constructor set the XML text before this flag was read, so the text
            // is turned back to ASCII and set again under the flag now in force.
            this.persianNumbers = persianArray.getBoolean(0, true);
            setText(getPersian(getEnglishText()));
            int fontStyle = fontArray.getInteger(0, 0);
            // Layout editor previews skip the font lookup through Util.
            if (!isInEditMode()) {
                setTypeface(fontStyle);
            }
        } finally {
            fontArray.recycle();
            persianArray.recycle();
        }
    }

    private void setTypeface(int style) {
        // Style 0 gives regular, 1 and 3 give bold, and 2 and 4 give light, all from the
        // English-digit font variants; any other value leaves the typeface unchanged.
        switch (style) {
            case 0: {
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_REGULAR_EN_DIGITS));
                break;
            }
            case 1: {
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_BOLD_EN_DIGITS));
                break;
            }
            case 2: {
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_LIGHT_EN_DIGITS));
                break;
            }
            case 3: {
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_BOLD_EN_DIGITS));
                break;
            }
            case 4: {
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_LIGHT_EN_DIGITS));
                break;
            }
        }
    }

    public String getEnglishText() {

        String text = getText().toString();
        if (text.length() == 0) return text;
        StringBuilder builder = new StringBuilder();
        char chars[] = text.toCharArray();
        for (char c : chars) {
            // Extended Arabic-Indic digits move down 1728 code points and Arabic-Indic digits move
            // down 1584, each landing on the ASCII digit of the same value, so '۳' becomes '3'.
            if ((c >= '۰') && (c <= '۹'))
                c = (char) (c - 1728);
            else if ((c >= '٠') && (c <= '٩'))
                c = (char) (c - 1584);
            builder.append(c);
        }

        return builder.toString();
    }

    public String getPersian(String text) {

        if ((!this.persianNumbers) || (text == null) || (text.length() == 0))
            return text;
        StringBuilder builder = new StringBuilder();
        char chars[] = text.toCharArray();
        for (char c : chars) {
            // ASCII digits move up 1728, so '7' becomes '۷', and Arabic-Indic digits move up 144
            // into the same range; if the flag is off, or the text is null or empty, it comes back
            // unchanged.
            if ((c >= '0') && (c <= '9'))
                c = (char) (c + 1728);
            else if ((c >= '٠') && (c <= '٩'))
                c = (char) (c + 144);
            builder.append(c);
        }

        return builder.toString();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType bufferType) {

        // Null skips conversion; other text is flattened with toString, so any spans on it are not
        // passed on.
        if (text == null) {
            super.setText(text, bufferType);
            return;
        }
        super.setText(getPersian(text.toString()), bufferType);
    }

    public void usePersianNumbers(boolean flag) {
        // Affects only later setText calls; text already shown is not converted again.
        this.persianNumbers = flag;
    }
}
