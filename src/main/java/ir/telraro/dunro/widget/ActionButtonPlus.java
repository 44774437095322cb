/*
 * A FrameLayout that inflates a layout holding a text view inside a container and thirteen image
 * views at fixed spots, then styles them from XML attributes or setter calls. Settings live in
 * fields, and the apply methods push those fields onto the child views. The attribute constructor
 * reads every field and runs applyAll; most setters change one field and rerun only the matching
 * apply step. Integer.MIN_VALUE marks an unset color and 0 marks an unset drawable, size or text
 * size, so unset entries leave the inflated look in place. initViews must run before any apply
 * step or setter, because those dereference the child views.
 */
package ir.telraro.dunro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ir.telraro.R;
import ir.telraro.android.util.Util;

public class ActionButtonPlus extends FrameLayout {

    private TextView textView;
    /**
     * applyText casts this view's layout params to RelativeLayout.LayoutParams, so its parent in
     * the inflated layout must be a RelativeLayout.
     */
    private LinearLayout textContainer;

    /**
     * applyImages makes a slot visible once it has a nonzero drawable, and no method here hides a
     * slot again.
     */
    private AppCompatImageView topLeftImage,
            topCenterImage,
            topRightImage,
            centerLeftImage,
            centerCenterImage,
            centerRightImage,
            bottomLeftImage,
            bottomCenterImage,
            bottomRightImage,
            topCenterStickyImage,
            centerLeftStickyImage,
            centerRightStickyImage,
            bottomCenterStickyImage;

    //##########################################
    // Image resources
    //##########################################
    private int topLeftDrawable;
    /**
     * Like the rest of this group, a drawable resource id for one slot, where 0 means no image and
     * leaves that slot as inflated.
     */
    private int topCenterDrawable;
    private int topRightDrawable;
    private int centerLeftDrawable;
    private int centerCenterDrawable;
    private int centerRightDrawable;
    private int bottomLeftDrawable;
    private int bottomCenterDrawable;
    private int bottomRightDrawable;
    private int topCenterStickyDrawable;
    private int centerLeftStickyDrawable;
    private int centerRightStickyDrawable;
    private int bottomCenterStickyDrawable;

    //##########################################
    // Image tints
    //##########################################
    private int topLeftTint;
    /**
     * Like the rest of this group, an ARGB tint for one slot, where Integer.MIN_VALUE means not
     * set and leaves the slot's current color filter alone.
     */
    private int topCenterTint;
    private int topRightTint;
    private int centerLeftTint;
    private int centerCenterTint;
    private int centerRightTint;
    private int bottomLeftTint;
    private int bottomCenterTint;
    private int bottomRightTint;
    private int topCenterStickyTint;
    private int centerLeftStickyTint;
    private int centerRightStickyTint;
    private int bottomCenterStickyTint;

    //##########################################
    // Image sizes
    //##########################################
    private float topLeftSize;
    /**
     * Like the rest of this group, a side length in pixels from getDimension; 0 keeps the layout's
     * size, and applySizes truncates the value, so 24.9 becomes 24.
     */
    private float topCenterSize;
    private float topRightSize;
    private float centerLeftSize;
    private float centerCenterSize;
    private float centerRightSize;
    private float bottomLeftSize;
    private float bottomCenterSize;
    private float bottomRightSize;
    private float topCenterStickySize;
    private float centerLeftStickySize;
    private float centerRightStickySize;
    private float bottomCenterStickySize;

    //##########################################
    // Text & Text Appearance
    //##########################################
    /**
     * @see TextView#setText(CharSequence)
     */
    private String text;
    /**
     * @see TextView#setTextColor(int)
     */
    private int textColor;
    /**
     * @see TextView#setTextSize(float)
     * @see TextView#setTextSize(int, float)
     * @see TextView#getTextSize()
     */
    private float textSize;
    /**
     * 1 right, 2 top, 3 left, 4 bottom, anything else centered.
     */
    private int textGravity;
    /**
     * Text paddings in pixels. applyText writes them to the text view even when no text is set.
     */
    private float topPadding;
    private float leftPadding;
    private float rightPadding;
    private float bottomPadding;

    /**
     * 0 regular, 1 bold, 2 light, as read by setTypeface; any other value leaves the typeface
     * untouched.
     */
    private int typeface;
    /**
     * Tint for this view's own background, with Integer.MIN_VALUE meaning none.
     */
    private int backgroundTint;

    /**
     * Each set tint is applied as an SRC_ATOP color filter, which recolors the drawable's visible
     * pixels and keeps its transparent areas. A slot whose tint is the marker keeps whatever
     * filter it already has rather than being cleared.
     */
    private void applyTints() {
        if (this.topLeftTint != Integer.MIN_VALUE)
            topLeftImage.setColorFilter(this.topLeftTint, PorterDuff.Mode.SRC_ATOP);
        if (this.topCenterTint != Integer.MIN_VALUE)
            topCenterImage.setColorFilter(this.topCenterTint, PorterDuff.Mode.SRC_ATOP);
        if (this.topRightTint != Integer.MIN_VALUE)
            topRightImage.setColorFilter(this.topRightTint, PorterDuff.Mode.SRC_ATOP);

        if (this.centerLeftTint != Integer.MIN_VALUE)
            centerLeftImage.setColorFilter(this.centerLeftTint, PorterDuff.Mode.SRC_ATOP);
        if (this.centerCenterTint != Integer.MIN_VALUE)
            centerCenterImage.setColorFilter(this.centerCenterTint, PorterDuff.Mode.SRC_ATOP);
        if (this.centerRightTint != Integer.MIN_VALUE)
            centerRightImage.setColorFilter(this.centerRightTint, PorterDuff.Mode.SRC_ATOP);

        if (this.bottomLeftTint != Integer.MIN_VALUE)
            bottomLeftImage.setColorFilter(this.bottomLeftTint, PorterDuff.Mode.SRC_ATOP);
        if (this.bottomCenterTint != Integer.MIN_VALUE)
            bottomCenterImage.setColorFilter(this.bottomCenterTint, PorterDuff.Mode.SRC_ATOP);
        if (this.bottomRightTint != Integer.MIN_VALUE)
            bottomRightImage.setColorFilter(this.bottomRightTint, PorterDuff.Mode.SRC_ATOP);

        if (this.topCenterStickyTint != Integer.MIN_VALUE)
            topCenterStickyImage.setColorFilter(this.topCenterStickyTint, PorterDuff.Mode.SRC_ATOP);
        if (this.centerLeftStickyTint != Integer.MIN_VALUE)
            centerLeftStickyImage.setColorFilter(this.centerLeftStickyTint, PorterDuff.Mode.SRC_ATOP);
        if (this.centerRightStickyTint != Integer.MIN_VALUE)
            centerRightStickyImage.setColorFilter(this.centerRightStickyTint, PorterDuff.Mode.SRC_ATOP);
        if (this.bottomCenterStickyTint != Integer.MIN_VALUE)
            bottomCenterStickyImage.setColorFilter(this.bottomCenterStickyTint, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Each nonzero size goes into both width and height of the slot's existing layout params,
     * which makes the slot square. Views inflated into a parent carry layout params, so
     * getLayoutParams is non-null here. requestLayout is needed because editing the params object
     * alone does not trigger a new measure pass.
     */
    private void applySizes() {
        if (topLeftSize != 0) {
            topLeftImage.getLayoutParams().height = (int) topLeftSize;
            topLeftImage.getLayoutParams().width = (int) topLeftSize;
            topLeftImage.requestLayout();
        }
        if (topCenterSize != 0) {
            topCenterImage.getLayoutParams().height = (int) topCenterSize;
            topCenterImage.getLayoutParams().width = (int) topCenterSize;
            topCenterImage.requestLayout();
        }
        if (topRightSize != 0) {
            topRightImage.getLayoutParams().height = (int) topRightSize;
            topRightImage.getLayoutParams().width = (int) topRightSize;
            topRightImage.requestLayout();
        }

        if (centerLeftSize != 0) {
            centerLeftImage.getLayoutParams().height = (int) centerLeftSize;
            centerLeftImage.getLayoutParams().width = (int) centerLeftSize;
            centerLeftImage.requestLayout();
        }
        if (centerCenterSize != 0) {
            centerCenterImage.getLayoutParams().height = (int) centerCenterSize;
            centerCenterImage.getLayoutParams().width = (int) centerCenterSize;
            centerCenterImage.requestLayout();
        }
        if (centerRightSize != 0) {
            centerRightImage.getLayoutParams().height = (int) centerRightSize;
            centerRightImage.getLayoutParams().width = (int) centerRightSize;
            centerRightImage.requestLayout();
        }

        if (bottomLeftSize != 0) {
            bottomLeftImage.getLayoutParams().height = (int) bottomLeftSize;
            bottomLeftImage.getLayoutParams().width = (int) bottomLeftSize;
            bottomLeftImage.requestLayout();
        }
        if (bottomCenterSize != 0) {
            bottomCenterImage.getLayoutParams().height = (int) bottomCenterSize;
            bottomCenterImage.getLayoutParams().width = (int) bottomCenterSize;
            bottomCenterImage.requestLayout();
        }
        if (bottomRightSize != 0) {
            bottomRightImage.getLayoutParams().height = (int) bottomRightSize;
            bottomRightImage.getLayoutParams().width = (int) bottomRightSize;
            bottomRightImage.requestLayout();
        }

        if (topCenterStickySize != 0) {
            topCenterStickyImage.getLayoutParams().height = (int) topCenterStickySize;
            topCenterStickyImage.getLayoutParams().width = (int) topCenterStickySize;
            topCenterStickyImage.requestLayout();
        }
        if (centerLeftStickySize != 0) {
            centerLeftStickyImage.getLayoutParams().height = (int) centerLeftStickySize;
            centerLeftStickyImage.getLayoutParams().width = (int) centerLeftStickySize;
            centerLeftStickyImage.requestLayout();
        }
        if (centerRightStickySize != 0) {
            centerRightStickyImage.getLayoutParams().height = (int) centerRightStickySize;
            centerRightStickyImage.getLayoutParams().width = (int) centerRightStickySize;
            centerRightStickyImage.requestLayout();
        }
        if (bottomCenterStickySize != 0) {
            bottomCenterStickyImage.getLayoutParams().height = (int) bottomCenterStickySize;
            bottomCenterStickyImage.getLayoutParams().width = (int) bottomCenterStickySize;
            bottomCenterStickyImage.requestLayout();
        }
    }

    /**
     * A zero id skips its slot entirely, so setting a drawable back to 0 neither hides the slot
     * nor removes the image already shown.
     */
    private void applyImages() {
        if (topLeftDrawable != 0) {
            topLeftImage.setVisibility(View.VISIBLE);
            topLeftImage.setImageResource(topLeftDrawable);
        }
        if (topCenterDrawable != 0) {
            topCenterImage.setVisibility(View.VISIBLE);
            topCenterImage.setImageResource(topCenterDrawable);
        }
        if (topRightDrawable != 0) {
            topRightImage.setVisibility(View.VISIBLE);
            topRightImage.setImageResource(topRightDrawable);
        }

        if (centerLeftDrawable != 0) {
            centerLeftImage.setVisibility(View.VISIBLE);
            centerLeftImage.setImageResource(centerLeftDrawable);
        }
        if (centerCenterDrawable != 0) {
            centerCenterImage.setVisibility(View.VISIBLE);
            centerCenterImage.setImageResource(centerCenterDrawable);
        }
        if (centerRightDrawable != 0) {
            centerRightImage.setVisibility(View.VISIBLE);
            centerRightImage.setImageResource(centerRightDrawable);
        }

        if (bottomLeftDrawable != 0) {
            bottomLeftImage.setVisibility(View.VISIBLE);
            bottomLeftImage.setImageResource(bottomLeftDrawable);
        }
        if (bottomCenterDrawable != 0) {
            bottomCenterImage.setVisibility(View.VISIBLE);
            bottomCenterImage.setImageResource(bottomCenterDrawable);
        }
        if (bottomRightDrawable != 0) {
            bottomRightImage.setVisibility(View.VISIBLE);
            bottomRightImage.setImageResource(bottomRightDrawable);
        }

        if (topCenterStickyDrawable != 0) {
            topCenterStickyImage.setVisibility(View.VISIBLE);
            topCenterStickyImage.setImageResource(topCenterStickyDrawable);
        }
        if (centerLeftStickyDrawable != 0) {
            centerLeftStickyImage.setVisibility(View.VISIBLE);
            centerLeftStickyImage.setImageResource(centerLeftStickyDrawable);
        }
        if (centerRightStickyDrawable != 0) {
            centerRightStickyImage.setVisibility(View.VISIBLE);
            centerRightStickyImage.setImageResource(centerRightStickyDrawable);
        }
        if (bottomCenterStickyDrawable != 0) {
            bottomCenterStickyImage.setVisibility(View.VISIBLE);
            bottomCenterStickyImage.setImageResource(bottomCenterStickyDrawable);
        }
    }

    /**
     * Text, color, size and typeface are applied only when text is non-null. Padding and container
     * position are applied every time, so calling a setter with null text still repositions the
     * container.
     */
    private void applyText() {
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);

            // A color equal to Integer.MIN_VALUE, whether never set or passed in, keeps the view's
            // current color.
            if (textColor != Integer.MIN_VALUE)
                textView.setTextColor(textColor);
            // The size is taken in raw pixels, and 0 or less keeps the current size.
            if (textSize > 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The stored typeface is pushed again on each text update, so a typeface set earlier
            // through setTypeface is replaced by the field's value, which is regular for the
            // default 0.
            setTypeface(typeface);
        }

        textView.setPadding((int) leftPadding, (int) topPadding, (int) rightPadding, (int) bottomPadding);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
        // addRule keeps earlier rules, so all five are reset on every call: -1 turns a rule on and
        // 0 clears it. CENTER_IN_PARENT stays on as the fallback, so a textGravity outside 1 to 4,
        // such as the default 0, leaves the container centered.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        // For example, textGravity 3 turns on ALIGN_PARENT_LEFT on top of the centering set above.
        switch (textGravity) {
            case 1:// RIGHT
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                break;
            case 2:// TOP
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                break;
            case 3:// LEFT
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                break;
            case 4:// BOTTOM
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                break;
        }
        textContainer.requestLayout();
    }

    /**
     * Runs every step once, with the fields that readAttributes filled. Text comes first, then
     * images, so a slot is visible before its tint and size are set.
     */
    private void applyAll() {
        applyText();
        applyImages();
        applyTints();
        applySizes();

        // mutate gives this view its own copy of the background's state, so the color filter does
        // not spread to other views that share the same drawable from resources.
        if (backgroundTint != Integer.MIN_VALUE && getBackground() != null)
            getBackground().mutate().setColorFilter(backgroundTint, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Removes the images of all image views.
     */
    public void clearImages() {
        // Only the shown bitmaps are dropped. Visibility, tints, sizes and the stored drawable ids
        // stay, so the next applyImages call, for example from setCenterLeftDrawable, puts back
        // every image that has a nonzero id.
        topLeftImage.setImageBitmap(null);
        topCenterImage.setImageBitmap(null);
        topRightImage.setImageBitmap(null);
        centerLeftImage.setImageBitmap(null);
        centerCenterImage.setImageBitmap(null);
        centerRightImage.setImageBitmap(null);
        bottomLeftImage.setImageBitmap(null);
        bottomCenterImage.setImageBitmap(null);
        bottomRightImage.setImageBitmap(null);
        topCenterStickyImage.setImageBitmap(null);
        centerLeftStickyImage.setImageBitmap(null);
        centerRightStickyImage.setImageBitmap(null);
        bottomCenterStickyImage.setImageBitmap(null);
    }

    //region Constructors
    public ActionButtonPlus(Context context, @Nullable AttributeSet attrs) {
        // The views must be found before applyAll dereferences them, and the attributes must be
        // read before applyAll so it has values to push.
        super(context, attrs);
        initViews(context);
        readAttributes(context, attrs);
        applyAll();
    }

    public ActionButtonPlus(Context context) {
        // No attributes are read and nothing is applied here. Fields keep their Java defaults, so
        // the colors start at 0 rather than the Integer.MIN_VALUE marker used when attributes are
        // read.
        super(context);
        initViews(context);
    }
    //endregion

    //region Privates
    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout. The text view's id comes from the ir.telraro.android R class, while all
        // other ids come from ir.telraro.R. If an id is missing, findViewById yields null and the
        // later apply steps throw.
        FrameLayout.inflate(context, R.layout.custom_layout_image_button, this);
        textView = findViewById(ir.telraro.android.R.id.tv);
        textContainer = findViewById(R.id.llText);
        topLeftImage = findViewById(R.id.ivTopLeft);
        topCenterImage = findViewById(R.id.ivTopCenter);
        topRightImage = findViewById(R.id.ivTopRight);
        centerLeftImage = findViewById(R.id.ivCenterLeft);
        centerCenterImage = findViewById(R.id.ivCenterCenter);
        centerRightImage = findViewById(R.id.ivCenterRight);
        bottomLeftImage = findViewById(R.id.ivBottomLeft);
        bottomCenterImage = findViewById(R.id.ivBottomCenter);
        bottomRightImage = findViewById(R.id.ivBottomRight);
        topCenterStickyImage = findViewById(R.id.ivTopCenterSticky);
        centerLeftStickyImage = findViewById(R.id.ivCenterLeftSticky);
        centerRightStickyImage = findViewById(R.id.ivCenterRightSticky);
        bottomCenterStickyImage = findViewById(R.id.ivBottomCenterSticky);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes, every field keeps its Java default, the same as in the context-only
        // constructor.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionButtonPlus);
        backgroundTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_backgroundTint, Integer.MIN_VALUE);
        text = typedArray.getString(R.styleable.ActionButtonPlus_abp_text);
        textColor = typedArray.getColor(R.styleable.ActionButtonPlus_abp_textColor, Integer.MIN_VALUE);
        // Text size is rounded to whole pixels through getDimensionPixelSize. Image sizes and
        // paddings below keep fractional pixels through getDimension.
        textSize = typedArray.getDimensionPixelSize(R.styleable.ActionButtonPlus_abp_textSize, 0);
        // The default 0 matches none of the gravity cases, so the text stays centered.
        textGravity = typedArray.getInt(R.styleable.ActionButtonPlus_abp_textGravity, 0);

        topLeftDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_topLeftDrawable, 0);
        topCenterDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_topCenterDrawable, 0);
        topRightDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_topRightDrawable, 0);
        centerLeftDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_centerLeftDrawable, 0);
        centerCenterDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_centerCenterDrawable, 0);
        centerRightDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_centerRightDrawable, 0);
        bottomLeftDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_bottomLeftDrawable, 0);
        bottomCenterDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_bottomCenterDrawable, 0);
        bottomRightDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_bottomRightDrawable, 0);
        topCenterStickyDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_topCenterStickyDrawable, 0);
        centerLeftStickyDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_centerLeftStickyDrawable, 0);
        centerRightStickyDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_centerRightStickyDrawable, 0);
        bottomCenterStickyDrawable = typedArray.getResourceId(R.styleable.ActionButtonPlus_abp_bottomCenterStickyDrawable, 0);

        topLeftTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_topLeftTint, Integer.MIN_VALUE);
        topCenterTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_topCenterTint, Integer.MIN_VALUE);
        topRightTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_topRightTint, Integer.MIN_VALUE);
        centerLeftTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_centerLeftTint, Integer.MIN_VALUE);
        centerCenterTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_centerCenterTint, Integer.MIN_VALUE);
        centerRightTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_centerRightTint, Integer.MIN_VALUE);
        bottomLeftTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_bottomLeftTint, Integer.MIN_VALUE);
        bottomCenterTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_bottomCenterTint, Integer.MIN_VALUE);
        bottomRightTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_bottomRightTint, Integer.MIN_VALUE);
        topCenterStickyTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_topCenterStickyTint, Integer.MIN_VALUE);
        centerLeftStickyTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_centerLeftStickyTint, Integer.MIN_VALUE);
        centerRightStickyTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_centerRightStickyTint, Integer.MIN_VALUE);
        bottomCenterStickyTint = typedArray.getColor(R.styleable.ActionButtonPlus_abp_bottomCenterStickyTint, Integer.MIN_VALUE);

        topLeftSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_topLeftSize, 0);
        topCenterSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_topCenterSize, 0);
        topRightSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_topRightSize, 0);
        centerLeftSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_centerLeftSize, 0);
        centerCenterSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_centerCenterSize, 0);
        centerRightSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_centerRightSize, 0);
        bottomLeftSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_bottomLeftSize, 0);
        bottomCenterSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_bottomCenterSize, 0);
        bottomRightSize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_bottomRightSize, 0);
        topCenterStickySize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_topCenterStickySize, 0);
        centerLeftStickySize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_centerLeftStickySize, 0);
        centerRightStickySize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_centerRightStickySize, 0);
        bottomCenterStickySize = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_bottomCenterStickySize, 0);

        topPadding = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_topPadding, 0);
        leftPadding = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_leftPadding, 0);
        rightPadding = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_rightPadding, 0);
        bottomPadding = typedArray.getDimension(R.styleable.ActionButtonPlus_abp_bottomPadding, 0);

        // The default 0 selects the regular typeface in setTypeface. The recycle call that follows
        // must stay last, because the TypedArray cannot be read after it.
        typeface = typedArray.getInt(R.styleable.ActionButtonPlus_abp_typeface, 0);
        typedArray.recycle();
    }
    //endregion

    //region APIs

    public String getText() {
        // Returns the stored field, which can differ from the view's text if the view was changed
        // directly.
        return text;
    }

    /**
     * @param text string value for <code>TextView</code>
     * @see TextView#setText(CharSequence)
     */
    public void setText(String text) {
        this.text = text;
        applyText();
    }

    public void setText(String text, String textColor) {
        this.text = text;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. By then
        // the text field has already been replaced, but nothing has been applied to the view.
        this.textColor = Color.parseColor(textColor);
        applyText();
    }

    /**
     * @param textSize in pixels (px)
     * @see TextView#setTextSize(float)
     * @see TextView#setTextSize(int, float)
     */
    public void setTextSize(float textSize) {
        // Values of 0 or less are stored but leave the view's size unchanged, because applyText
        // only applies a positive size.
        this.textSize = textSize;
        applyText();
    }

    /**
     * @param textGravity 1 right, 2 top, 3 left, 4 bottom; any other value keeps the text centered
     */
    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        // Reapplies the whole text step, so the container rules are rebuilt from scratch for the
        // new gravity.
        applyText();
    }

    /**
     * @param textColor use <code>"#RRGGBB"</code> format
     * @see TextView#setTextColor(int)
     */
    public void setTextColor(String textColor) {
        this.textColor = Color.parseColor(textColor);
        applyText();
    }

    /**
     * @param textColor use with <code>0xFFRRGGBB</code> values to support opacity
     * @see TextView#setTextColor(int)
     */
    public void setTextColor(int textColor) {
        // Passing Integer.MIN_VALUE counts as unset and keeps the current color.
        this.textColor = textColor;
        applyText();
    }

    /**
     * Maximum count of lines in <code>TextView</code>
     *
     * @param maxLines max count of lines
     * @see TextView#setMaxLines(int)
     */
    public void setMaxLines(int maxLines) {
        // Not stored in a field but sent straight to the view. applyText never touches it, so it
        // survives text updates.
        this.textView.setMaxLines(maxLines);
    }

    /**
     * @param truncateAt The style of ellipsis
     * @see TextView#setEllipsize(TextUtils.TruncateAt)
     */
    public void setTextEllipsize(TextUtils.TruncateAt truncateAt) {
        this.textView.setEllipsize(truncateAt);
    }

    public void setTopCenterStickyTint(int topCenterStickyTint) {
        // Reapplies every stored tint, not just this one; passing Integer.MIN_VALUE leaves this
        // slot's existing filter in place.
        this.topCenterStickyTint = topCenterStickyTint;
        applyTints();
    }

    public void setTypeface(int typeface) {
        // Does not store its argument, so the next applyText restores the typeface field; values
        // other than 0, 1 and 2 change nothing.
        switch (typeface) {
            case 1:
                textView.setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_BOLD));
                break;
            case 2:
                textView.setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_LIGHT));
                break;
            case 0:
                textView.setTypeface(Util.getTypeFace(getContext(), Util.Typeface.MAIN_REGULAR));
                break;
        }
    }

    /**
     * @param rightDrawablePadding right padding of the text in pixels
     */
    public void setRightDrawablePadding(float rightDrawablePadding) {
        // Sets the right padding of the text, not of a drawable, and reapplies the text step so
        // the new padding takes effect.
        this.rightPadding = rightDrawablePadding;
        applyText();
    }

    /**
     * One constant for each image slot, matched to its view by getImageViewAt.
     */
    public enum ImagePosition {
        TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER_CENTER,
        CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT,
        TOP_CENTER_STICKY, CENTER_LEFT_STICKY, CENTER_RIGHT_STICKY,
        BOTTOM_CENTER_STICKY,
    }

    public ImageView getImageViewAt(ImagePosition position) {
        // Every constant has its own case, so the default branch is reached by none of them. A
        // null position throws NullPointerException when the switch runs.
        switch (position) {
            case TOP_LEFT:
                return topLeftImage;
            case TOP_CENTER:
                return topCenterImage;
            case TOP_RIGHT:
                return topRightImage;
            case CENTER_LEFT:
                return centerLeftImage;
            case CENTER_CENTER:
                return centerCenterImage;
            case CENTER_RIGHT:
                return centerRightImage;
            case BOTTOM_LEFT:
                return bottomLeftImage;
            case BOTTOM_CENTER:
                return bottomCenterImage;
            case BOTTOM_RIGHT:
                return bottomRightImage;
            case TOP_CENTER_STICKY:
                return topCenterStickyImage;
            case CENTER_LEFT_STICKY:
                return centerLeftStickyImage;
            case CENTER_RIGHT_STICKY:
                return centerRightStickyImage;
            case BOTTOM_CENTER_STICKY:
                return bottomCenterStickyImage;
            default:
                return centerCenterImage;
        }
    }

    public void setCenterRightDimension(float centerRightDimension) {
        // Sizes the center-right slot in pixels; 0 leaves its current size, because applySizes
        // skips zero values.
        this.centerRightSize = centerRightDimension;
        applySizes();
    }

    public void setCenterRightImage(@DrawableRes int centerRightDrawable, @ColorInt int centerRightTint) {
        // Images are applied before tints so the filter lands on a visible slot. A drawable of 0
        // leaves the old image showing, and a tint of Integer.MIN_VALUE keeps the existing filter.
        this.centerRightDrawable = centerRightDrawable;
        this.centerRightTint = centerRightTint;
        applyImages();
        applyTints();
    }

    public void setCenterLeftDrawable(@DrawableRes int centerLeftDrawable) {
        // The tint is not changed here; applyTints reapplies whatever tint is stored for the
        // center-left slot and every other slot.
        this.centerLeftDrawable = centerLeftDrawable;
        applyImages();
        applyTints();
    }
    //endregion
}
