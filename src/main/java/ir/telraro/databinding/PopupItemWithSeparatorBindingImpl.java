/*
 * Shows a popup row either as a title or as a separator line, driven by a title String and a
 * nullable Boolean separator. Each setter stores its value, sets its own flag bit and requests a
 * rebind. executeBindings copies and clears the flags, derives the two visibilities from the
 * separator value, and writes only the outputs whose inputs changed.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.widget.TextViewPlus;

public class PopupItemWithSeparatorBindingImpl extends PopupItemWithSeparatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit flags of the bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextViewPlus titleView;
    @NonNull
    private final ImageView separatorView;

    public PopupItemWithSeparatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title view and 2 the separator image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupItemWithSeparatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        this.separatorView = (ImageView) bindings[2];
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. It lies in both the 0x6 and 0x5 masks, so the first
                // pass sets both visibilities and the text.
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
        // Id 72 goes to setTitle and id 161 to setSeparator, the same ids those setters notify.
        // Any other id returns false.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (161 == variableId) {
            setSeparator((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeparator(@Nullable Boolean Separator) {
        // A null Boolean is stored as is; executeBindings unboxes it to false.
        this.mSeparator = Separator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 affects only the text write under mask 0x5; visibility is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
        java.lang.String title = mTitle;
        // Both fields are copied once, so every write in this pass uses the same values.
        java.lang.Boolean separator = mSeparator;
        // These defaults (0 is View.VISIBLE) are only written when bit 0x6 is set, and in that
        // case they are always recomputed first.
        int titleViewVisibility = 0;
        int separatorViewVisibility = 0;
        boolean separatorShown = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is the separator bit (0x2) plus the invalidate bit (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                    // read android.databinding.ViewDataBinding.safeUnbox(separator)
                    separatorShown = androidx.databinding.ViewDataBinding.safeUnbox(separator);
                if((dirtyFlags & 0x6L) != 0) {
                    if(separatorShown) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(separator) ? View.GONE : View.VISIBLE
                    titleViewVisibility = ((separatorShown) ? (View.GONE) : (View.VISIBLE));
                    // read android.databinding.ViewDataBinding.safeUnbox(separator) ? View.VISIBLE : View.GONE
                    separatorViewVisibility = ((separatorShown) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: setSeparator(null) gives flags 0x2. Then 0x2 & 0x6 ≠ 0, so the title becomes
        // VISIBLE and the separator GONE. Since 0x2 & 0x5 = 0, the text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleView.setVisibility(titleViewVisibility);
            this.separatorView.setVisibility(separatorViewVisibility);
        }
        // 0x5 is the title bit plus the invalidate bit. The text is written even while the title
        // view is GONE, so it is already in place when the separator is turned off.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): separator
        flag 2 (0x4L): null
    flag mapping end*/
}
