/*
 * Binds a neighbourhood bundle row: a title text plus a RecyclerView whose adapter and layout
 * manager come from a SidewalkNeighbourhoodBundleViewModel. The public constructor maps the
 * inflated hierarchy into a four-slot array and hands it to the private constructor, which wires
 * the fields and calls invalidateAll to schedule a first pass. setVariable or setViewModel stores
 * the view model and sets dirty bit 1, while invalidateAll sets bit 2. Both then request a rebind,
 * and executeBindings reads and clears the bits under the object lock and pushes the view model's
 * values into the views when either bit is set.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkNeighbourhoodBundleViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

public class SidewalkNeighbourhoodsItemBindingImpl extends SidewalkNeighbourhoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextViewPlus titleView;
    /**
     * Bit 1 marks a changed view model and bit 2 a full invalidation; the all-ones start value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public SidewalkNeighbourhoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 (root, title and list) are located by their binding tags, while slot 3, the
        // divider, is located through its id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SidewalkNeighbourhoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so the field count is 0 and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that was used to find this view during mapping.
        this.rootLayout.setTag(null);
        this.titleView = (TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        this.rvNeighborhoods.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 so the first executeBindings pass runs even before any view model is set,
        // writing a null title and a null adapter.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (62 == variableId) {
            this.setViewModel((SidewalkNeighbourhoodBundleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SidewalkNeighbourhoodBundleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORed in under the lock so that a concurrent invalidateAll or executeBindings sees a
            // consistent value.
            this.dirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SidewalkNeighbourhoodBundleViewModel.Adapter adapter;
        RecyclerView.LayoutManager layout;
        String title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // sets fresh bits and gets its own later pass, instead of being lost.
            this.dirtyFlags = 0L;
        }

        SidewalkNeighbourhoodBundleViewModel viewModel = this.mViewModel;
        long dirtyFlagsMasks = dirtyFlags & 3L;
        // With a null view model the three values stay null. For example, after invalidateAll
        // alone the flags are 2, and 2 & 3 is nonzero, so the title is set to null and the list
        // gets a null adapter and layout manager.
        if (dirtyFlagsMasks != 0L && viewModel != null) {
            adapter = viewModel.getAdapter();
            layout = viewModel.getLayoutManager(rvNeighborhoods);
            title = viewModel.getTitle();
        } else {
            title = null;
            adapter = null;
            layout = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            DataBindingUtilKt.loadAdapter(this.rvNeighborhoods, adapter, null, false, layout, null);
        }

    }

    static {
        IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.divider, 3);
        sIncludes = includedLayouts;
        sViewsWithIds = sparseIntArray;
    }
}
