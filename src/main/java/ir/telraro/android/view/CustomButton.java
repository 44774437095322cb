package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ir.telraro.R;
import ir.telraro.android.util.Util;

/**
 * This is a custom button which support custom font type.
 *
 */
public class CustomButton extends AppCompatButton {

    /**
     * Reads no XML attributes, so a button built in code keeps the default typeface from the
     * superclass.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Reading XML Attributes
     * @param attrs: the attributes (object from xml layout file)
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.font, 0, 0);
        try {
            // typeface (enum) follows respect to the style array of integer.
            int typefaceTag = a.getInteger(0, 0);
            // The custom font is only applied on a device; the layout editor preview keeps the
            // default typeface.
            if (!isInEditMode()) {
                setTypeface(typefaceTag);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Setting the custom typeface by using {@link Util.Typeface}
     * @param typeface the typeface index read from the font attribute
     */
    private void setTypeface(int typeface) {
        // Values 0 to 4 map to regular, bold, light, bold and light. Any other value leaves the
        // current typeface unchanged.
        switch (typeface) {
            case 0:
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_REGULAR));
                break;
            case 1:
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_BOLD));
                break;
            case 2:
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_LIGHT));
                break;
            case 3:
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_BOLD));
                break;
            case 4:
                setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_LIGHT));
                break;
        }
    }

}
