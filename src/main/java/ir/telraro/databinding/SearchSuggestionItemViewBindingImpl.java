/*
 * Binds one search suggestion row. It reads text, icon URL, icon drawable and two icon flags from
 * a SearchSuggestionViewModel and shows them in a label, an icon container, a drawable image, a
 * plain URL image and a rounded URL image, and it sends row clicks to the model's click().
 * setViewModel and the observed model's property-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks match. Bits 0x1 to 0x20 follow the model and its properties; bit 0x40 comes from
 * invalidateAll and is part of every view mask, so a full invalidation refreshes everything.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class SearchSuggestionItemViewBindingImpl extends SearchSuggestionItemViewBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * The layout declares no included layouts and no id-only views, so mapBindings receives null
     * for both tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field comes from bindings[N+1], because bindings[1] holds tvLabel, which
     * goes to the base class. mboundView1 is the icon container whose background and visibility
     * are bound, mboundView2 shows the model's drawable, and mboundView3 and mboundView4 show the
     * URL image in plain and rounded form.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and collects the 6 tagged views into an array indexed by binding
     * position, with the root at index 0; the private constructor then unpacks that array.
     */
    public SearchSuggestionItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used by setViewModel for the
        // model.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only marked views for mapBindings, so they are cleared once each view is
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.mboundView4.setTag(null);
        this.tvLabel.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // This marks everything dirty, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel ViewModel) {
        // This registers the new model in local slot 0 and replaces any earlier registration, so
        // the model's property callbacks reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings reread every model property, since each
            // model-dependent mask contains 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // The rebind is deferred instead of run here, so several setter calls in a row lead to one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; for any other slot this returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model signalled a change, so it is treated like a new model.
        // Each known property id sets its own bit, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            // text
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // showIconBackground
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // iconUrl
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // iconDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            // showIconRounded
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconUrl = null;
        int viewModelIconUrlLength = 0;
        boolean viewModelIconUrlEmpty = false;
        java.lang.CharSequence viewModelText = null;
        boolean viewModelShowIconRounded = false;
        boolean viewModelShowIconRoundedNot = false;
        android.graphics.drawable.Drawable viewModelIconBackground = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        boolean viewModelIconDrawableNull = false;
        int viewModelIconDrawableVisibility = 0;
        int iconVisibility = 0;
        int roundedIconVisibility = 0;
        int iconContainerVisibility = 0;
        ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel viewModel = mViewModel;

        // 0x7f covers all seven tracked bits. Each sub-mask is the bits of the properties a value
        // depends on, plus 0x1 and 0x40; for example, the text uses 0x43 = 0x40 | 0x2 | 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x59L) != 0) {
                // read viewModel.iconUrl and whether it is empty
                viewModelIconUrl = ((viewModel) != null) ? viewModel.getIconUrl() : null;
                viewModelIconUrlLength = ((viewModelIconUrl) != null) ? viewModelIconUrl.length() : 0;
                viewModelIconUrlEmpty = viewModelIconUrlLength == 0;
                if(viewModelIconUrlEmpty) {
                        // Bits from 0x80 upward are never stored back into mDirtyFlags. They only
                        // record, within this pass, which branch a condition took.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                viewModelText = ((viewModel) != null) ? viewModel.getText() : null;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                viewModelShowIconRounded = ((viewModel) != null) ? viewModel.getShowIconRounded() : false;
                if(viewModelShowIconRounded) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                viewModelShowIconRoundedNot = !viewModelShowIconRounded;
                if(viewModelShowIconRoundedNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                boolean viewModelShowIconBackground = ((viewModel) != null) ? viewModel.getShowIconBackground() : false;
                if(viewModelShowIconBackground) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // The oval_gray drawable is loaded through mboundView1 only when
                // showIconBackground is true; otherwise the background value stays null.
                viewModelIconBackground = viewModelShowIconBackground ? androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, R.drawable.oval_gray) : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                viewModelIconDrawable = ((viewModel) != null) ? viewModel.getIconDrawable() : null;
                viewModelIconDrawableNull = viewModelIconDrawable == null;
                if(viewModelIconDrawableNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // The drawable image is hidden when the model supplies no drawable or the model is
                // null.
                viewModelIconDrawableVisibility = viewModelIconDrawableNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // 0x8000 is set when showIconRounded is false and 0x200000 when it is true. This block
        // therefore runs whenever the rounded flag was read, including when only showIconRounded
        // changed and the URL block above was skipped.
        if ((dirtyFlags & 0x208000L) != 0) {
            // the icon url emptiness is needed for choosing between the plain and the rounded icon
            if ((viewModel) != null) {
                viewModelIconUrl = viewModel.getIconUrl();
            }
            // A null URL counts as empty, since viewModelIconUrlLength is still 0 whenever
            // viewModelIconUrl is null at this point.
            viewModelIconUrlEmpty = (((viewModelIconUrl) != null) ? viewModelIconUrl.length() : viewModelIconUrlLength) == 0;
            if((dirtyFlags & 0x59L) != 0) {
                if(viewModelIconUrlEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Example: showIconRounded true with a non-empty iconUrl gives hideIcon true and
            // hideRoundedIcon false, so only mboundView4 shows the image. With showIconRounded
            // false, only mboundView3 shows it. An empty URL hides both.
            boolean hideIcon = viewModelShowIconRounded ? true : viewModelIconUrlEmpty;
            boolean hideRoundedIcon = viewModelShowIconRoundedNot ? true : viewModelIconUrlEmpty;
            if(hideIcon) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(hideRoundedIcon) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            iconVisibility = hideIcon ? android.view.View.GONE : android.view.View.VISIBLE;
            roundedIconVisibility = hideRoundedIcon ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x400 marks an empty URL; only then does the drawable decide the container's visibility,
        // so the drawable is read here even when the drawable block above was skipped.
        if ((dirtyFlags & 0x400L) != 0) {
            if ((viewModel) != null) {
                viewModelIconDrawable = viewModel.getIconDrawable();
            }
            viewModelIconDrawableNull = viewModelIconDrawable == null;
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModelIconDrawableNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // the icon container is hidden only when there is neither an url nor a drawable
            boolean hideIconContainer = viewModelIconUrlEmpty ? viewModelIconDrawableNull : false;
            if(hideIconContainer) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            iconContainerVisibility = hideIconContainer ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.mboundView3.setVisibility(iconVisibility);
            this.mboundView4.setVisibility(roundedIconVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // When showIconBackground is false or the model is null, a null background clears the
            // container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIconBackground);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            this.mboundView1.setVisibility(iconContainerVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView2.setVisibility(viewModelIconDrawableVisibility);
            // setSource receives null whenever the drawable view is being hidden.
            ir.telraro.dunro.util.DataBindingUtilKt.setSource(this.mboundView2, viewModelIconDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Both URL images receive the same URL; which one is visible was decided above from
            // the rounded flag.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView3, viewModelIconUrl, false, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView4, viewModelIconUrl, false, null);
        }
    }

    /**
     * Called for a row click. sourceId is not checked, since this binding creates only one
     * callback. A null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.click();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.showIconBackground
        flag 3 (0x8L): viewModel.iconUrl
        flag 4 (0x10L): viewModel.iconDrawable
        flag 5 (0x20L): viewModel.showIconRounded
        flag 6 (0x40L): null
    flag mapping end*/
}
