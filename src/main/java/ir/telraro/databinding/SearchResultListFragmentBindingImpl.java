/*
 * Drives the search result list screen from a SearchResultListViewModel. It controls a text view
 * shown only when there is no data and a SwipeRefreshLayout shown only when there is data. It also
 * sets the refresh layout's enabled state, refreshing state and listener, and the RecyclerView's
 * adapter, decoration and layout manager. setViewModel and property changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes the bits, reads only the affected
 * properties and applies them. The full-refresh bit 0x10 from the constructor's invalidateAll also
 * applies the pink loading colour scheme, which nothing else sets.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class SearchResultListFragmentBindingImpl extends SearchResultListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public SearchResultListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound view slots: the root frame, the text, the refresh layout and
        // the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, holds the view model. The parent declares no public view
        // fields, so none are passed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first pass with bit 0x10 so that every view is bound, including the colour
        // scheme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the pending bits is enough, because 0x10 is in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // viewModel
        if (62 == variableId) {
            // Only variable id 62 (viewModel) is accepted. Other ids return false.
            setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel ViewModel) {
        // Observing slot 0 sends the view model's property-change callbacks to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids 85, 181 and 191 map to bits 0x2, 0x4 and 0x8. Id 0 means the whole object
     * changed and maps to 0x1, which makes every property be read again. Other ids return false
     * and cause no rebind.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasData
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // refreshable
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // refreshing
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        int mboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible = 0;
        int viewModelHasDataMboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible = 0;
        boolean viewModelRefreshing = false;
        ir.telraro.dunro.ui.search.view.SearchResultAdapter viewModelSearchResultAdapter = null;
        ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel viewModel = mViewModel;
        boolean viewModelHasData = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        ir.telraro.dunro.widget.LineItemDecoration viewModelItemDecoration = null;
        boolean viewModelRefreshable = false;

        if ((dirtyFlags & 0x1fL) != 0) {








            // Both visibilities come from one hasData read and are always opposite. true makes the
            // text GONE and the refresh layout VISIBLE, and false does the reverse, so the empty
            // text and the list never show together. A null view model counts as no data.
            if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasData
                            viewModelHasData = viewModel.getHasData();
                        }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelHasData) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read HasData ? View.GONE : View.VISIBLE
                        mboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible = ((viewModelHasData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read HasData ? View.VISIBLE : View.GONE
                        viewModelHasDataMboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible = ((viewModelHasData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The layout manager, listener, adapter and decoration have no property ids. They are read
        // again only for a new view model, a whole-object notice or a full refresh, so changing
        // just one of them on the view model is not picked up before then.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                    // read viewModel.searchResultAdapter
                    viewModelSearchResultAdapter = viewModel.getSearchResultAdapter();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        // A null view model leaves refreshable and refreshing false, which disables
        // pull-to-refresh and hides the spinner.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshable
                    viewModelRefreshable = viewModel.isRefreshable();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.isRefreshing();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setVisibility(mboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible);
            this.mboundView2.setVisibility(viewModelHasDataMboundView0AndroidViewViewGoneMboundView0AndroidViewViewVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on bit 0x10. getColorFromResource resolves the colour through the refresh
            // layout.
            ir.telraro.dunro.util.DataBindingUtilKt.setColorScheme(this.mboundView2, getColorFromResource(mboundView2, R.color.loading_pink));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setEnabled(viewModelRefreshable);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setOnRefreshListener(viewModelOnRefreshListener);
            // The adapter, decoration and layout manager are passed in one call whenever any of
            // them may have changed.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView3, viewModelSearchResultAdapter, viewModelItemDecoration, false, viewModelLayoutManager, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Refreshing is written under its own bit, so toggling it does not reapply the adapter
            // or the listener.
            this.mboundView2.setRefreshing(viewModelRefreshing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasData
        flag 2 (0x4L): viewModel.refreshable
        flag 3 (0x8L): viewModel.refreshing
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): viewModel.hasData ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.hasData ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasData ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
