/*
 * Concrete binding for the skeleton layout without a business section. It fills a three-slot array
 * with the root ConstraintLayout and two id-bearing views, and passes the two views to the parent.
 * Binding consists of a single DataBindingUtilKt.skeletonLoadingContainer call on the root with
 * true. That call happens on the first pass after construction and after any later invalidateAll,
 * because nothing else sets a dirty bit.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.android.R;
import ir.telraro.dunro.util.DataBindingUtilKt;

public class CommentItemWithoutBusinessSkeletonBindingImpl extends CommentItemWithoutBusinessSkeletonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices start at 1 because slot 0 holds the root. This is why mapBindings is asked
        // for 3 slots.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.vgTextPlaceHolder, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentItemWithoutBusinessSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommentItemWithoutBusinessSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so the count is 0; back is slot 1 and
        // vgTextPlaceHolder is slot 2.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then attaches this binding to the root.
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
        boolean variableSet = true;
            // With no variables to hold, every id is accepted and ignored.
            return variableSet;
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
        // The full-refresh bit is the only one ever set, so this branch runs exactly when
        // invalidateAll preceded the pass.
        if ((dirtyFlags & 0x1L) != 0) {
                    DataBindingUtilKt.skeletonLoadingContainer(this.rootLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
