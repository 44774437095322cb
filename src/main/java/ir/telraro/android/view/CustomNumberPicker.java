/*
 * Number picker that gives each EditText child the Persian typeface when it is added, so the
 * picker's input field gets it whichever addView overload adds it.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import ir.telraro.android.util.Util;

public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // applies the Persian typeface to the picker's input field
    private void applyTypeface(View v) {
        if (v instanceof EditText) {
            ((EditText) v).setTypeface(Util.getTypeFace(getContext(),
                    Util.Typeface.getPersianTypeface()));
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Runs after super.addView, so the child is already attached when its typeface is set;
        // each overload below does the same, and children that are not EditText stay unchanged.
        applyTypeface(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        applyTypeface(child);
    }
}
