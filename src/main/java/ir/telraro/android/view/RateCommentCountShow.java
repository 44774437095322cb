/*
 * Shows a business's rating summary as either a plain rate icon in small mode or a three-part
 * RateWidget, plus a line with the vote and comment counts. smallMode comes from the first
 * RateCommentCountShow attribute in XML and can be changed later; showRates reads it on every
 * call.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.model.Business;
import ir.telraro.android.model.CommonBusinessModel;

public final class RateCommentCountShow extends RelativeLayout {
    private final View mView;
    private boolean smallMode;

    public RateCommentCountShow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mView = View.inflate(context, R.layout.rate_comment_count_show, null);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RateCommentCountShow, 0, 0);
        this.smallMode = typedArray.getBoolean(0, false);
        typedArray.recycle();
        addView(this.mView);
    }

    /**
     * Sets both parts on every call: first the rate display for the current mode, then the count
     * line. With 12 votes and 3 comments, 12 and 3 are placed into fixed text.
     */
    public final void showRates(Business.Rates rates, int commentCount) {
        // In small mode the widget is hidden and its progress is not updated, so after switching
        // modes another showRates call is needed to refresh it. Otherwise each rate is scaled by
        // 100 and cut to an int, as in 0.756 to 75.
        if (this.smallMode) {
            ((ImageView) this.mView.findViewById(R.id.ivRate)).setVisibility(View.VISIBLE);
            ((RateWidget) this.mView.findViewById(R.id.rateWidget)).setVisibility(View.GONE);
        } else {
            ((ImageView) this.mView.findViewById(R.id.ivRate)).setVisibility(View.GONE);
            ((RateWidget) this.mView.findViewById(R.id.rateWidget)).setVisibility(View.VISIBLE);
            ((RateWidget) this.mView.findViewById(R.id.rateWidget)).setProgressMultiple((int) (rates.getPopularity() * ((float) 100)), (int) (rates.getReliability() * ((float) 100)), (int) (rates.getCredibility() * ((float) 100)));
        }
        // With zero votes the fixed "none" text is shown, whatever commentCount is.
        // Comments are only counted when there is at least one vote.
        if (rates.getCount() > 0) {
            ((CustomTextView) this.mView.findViewById(R.id.tvCount)).setText(rates.getCount() + " رای و " + commentCount + " نظر");
        } else {
            ((CustomTextView) this.mView.findViewById(R.id.tvCount)).setText("بدون رای و نظر");
        }
    }

    public final void showBusinessModel(CommonBusinessModel commonBusinessModel) {
        showRates(commonBusinessModel.getRates(), commonBusinessModel.getCommentsCount());
    }

    public final View getMView() {
        return this.mView;
    }

    public final boolean getSmallMode() {
        return this.smallMode;
    }

    /**
     * Takes effect at the next showRates call; the current display is not redrawn.
     */
    public final void setSmallMode(boolean smallMode) {
        this.smallMode = smallMode;
    }
}
