/*
 * Concrete binding for the most-visited landing page: it finds the root and two child views by id
 * and has no data to bind. Its dirty-flag cycle follows the other bindings, but executeBindings
 * only clears the flags, so a rebind changes no view.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LandingMostVisitedPageBindingImpl extends LandingMostVisitedPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both children are located through this id map, in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 1);
        sViewsWithIds.put(ir.telraro.android.R.id.vgMostVisited, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LandingMostVisitedPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LandingMostVisitedPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, as the children are located through the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, as this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // hasPendingBindings stays true from construction until this runs, and after that stays
        // false until invalidateAll is called.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1L: invalidate all
    private  long mDirtyFlags = -1L;
}
