/*
 * Binds the user-activities list layout to a UserActivityPageHandler. The handler's scroll
 * position, refreshing flag, empty flag and item list are registered under local ids 0 to 3. Their
 * changes set bits in mDirtyFlags, and executeBindings pushes the changed values into the
 * swipe-refresh layout, the empty layout and the RecyclerView. setPageHandler marks bit 0x20,
 * which forces every handler value to be re-read. The view model is only stored for getViewModel;
 * executeBindings never reads it. The flag mapping comment at the end lists what each bit tracks.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class UserActivitiesListFragmentBindingImpl extends UserActivitiesListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgEmptyList is located by id, at slot 4; slots 0 to 3 are the bound views.
        sViewsWithIds.put(ir.telraro.R.id.imgEmptyList, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout emptyLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public UserActivitiesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivitiesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 allows registration ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        // rvUserActivitiesList was assigned from slot 2 by the super constructor, so only its tag
        // is cleared here.
        this.rvUserActivitiesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and apply mask includes 0x40, so this single bit re-reads everything.
                // It is also the only trigger for applying the swipe color scheme.
                mDirtyFlags = 0x40L;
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
        // Id 46 routes to setPageHandler and id 62 to setViewModel. Any other id returns false.
        if (46 == variableId) {
            setPageHandler((ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageHandler(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler PageHandler) {
        this.mPageHandler = PageHandler;
        synchronized(this) {
            // 0x20 is in every read mask (0x61, 0x62, 0x68, 0x64, 0x60), so a new handler re-reads
            // and re-registers all of its fields on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel) {
        // Only stores the field. It sets no dirty bit, sends no notification and requests no
        // rebind, so no view changes through this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the type registered under that local id. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onScrollPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onShowRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onShowNoItemChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onListChanged((ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.profile.view.UserActivityUiModel>) object, fieldId);
            case 4 :
                return onViewModelChanged((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableInt reports when set, marks 0x1 and leads to a new
     * scrollTo.
     */
    private boolean onScrollPositionChanged(androidx.databinding.ObservableInt PageHandlerScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which re-applies setRefreshing.
     */
    private boolean onShowRefreshingChanged(androidx.databinding.ObservableBoolean PageHandlerShowRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which recomputes both visibilities.
     */
    private boolean onShowNoItemChanged(androidx.databinding.ObservableBoolean PageHandlerShowNoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which hands the collection to setPropertyChangedNotifier again.
     */
    private boolean onListChanged(ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.profile.view.UserActivityUiModel> PageHandlerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, but no read or apply mask contains that bit.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pageHandlerShowNoItem = false;
        int pageHandlerScrollPositionGet = 0;
        ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.profile.view.UserActivityUiModel> pageHandlerList = null;
        androidx.databinding.ObservableBoolean PageHandlerShowRefreshing = null;
        boolean pageHandlerShowRefreshingGet = false;
        androidx.databinding.ObservableBoolean PageHandlerShowNoItem = null;
        ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler pageHandler = mPageHandler;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener pageHandlerRefreshListener = null;
        androidx.databinding.ObservableInt PageHandlerScrollPosition = null;
        int pageHandlerShowNoItemViewGONEPageHandlerShowNoItemViewVISIBLE = 0;
        int pageHandlerShowNoItemViewVISIBLEPageHandlerShowNoItemViewGONE = 0;

        // 0x6f covers flags 0 to 3, 5 and 6. It leaves out 0x10, so a view model change alone
        // reads nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


            // For example, setting the scroll position to 12 marks 0x1. Since 0x1 & 0x61 is
            // non-zero, get() returns 12 and the pass ends with scrollTo(rvUserActivitiesList,
            // 12). All other masks are zero, so the refresh state and visibilities are not
            // touched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (pageHandler != null) {
                        // read pageHandler.scrollPosition
                        PageHandlerScrollPosition = pageHandler.getScrollPosition();
                    }
                    updateRegistration(0, PageHandlerScrollPosition);


                    if (PageHandlerScrollPosition != null) {
                        // read pageHandler.scrollPosition.get()
                        pageHandlerScrollPositionGet = PageHandlerScrollPosition.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (pageHandler != null) {
                        // read pageHandler.showRefreshing
                        PageHandlerShowRefreshing = pageHandler.getShowRefreshing();
                    }
                    updateRegistration(1, PageHandlerShowRefreshing);


                    if (PageHandlerShowRefreshing != null) {
                        // read pageHandler.showRefreshing.get()
                        pageHandlerShowRefreshingGet = PageHandlerShowRefreshing.get();
                    }
            }
            // The collection is registered and passed on as a whole; no value is unwrapped from
            // it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (pageHandler != null) {
                        // read pageHandler.list
                        pageHandlerList = pageHandler.getList();
                    }
                    updateRegistration(3, pageHandlerList);
            }
            // When showNoItem is true, emptyLayout becomes VISIBLE and the RecyclerView GONE. When
            // it is false, or the handler or field is null, the reverse applies.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (pageHandler != null) {
                        // read pageHandler.showNoItem
                        PageHandlerShowNoItem = pageHandler.getShowNoItem();
                    }
                    updateRegistration(2, PageHandlerShowNoItem);


                    if (PageHandlerShowNoItem != null) {
                        // read pageHandler.showNoItem.get()
                        pageHandlerShowNoItem = PageHandlerShowNoItem.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(pageHandlerShowNoItem) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(!pageHandlerShowNoItem) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read pageHandler.showNoItem ? View.GONE : View.VISIBLE
                    pageHandlerShowNoItemViewGONEPageHandlerShowNoItemViewVISIBLE = ((pageHandlerShowNoItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read pageHandler.showNoItem ? View.VISIBLE : View.GONE
                    pageHandlerShowNoItemViewVISIBLEPageHandlerShowNoItemViewGONE = ((pageHandlerShowNoItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The refresh listener is a plain getter, so it is re-read only on a new handler or a
            // full rebind (0x60).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (pageHandler != null) {
                        // read pageHandler.refreshListener
                        pageHandlerRefreshListener = pageHandler.getRefreshListener();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The color comes from a fixed resource, so it is applied only when flag 6 is set.
            ir.telraro.dunro.util.DataBindingUtilKt.setColorScheme(this.swipeRefresh, androidx.databinding.ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.primary_pink));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null handler leaves pageHandlerRefreshListener null, and that null is passed to
            // setOnRefreshListener.
            this.swipeRefresh.setOnRefreshListener(pageHandlerRefreshListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Defaults to false when the handler or the field is null.
            this.swipeRefresh.setRefreshing(pageHandlerShowRefreshingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The two views always receive opposite values, so exactly one of them is visible.
            this.emptyLayout.setVisibility(pageHandlerShowNoItemViewVISIBLEPageHandlerShowNoItemViewGONE);
            this.rvUserActivitiesList.setVisibility(pageHandlerShowNoItemViewGONEPageHandlerShowNoItemViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Also runs for a null handler, in which case pageHandlerList is passed as null.
            ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt.setPropertyChangedNotifier(this.rvUserActivitiesList, pageHandlerList);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // This call comes after setPropertyChangedNotifier in the same pass. The position is 0
            // when the handler or the field is null.
            ir.telraro.dunro.util.DataBindingUtilKt.scrollTo(this.rvUserActivitiesList, pageHandlerScrollPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageHandler.scrollPosition
        flag 1 (0x2L): pageHandler.showRefreshing
        flag 2 (0x4L): pageHandler.showNoItem
        flag 3 (0x8L): pageHandler.list
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): pageHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): pageHandler.showNoItem ? View.GONE : View.VISIBLE
        flag 8 (0x100L): pageHandler.showNoItem ? View.GONE : View.VISIBLE
        flag 9 (0x200L): pageHandler.showNoItem ? View.VISIBLE : View.GONE
        flag 10 (0x400L): pageHandler.showNoItem ? View.VISIBLE : View.GONE
    flag mapping end*/
}
