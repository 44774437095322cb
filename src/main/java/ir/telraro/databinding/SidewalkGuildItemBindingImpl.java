/*
 * Puts a category item's title into the single text view that is the root of a guild row.
 * `setData` stores the item, sets dirty bit 0x1 and requests a rebind. `executeBindings` takes the
 * dirty bits under a lock and sets the text when either bit 0x1 or the rebind-all bit 0x2 is set.
 * The item is not observed, so only a new `setData` call updates the title.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidewalkGuildItemBindingImpl extends SidewalkGuildItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-mapped views; the text view is found at slot 0 as the
        // root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView0;

    public SidewalkGuildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root text view is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SidewalkGuildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered for observation and changes inside the item
        // don't trigger a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ir.telraro.dunro.widget.TextViewPlus) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 so that the next pass rewrites the title.
                mDirtyFlags = 0x2L;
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
        // Only variable id 140 is accepted; for any other id it returns false and nothing changes.
        if (140 == variableId) {
            setData((ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel Data) {
        // Unlike an observed variable, the item is only stored, with no registration; the dirty
        // bit and rebind request below are what make the new title appear.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps bits set during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves dataTitle null; for example, setData(null) sets bit 0x1, so
                // 0x1 & 0x3 is nonzero and null is passed to setText.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text is set whenever either bit is present, so a full invalidate also refreshes the
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
