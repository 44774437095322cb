/*
 * Connects the sidewalk screen's views to a SidewalkViewModel: it holds the views that carry
 * bindings, copies view-model values into them, and sends clicks back to view-model methods. Any
 * change, whether setViewModel, invalidateAll or a property-change event routed through
 * onFieldChange, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes all
 * pending bits at once. It calls only the getters whose masks match those bits and updates only
 * the views those getters feed. For clicks, each OnClickListener field carries a numeric source
 * id, and _internalCallbackOnClick switches on that id to call the matching view-model method.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that all thirteen click listeners report to one method,
 * _internalCallbackOnClick, and each is told apart only by the source id it was built with.
 */
public class SidewalkFragmentBindingImpl extends SidewalkFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; these fill slots 28 to 30 of the 31-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 27 are taken by views that carry binding tags, which is why these entries
        // start at 28.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 28 is passed to the superclass constructor, along with slots 29 and 30 below.
        sViewsWithIds.put(ir.telraro.android.R.id.v_sidewalk_dummy_status_bar, 28);
        sViewsWithIds.put(ir.telraro.android.R.id.vgSearch, 29);
        sViewsWithIds.put(ir.telraro.android.R.id.pointer, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    /**
     * Taken from bindings[10]; executeBindings shows it only while the category load has failed,
     * and a click on it calls getCategoryData through source id 8.
     */
    @NonNull
    private final android.widget.ImageView ivLoadError;
    @NonNull
    private final android.widget.RelativeLayout rlSidewalkHeader;
    /**
     * Visible only when getHasPermission is true; its text follows getActiveNeighborhoodName.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvNeighborhoodName;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvOtherLocations;
    /**
     * Shown when permission is missing and hidden when it is granted, which is the opposite of
     * tvNeighborhoodName.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvPermissionHint;
    /**
     * Receives focusTo each time the bits tied to getLoadCategory or getLoadCategoryError are set.
     */
    @NonNull
    private final android.widget.HorizontalScrollView hsvCategories;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvEmptySidewalk;
    /**
     * Its visibility follows getNeighbourhoodChanger; the two action buttons inside it cancel or
     * accept the change.
     */
    @NonNull
    private final android.widget.RelativeLayout rlNeighbourhoodChanger;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvNeighbourhoodChangerMessage;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCancelChange;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnAcceptChange;
    /**
     * Shared by two bindings: show receives getSnackbar and showError receives getError, each on
     * its own dirty bit.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbarView;
    @NonNull
    private final ir.telraro.android.view.SidewalkAddCommentView addCommentView;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnShowAllCategories;
    /**
     * Category buttons run from abtnCategory4 in bindings[5] down to abtnCategory0 in bindings[9];
     * the number in each name is the category index used by load and showCategoryAt.
     */
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCategory4;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCategory3;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCategory2;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCategory1;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus abtnCategory0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelChangeListener;
    /**
     * Built with source id 4 but routed to showCategoryAt(3); for the category listeners, source
     * ids 3 to 7 map to indices 4 down to 0.
     */
    @Nullable
    private final android.view.View.OnClickListener category3Listener;
    /**
     * Source id 8; it is attached to ivLoadError, so tapping the error image reloads the category
     * data.
     */
    @Nullable
    private final android.view.View.OnClickListener retryListener;
    @Nullable
    private final android.view.View.OnClickListener acceptChangeListener;
    @Nullable
    private final android.view.View.OnClickListener searchListener;
    @Nullable
    private final android.view.View.OnClickListener nearMeListener;
    @Nullable
    private final android.view.View.OnClickListener category2Listener;
    @Nullable
    private final android.view.View.OnClickListener showAllListener;
    /**
     * Source id 10; it is attached to tvOtherLocations and calls onOtherLocationsClicked with
     * false.
     */
    @Nullable
    private final android.view.View.OnClickListener otherLocationsListener;
    @Nullable
    private final android.view.View.OnClickListener category1Listener;
    @Nullable
    private final android.view.View.OnClickListener category4Listener;
    /**
     * Source id 11; it is attached to the act view, which is visible only while location
     * permission is missing.
     */
    @Nullable
    private final android.view.View.OnClickListener locationAccessListener;
    @Nullable
    private final android.view.View.OnClickListener category0Listener;

    /**
     * mapBindings walks the inflated root once and fills a 31-slot array, using binding tags for
     * slots 0 to 27 and sViewsWithIds for slots 28 to 30; the private constructor then picks views
     * out of that array by index.
     */
    public SidewalkFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SidewalkFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable slots: 0 for the fab menu field, 1 for the
        // show-fab flag and 2 for the view model itself, matching the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[17]
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[11]
            , (ir.telraro.dunro.widget.FabMenuView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // Each bound view's layout tag is cleared once mapBindings has used it to find the view,
        // so the tag is free for other code.
        this.act.setTag(null);
        this.btnNearMe.setTag(null);
        this.fab.setTag(null);
        this.items.setTag(null);
        this.ivNeighborhoodPlaceholder.setTag(null);
        // The root RelativeLayout is slot 0; it needs no binding of its own but keeps the same
        // tag-clearing step.
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivLoadError = (android.widget.ImageView) bindings[10];
        this.ivLoadError.setTag(null);
        this.rlSidewalkHeader = (android.widget.RelativeLayout) bindings[12];
        this.rlSidewalkHeader.setTag(null);
        this.tvNeighborhoodName = (ir.telraro.dunro.widget.TextViewPlus) bindings[14];
        this.tvNeighborhoodName.setTag(null);
        this.tvOtherLocations = (ir.telraro.dunro.widget.TextViewPlus) bindings[15];
        this.tvOtherLocations.setTag(null);
        this.tvPermissionHint = (ir.telraro.dunro.widget.TextViewPlus) bindings[16];
        this.tvPermissionHint.setTag(null);
        this.hsvCategories = (android.widget.HorizontalScrollView) bindings[2];
        this.hsvCategories.setTag(null);
        this.tvEmptySidewalk = (ir.telraro.dunro.widget.TextViewPlus) bindings[20];
        this.tvEmptySidewalk.setTag(null);
        this.rlNeighbourhoodChanger = (android.widget.RelativeLayout) bindings[21];
        this.rlNeighbourhoodChanger.setTag(null);
        this.tvNeighbourhoodChangerMessage = (ir.telraro.dunro.widget.TextViewPlus) bindings[22];
        this.tvNeighbourhoodChangerMessage.setTag(null);
        this.abtnCancelChange = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[23];
        this.abtnCancelChange.setTag(null);
        this.abtnAcceptChange = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[24];
        this.abtnAcceptChange.setTag(null);
        this.snackbarView = (ir.telraro.android.view.CustomSnackbar) bindings[26];
        this.snackbarView.setTag(null);
        this.addCommentView = (ir.telraro.android.view.SidewalkAddCommentView) bindings[27];
        this.addCommentView.setTag(null);
        this.abtnShowAllCategories = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[3];
        this.abtnShowAllCategories.setTag(null);
        this.abtnCategory4 = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[5];
        this.abtnCategory4.setTag(null);
        this.abtnCategory3 = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[6];
        this.abtnCategory3.setTag(null);
        this.abtnCategory2 = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[7];
        this.abtnCategory2.setTag(null);
        this.abtnCategory1 = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[8];
        this.abtnCategory1.setTag(null);
        this.abtnCategory0 = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[9];
        this.abtnCategory0.setTag(null);
        this.rcvSidewalk.setTag(null);
        this.searchBox.setTag(null);
        this.vgCategoryPlaceHolder.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        cancelChangeListener = new ir.telraro.generated.callback.OnClickListener(this, 12);
        category3Listener = new ir.telraro.generated.callback.OnClickListener(this, 4);
        retryListener = new ir.telraro.generated.callback.OnClickListener(this, 8);
        acceptChangeListener = new ir.telraro.generated.callback.OnClickListener(this, 13);
        searchListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        nearMeListener = new ir.telraro.generated.callback.OnClickListener(this, 9);
        category2Listener = new ir.telraro.generated.callback.OnClickListener(this, 5);
        showAllListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        otherLocationsListener = new ir.telraro.generated.callback.OnClickListener(this, 10);
        category1Listener = new ir.telraro.generated.callback.OnClickListener(this, 6);
        category4Listener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        locationAccessListener = new ir.telraro.generated.callback.OnClickListener(this, 11);
        category0Listener = new ir.telraro.generated.callback.OnClickListener(this, 7);
        // Schedules the first full bind; until it runs, no view has its listeners, text or
        // visibility set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the single bit 0x80000. Every mask in executeBindings
     * includes that bit, so the next pass rebinds every view, including the one-time listener
     * wiring.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because observable callbacks and executeBindings may touch
        // it from different points.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, whether it came from a property change,
     * a new view model or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 62, the view model, belongs to this layout; for any other id it returns
     * false and leaves state unchanged, so a caller can tell that the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is allowed; executeBindings then keeps every getter result at its default
     * (null, false or 0), which hides the views that have a visibility binding and clears the
     * bound texts.
     */
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel ViewModel) {
        // Registers the new view model in observable slot 2 and drops the old one, so its later
        // property events arrive at onFieldChange with localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in every view-model-dependent mask in executeBindings, so a new view
            // model causes every getter to be read again.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 62, that setVariable accepts, so listeners on this binding learn that
        // the viewModel variable changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the observable slot number given to updateRegistration; fieldId is the
     * property id carried by the change event. Returning true marks the binding dirty and
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFabMenuChanged((androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem>) object, fieldId);
            case 1 :
                return onShowFabMenuChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    /**
     * Only fieldId 0, which is reported when the whole observable changes, counts here; it sets
     * bit 0x1, which masks 0x80005 use to re-read the menu and call fab.setItems.
     */
    private boolean onFabMenuChanged(androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem> ViewModelFabMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on a whole-value change; masks 0x80006 re-read the flag and pass it to
     * fabMenuVisibility.
     */
    private boolean onShowFabMenuChanged(androidx.databinding.ObservableBoolean ViewModelShowFabMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id is given its own bit, so a change event redoes only the bindings whose
     * masks contain that bit; ids not listed return false and cause no rebind.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4, the same bit setViewModel uses, so every view-model
        // getter is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads view-model values for each group whose mask matches the
     * pending bits, then it applies those values to views with the same masks. A group whose bits
     * are clear keeps its default local value and its views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // sets new bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every group in this pass uses the same view model, even
        // if setViewModel runs meanwhile.
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
        boolean viewModelHasPermission = false;
        int hasPermissionViewGONEViewVISIBLE = 0;
        int hasPermissionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem> viewModelFabMenu = null;
        ir.telraro.dunro.widget.FabMenuParentItem viewModelFabMenuGet = null;
        java.util.List<ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel> viewModelCategory = null;
        androidx.databinding.ObservableBoolean viewModelShowFabMenu = null;
        boolean viewModelShowFabMenuGet = false;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        ir.telraro.dunro.ui.sidewalk.view.SidewalkItemAdapter viewModelAdapter = null;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelRcvScrollListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        boolean viewModelNeighbourhoodChanger = false;
        int viewModelNeighbourhoodChangerViewVISIBLEViewGONE = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        boolean viewModelLoadCategoryError = false;
        boolean viewModelLoadCategory = false;
        boolean notLoadCategoryError = false;
        boolean notLoadCategory = false;
        int loadCategoryErrorViewGONEViewVISIBLE = 0;
        int loadCategoryErrorViewVISIBLEViewGONE = 0;
        int categoriesFocusDirection = 0;
        boolean viewModelShouldShowEmptySidewalkText = false;
        int viewModelShowEmptySidewalkTextViewVISIBLEViewGONE = 0;
        ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParams = null;
        java.lang.String activeNeighborhoodName = null;
        boolean viewModelEnableRefreshingMode = false;
        boolean viewModelShowHeader = false;
        int viewModelShowHeaderViewVISIBLEViewGONE = 0;
        boolean viewModelShowLocationNameLoading = false;
        int viewModelShowLocationNameLoadingViewVISIBLEViewGONE = 0;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelSnackbar = null;
        java.lang.String neighbourhoodChangerMessage = null;
        java.lang.String otherLocationsText = null;
        int viewModelScrollTo = 0;
        int categoryButtonsVisibility = 0;
        int categoryPlaceHolderVisibility = 0;

        // 0xfffff covers bits 0 to 19, every bit that onFieldChange, setViewModel or invalidateAll
        // can set; if none is set, no getter is called.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Mask 0x80204 is the permission bit 0x200, the view-model bit 0x4 and the
            // full-invalidate bit 0x80000. For example, with permission false, act and
            // tvPermissionHint get VISIBLE and tvNeighborhoodName gets GONE.
            if ((dirtyFlags & 0x80204L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasPermission()
                    viewModelHasPermission = viewModel.getHasPermission();
                }
                if((dirtyFlags & 0x80204L) != 0) {
                    if(viewModelHasPermission) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read viewModel.getHasPermission() ? View.GONE : View.VISIBLE
                hasPermissionViewGONEViewVISIBLE = ((viewModelHasPermission) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.getHasPermission() ? View.VISIBLE : View.GONE
                hasPermissionViewVISIBLEViewGONE = ((viewModelHasPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the fab menu field for mask 0x80005, that is the field's own bit, a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x80005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFabMenu()
                    viewModelFabMenu = viewModel.getFabMenu();
                }
                // Moves the observable slot 0 listener to whatever getFabMenu now returns; this
                // runs even when that is null, so a null result drops the old registration and
                // leaves viewModelFabMenuGet null for fab.setItems.
                updateRegistration(0, viewModelFabMenu);

                if (viewModelFabMenu != null) {
                    // read viewModel.getFabMenu().get()
                    viewModelFabMenuGet = viewModelFabMenu.get();
                }
            }
            if ((dirtyFlags & 0x80024L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCategory()
                    viewModelCategory = viewModel.getCategory();
                }
            }
            // Same pattern as the fab menu, but for observable slot 1; with no flag available the
            // value stays false before it reaches fabMenuVisibility.
            if ((dirtyFlags & 0x80006L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowFabMenu()
                    viewModelShowFabMenu = viewModel.getShowFabMenu();
                }
                updateRegistration(1, viewModelShowFabMenu);

                if (viewModelShowFabMenu != null) {
                    // read viewModel.getShowFabMenu().get()
                    viewModelShowFabMenuGet = viewModelShowFabMenu.get();
                }
            }
            // These four objects have no property bit of their own, so they are fetched again only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x80004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getRcvScrollListener()
                    viewModelRcvScrollListener = viewModel.getRcvScrollListener();
                    // read viewModel.getRefreshListener()
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
            }
            // Mask 0x84004 covers the changer bit 0x4000; a false or missing view model gives GONE
            // for the changer panel.
            if ((dirtyFlags & 0x84004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNeighbourhoodChanger()
                    viewModelNeighbourhoodChanger = viewModel.getNeighbourhoodChanger();
                }
                if((dirtyFlags & 0x84004L) != 0) {
                    if(viewModelNeighbourhoodChanger) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read viewModel.getNeighbourhoodChanger() ? View.VISIBLE : View.GONE
                viewModelNeighbourhoodChangerViewVISIBLEViewGONE = ((viewModelNeighbourhoodChanger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa0004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelError = viewModel.getError();
                }
            }
            // Both category flags are read together under the combined mask 0x8001c, because the
            // button and placeholder visibility below depend on both of them.
            if ((dirtyFlags & 0x8001cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoadCategoryError()
                    viewModelLoadCategoryError = viewModel.getLoadCategoryError();
                    // read viewModel.getLoadCategory()
                    viewModelLoadCategory = viewModel.getLoadCategory();
                }
                if((dirtyFlags & 0x80014L) != 0) {
                    if(viewModelLoadCategoryError) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x8000cL) != 0) {
                    if(viewModelLoadCategory) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // The negations feed the conditional expressions at the combined step, which stand
                // for !loadCategory && !loadCategoryError and for loadCategory &&
                // !loadCategoryError.
                notLoadCategoryError = !viewModelLoadCategoryError;
                notLoadCategory = !viewModelLoadCategory;
                if((dirtyFlags & 0x80014L) != 0) {
                    if(notLoadCategoryError) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x8001cL) != 0) {
                    if(notLoadCategoryError) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x8001cL) != 0) {
                    if(notLoadCategory) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // Only the error bit matters here. With loadCategoryError true, ivLoadError gets
                // VISIBLE and abtnShowAllCategories gets GONE; with it false, the result is
                // reversed.
                if ((dirtyFlags & 0x80014L) != 0) {
                    // read viewModel.getLoadCategoryError() ? View.GONE : View.VISIBLE
                    loadCategoryErrorViewGONEViewVISIBLE = ((viewModelLoadCategoryError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.getLoadCategoryError() ? View.VISIBLE : View.GONE
                    loadCategoryErrorViewVISIBLEViewGONE = ((viewModelLoadCategoryError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x8000cL) != 0) {
                    // focus direction passed to focusTo
                    categoriesFocusDirection = 66;
                }
            }
            // Mask 0x82004 maps getShouldShowEmptySidewalkText to VISIBLE or GONE for
            // tvEmptySidewalk.
            if ((dirtyFlags & 0x82004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShouldShowEmptySidewalkText()
                    viewModelShouldShowEmptySidewalkText = viewModel.getShouldShowEmptySidewalkText();
                }
                if((dirtyFlags & 0x82004L) != 0) {
                    if(viewModelShouldShowEmptySidewalkText) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read viewModel.getShouldShowEmptySidewalkText() ? View.VISIBLE : View.GONE
                viewModelShowEmptySidewalkTextViewVISIBLEViewGONE = ((viewModelShouldShowEmptySidewalkText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Fetched only for mask 0xc0004; the result, null included, goes straight to
            // addCommentView.show.
            if ((dirtyFlags & 0xc0004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSendReplyParams()
                    viewModelSendReplyParams = viewModel.getSendReplyParams();
                }
            }
            if ((dirtyFlags & 0x80104L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getActiveNeighborhoodName()
                    activeNeighborhoodName = viewModel.getActiveNeighborhoodName();
                }
            }
            // Left as false when there is no view model, so the refresh indicator is turned off.
            if ((dirtyFlags & 0x80804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEnableRefreshingMode()
                    viewModelEnableRefreshingMode = viewModel.getEnableRefreshingMode();
                }
            }
            if ((dirtyFlags & 0x80044L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowHeader()
                    viewModelShowHeader = viewModel.getShowHeader();
                }
                if((dirtyFlags & 0x80044L) != 0) {
                    if(viewModelShowHeader) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // read viewModel.getShowHeader() ? View.VISIBLE : View.GONE
                viewModelShowHeaderViewVISIBLEViewGONE = ((viewModelShowHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Drives only ivNeighborhoodPlaceholder's visibility: VISIBLE while
            // getShowLocationNameLoading is true.
            if ((dirtyFlags & 0x80084L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowLocationNameLoading()
                    viewModelShowLocationNameLoading = viewModel.getShowLocationNameLoading();
                }
                if((dirtyFlags & 0x80084L) != 0) {
                    if(viewModelShowLocationNameLoading) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read viewModel.getShowLocationNameLoading() ? View.VISIBLE : View.GONE
                viewModelShowLocationNameLoadingViewVISIBLEViewGONE = ((viewModelShowLocationNameLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x90004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSnackbar()
                    viewModelSnackbar = viewModel.getSnackbar();
                }
            }
            if ((dirtyFlags & 0x88004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNeighbourhoodChangerMessage()
                    neighbourhoodChangerMessage = viewModel.getNeighbourhoodChangerMessage();
                }
            }
            if ((dirtyFlags & 0x80404L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOtherLocationsText()
                    otherLocationsText = viewModel.getOtherLocationsText();
                }
            }
            // Stays 0 when there is no view model, so the later scrollToPosition then targets
            // position 0.
            if ((dirtyFlags & 0x81004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getScrollTo()
                    viewModelScrollTo = viewModel.getScrollTo();
                }
            }
        }
        // Runs outside the main block because it combines values read above. For example,
        // loadCategory true and loadCategoryError false give buttons GONE and placeholder VISIBLE;
        // loadCategory false and error false give buttons VISIBLE and placeholder GONE; an error
        // gives GONE for both.
        if ((dirtyFlags & 0x8001cL) != 0) {

            // read !loadCategory && !loadCategoryError
            boolean showCategoryButtons = ((notLoadCategory) ? (notLoadCategoryError) : (false));
            // read loadCategory && !loadCategoryError
            boolean showCategoryPlaceHolder = ((notLoadCategoryError) ? (viewModelLoadCategory) : (false));
            if((dirtyFlags & 0x8001cL) != 0) {
                if(showCategoryButtons) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x8001cL) != 0) {
                if(showCategoryPlaceHolder) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            // The one visibility value is shared by all five category buttons.
            categoryButtonsVisibility = ((showCategoryButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            categoryPlaceHolderVisibility = ((showCategoryPlaceHolder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Bit 0x80000 is set only by invalidateAll, so the listeners, refresh colors and cache
        // size are applied on a full invalidation and not on ordinary property changes.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.act.setOnClickListener(locationAccessListener);
            this.btnNearMe.setOnClickListener(nearMeListener);
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout viewModelItems = this.items;
            // Sets the refresh spinner colors from the primary_pink color resource, resolved
            // through the SwipeRefreshLayout's own context.
            ir.telraro.dunro.util.DataBindingUtilKt.setColorScheme(viewModelItems, getColorFromResource(viewModelItems, ir.telraro.R.color.primary_pink));
            this.ivLoadError.setOnClickListener(retryListener);
            this.tvOtherLocations.setOnClickListener(otherLocationsListener);
            this.abtnCancelChange.setOnClickListener(cancelChangeListener);
            this.abtnAcceptChange.setOnClickListener(acceptChangeListener);
            this.abtnShowAllCategories.setOnClickListener(showAllListener);
            this.abtnCategory4.setOnClickListener(category4Listener);
            this.abtnCategory3.setOnClickListener(category3Listener);
            this.abtnCategory2.setOnClickListener(category2Listener);
            this.abtnCategory1.setOnClickListener(category1Listener);
            this.abtnCategory0.setOnClickListener(category0Listener);
            // Keeps up to 15 off-screen item views cached by the RecyclerView before they are
            // returned to the shared pool.
            this.rcvSidewalk.setItemViewCacheSize(15);
            this.searchBox.setOnClickListener(searchListener);
        }
        // Applies the two opposite visibilities computed from getHasPermission; act and
        // tvPermissionHint always share the same value.
        if ((dirtyFlags & 0x80204L) != 0) {

            this.act.setVisibility(hasPermissionViewGONEViewVISIBLE);
            this.tvNeighborhoodName.setVisibility(hasPermissionViewVISIBLEViewGONE);
            this.tvPermissionHint.setVisibility(hasPermissionViewGONEViewVISIBLE);
        }
        // Runs when the show-fab flag itself changes (bit 0x2) as well as on view-model changes.
        if ((dirtyFlags & 0x80006L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.fabMenuVisibility(this.fab, viewModelShowFabMenuGet);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            this.fab.setItems(viewModelFabMenuGet);
        }
        // Rewires the list each time the view model changes or everything is invalidated: refresh
        // callback, scroll listener, and adapter with layout manager through loadAdapter.
        if ((dirtyFlags & 0x80004L) != 0) {

            this.items.setOnRefreshListener(viewModelRefreshListener);
            // addOnScrollListener adds to the RecyclerView's listener list rather than replacing
            // it, so each pass through this block adds the current listener again.
            this.rcvSidewalk.addOnScrollListener(viewModelRcvScrollListener);
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rcvSidewalk, viewModelAdapter, null, true, viewModelLayoutManager, null);
        }
        if ((dirtyFlags & 0x80804L) != 0) {

            this.items.setRefreshing(viewModelEnableRefreshingMode);
        }
        if ((dirtyFlags & 0x80084L) != 0) {

            this.ivNeighborhoodPlaceholder.setVisibility(viewModelShowLocationNameLoadingViewVISIBLEViewGONE);
        }
        // The two views swap with the error flag, so a failed load shows the retry image in place
        // of the show-all button.
        if ((dirtyFlags & 0x80014L) != 0) {

            this.ivLoadError.setVisibility(loadCategoryErrorViewVISIBLEViewGONE);
            this.abtnShowAllCategories.setVisibility(loadCategoryErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80044L) != 0) {

            this.rlSidewalkHeader.setVisibility(viewModelShowHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeighborhoodName, activeNeighborhoodName);
        }
        if ((dirtyFlags & 0x80404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherLocations, otherLocationsText);
        }
        // Direction 66 is computed in the read phase only when the loadCategory bits are set, and
        // the same mask gates this call, so focusTo never receives the default 0.
        if ((dirtyFlags & 0x8000cL) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.focusTo(this.hsvCategories, categoriesFocusDirection);
        }
        if ((dirtyFlags & 0x82004L) != 0) {

            this.tvEmptySidewalk.setVisibility(viewModelShowEmptySidewalkTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84004L) != 0) {

            this.rlNeighbourhoodChanger.setVisibility(viewModelNeighbourhoodChangerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeighbourhoodChangerMessage, neighbourhoodChangerMessage);
        }
        // show and showError are driven by separate bits (0x10000 and 0x20000), so a new snackbar
        // does not repeat the last error and the reverse holds too.
        if ((dirtyFlags & 0x90004L) != 0) {

            this.snackbarView.show(viewModelSnackbar);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {

            this.snackbarView.showError(viewModelError);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.addCommentView.show(viewModelSendReplyParams);
        }
        // The placeholder and the five category buttons are updated together, so at most one of
        // the two kinds is VISIBLE in any pass.
        if ((dirtyFlags & 0x8001cL) != 0) {

            this.abtnCategory4.setVisibility(categoryButtonsVisibility);
            this.abtnCategory3.setVisibility(categoryButtonsVisibility);
            this.abtnCategory2.setVisibility(categoryButtonsVisibility);
            this.abtnCategory1.setVisibility(categoryButtonsVisibility);
            this.abtnCategory0.setVisibility(categoryButtonsVisibility);
            this.vgCategoryPlaceHolder.setVisibility(categoryPlaceHolderVisibility);
        }
        // Each button receives the same list plus its own index, 4 down to 0, and
        // SidewalkFragment.load picks that button's entry.
        if ((dirtyFlags & 0x80024L) != 0) {

            ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment.load(this.abtnCategory4, viewModelCategory, 4);
            ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment.load(this.abtnCategory3, viewModelCategory, 3);
            ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment.load(this.abtnCategory2, viewModelCategory, 2);
            ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment.load(this.abtnCategory1, viewModelCategory, 1);
            ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment.load(this.abtnCategory0, viewModelCategory, 0);
        }
        // Runs whenever the scroll bit or the view-model bit is set, so replacing the view model
        // also repositions the list.
        if ((dirtyFlags & 0x81004L) != 0) {

            this.rcvSidewalk.scrollToPosition(viewModelScrollTo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number passed when each listener was built in the constructor; an
        // unknown id falls through the switch and does nothing.
        switch(sourceId) {
            // Source id 1 is searchListener on searchBox.
            case 1: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each case copies mViewModel into a local before testing it, so the null check
                // and the call see the same object; with no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.search();
                }
                break;
            }
            // Source id 2 is showAllListener on abtnShowAllCategories.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showAllCategory();
                }
                break;
            }
            // Source id 3 belongs to abtnCategory4, so it opens the category at index 4.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCategoryAt(4);
                }
                break;
            }
            // Source id 4, abtnCategory3, opens index 3.
            case 4: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCategoryAt(3);
                }
                break;
            }
            // Source id 5, abtnCategory2, opens index 2.
            case 5: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCategoryAt(2);
                }
                break;
            }
            // Source id 6, abtnCategory1, opens index 1.
            case 6: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCategoryAt(1);
                }
                break;
            }
            // Source id 7, abtnCategory0, opens index 0.
            case 7: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCategoryAt(0);
                }
                break;
            }
            // Source id 8 comes from ivLoadError, so tapping the error image asks for the category
            // data again.
            case 8: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getCategoryData();
                }
                break;
            }
            // Source id 9 is nearMeListener on btnNearMe.
            case 9: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.nearMe();
                }
                break;
            }
            // Source id 10 comes from tvOtherLocations and always passes false.
            case 10: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOtherLocationsClicked(false);
                }
                break;
            }
            // Source id 11 comes from the act view, which is only visible while permission is
            // missing.
            case 11: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.locationAccessAction();
                }
                break;
            }
            // Source id 12 is the cancel button in the neighbourhood changer panel.
            case 12: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelNeighbourhoodChange();
                }
                break;
            }
            // Source id 13 is the accept button in the same panel.
            case 13: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.acceptNeighbourhoodChange();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
