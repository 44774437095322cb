/*
 * Fills the business bundle row with a title and a RecyclerView's adapter and grid layout manager
 * from a BusinessBundleViewModel, and makes the list snap to center. setViewModel (or setVariable
 * with id 62) raises bit 0x1, and invalidateAll sets the flags to 0x2. executeBindings snapshots
 * and clears the flags under the lock, then applies the title and adapter on either bit. It
 * applies snapping only on 0x2.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.telraro.dunro.ui.sidewalk.view.BusinessBundleAdapter;
import ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

public class SidewalkBusinessBundleItemBindingImpl extends SidewalkBusinessBundleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider has no binding expression, so its view id places it in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus title;

    public SidewalkBusinessBundleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the container, 1 the title, 2 the RecyclerView and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SidewalkBusinessBundleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 fill the base class's public divider and trendingBusinessesRcv fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.title = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.title.setTag(null);
        // The RecyclerView came through super, so its tag is cleared after the private views are
        // cast.
        this.trendingBusinessesRcv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x2, not ORed, which replaces the all-ones initial value.
                // This bit is the only one that reaches snapToCenter.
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
        // Id 62 is the only variable this binding takes. Other ids return false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel ViewModel) {
        // The model is stored first, so a pass triggered by the bit sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen together. A change that arrives mid-pass sets its bit
            // again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessBundleViewModel viewModel = this.mViewModel;
        String viewModelTitle = null;
        GridLayoutManager viewModelLayoutManager = null;
        BusinessBundleAdapter viewModelAdapter = null;

        // The getters run only for a non-null model, and the layout manager is asked for with the
        // RecyclerView as its argument.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
            viewModelTitle = viewModel.getTitle();
            viewModelLayoutManager = viewModel.getLayoutManager(this.trendingBusinessesRcv);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // With no model, the title is cleared and loadAdapter receives null for both the
            // adapter and the layout manager.
            DataBindingUtilKt.loadAdapter(this.trendingBusinessesRcv, viewModelAdapter, null, false, viewModelLayoutManager, null);
        }
        // snapping is set up once, on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, the constructor's pass has flags 0x2, so snapping is installed. A later
            // setViewModel leaves only 0x1, and 0x1 & 0x2 = 0, so snapping is not repeated.
            DataBindingUtilKt.snapToCenter(this.trendingBusinessesRcv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
