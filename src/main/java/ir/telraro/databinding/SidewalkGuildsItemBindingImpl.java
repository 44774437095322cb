/*
 * Connects a guilds view model to a RecyclerView that is itself the root of the row.
 * `setViewModel` stores the view model, sets dirty bit 0x1 and requests a rebind.
 * `executeBindings` then asks the view model for an adapter and a layout manager and passes both
 * to loadAdapter. The view model is not observed, so the list is re-bound only through
 * `setViewModel` or `invalidateAll`.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidewalkGuildsItemBindingImpl extends SidewalkGuildsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SidewalkGuildsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the RecyclerView is both the root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SidewalkGuildsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root, which is passed to the superclass as the rvSidewalkGuilds field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the tag once the view has been found.
        this.rvSidewalkGuilds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit so that the next pass rebinds the adapter and
                // layout manager.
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
        // Only variable id 62 sets the view model; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel ViewModel) {
        // No observation is registered, so later changes inside the view model won't rebind the
        // list by themselves.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps bits set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel.Adapter viewModelAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelGetLayoutManagerRvSidewalkGuilds = null;
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null, both the adapter and the layout manager stay null
                // and are still passed to loadAdapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getLayoutManager(rvSidewalkGuilds)
                    viewModelGetLayoutManagerRvSidewalkGuilds = viewModel.getLayoutManager(rvSidewalkGuilds);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit; the other arguments are fixed as null and false.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rvSidewalkGuilds, viewModelAdapter, null, false, viewModelGetLayoutManagerRvSidewalkGuilds, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
