/*
 * Shows a business's rates as a three-part RateWidget plus a numeric score. showRates scales each
 * rate by 100 for the widget and, when there is at least one vote, derives a one-decimal score.
 * showBusinessModel just passes a model's rates along.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.model.Business;
import ir.telraro.android.model.CommonBusinessModel;

import java.util.Arrays;

public final class RateBoxShow extends RelativeLayout {
    private final View view;

    public RateBoxShow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.view = LayoutInflater.from(context).inflate(R.layout.view_rate_box_show, null);
        addView(this.view);
    }

    /**
     * Each rate times 100 is cut to an int for the widget, so 0.756 becomes 75. With zero votes
     * the score text is hidden.
     */
    public final void showRates(Business.Rates rates) {
        ((RateWidget) this.view.findViewById(R.id.rwPageRate)).setProgressMultiple((int) (rates.getPopularity() * ((float) 100)), (int) (rates.getReliability() * ((float) 100)), (int) (rates.getCredibility() * ((float) 100)));
        if (rates.getCount() == 0) {
            ((CustomTextView) this.view.findViewById(R.id.tvScore)).setVisibility(View.GONE);
        } else {
            ((CustomTextView) this.view.findViewById(R.id.tvScore)).setVisibility(View.VISIBLE);
            // The score is the sum of the three scaled rates over 30, so rates of 1.0 each give
            // 10. Rates 0.8, 0.6 and 0.7 give 210 / 30 = 7.0, formatted as "7.0" and shown as "7".
            // Rates 0.75, 0.6 and 0.7 give 6.83, shown as "6.8".
            float popularity = ((rates.getPopularity() * ((float) 100)) + (rates.getReliability() * ((float) 100)) + (rates.getCredibility() * ((float) 100))) / ((float) 30);
            String scoreFormat = "%.1f";
            Object[] formatArgs = new Object[]{Float.valueOf(popularity)};
            String format = String.format(scoreFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            // When the last character is '0', the rounded whole number is shown instead of
            // the one-decimal text.
            if (kotlin.text.StringsKt.last(format) == '0') {
                ((CustomTextView) this.view.findViewById(R.id.tvScore)).setText(String.valueOf(Math.round(popularity)));
            } else {
                ((CustomTextView) this.view.findViewById(R.id.tvScore)).setText(format);
            }
        }
    }

    public final void showBusinessModel(CommonBusinessModel commonBusinessModel) {
        showRates(commonBusinessModel.getRates());
    }

    public final View getView() {
        return this.view;
    }
}
