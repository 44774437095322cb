/*
 * Keeps the search screen's views in step with a SearchViewModel that it observes as local field
 * 0. Property-change ids become dirty bits. executeBindings takes a snapshot of those bits, reads
 * from the view model only the values whose bits are set, and then writes them to the views in a
 * second pass. Text watchers on the two search boxes copy edits back into the view model, and nine
 * click callbacks route through _internalCallbackOnClick to view-model actions by source id. Click
 * listeners, watchers and section titles are attached only on a full rebind; every other value
 * follows its own property bit.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the search screen to one SearchViewModel: the filter drawer, the five fragment containers
 * (shown by searchViewState), the business and area search boxes (two-way text), the suggestion
 * sections, the ordering and filter row, and the error snackbar. Bit 0x8000000 means "rebind
 * everything", 0x1 "view model replaced or fully changed"; each other bit marks one property.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions. Their numbers continue after the bound views 0
        // to 30, so mapBindings puts them in slots 31 to 35 of its 36-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.imgSearchTypeIcon, 31);
        sViewsWithIds.put(ir.telraro.R.id.divider, 32);
        sViewsWithIds.put(ir.telraro.R.id.titleSuggestionsContainer, 33);
        sViewsWithIds.put(ir.telraro.R.id.imgExpandIcon, 34);
        sViewsWithIds.put(ir.telraro.R.id.tvLabel, 35);
    }
    // views
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView7;
    /**
     * Sections 7 to 10 show the four business suggestion lists, and sections 11 and 12 show the
     * area suggestions and the area history; the panel state decides which group is visible.
     */
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView8;
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView9;
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView10;
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView11;
    @NonNull
    private final ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView mboundView12;
    /**
     * mboundView16 is shown while business suggestions load, and mboundView21 while area
     * suggestions load.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    /**
     * mboundView26 opens the filter drawer through callback 8, and mboundView27 shows the
     * selected-filters count.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView27;
    /**
     * Receives the view model's error whenever its bit is set, and that error may be null.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView30;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback reports to _internalCallbackOnClick with its own number as the source id: 1
     * imgFade, 2 btnBack, 3 btnClearText, 4 imgAreaFilterClose, 5 btnClearAreaSearchText, 6
     * tvOrderingLbl, 7 tvCurrentGuild, 8 mboundView26, 9 btnTogglePresentation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAreaFilterSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in etAreaFilterSearch, from typing and also from the setText
        // done in executeBindings, and copies the current text into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.areaSearchQuery
            //         is viewModel.setAreaSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAreaFilterSearch);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local, so the null check and the setter call use the
            // same object even if setViewModel runs meanwhile. With no view model, the edit stays
            // only in the box.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If this setter raises the areaSearchQuery change, bit 0x1000 is set and
                // executeBindings writes the same text back. TextViewBindingAdapter.setText skips
                // text equal to what is shown, which stops the round trip.
                viewModel.setAreaSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip as the area listener, here for etSearchBox, setBusinessSearchQuery and bit
     * 0x100.
     */
    private androidx.databinding.InverseBindingListener etSearchBoxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.businessSearchQuery
            //         is viewModel.setBusinessSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchBox);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBusinessSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills 36 slots by tag and id; the private
     * constructor below only casts the slots.
     */
    public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, registered as id 0 in updateRegistration.
        // The view arguments go to the base class by slot number, so each index must match the
        // numbering mapBindings used.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.view.View) bindings[32]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (ir.telraro.android.view.CustomEditText) bindings[20]
            , (ir.telraro.android.view.CustomEditText) bindings[15]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ScrollView) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[25]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[35]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[24]
            );
        // The tags were only needed to find the views during mapping. They are cleared here, and
        // setRootTag below links the root to this binding.
        this.areaFilterContainer.setTag(null);
        this.btnBack.setTag(null);
        this.btnClearAreaSearchText.setTag(null);
        this.btnClearText.setTag(null);
        this.btnTogglePresentation.setTag(null);
        this.drawer.setTag(null);
        this.etAreaFilterSearch.setTag(null);
        this.etSearchBox.setTag(null);
        this.flFilter.setTag(null);
        this.flGetLocationFragmentContainer.setTag(null);
        this.flSearchListContainer.setTag(null);
        this.flSearchMapContainer.setTag(null);
        this.flSearchPreContainer.setTag(null);
        this.imgAreaFilterClose.setTag(null);
        this.imgFade.setTag(null);
        // Views that carry expressions but that the base class does not expose are kept in private
        // fields here.
        this.mboundView7 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ir.telraro.dunro.ui.search.view.SearchSuggestionSectionView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (ir.telraro.dunro.widget.TextViewPlus) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView30 = (ir.telraro.android.view.CustomSnackbar) bindings[30];
        this.mboundView30.setTag(null);
        this.searchBoxContainer.setTag(null);
        this.searchOrdersContainer.setTag(null);
        this.titleSuggestionsScrollContainer.setTag(null);
        this.tvCurrentGuild.setTag(null);
        this.tvOrderingLbl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // The callbacks are created after the views are cast and before invalidateAll, so the
        // first full rebind can attach them.
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mCallback8 = new ir.telraro.generated.callback.OnClickListener(this, 8);
        mCallback9 = new ir.telraro.generated.callback.OnClickListener(this, 9);
        // Schedules the first pass. From here on mDirtyFlags holds only the full-rebind bit, not
        // its all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit instead of OR-ing it drops any single-property bits still
                // pending. Nothing is lost, because every block's mask includes 0x8000000.
                mDirtyFlags = 0x8000000L;
        }
        // requestRebind only schedules executeBindings; no view is written here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone property bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the view model's variable id, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id leaves the binding as it is and returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchViewModel ViewModel) {
        // Moves the observer from the old view model to the new one under local field 0, so
        // onFieldChange sees changes from whichever object is current. Passing null only
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every block's mask, so the next pass recomputes the whole screen
            // against the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Only schedules the pass; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field; any other id is ignored and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into this binding's dirty bit. For example, fieldId 174 sets
     * 0x4, and the next pass runs only the blocks whose mask holds 0x4, rereading drawerLockMode
     * and calling setDrawerLockMode.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.search.viewmodel.SearchViewModel ViewModel, int fieldId) {
        long flag;
        switch (fieldId) {
            // fieldId 0 sets the same bit as replacing the view model, so such a notification
            // refreshes every value that comes from the view model.
            case 0 : flag = 0x1L; break;
            case 11 : flag = 0x2L; break;
            case 174 : flag = 0x4L; break;
            case 2 : flag = 0x8L; break;
            case 34 : flag = 0x10L; break;
            case 155 : flag = 0x20L; break;
            case 106 : flag = 0x40L; break;
            case 185 : flag = 0x80L; break;
            case 179 : flag = 0x100L; break;
            case 120 : flag = 0x200L; break;
            case 24 : flag = 0x400L; break;
            case 170 : flag = 0x800L; break;
            case 39 : flag = 0x1000L; break;
            case 111 : flag = 0x2000L; break;
            case 157 : flag = 0x4000L; break;
            case 131 : flag = 0x8000L; break;
            case 195 : flag = 0x10000L; break;
            case 168 : flag = 0x20000L; break;
            case 176 : flag = 0x40000L; break;
            case 75 : flag = 0x80000L; break;
            case 91 : flag = 0x100000L; break;
            case 133 : flag = 0x200000L; break;
            case 152 : flag = 0x400000L; break;
            case 190 : flag = 0x800000L; break;
            case 122 : flag = 0x1000000L; break;
            case 41 : flag = 0x2000000L; break;
            case 173 : flag = 0x4000000L; break;
            // Ids with no case return false, so the library requests no rebind for properties this
            // layout never reads.
            default : return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; the whole pass works on this reference even if setViewModel swaps it
        // meanwhile.
        ir.telraro.dunro.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
        // values that change only with the view model
        androidx.fragment.app.FragmentManager viewModelFragmentManager = null;
        // Each local starts at null, zero or false. A block whose bit is clear leaves its local at
        // that default, and the matching write block is skipped too, so those defaults are never
        // written out.
        ir.telraro.dunro.ui.search.view.SearchPreFragment viewModelSearchPreFragment = null;
        ir.telraro.dunro.ui.search.view.SearchResultListFragment viewModelSearchResultListFragment = null;
        ir.telraro.dunro.ui.search.view.SearchResultMapFragment viewModelSearchResultMapFragment = null;
        ir.telraro.android.fragment.GetLocationFragment viewModelGetLocationFragment = null;
        ir.telraro.dunro.ui.search.view.SearchFilterFragment viewModelSearchFilterFragment = null;
        int viewModelDrawerGravity = 0;
        android.graphics.Typeface viewModelTypeface = null;
        androidx.drawerlayout.widget.DrawerLayout.DrawerListener viewModelDrawerListener = null;
        android.view.View.OnFocusChangeListener viewModelEtBusinessSearchFocusChangeListener = null;
        android.view.View.OnFocusChangeListener viewModelEtAreaFilterSearchFocusChangeListener = null;
        android.widget.TextView.OnEditorActionListener viewModelEtBusinessSearchEditorActionListener = null;
        android.widget.TextView.OnEditorActionListener viewModelEtAreaSearchEditorActionListener = null;
        // values with their own property bits
        boolean filterDrawerOpen = false;
        // Visibility ints start at 0, which equals View.VISIBLE. Each one is computed and written
        // under the same mask, so that starting 0 is never applied by itself.
        int viewModelDrawerLockMode = 0;
        ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchViewState viewModelSearchViewState = null;
        int preSearchVisibility = 0;
        int resultListVisibility = 0;
        int resultMapVisibility = 0;
        int getLocationVisibility = 0;
        int togglePresentationVisibility = 0;
        int viewModelFragmentContainerTopPadding = 0;
        int suggestionsPanelVisibility = 0;
        ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchPanelState viewModelSearchPanelState = null;
        int businessSectionsVisibility = 0;
        int areaSectionsVisibility = 0;
        int areaFilterContainerVisibility = 0;
        int areaFilterCloseVisibility = 0;
        int searchOrdersContainerVisibility = 0;
        int viewModelSearchPanelMarginTop = 0;
        java.lang.String viewModelBusinessSearchQuery = null;
        int btnClearTextVisibility = 0;
        boolean viewModelEtBusinessSearchBoxHasFocus = false;
        int businessLoadingVisibility = 0;
        java.lang.String viewModelAreaSearchQuery = null;
        int btnClearAreaSearchTextVisibility = 0;
        boolean viewModelEtAreaSearchBoxHasFocus = false;
        int areaLoadingVisibility = 0;
        java.lang.String viewModelSelectedOrderingTypeTitle = null;
        java.lang.String viewModelCurrentGuildTitle = null;
        int currentGuildVisibility = 0;
        java.lang.String viewModelSelectedFiltersCount = null;
        int selectedFiltersCountVisibility = 0;
        int viewModelTogglePresentationImageResource = 0;
        java.util.List<android.view.View> viewModelBusinessSuggestions = null;
        java.util.List<android.view.View> viewModelBusinessSuggestionsInGuilds = null;
        java.util.List<android.view.View> viewModelBusinessSuggestionsInBusinesses = null;
        java.util.List<android.view.View> viewModelBusinessSuggestionsInOrders = null;
        java.util.List<android.view.View> viewModelAreaSuggestions = null;
        java.util.List<android.view.View> viewModelAreaHistory = null;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;

        // 0xfffffff covers bits 0 to 27, so no reads happen when no bit is set. Each block below
        // tests 0x8000000, 0x1 and usually one property bit.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Fragments, the fragment manager, the typeface and the listeners are read only on a
            // full rebind or a view-model swap; property notifications never refresh them.
            if ((dirtyFlags & 0x8000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentManager
                        viewModelFragmentManager = viewModel.getFragmentManager();
                        // read viewModel.searchPreFragment
                        viewModelSearchPreFragment = viewModel.getSearchPreFragment();
                        // read viewModel.searchResultListFragment
                        viewModelSearchResultListFragment = viewModel.getSearchResultListFragment();
                        // read viewModel.searchResultMapFragment
                        viewModelSearchResultMapFragment = viewModel.getSearchResultMapFragment();
                        // read viewModel.getLocationFragment
                        viewModelGetLocationFragment = viewModel.getGetLocationFragment();
                        // read viewModel.searchFilterFragment
                        viewModelSearchFilterFragment = viewModel.getSearchFilterFragment();
                        // read viewModel.typeface
                        viewModelTypeface = viewModel.getTypeface();
                        // read viewModel.drawerListener
                        viewModelDrawerListener = viewModel.getDrawerListener();
                        // read viewModel.etBusinessSearchFocusChangeListener
                        viewModelEtBusinessSearchFocusChangeListener = viewModel.getEtBusinessSearchFocusChangeListener();
                        // read viewModel.etAreaFilterSearchFocusChangeListener
                        viewModelEtAreaFilterSearchFocusChangeListener = viewModel.getEtAreaFilterSearchFocusChangeListener();
                        // read viewModel.etBusinessSearchEditorActionListener
                        viewModelEtBusinessSearchEditorActionListener = viewModel.getEtBusinessSearchEditorActionListener();
                        // read viewModel.etAreaSearchEditorActionListener
                        viewModelEtAreaSearchEditorActionListener = viewModel.getEtAreaSearchEditorActionListener();
                    }
            }
            // Bit 0x2 (filterDrawerState) also rereads drawerGravity, because toggleDrawer needs
            // both values together.
            if ((dirtyFlags & 0x8000003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawerGravity
                        viewModelDrawerGravity = viewModel.getDrawerGravity();
                        // read viewModel.filterDrawerState == FilterDrawerState.OPEN
                        filterDrawerOpen = (viewModel.getFilterDrawerState()) == (ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.FilterDrawerState.OPEN);
                    }
            }
            if ((dirtyFlags & 0x8000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawerLockMode
                        viewModelDrawerLockMode = viewModel.getDrawerLockMode();
                    }
            }
            // With a null view model, or any state other than the four checked, all four fragment
            // containers become GONE.
            if ((dirtyFlags & 0x8000009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchViewState
                        viewModelSearchViewState = viewModel.getSearchViewState();
                    }

                    // read viewModel.searchViewState == SearchViewState.X ? View.VISIBLE : View.GONE
                    preSearchVisibility = ((viewModelSearchViewState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchViewState.PRE_SEARCH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    resultListVisibility = ((viewModelSearchViewState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchViewState.SEARCH_RESULT_LIST) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    resultMapVisibility = ((viewModelSearchViewState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchViewState.SEARCH_RESULT_MAP) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    getLocationVisibility = ((viewModelSearchViewState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchViewState.GET_LOCATION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The toggle button shows only while results are listed or mapped; PRE_SEARCH
                    // and GET_LOCATION hide it.
                    togglePresentationVisibility = ((resultListVisibility == android.view.View.VISIBLE || resultMapVisibility == android.view.View.VISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentContainerTopPadding
                        viewModelFragmentContainerTopPadding = viewModel.getFragmentContainerTopPadding();
                    }
            }
            // An expanded panel shows both imgFade and the suggestions scroll area. Any other
            // state, or a null view model, hides both.
            if ((dirtyFlags & 0x8000021L) != 0) {

                    // read viewModel.searchSuggestionsPanelState == SuggestionsPanelState.EXPAND ? View.VISIBLE : View.GONE
                    suggestionsPanelVisibility = ((viewModel != null && viewModel.getSearchSuggestionsPanelState() == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SuggestionsPanelState.EXPAND) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null panel state counts as neither AREA_SEARCH nor BUSINESS_SEARCH, so the
            // business sections and the area filter container stay visible.
            if ((dirtyFlags & 0x8000041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchPanelState
                        viewModelSearchPanelState = viewModel.getSearchPanelState();
                    }

                    // Example: ADVANCE_SEARCH shows the business sections, the area filter
                    // container and the orders row, and hides the area sections and the close
                    // icon. AREA_SEARCH shows the area sections, the container and the close icon,
                    // and hides the business sections and orders. BUSINESS_SEARCH shows only the
                    // business sections.
                    businessSectionsVisibility = ((viewModelSearchPanelState != ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchPanelState.AREA_SEARCH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    areaSectionsVisibility = ((viewModelSearchPanelState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchPanelState.AREA_SEARCH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    areaFilterContainerVisibility = ((viewModelSearchPanelState != ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchPanelState.BUSINESS_SEARCH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The close icon follows the area sections exactly, so it appears only in
                    // AREA_SEARCH.
                    areaFilterCloseVisibility = areaSectionsVisibility;
                    searchOrdersContainerVisibility = ((viewModelSearchPanelState == ir.telraro.dunro.ui.search.viewmodel.SearchViewModel.SearchPanelState.ADVANCE_SEARCH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchPanelMarginTop
                        viewModelSearchPanelMarginTop = viewModel.getSearchPanelMarginTop();
                    }
            }
            if ((dirtyFlags & 0x8000101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessSearchQuery
                        viewModelBusinessSearchQuery = viewModel.getBusinessSearchQuery();
                    }
            }
            // A null view model gives GONE, so the clear button is hidden until the view model
            // says otherwise.
            if ((dirtyFlags & 0x8000201L) != 0) {

                    // read viewModel.showBtnClearBusinessSearchText ? View.VISIBLE : View.GONE
                    btnClearTextVisibility = ((viewModel != null && viewModel.getShowBtnClearBusinessSearchText()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.etBusinessSearchBoxHasFocus
                        viewModelEtBusinessSearchBoxHasFocus = viewModel.getEtBusinessSearchBoxHasFocus();
                    }
            }
            if ((dirtyFlags & 0x8000801L) != 0) {

                    // read viewModel.isLoadingBusinessSuggestions ? View.VISIBLE : View.GONE
                    businessLoadingVisibility = ((viewModel != null && viewModel.isLoadingBusinessSuggestions()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8001001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaSearchQuery
                        viewModelAreaSearchQuery = viewModel.getAreaSearchQuery();
                    }
            }
            if ((dirtyFlags & 0x8002001L) != 0) {

                    // read viewModel.showBtnClearAreaSearchText ? View.VISIBLE : View.GONE
                    btnClearAreaSearchTextVisibility = ((viewModel != null && viewModel.getShowBtnClearAreaSearchText()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8004001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.etAreaSearchBoxHasFocus
                        viewModelEtAreaSearchBoxHasFocus = viewModel.getEtAreaSearchBoxHasFocus();
                    }
            }
            if ((dirtyFlags & 0x8008001L) != 0) {

                    // read viewModel.isLoadingAreaSuggestions ? View.VISIBLE : View.GONE
                    areaLoadingVisibility = ((viewModel != null && viewModel.isLoadingAreaSuggestions()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Two null guards in a row: no view model, or no selected ordering, leaves the label
            // text null.
            if ((dirtyFlags & 0x8010001L) != 0) {

                    ir.telraro.dunro.ui.search.viewmodel.SearchOrderModel viewModelSelectedOrderingType = null;
                    if (viewModel != null) {
                        // read viewModel.selectedOrderingType
                        viewModelSelectedOrderingType = viewModel.getSelectedOrderingType();
                    }
                    if (viewModelSelectedOrderingType != null) {
                        // read viewModel.selectedOrderingType.title
                        viewModelSelectedOrderingTypeTitle = viewModelSelectedOrderingType.getTitle();
                    }
            }
            // The guild label gets its title and its visibility from the same read, so no guild
            // means a null title and GONE.
            if ((dirtyFlags & 0x8020001L) != 0) {

                    ir.telraro.dunro.dataaccess.model.StandardGuildModel viewModelCurrentGuild = null;
                    if (viewModel != null) {
                        // read viewModel.currentGuild
                        viewModelCurrentGuild = viewModel.getCurrentGuild();
                    }
                    if (viewModelCurrentGuild != null) {
                        // read viewModel.currentGuild.title
                        viewModelCurrentGuildTitle = viewModelCurrentGuild.getTitle();
                    }
                    // read viewModel.currentGuild != null ? View.VISIBLE : View.GONE
                    currentGuildVisibility = ((viewModelCurrentGuild != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The count arrives as a string, and any non-null value makes mboundView27 visible.
            if ((dirtyFlags & 0x8040001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedFiltersCount
                        viewModelSelectedFiltersCount = viewModel.getSelectedFiltersCount();
                    }
                    // read viewModel.selectedFiltersCount != null ? View.VISIBLE : View.GONE
                    selectedFiltersCountVisibility = ((viewModelSelectedFiltersCount != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x8080009 includes the searchViewState bit 0x8, so the icon is reread when its
            // own property changes and also when the view state changes.
            if ((dirtyFlags & 0x8080009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.togglePresentationImageResource
                        viewModelTogglePresentationImageResource = viewModel.getTogglePresentationImageResource();
                    }
            }
            // Each suggestion list has its own bit, so a change to one list refreshes only its
            // section view.
            if ((dirtyFlags & 0x8100001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessSuggestions
                        viewModelBusinessSuggestions = viewModel.getBusinessSuggestions();
                    }
            }
            if ((dirtyFlags & 0x8200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessSuggestionsInGuilds
                        viewModelBusinessSuggestionsInGuilds = viewModel.getBusinessSuggestionsInGuilds();
                    }
            }
            if ((dirtyFlags & 0x8400001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessSuggestionsInBusinesses
                        viewModelBusinessSuggestionsInBusinesses = viewModel.getBusinessSuggestionsInBusinesses();
                    }
            }
            if ((dirtyFlags & 0x8800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessSuggestionsInOrders
                        viewModelBusinessSuggestionsInOrders = viewModel.getBusinessSuggestionsInOrders();
                    }
            }
            if ((dirtyFlags & 0x9000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaSuggestions
                        viewModelAreaSuggestions = viewModel.getAreaSuggestions();
                    }
            }
            if ((dirtyFlags & 0xa000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaHistory
                        viewModelAreaHistory = viewModel.getAreaHistory();
                    }
            }
            // A swapped view model sets bit 0x1 and so also replays its current error into the
            // snackbar.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {
            // api target 1

            this.btnBack.setOnClickListener(mCallback2);
            // Click listeners and text watchers are attached only on a full rebind. The callbacks
            // read mViewModel at click time, so swapping the view model needs no new listeners.
            this.btnClearAreaSearchText.setOnClickListener(mCallback5);
            this.btnClearText.setOnClickListener(mCallback3);
            this.btnTogglePresentation.setOnClickListener(mCallback9);
            // Only the inverse-binding hook is active in this watcher; it copies each text change
            // back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAreaFilterSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAreaFilterSearchandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchBoxandroidTextAttrChanged);
            this.imgAreaFilterClose.setOnClickListener(mCallback4);
            this.imgFade.setOnClickListener(mCallback1);
            // The section titles are set only here, on a full rebind, and are not linked to any
            // view-model property.
            this.mboundView7.setTitle("");
            this.mboundView8.setTitle("");
            this.mboundView9.setTitle("");
            this.mboundView10.setTitle("");
            this.mboundView11.setTitle("");
            this.mboundView12.setTitle("");
            this.mboundView26.setOnClickListener(mCallback8);
            this.tvCurrentGuild.setOnClickListener(mCallback7);
            this.tvOrderingLbl.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {
            // api target 1

            this.drawer.setDrawerListener(viewModelDrawerListener);
            // Focus and editor-action listeners come from the view model, so they are replaced
            // when it is swapped; a null view model passes null listeners.
            ir.telraro.dunro.util.DataBindingUtilKt.setOnFocusChangedListener(this.etAreaFilterSearch, viewModelEtAreaFilterSearchFocusChangeListener);
            ir.telraro.dunro.util.DataBindingUtilKt.registerOnEditorActionListener(this.etAreaFilterSearch, viewModelEtAreaSearchEditorActionListener);
            this.etAreaFilterSearch.setTypeface(viewModelTypeface);
            ir.telraro.dunro.util.DataBindingUtilKt.setOnFocusChangedListener(this.etSearchBox, viewModelEtBusinessSearchFocusChangeListener);
            ir.telraro.dunro.util.DataBindingUtilKt.registerOnEditorActionListener(this.etSearchBox, viewModelEtBusinessSearchEditorActionListener);
            this.etSearchBox.setTypeface(viewModelTypeface);
            // All five containers get their fragment together with the same fragment manager,
            // whichever container is currently visible.
            ir.telraro.dunro.util.DataBindingUtilKt.load(this.flFilter, viewModelSearchFilterFragment, viewModelFragmentManager);
            ir.telraro.dunro.util.DataBindingUtilKt.load(this.flGetLocationFragmentContainer, viewModelGetLocationFragment, viewModelFragmentManager);
            ir.telraro.dunro.util.DataBindingUtilKt.load(this.flSearchListContainer, viewModelSearchResultListFragment, viewModelFragmentManager);
            ir.telraro.dunro.util.DataBindingUtilKt.load(this.flSearchMapContainer, viewModelSearchResultMapFragment, viewModelFragmentManager);
            ir.telraro.dunro.util.DataBindingUtilKt.load(this.flSearchPreContainer, viewModelSearchPreFragment, viewModelFragmentManager);
        }
        // toggleDrawer receives the open flag and the gravity from the same read; a change to
        // drawerLockMode alone does not reach it.
        if ((dirtyFlags & 0x8000003L) != 0) {
            // api target 1

            ir.telraro.dunro.util.DataBindingUtilKt.toggleDrawer(this.drawer, filterDrawerOpen, viewModelDrawerGravity);
        }
        if ((dirtyFlags & 0x8000005L) != 0) {
            // api target 1

            this.drawer.setDrawerLockMode(viewModelDrawerLockMode);
        }
        // The view state sets only visibility here; the fragments inside these containers were
        // loaded in the 0x1 block above.
        if ((dirtyFlags & 0x8000009L) != 0) {
            // api target 1

            this.btnTogglePresentation.setVisibility(togglePresentationVisibility);
            this.flGetLocationFragmentContainer.setVisibility(getLocationVisibility);
            this.flSearchListContainer.setVisibility(resultListVisibility);
            this.flSearchMapContainer.setVisibility(resultMapVisibility);
            this.flSearchPreContainer.setVisibility(preSearchVisibility);
        }
        // Top padding goes to three containers only; flSearchMapContainer is not padded here.
        if ((dirtyFlags & 0x8000011L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.flGetLocationFragmentContainer, viewModelFragmentContainerTopPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.flSearchListContainer, viewModelFragmentContainerTopPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.flSearchPreContainer, viewModelFragmentContainerTopPadding);
        }
        if ((dirtyFlags & 0x8000021L) != 0) {
            // api target 1

            this.imgFade.setVisibility(suggestionsPanelVisibility);
            this.titleSuggestionsScrollContainer.setVisibility(suggestionsPanelVisibility);
        }
        // Business sections 7 to 10 and area sections 11 and 12 receive opposite visibilities,
        // both taken from the panel state.
        if ((dirtyFlags & 0x8000041L) != 0) {
            // api target 1

            this.areaFilterContainer.setVisibility(areaFilterContainerVisibility);
            this.imgAreaFilterClose.setVisibility(areaFilterCloseVisibility);
            this.mboundView7.setVisibility(businessSectionsVisibility);
            this.mboundView8.setVisibility(businessSectionsVisibility);
            this.mboundView9.setVisibility(businessSectionsVisibility);
            this.mboundView10.setVisibility(businessSectionsVisibility);
            this.mboundView11.setVisibility(areaSectionsVisibility);
            this.mboundView12.setVisibility(areaSectionsVisibility);
            this.searchOrdersContainer.setVisibility(searchOrdersContainerVisibility);
        }
        // The margin goes through animateMarginTopChange rather than being set directly on the
        // layout parameters.
        if ((dirtyFlags & 0x8000081L) != 0) {
            // api target 1

            ir.telraro.dunro.util.DataBindingUtilKt.animateMarginTopChange(this.searchBoxContainer, viewModelSearchPanelMarginTop);
        }
        // Writing the query fires etSearchBox's watcher and so etSearchBoxandroidTextAttrChanged.
        // setText leaves equal text alone, which keeps the loop from repeating.
        if ((dirtyFlags & 0x8000101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchBox, viewModelBusinessSearchQuery);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {
            // api target 1

            this.btnClearText.setVisibility(btnClearTextVisibility);
        }
        // manageFocus gets the view model's focus flag; a null view model gives false.
        if ((dirtyFlags & 0x8000401L) != 0) {
            // api target 1

            ir.telraro.dunro.util.DataBindingUtilKt.manageFocus(this.etSearchBox, viewModelEtBusinessSearchBoxHasFocus);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(businessLoadingVisibility);
        }
        // The same text round trip as the business box, through
        // etAreaFilterSearchandroidTextAttrChanged and bit 0x1000.
        if ((dirtyFlags & 0x8001001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAreaFilterSearch, viewModelAreaSearchQuery);
        }
        if ((dirtyFlags & 0x8002001L) != 0) {
            // api target 1

            this.btnClearAreaSearchText.setVisibility(btnClearAreaSearchTextVisibility);
        }
        // The area box gets its focus flag the same way the business box does, from
        // etAreaSearchBoxHasFocus.
        if ((dirtyFlags & 0x8004001L) != 0) {
            // api target 1

            ir.telraro.dunro.util.DataBindingUtilKt.manageFocus(this.etAreaFilterSearch, viewModelEtAreaSearchBoxHasFocus);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {
            // api target 1

            this.mboundView21.setVisibility(areaLoadingVisibility);
        }
        if ((dirtyFlags & 0x8010001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderingLbl, viewModelSelectedOrderingTypeTitle);
        }
        // Text and visibility are set together, so a missing guild both nulls the label and hides
        // it.
        if ((dirtyFlags & 0x8020001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentGuild, viewModelCurrentGuildTitle);
            this.tvCurrentGuild.setVisibility(currentGuildVisibility);
        }
        // A null count gives the badge null text and GONE at the same time.
        if ((dirtyFlags & 0x8040001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelSelectedFiltersCount);
            this.mboundView27.setVisibility(selectedFiltersCountVisibility);
        }
        // This also runs for the view-state bit, so the icon is refreshed each time the results
        // switch between list and map.
        if ((dirtyFlags & 0x8080009L) != 0) {
            // api target 1

            this.btnTogglePresentation.setImageResource(viewModelTogglePresentationImageResource);
        }
        if ((dirtyFlags & 0x8100001L) != 0) {
            // api target 1

            this.mboundView7.setSuggestionItems(viewModelBusinessSuggestions);
        }
        if ((dirtyFlags & 0x8200001L) != 0) {
            // api target 1

            this.mboundView8.setSuggestionItems(viewModelBusinessSuggestionsInGuilds);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // api target 1

            this.mboundView9.setSuggestionItems(viewModelBusinessSuggestionsInBusinesses);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {
            // api target 1

            this.mboundView10.setSuggestionItems(viewModelBusinessSuggestionsInOrders);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {
            // api target 1

            this.mboundView11.setSuggestionItems(viewModelAreaSuggestions);
        }
        if ((dirtyFlags & 0xa000001L) != 0) {
            // api target 1

            this.mboundView12.setSuggestionItems(viewModelAreaHistory);
        }
        // showError runs every time this bit is set, so it also receives null when there is no
        // error or no view model.
        if ((dirtyFlags & 0xc000001L) != 0) {
            // api target 1

            this.mboundView30.showError(viewModelError);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A click with no view model does nothing. The view model is read once, so the check and
        // the call use the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        // sourceId is the number each callback was given in the constructor, from 1 to 9.
        switch(sourceId) {
            case 1: {
                // imgFade is visible only while the suggestions panel is expanded, so this reset
                // can only start from that state.
                viewModel.resetSearchPanelState(true);
                break;
            }
            case 2: {
                viewModel.goToPreviousState();
                break;
            }
            case 3: {
                viewModel.resetBusinessSearchState();
                break;
            }
            case 4: {
                viewModel.closeAreaSearch();
                break;
            }
            case 5: {
                viewModel.clearAreaSearchQuery();
                break;
            }
            case 6: {
                // Only the ordering label forwards the clicked view to the view model.
                viewModel.openOrderingPopup(callbackArg_0);
                break;
            }
            case 7: {
                viewModel.requestSearchWithoutGuild();
                break;
            }
            case 8: {
                // This comes from mboundView26, the row that also holds the filters count.
                viewModel.openFiltersDrawer();
                break;
            }
            case 9: {
                // btnTogglePresentation is visible only in the list and map view states, so this
                // toggle runs only from one of them.
                viewModel.toggleResultViewMode();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.filterDrawerState
        flag 2 (0x4L): viewModel.drawerLockMode
        flag 3 (0x8L): viewModel.searchViewState
        flag 4 (0x10L): viewModel.fragmentContainerTopPadding
        flag 5 (0x20L): viewModel.searchSuggestionsPanelState
        flag 6 (0x40L): viewModel.searchPanelState
        flag 7 (0x80L): viewModel.searchPanelMarginTop
        flag 8 (0x100L): viewModel.businessSearchQuery
        flag 9 (0x200L): viewModel.showBtnClearBusinessSearchText
        flag 10 (0x400L): viewModel.etBusinessSearchBoxHasFocus
        flag 11 (0x800L): viewModel.isLoadingBusinessSuggestions
        flag 12 (0x1000L): viewModel.areaSearchQuery
        flag 13 (0x2000L): viewModel.showBtnClearAreaSearchText
        flag 14 (0x4000L): viewModel.etAreaSearchBoxHasFocus
        flag 15 (0x8000L): viewModel.isLoadingAreaSuggestions
        flag 16 (0x10000L): viewModel.selectedOrderingType
        flag 17 (0x20000L): viewModel.currentGuild
        flag 18 (0x40000L): viewModel.selectedFiltersCount
        flag 19 (0x80000L): viewModel.togglePresentationImageResource
        flag 20 (0x100000L): viewModel.businessSuggestions
        flag 21 (0x200000L): viewModel.businessSuggestionsInGuilds
        flag 22 (0x400000L): viewModel.businessSuggestionsInBusinesses
        flag 23 (0x800000L): viewModel.businessSuggestionsInOrders
        flag 24 (0x1000000L): viewModel.areaSuggestions
        flag 25 (0x2000000L): viewModel.areaHistory
        flag 26 (0x4000000L): viewModel.error
        flag 27 (0x8000000L): null
    flag mapping end*/
    //end
}
