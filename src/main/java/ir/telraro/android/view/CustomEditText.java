/*
 * Edit text that sets its typeface from a font index and a Persian flag, both read from XML, and
 * tells a listener when the back key is released before the input method sees it. Both values are
 * kept in fields, so setShouldUsePersianNumbers can apply the same font index again later.
 * setTypeface(int) is the one place that turns the two values into a typeface.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import ir.telraro.R;
import ir.telraro.android.util.Util;

/**
 * This is a custom edit text which support custom font type.
 * It can switch to a Persian font according to the font type.
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Callback for the back-key release caught in onKeyPreIme; calling it does not consume the
     * event.
     */
    public interface HideKeyPressedListener {
        void onHideKeyPressed();
    }

    private HideKeyPressedListener hideKeyPressedListener;

    /**
     * whether the Persian font should be used instead of the default one
     */
    private boolean usePersianNumbers = false;
    /**
     * Font index last read from the font attribute, 0 when built in code; it is kept so that
     * switching the Persian flag applies the same style again.
     */
    private int fontStyle = 0;

    public CustomEditText(Context context) {
        super(context);
        fontStyle = 0;
        // usePersianNumbers is still false here, so index 0 gives the non-Persian regular face.
        setTypeface(0);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontStyle = 0;
        setTypeface(0);
        // In the layout editor readAttributes skips setTypeface, so the preview shows the default
        // face set just above.
        readAttributes(attrs);
    }

    /**
     * Reading XML Attributes
     *
     * @param attrs: the attributes (object from XML layout file)
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.font, 0, 0);
        TypedArray a2 = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.persian, 0, 0);
        try {
            // typeface (enum) follows respect to the style array of integer.
            fontStyle = a.getInteger(0, 0);
            // Must be read before the setTypeface call below, because every case checks this flag.
            usePersianNumbers = a2.getBoolean(0, false);
            if (!isInEditMode()) {
                setTypeface(fontStyle);
            }
        } finally {
            // Both arrays are recycled in finally, so they are released even if reading throws.
            a.recycle();
            a2.recycle();
        }
    }

    /**
     * Setting the custom typeface by using {@link Util.Typeface}
     *
     * @param typeface the typeface index read from the font attribute
     */
    private void setTypeface(int typeface) {
        // Indexes 1 and 3 give the same bold face, and 2 and 4 the same light face; an index
        // outside 0 to 4 leaves the typeface unchanged. With the Persian flag set, index 0 uses
        // the Persian-number face and the others use getPersianTypeface().
        switch (typeface) {
            case 0:
                if (usePersianNumbers) {
                    // Called with a Typeface argument, this resolves to the inherited TextView
                    // method, not this int overload, so there is no recursion.
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_PERSIAN_NUMBER));
                } else {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_REGULAR));
                }
                break;
            case 1:
                if (usePersianNumbers) {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.getPersianTypeface()));
                } else {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_BOLD));
                }
                break;
            case 2:
                if (usePersianNumbers) {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.getPersianTypeface()));
                } else {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_LIGHT));
                }
                break;
            case 3:
                if (usePersianNumbers) {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.getPersianTypeface()));
                } else {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_BOLD));
                }
                break;
            case 4:
                if (usePersianNumbers) {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.getPersianTypeface()));
                } else {
                    this.setTypeface(Util.getTypeFace(getContext(),
                            Util.Typeface.MAIN_LIGHT));
                }
                break;
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (hideKeyPressedListener != null)
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                hideKeyPressedListener.onHideKeyPressed();
            }

        // The event is still passed on, so the input method also handles the back key; the
        // listener only observes it.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Setting custom listener
     * @param hideKeyPressedListener listener notified when the back key is released
     */
    public void setOnHideKeyPressedListener(HideKeyPressedListener hideKeyPressedListener) {
        this.hideKeyPressedListener = hideKeyPressedListener;
    }

    public void setShouldUsePersianNumbers(boolean shouldUsePersianNumbers) {
        // An unchanged flag returns early, so the typeface is not rebuilt.
        if (shouldUsePersianNumbers == usePersianNumbers)
            return;
        usePersianNumbers = shouldUsePersianNumbers;
        setTypeface(fontStyle);
    }
}
