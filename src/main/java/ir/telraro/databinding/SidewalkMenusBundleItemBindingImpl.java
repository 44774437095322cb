/*
 * Fills a bundle row from its view model: a title text, and a RecyclerView that receives the
 * model's adapter and layout manager. setViewModel stores the model, sets dirty flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears the flags
 * under the lock. If either flag is set, it reads the title, the adapter and the layout manager
 * and hands them to the views. mDirtyFlags is shared by these methods and guarded by synchronizing
 * on the binding.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class SidewalkMenusBundleItemBindingImpl extends SidewalkMenusBundleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the divider needs a fixed slot, 3, because it has an
        // id but no binding expression.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;

    public SidewalkMenusBundleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, the title, the RecyclerView and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SidewalkMenusBundleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.rvMenuBundle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the catch-all 0x2, which the 0x3 mask in
                // executeBindings treats like a view model change.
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
            // Only variable id 62 is accepted, and it is cast to the bundle view model. Any other
            // id returns false.
            if (62 == variableId) {
                setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel ViewModel) {
        // Null is allowed. The next pass then sets a null title and passes a null adapter and a
        // null layout manager to the RecyclerView.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change made during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel.Adapter viewModelAdapter = null;

        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelGetLayoutManagerRvMenuBundle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getLayoutManager is given the RecyclerView itself and is asked again on every
                // pass that finds a dirty flag.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getLayoutManager(rvMenuBundle)
                    viewModelGetLayoutManagerRvMenuBundle = viewModel.getLayoutManager(rvMenuBundle);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            // The adapter and the layout manager are applied together through the loadAdapter
            // helper, and the remaining arguments are fixed as null and false.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rvMenuBundle, viewModelAdapter, null, false, viewModelGetLayoutManagerRvMenuBundle, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
