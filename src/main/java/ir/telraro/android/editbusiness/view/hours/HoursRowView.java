/*
 * A holder, not a View subclass: the constructor builds a horizontal LinearLayout with three text
 * columns, and getView returns it for a parent to add. Setters write the columns and getters read
 * their current text back.
 */
package ir.telraro.android.editbusiness.view.hours;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import ir.telraro.android.view.CustomTextView;

/**
 * One row of opening hours: the day's name, its hours and, when the day has a second shift, the
 * second hours.
 */
public class HoursRowView {

    private final LinearLayout root;
    private final CustomTextView tvDayName;
    private final CustomTextView tvHours;
    private final CustomTextView tvSecondHours;

    public HoursRowView(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        tvDayName = new CustomTextView(context);
        tvHours = new CustomTextView(context);
        tvSecondHours = new CustomTextView(context);
        tvSecondHours.setVisibility(View.GONE);
        // Each column has width 0 and weight 1, so the visible columns share the row equally: two
        // halves while the second hours are gone, three thirds once they are shown.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        root.addView(tvDayName, weight);
        root.addView(tvHours, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(tvSecondHours, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public View getView() {
        return root;
    }

    public String getDayName() {
        return tvDayName.getText().toString();
    }

    public void setDayName(String dayName) {
        tvDayName.setText(dayName);
    }

    public String getHours() {
        return tvHours.getText().toString();
    }

    public void setHours(String hours) {
        tvHours.setText(hours);
    }

    public String getSecondHours() {
        return tvSecondHours.getText().toString();
    }

    public void setSecondHours(String secondHours) {
        // Any call, even with empty text, shows the third column, and nothing in this class hides
        // it again.
        tvSecondHours.setText(secondHours);
        tvSecondHours.setVisibility(View.VISIBLE);
    }
}
