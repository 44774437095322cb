/*
 * Toolbar layout that inflates one of several child layouts and keeps references to its title,
 * subtitle, right button, save button, colour backdrop and action-button row, with chainable
 * setters over them. Construction reads the styled attributes first, because initViews uses the
 * layout type and the two initial-hidden flags when it inflates the layout and sets alphas.
 * Buttons added to the action row start a press animation on tap, and the caller's click comes
 * only when an animation listener posts it after the animation ends. The fade methods animate the
 * alpha of the backdrop or the title and record the result in two flags, so repeat calls do
 * nothing.
 */
package ir.telraro.android.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import ir.telraro.android.R;

public class CustomToolbar extends RelativeLayout {
    /**
     * Length in milliseconds of each of the four alpha fades below.
     */
    public static final long COLOR_ANIMATION_DURATION = 200L;
    private Context context;
    private View toolbarView;
    private IconicsImageView rightButton;
    private CustomTextView titleView;
    private CustomTextView subtitleView;
    private ViewGroup actionButtonsContainer;
    /**
     * Chooses the layout in inflateLayout; stays 0 unless the toolbar attributes set it.
     */
    private int toolbarType = 0;
    private View toolbarColorView;
    /**
     * True once the colour backdrop has been faded out, either by the initial-hidden attribute or
     * by transparentToolbarWithAnimation.
     */
    public boolean isToolbarTransparent = false;
    private boolean titleTransparent = false;
    private boolean initialToolbarHidden = false;
    private boolean initialTitleHidden;
    private ViewGroup translucentMask;
    private CustomTextView saveButton;

    public CustomToolbar(Context context) {
        super(context);
        // With no attributes the defaults apply: the standard layout, with both the backdrop and
        // the title visible.
        initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, which uses the layout type and the two hidden
        // flags.
        this.readAttributes(context, attrs);
        this.initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
        this.initViews();
    }

    private View inflateLayout() {
        // The standard layout is inflated first and kept for type 0 and any value other than 3, 4
        // or 5; each of those three replaces it with its own layout.
        View view = View.inflate(this.context, R.layout.custom_toolbar, null);
        switch (toolbarType) {
            case 3:
                view = View.inflate(this.context, R.layout.ep_custom_toolbar, null);
                break;
            case 4:

                view = View.inflate(this.context, R.layout.add_comment_toolbar, null);
                break;

            case 5:
                view = View.inflate(this.context, R.layout.root_of_tab_toolbar, null);
                break;
        }
        return view;
    }

    private void initViews() {
        // Assigned before inflation because inflateLayout inflates with this field.
        this.context = this.getContext();
        toolbarView = inflateLayout();
        rightButton = this.toolbarView.findViewById(R.id.toolbarRightButton);
        titleView = toolbarView.findViewById(R.id.toolbarTitle);
        subtitleView = toolbarView.findViewById(R.id.toolbarSubtitle);
        actionButtonsContainer = toolbarView.findViewById(R.id.toolbarActionButtonsContainer);
        translucentMask = toolbarView.findViewById(R.id.translucentMask);
        ViewGroup toolbarMainAppBar = toolbarView.findViewById(R.id.toolbarMainAppBar);
        saveButton = toolbarView.findViewById(R.id.save);
        toolbarColorView = toolbarView.findViewById(R.id.vToolbarColor);
        // The color view is hidden here, and the isToolbarTransparent flag follows it.
        if (initialToolbarHidden) {
            toolbarColorView.setAlpha(0f);
            isToolbarTransparent = true;
        }
        if (initialTitleHidden) {
            // The title alpha is set in both cases, so the attribute overrides whatever alpha the
            // layout gives the title.
            titleView.setAlpha(0);
            titleTransparent = true;
        } else
            titleView.setAlpha(1);
        this.addView(this.toolbarView);
    }

    public void setTranslucentMarginEnable(boolean translucent) {
        if (translucent) {
            translucentMask.setVisibility(View.VISIBLE);
        } else {
            translucentMask.setVisibility(View.GONE);
        }
    }

    public CustomToolbar setLeftIconInvisible() {
        saveButton.setVisibility(View.GONE);
        return this;
    }

    public CustomToolbar setTitle(String title) {
        // Goes through CustomTextView.setText, so digits in the title show as Persian digits while
        // that view's flag is on.
        this.titleView.setText(title);
        return this;
    }

    public CustomToolbar setTitle(int resId) {
        // The resource string reaches the same overridden setText and gets the same digit
        // conversion.
        this.titleView.setText(resId);
        return this;
    }

    public CustomToolbar setSubtitle(String subtitle) {
        // Null or empty text hides the subtitle; a later non-empty call shows it again.
        if (TextUtils.isEmpty(subtitle)) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
            this.subtitleView.setText(subtitle);
        }
        return this;
    }

    /**
     * Sets the right button's icon of the toolbar.
     *
     * @param icon The given icon.
     * @return The instance of the <code>CustomToolbar</code> for method chaining
     * convenience.
     */
    public CustomToolbar setRightButtonIcon(String icon) {
        this.rightButton.setIcon(new IconicsDrawable(getContext(), icon));
        return this;
    }

    public IconicsImageView addIconicsActionButton(String icon, int color, final View.OnClickListener onClickListener) {
        // Each call inflates a new button layout and adds it to the end of the action row.
        final View actionButtonView = View.inflate(this.context, R.layout.custom_toolbar_action_button_iconics, null);
        final IconicsImageView iiv = actionButtonView.findViewById(R.id.iiv);
        iiv.setIcon(new IconicsDrawable(getContext(), icon).color(color));
        // One Animation per button is loaded and reused on every tap; setDuration overrides any
        // length the resource gives.
        final Animation menuItemClickedAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_item_clicked_anim);
        menuItemClickedAnim.setDuration(200);
        // The listener runs the caller's click, with the icon view as its argument, only after
        // this animation ends.
        menuItemClickedAnim.setAnimationListener(new IconicsClickAnimationListener(this, iiv, onClickListener));
        iiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iiv.startAnimation(menuItemClickedAnim);
            }
        });

        this.actionButtonsContainer.addView(actionButtonView);
        return iiv;
    }

    public ImageButton addActionButton(int resId,
                                       final View.OnClickListener onClickListener) {
        // The root of the button layout must itself be an ImageButton, because the inflated view
        // is cast directly.
        final ImageButton imageButton = (ImageButton) View.inflate(this.context, R.layout.custom_toolbar_action_button, null);
        imageButton.setImageResource(resId);

        final Animation menuItemClickedAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_item_clicked_anim);
        menuItemClickedAnim.setDuration(200);
        // Same delayed-click wiring as the iconics buttons, with the ImageButton as the clicked
        // view.
        menuItemClickedAnim.setAnimationListener(new ImageButtonClickAnimationListener(this, imageButton, onClickListener));
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageButton.startAnimation(menuItemClickedAnim);
            }
        });
        this.actionButtonsContainer.addView(imageButton);

        return imageButton;
    }

    /**
     * Replaces any click listener the view had with one that starts the press animation; the view
     * must not already have a parent, because it is added to the action row here.
     */
    public View addActionButtonView(final View view, View.OnClickListener onClickListener) {
        final Animation menuItemClickedAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_item_clicked_anim);
        menuItemClickedAnim.setDuration(200);
        menuItemClickedAnim.setAnimationListener(new ClickAfterAnimationListener(this, view, onClickListener));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.startAnimation(menuItemClickedAnim);
            }
        });
        this.actionButtonsContainer.addView(view);

        return view;
    }

    public View getRightButton() {
        return this.rightButton;
    }

    /**
     * Hook for subclasses; does nothing here.
     *
     * @param scrollY scroll offset
     */
    public void scrollTitleAndSubtitle(int scrollY) {

    }

    public CustomToolbar setTitleColor(int color) {
        this.titleView.setTextColor(color);
        return this;
    }

    public TextView getTitleTextView() {
        return this.titleView;
    }

    public CustomToolbar setRightButtonColor(int color) {
        // Recolours the icon drawable the right button already holds; no new drawable is created.
        this.rightButton.getIcon().color(color);
        return this;
    }

    public CustomToolbar setRightButtonOnClickListener(View.OnClickListener listener) {
        this.rightButton.setOnClickListener(listener);
        return this;
    }

    public CustomToolbar setSaveButtonClickListener(OnClickListener onClickListener) {
        saveButton.setOnClickListener(onClickListener);
        return this;
    }

    public CustomToolbar setSaveButtonTitle(String title) {
        saveButton.setText(title);
        return this;
    }

    public CustomToolbar setSaveButtonEnable(boolean enable) {
        saveButton.setEnabled(enable);
        if (enable)
            saveButton.setTextColor(getContext().getResources().getColor(R.color.title_purple));
        else
            saveButton.setTextColor(getContext().getResources().getColor(R.color.pale_gray));
        return this;
    }

    public void setToolbarDrawableRes(int resId) {
        toolbarColorView.setBackgroundResource(resId);
    }

    public void setToolbarColor(int color) {
        this.toolbarColorView.setBackgroundColor(color);
    }

    public void transparentToolbarWithAnimation() {
        // Repeat calls do nothing while the backdrop is already marked transparent.
        if (isToolbarTransparent)
            return;
        // The fade always starts from the fixed start value, not from the current alpha. The flag
        // flips when the animator starts, not when it ends, so an opposite call during a fade
        // starts a new animator from its own start value.
        ObjectAnimator toolbarTransparentAnimator = ObjectAnimator.ofFloat(this.toolbarColorView, "alpha", 1f, 0f);
        toolbarTransparentAnimator.setDuration(COLOR_ANIMATION_DURATION);
        toolbarTransparentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        toolbarTransparentAnimator.start();
        isToolbarTransparent = true;
    }

    public void opaqueToolbarWithAnimation() {
        if (!isToolbarTransparent)
            return;
        ObjectAnimator toolbarTransparentAnimator = ObjectAnimator.ofFloat(this.toolbarColorView, "alpha", 0f, 1f);
        toolbarTransparentAnimator.setDuration(COLOR_ANIMATION_DURATION);
        toolbarTransparentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        toolbarTransparentAnimator.start();
        isToolbarTransparent = false;
    }

    public void transparentToolbarTitleWithAnimation() {
        // Works like the backdrop fades, but uses the titleTransparent flag.
        if (titleTransparent)
            return;
        ObjectAnimator toolbarTransparentAnimator = ObjectAnimator.ofFloat(this.titleView, "alpha", 1f, 0f);
        toolbarTransparentAnimator.setDuration(COLOR_ANIMATION_DURATION);
        toolbarTransparentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        toolbarTransparentAnimator.start();
        titleTransparent = true;
    }

    public void opaqueToolbarTitleWithAnimation() {
        if (!titleTransparent)
            return;
        ObjectAnimator toolbarTransparentAnimator = ObjectAnimator.ofFloat(this.titleView, "alpha", 0f, 1f);
        toolbarTransparentAnimator.setDuration(COLOR_ANIMATION_DURATION);
        toolbarTransparentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        toolbarTransparentAnimator.start();
        titleTransparent = false;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 0, 1 and 2 of the CustomToolbar styleable give the layout type and whether the
        // backdrop and the title start hidden; missing values default to 0, false and false.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, ir.telraro.R.styleable.CustomToolbar, 0, 0);

        try {
            toolbarType = a.getInteger(0, 0);
            initialToolbarHidden = a.getBoolean(1, false);
            initialTitleHidden = a.getBoolean(2, false);
        } finally {
            a.recycle();
        }
    }

    public CustomToolbar setActionVisible(boolean visible) {
        // Acts on the same save button that setLeftIconInvisible hides, but can also show it
        // again.
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomToolbar setTitleText(String title) {
        // These alias methods delegate to setTitle and setRightButtonOnClickListener, so they act
        // on the same title view and right button.
        return setTitle(title);
    }

    public CustomToolbar setOnBackClickListener(View.OnClickListener listener) {
        return setRightButtonOnClickListener(listener);
    }

    public IconicsImageView addIconButton(String icon, int colorRes, View.OnClickListener onClickListener) {
        // First turns a colour resource id into a colour value; addMenuItem instead expects a
        // colour that is already resolved.
        return addIconicsActionButton(icon, getResources().getColor(colorRes), onClickListener);
    }

    public CustomToolbar setNavigationIconRes(int resId) {
        // Sets a plain image resource on the right button, unlike setRightButtonIcon, which
        // installs an iconics drawable; setIcon does the same thing as this method.
        this.rightButton.setImageResource(resId);
        return this;
    }

    public CustomToolbar setNavigationClickListener(View.OnClickListener listener) {
        return setRightButtonOnClickListener(listener);
    }

    public CustomToolbar setIcon(int resId) {
        this.rightButton.setImageResource(resId);
        return this;
    }

    public CustomToolbar setOnIconClickListener(View.OnClickListener listener) {
        return setRightButtonOnClickListener(listener);
    }

    /** An iconic button (icon name, colour) in the toolbar's actions. */
    public IconicsImageView addMenuItem(String icon, int color, View.OnClickListener onClickListener) {
        return addIconicsActionButton(icon, color, onClickListener);
    }

    /** Lays the toolbar out again after its title or buttons changed. */
    public void refresh() {
        requestLayout();
    }
}
