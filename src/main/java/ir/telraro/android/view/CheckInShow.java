/*
 * Shows how many people checked in at a place, as an icon plus a text built from a format string
 * with one placeholder. updateCount hides both views for a count of zero and otherwise shows them
 * with the count filled in.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.telraro.android.R;

import java.util.Arrays;

public final class CheckInShow extends RelativeLayout {
    public static final class Companion {
        private Companion() {
        }

        private final String getPersonCountFormat() {
            return CheckInShow.personCountFormat;
        }
    }

    public static final Companion Companion;
    /**
     * Format with one %s slot that receives the count as text; updateCount reads it through the
     * Companion getter.
     */
    private static String personCountFormat;
    private final View view;

    static {
        personCountFormat = "%s نفر اینجا بودند";
        Companion = new Companion();
        personCountFormat = "%s نفر اینجا بودند";
    }

    public CheckInShow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.view = LayoutInflater.from(context).inflate(R.layout.view_check_in_show, null);
        addView(this.view);
    }

    public final void updateCount(int count) {
        // Only exactly zero hides the views; a negative count is shown like any other.
        if (count == 0) {
            ((ImageView) this.view.findViewById(R.id.ivCheckIn)).setVisibility(View.GONE);
            ((CustomTextView) this.view.findViewById(R.id.tvCount)).setVisibility(View.GONE);
            return;
        }
        ((ImageView) this.view.findViewById(R.id.ivCheckIn)).setVisibility(View.VISIBLE);
        ((CustomTextView) this.view.findViewById(R.id.tvCount)).setVisibility(View.VISIBLE);

        CustomTextView customTextView = (CustomTextView) this.view.findViewById(R.id.tvCount);
        String personCountFormat = CheckInShow.Companion.getPersonCountFormat();
        // The count is turned into a string first so it fits the %s slot; a count of 12 puts "12"
        // at the placeholder.
        Object[] formatArgs = new Object[]{String.valueOf(count)};
        String format = String.format(personCountFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        customTextView.setText(format);
    }

    public final View getView() {
        return this.view;
    }
}
