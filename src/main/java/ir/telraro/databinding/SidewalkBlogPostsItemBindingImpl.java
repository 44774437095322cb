/*
 * Fills the blog-posts section row with a title and a RecyclerView's adapter and layout manager,
 * all taken from a SidewalkBlogPostBundleViewModel. setViewModel (or setVariable with id 62)
 * stores the model, raises bit 0x1 and requests a rebind, and invalidateAll sets the flags to 0x2.
 * executeBindings snapshots and clears the flags, reads the three values only when a model is
 * present, and always pushes them to the views when either bit is set. The divider is exposed but
 * never bound.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBlogPostBundleViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

public class SidewalkBlogPostsItemBindingImpl extends SidewalkBlogPostsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider is found through its view id and placed in slot 3, since it has no binding
        // expression to tag it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus title;

    public SidewalkBlogPostsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the container, 1 the title, 2 the RecyclerView and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SidewalkBlogPostsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 become the base class's public divider and rvBlogPosts fields, which are
        // assigned before this body runs.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.title.setTag(null);
        // rvBlogPosts was set by the super constructor, so its tag can be cleared here alongside
        // the private views.
        this.rvBlogPosts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value with 0x2, the bit that means "rebind
                // everything".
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
        // Only id 62 is accepted. Anything else returns false and leaves the binding untouched.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBlogPostBundleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBlogPostBundleViewModel ViewModel) {
        // The model is assigned before the bit is raised, so the next pass reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there are no change reports to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a concurrent setViewModel
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SidewalkBlogPostBundleViewModel viewModel = this.mViewModel;
        String viewModelTitle = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        SidewalkBlogPostBundleViewModel.Adapter viewModelAdapter = null;

        // getLayoutManager receives the RecyclerView itself and is called on every qualifying
        // pass. For example, flags 0x1 give 0x1 & 0x3 = 1, so all three getters run.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
            viewModelLayoutManager = viewModel.getLayoutManager(this.rvBlogPosts);
            viewModelTitle = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // With a null model, the title text is cleared and loadAdapter receives null for both
            // the adapter and the layout manager.
            DataBindingUtilKt.loadAdapter(this.rvBlogPosts, viewModelAdapter, null, false, viewModelLayoutManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
