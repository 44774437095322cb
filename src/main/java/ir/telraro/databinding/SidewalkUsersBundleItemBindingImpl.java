/*
 * Binds a user bundle row: a title text plus a RecyclerView whose adapter and layout manager are
 * taken from a SidewalkUserBundleViewModel. setViewModel or setVariable stores the view model and
 * sets dirty bit 1, invalidateAll sets bit 2, and each requests a rebind. executeBindings takes
 * and clears the bits under the object lock. When either bit is set, it asks the view model for
 * its adapter, a layout manager (passing rvUsersBundle) and a title, then applies them through
 * DataBindingUtilKt.loadAdapter and the text adapter.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkUserBundleViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

public class SidewalkUsersBundleItemBindingImpl extends SidewalkUsersBundleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextViewPlus titleView;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the all-ones start value with 2.
     */
    private long dirtyFlags = -1L;

    public SidewalkUsersBundleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 3 is filled by looking up R.id.divider, as set in the static block; slots 0 to 2
        // (root, title and list) come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SidewalkUsersBundleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        // Cleared through the parent's field, because the list is stored there rather than in this
        // class.
        this.rvUsersBundle.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 so the first pass runs and writes null values before any view model is set.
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
        // 62 matches the id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (62 == variableId) {
            this.setViewModel((SidewalkUserBundleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SidewalkUserBundleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        SidewalkUserBundleViewModel.Adapter adapter;
        RecyclerView.LayoutManager layout;
        String title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the same lock lets a view model set mid-pass mark bit 1 again rather
            // than be lost.
            this.dirtyFlags = 0L;
        }

        SidewalkUserBundleViewModel viewModel = this.mViewModel;
        long dirtyFlagsMasks = dirtyFlags & 3L;
        // A null view model leaves all three values null. For example, after setViewModel(null)
        // the flags are 1, and 1 & 3 = 1, so the title, adapter and layout manager are all passed
        // as null.
        if (dirtyFlagsMasks != 0L && viewModel != null) {
            adapter = viewModel.getAdapter();
            layout = viewModel.getLayoutManager(rvUsersBundle);
            title = viewModel.getTitle();
        } else {
            title = null;
            adapter = null;
            layout = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // Called on every dirty pass, so the view model is asked again for the adapter and
            // layout manager even when it has not changed.
            DataBindingUtilKt.loadAdapter(this.rvUsersBundle, adapter, null, false, layout, null);
        }

    }

    static {
        IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Puts the divider in slot 3 by its id, matching the cast to View in the private
        // constructor.
        sparseIntArray.put(R.id.divider, 3);
        sIncludes = includedLayouts;
        sViewsWithIds = sparseIntArray;
    }
}
