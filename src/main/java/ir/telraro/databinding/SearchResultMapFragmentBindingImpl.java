/*
 * Binds a map screen of search results to a SearchResultMapViewModel, pushing the model's getters
 * into the map view, vp, a padded frame, two clickable views and a progress bar. All pending work
 * is kept as bits in mDirtyFlags: setViewModel, invalidateAll and onChangeViewModel OR bits in and
 * request a rebind, then executeBindings takes and clears the bits and reruns only the view
 * updates whose masks they hit. Clicks arrive through OnClickListener objects carrying ids 1 and
 * 2, and _internalCallbackOnClick routes them to the model together with the map view.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;

import ir.telraro.android.mapWrapper.CameraChangeListener;
import ir.telraro.android.mapWrapper.MapClickListener;
import ir.telraro.android.mapWrapper.MarkerClickListener;
import ir.telraro.dunro.ui.search.view.SearchResultMapModeItemAdapter;
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

import kotlin.Pair;

public class SearchResultMapFragmentBindingImpl extends SearchResultMapFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-update bits: 0x1 marks a new or wholly changed view model, 0x2 through 0x100 each
     * mark one property id from onChangeViewModel, and 0x200 is set only by invalidateAll to force
     * every update, including click-listener wiring.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView2;
    @androidx.annotation.NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView4;
    @androidx.annotation.NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings gathers the seven views of the inflated root into an array indexed 0 to 6, and
     * the private constructor casts each slot to its view type, so the count and indices must
     * match the layout.
     */
    public SearchResultMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchResultMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setViewModel uses for
        // the view model.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.DunroMapView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tag that mapBindings used to find the view, before setRootTag ties this
        // binding to the root.
        this.map.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.core.widget.ContentLoadingProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.vp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x200 so the first executeBindings pushes every value and installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has changes that are not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel ViewModel) {
        // Observes the new model as local field 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every data mask of executeBindings, so a new model refreshes all
            // model-driven views but not the click listeners, which need 0x200.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel ViewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Treated like a new model: bit 0x1 reruns every model-driven update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    // Each known property id maps to one bit; for example id 125 sets 0x2, which
                    // only the 0x203 mask tests, so only changeSelectedMarkerTo reruns with a
                    // fresh getActiveMarker value.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while views are being updated
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local below keeps its default, so the views receive 0, false,
        // null or GONE.
        SearchResultMapViewModel viewModel = mViewModel;
        int viewModelActiveMarker = 0;
        int viewModelTopPadding = 0;
        LatLng viewModelCameraLocation = null;
        int viewModelViewPagerMargin = 0;
        boolean viewModelSmoothScroll = false;
        int markersVisibility = 0;
        SearchResultMapModeItemAdapter viewModelItemPageAdapter = null;
        int viewModelCurrentItemIndex = 0;
        boolean viewModelClipPageToPadding = false;
        ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        boolean hasPageChangeListener = false;
        MarkerClickListener viewModelOnMarkerClickListener = null;
        MapClickListener viewModelOnMapClickListener = null;
        int progressVisibility = 0;
        List<Pair<LatLng, Integer>> viewModelMarkers = null;
        boolean viewModelShowAllMarker = false;
        CameraChangeListener viewModelOnCameraChangeListener = null;
        boolean viewModelShouldResetMapSettings = false;
        int searchInBoundVisibility = 0;

        // 0x3ff covers every input bit; each nested mask joins 0x1 and 0x200 with at most one
        // property bit, e.g. 0x281 = 0x200 | 0x80 | 0x1 for the pager settings.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    viewModelViewPagerMargin = viewModel.getViewPagerMargin();
                    viewModelSmoothScroll = viewModel.getSmoothScroll();
                    viewModelItemPageAdapter = viewModel.getItemPageAdapter();
                    viewModelCurrentItemIndex = viewModel.getCurrentItemIndex();
                    viewModelClipPageToPadding = viewModel.getClipPageToPadding();
                    viewModelPageChangeListener = viewModel.getPageChangeListener();
                }
                // Also computed for a null model, where it is false; setPageAdapter receives it
                // beside the listener.
                hasPageChangeListener = viewModelPageChangeListener != null;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    viewModelMarkers = viewModel.getMarkers();
                    viewModelShowAllMarker = viewModel.getShowAllMarker();
                }
                // A null or empty list counts as no markers: with three markers the size is 3,
                // hasMarkers is true and vp becomes VISIBLE; with null the size is taken as 0 and
                // vp becomes GONE.
                boolean hasMarkers = (viewModelMarkers != null ? viewModelMarkers.size() : 0) > 0;
                dirtyFlags |= hasMarkers ? 0x2000L : 0x1000L;
                markersVisibility = hasMarkers ? View.VISIBLE : View.GONE;
            }
            // The three listeners are read only from a non-null model; otherwise null is set on
            // the map for each.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                viewModelOnMarkerClickListener = viewModel.getOnMarkerClickListener();
                viewModelOnMapClickListener = viewModel.getOnMapClickListener();
                viewModelOnCameraChangeListener = viewModel.getOnCameraChangeListener();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelShouldResetMapSettings = viewModel.getShouldResetMapSettings();
            }
            if ((dirtyFlags & 0x241L) != 0) {
                boolean viewModelShowSearchInBound = false;
                if (viewModel != null) {
                    viewModelShowSearchInBound = viewModel.getShowSearchInBound();
                }
                dirtyFlags |= viewModelShowSearchInBound ? 0x800L : 0x400L;
                searchInBoundVisibility = viewModelShowSearchInBound ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                boolean viewModelShowProgress = false;
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                dirtyFlags |= viewModelShowProgress ? 0x8000L : 0x4000L;
                progressVisibility = viewModelShowProgress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                viewModelTopPadding = viewModel.getTopPadding();
            }
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                viewModelActiveMarker = viewModel.getActiveMarker();
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                viewModelCameraLocation = viewModel.getCameraLocation();
            }
        }
        // No single property bit selects this block, so the map listeners are replaced only on a
        // new model or a full invalidation.
        if ((dirtyFlags & 0x201L) != 0) {
            this.map.setCameraChangeListener(viewModelOnCameraChangeListener);
            this.map.setMapClickListener(viewModelOnMapClickListener);
            this.map.setMarkerClickListener(viewModelOnMarkerClickListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.map.changeSelectedMarkerTo(viewModelActiveMarker);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // With a null model or a null camera location, null is passed to moveCamera.
            this.map.moveCamera(viewModelCameraLocation);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            DataBindingUtilKt.resetMapSettings(this.map, viewModelShouldResetMapSettings);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The markers and the visibility of vp share mask 0x205, so both always update
            // together from the same list.
            DataBindingUtilKt.markers(this.map, viewModelMarkers, viewModelShowAllMarker);
            this.vp.setVisibility(markersVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Only the top padding is supplied; the other three padding arguments are null.
            DataBindingUtilKt.changePaddingWithAnimation(this.mboundView2, null, viewModelTopPadding, null, null);
        }
        // The click listeners depend on no model value, so only invalidateAll's 0x200 bit installs
        // them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mboundView3.setVisibility(searchInBoundVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView6.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The page-change listener and whether it is non-null are passed together; the 0 and
            // the final false are the same on every call.
            DataBindingUtilKt.setPageAdapter(this.vp, viewModelItemPageAdapter, viewModelCurrentItemIndex, 0,
                    viewModelSmoothScroll, viewModelClipPageToPadding, viewModelViewPagerMargin,
                    viewModelPageChangeListener, hasPageChangeListener, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so after setViewModel(null) a click does nothing.
        SearchResultMapViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Clicks on mboundView3 arrive here with sourceId 1.
                    viewModel.searchInBound(this.map);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Clicks on mboundView4 arrive here with sourceId 2.
                    viewModel.showMe(this.map);
                }
                break;
            }
        }
    }
}
