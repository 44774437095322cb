/*
 * A frame that inflates a help-description layout and exposes setters for its text, text colour,
 * rounded background colour and close button. Each constructor chains to the three-argument one,
 * which inflates the child layout and looks up the three inner views; every setter then changes
 * one of them and invalidates. In the layout editor's edit mode nothing is inflated, so the inner
 * fields stay null and the setters cannot be used there.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.telraro.android.R;

public class HelpPointDescriptionView extends FrameLayout {

    RelativeLayout backgroundLayout;
    CustomTextView descriptionView;
    ImageView closeButton;


    /**
     * Chains with null attributes and, through the next constructor, a default style of 0.
     */
    public HelpPointDescriptionView(Context context) {
        this(context, null);
    }

    public HelpPointDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpPointDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        if (!isInEditMode()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated against this frame without attaching so layout params come from it, then
            // added once; the findViewById calls below search that added child.
            View helpDescriptionView = inflater.inflate(R.layout.help_description_layout, this, false);

            addView(helpDescriptionView);
            this.descriptionView = (CustomTextView) this.findViewById(R.id.txtDescription);
            backgroundLayout = (RelativeLayout) this.findViewById(R.id.hdlBackgroundLayout);
            closeButton = (ImageView) this.findViewById(R.id.imgClose);

        }
    }

    /**
     * Recolours the inner layout's background instead of this frame's own, which requires that
     * background to be a GradientDrawable or the cast throws ClassCastException.
     */
    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable mGradientDrawable;
        mGradientDrawable = (GradientDrawable) backgroundLayout.getBackground();
        mGradientDrawable.setColor(color);
        invalidate();
    }

    /**
     * Takes a colour string in the forms Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB"; an unparseable string throws IllegalArgumentException.
     */
    public void setBackgroundColor(String color) {
        GradientDrawable mGradientDrawable;
        mGradientDrawable = (GradientDrawable) backgroundLayout.getBackground();
        mGradientDrawable.setColor(Color.parseColor(color));
        invalidate();
    }

    /**
     * Tints the close icon through a colour filter, leaving the image itself unchanged.
     */
    public void setCloseColor(int color) {
        this.closeButton.setColorFilter(color);
        invalidate();
    }

    /**
     * The listener is set on the close icon only, not on the whole frame.
     */
    public void setOnCloseCickListener(OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
        invalidate();
    }

    public void setText(CharSequence text) {
        this.descriptionView.setText(text);
        invalidate();
    }

    public void setTextColor(int color) {
        this.descriptionView.setTextColor(color);
        invalidate();
    }

    /**
     * Same parsing rules and exception as the string overload of setBackgroundColor.
     */
    public void setTextColor(String color) {
        this.descriptionView.setTextColor(Color.parseColor(color));
        invalidate();
    }

}
