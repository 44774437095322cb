/*
 * Renders a category chip: a FrameLayout root holds one TextViewPlus whose text comes from the
 * title and whose text color and background tint follow the active flag. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears the bits and updates only the parts those bits cover. setVariable lets
 * generic binding code set either value by id.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.R;
import ir.telraro.dunro.widget.TextViewPlus;

public class BusinessMenuActivityCategoryItemBindingImpl extends BusinessMenuActivityCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings needs just the two tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextViewPlus mboundView1;

    public BusinessMenuActivityCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root FrameLayout and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BusinessMenuActivityCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after both views are assigned and replaces the initial all-ones mask with the
        // full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings (0x6 and 0x5), so a full
                // invalidation rewrites the text and the colors.
                mDirtyFlags = 0x4L;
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
        // The ids match the ones the setters pass to notifyPropertyChanged; an unknown id leaves
        // state untouched and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (20 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setActive(@Nullable Boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        Boolean active = mActive;
        int activeTextColor = 0;
        int activeBackgroundTint = 0;

        // Example: after setActive alone dirtyFlags is 0x2, so 0x2 & 0x6 is nonzero and the colors
        // are recomputed, while 0x2 & 0x5 is zero and the text is left as is.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null active into false, so a missing flag renders the inactive
            // colors.
            boolean activeUnboxed = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x6L) != 0) {
                if (activeUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // The text color is resolved to a color value here, unlike the tint below, which stays
            // a resource id.
            activeTextColor = getColorFromResource(mboundView1, activeUnboxed ? R.color.white : R.color.primary_text_color_light);
            // background tint is passed as a color resource id
            activeBackgroundTint = activeUnboxed ? R.color.primary_pink : R.color.primary_float_object;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setBackgroundTint(activeBackgroundTint);
            this.mboundView1.setTextColor(activeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): active
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of active
    flag mapping end*/
}
