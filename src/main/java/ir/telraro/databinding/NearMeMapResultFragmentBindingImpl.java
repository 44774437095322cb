/*
 * Binds a NearMeMapResultViewModel to a layout that holds a map view, a view pager, an image
 * button and a progress bar. Setting the view model, or any observed property change, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, calls
 * only the getters whose bits are set, and pushes the values to the views through the map view's
 * own methods and helper functions. Clicks on the image button come in through a numbered click
 * listener and call showMe on the current view model with the map view. All reads and writes of
 * mDirtyFlags happen inside blocks synchronized on this binding.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NearMeMapResultFragmentBindingImpl extends NearMeMapResultFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-index table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image button at binding index 2; its click listener is attached in executeBindings only when
     * the all-bindings bit 0x80 is set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView2;
    /**
     * Progress bar at binding index 4; its visibility follows viewModel.showProgress.
     */
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Callback Functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made before any view model is set, or after it has been set to null, does
        // nothing.
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because this binding creates a single click listener; the
            // map view itself is passed to showMe.
            viewModel.showMe(map);
        }
    }

    /**
     * Collects the five views of the root into an array indexed 0 to 4 and hands it to the private
     * constructor.
     */
    public NearMeMapResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NearMeMapResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the view model registered
        // in setViewModel. Index 1 becomes map and index 3 becomes vp in the base class.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.DunroMapView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been found.
        this.map.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.core.widget.ContentLoadingProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.vp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Ending with invalidateAll means the first executeBindings pushes every value and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than OR-ing it in; every mask tested in executeBindings
     * contains 0x80, so all view updates run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows this layout has no such variable.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel ViewModel) {
        // Registering at local field 0 lets the view model's property changes reach onFieldChange,
        // replacing any earlier registration in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every per-property mask, so a new view model causes all its properties
            // to be read again; for example 0xa1 contains it, so setPageAdapter is called anew.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's view model variable are told about the change before the
        // rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed, so any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to one dirty bit and returns true so a rebind
     * follows; unknown ids return false and leave the flags as they are. For example, fieldId 125
     * sets 0x2, and apart from the outer 0xff check, 0x83 is the only mask in executeBindings that
     * holds 0x2, so only changeSelectedMarkerTo runs.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as a new view model, so every property is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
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
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // 0x40 appears only in the progress mask 0xc1, so only the progress bar visibility is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so bits set while the views are being
        // updated are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false and keeps that value when the view model is null.
        // A null view model therefore clears both map listeners, passes a null camera location to
        // the map, and hides both the pager and the progress bar.
        java.util.List<kotlin.Pair<com.google.android.gms.maps.model.LatLng, java.lang.Integer>> viewModelMarkers = null;
        int vpViewPagerMargin = 0;
        boolean vpSmoothScroll = false;
        com.google.android.gms.maps.model.LatLng viewModelCameraLocation = null;
        ir.telraro.android.mapWrapper.MarkerClickListener viewModelOnMarkerClickListener = null;
        ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel viewModel = mViewModel;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener vpPageChangeListener = null;
        boolean viewModelShouldResetMapSettings = false;
        boolean vpClipPageToPadding = false;
        int viewModelActiveMarker = 0;
        ir.telraro.dunro.ui.nearme.view.NearMeMapResultAdapter vpAdapter = null;
        boolean viewModelShowProgress = false;
        ir.telraro.android.mapWrapper.CameraChangeListener viewModelOnCameraChangeListener = null;
        int vpVisibility = 0;
        boolean vpMarkersIsNotEmpty = false;
        boolean vpHasPageChangeListener = false;
        int vpCurrentItemIndex = 0;
        boolean viewModelShowAllMarker = false;
        int progressVisibility = 0;
        int vpMarkersSize = 0;

        // No getter is called unless at least one of bits 0 to 7 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 combines the view model, pager-settings and all-bindings bits; the six pager
            // values are read together because setPageAdapter takes them all in one call.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewPagerMargin
                        vpViewPagerMargin = viewModel.getViewPagerMargin();
                        // read viewModel.smoothScroll
                        vpSmoothScroll = viewModel.getSmoothScroll();
                        // read viewModel.itemPageAdapter
                        vpAdapter = viewModel.getItemPageAdapter();
                        // read viewModel.currentItemIndex
                        vpCurrentItemIndex = viewModel.getCurrentItemIndex();
                        // read viewModel.clipPageToPadding
                        vpClipPageToPadding = viewModel.getClipPageToPadding();
                        // read viewModel.pageChangeListener
                        vpPageChangeListener = viewModel.getPageChangeListener();
                    }


                    // read (viewModel.pageChangeListener)!=(null)
                    vpHasPageChangeListener = (vpPageChangeListener)!=(null);
            }
            // markers and showAllMarker share bit 0x4, set by fieldId 137, and go to the markers
            // helper together.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markers
                        viewModelMarkers = viewModel.getMarkers();
                        // read viewModel.showAllMarker
                        viewModelShowAllMarker = viewModel.getShowAllMarker();
                    }


                    // read (viewModel.markers.size()) > (0)
                    if (viewModelMarkers != null) {
                        // read viewModel.markers.size
                        vpMarkersSize = viewModelMarkers.size();
                    }
                    // Example: a list of 3 markers gives size 3, so vp gets visibility 0; a null
                    // or empty list leaves size 0, and vp gets 8.
                    vpMarkersIsNotEmpty = (vpMarkersSize) > (0);
                if((dirtyFlags & 0x85L) != 0) {
                    if(vpMarkersIsNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.markers.size() > 0 ? View.VISIBLE : View.GONE
                    vpVisibility = (vpMarkersIsNotEmpty) ? (0) : (8);
            }
            // The two map listeners have no property bit of their own, so they are read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onMarkerClickListener
                        viewModelOnMarkerClickListener = viewModel.getOnMarkerClickListener();
                        // read viewModel.onCameraChangeListener
                        viewModelOnCameraChangeListener = viewModel.getOnCameraChangeListener();
                    }
            }
            // shouldResetMapSettings is read again when bit 0x10 is set, which fieldId 142 does.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldResetMapSettings
                        viewModelShouldResetMapSettings = viewModel.getShouldResetMapSettings();
                    }
            }
            // The progress bar uses bit 0x40 from fieldId 169; showProgress true gives visibility
            // 0, and false gives 8.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.showProgress ? View.VISIBLE : View.GONE
                    progressVisibility = (viewModelShowProgress) ? (0) : (8);
            }
            // activeMarker is read again on bit 0x2, which fieldId 125 sets.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeMarker
                        viewModelActiveMarker = viewModel.getActiveMarker();
                    }
            }
            // cameraLocation is read again on bit 0x8, which fieldId 88 sets.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraLocation
                        viewModelCameraLocation = viewModel.getCameraLocation();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Both listeners are handed to the map view each time the mask matches, null included.
            this.map.setCameraChangeListener(viewModelOnCameraChangeListener);
            this.map.setMarkerClickListener(viewModelOnMarkerClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.map.changeSelectedMarkerTo(viewModelActiveMarker);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // moveCamera is called with whatever location was read, including null when there is
            // no view model.
            this.map.moveCamera(viewModelCameraLocation);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.resetMapSettings(this.map, viewModelShouldResetMapSettings);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The marker list and the pager visibility are updated under one mask, so the pager's
            // visibility changes in the same pass that hands the list to the map.
            ir.telraro.dunro.util.DataBindingUtilKt.markers(this.map, viewModelMarkers, viewModelShowAllMarker);
            this.vp.setVisibility(vpVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener object never changes and reads mViewModel at click time, so attaching
            // it only on a full invalidate is enough.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Adapter, current index, smooth scroll, clipping, margin and listener go to the pager
            // in one call, along with whether a listener exists; the literal 0 and false are fixed
            // arguments.
            ir.telraro.dunro.util.DataBindingUtilKt.setPageAdapter(this.vp, vpAdapter, vpCurrentItemIndex, 0, vpSmoothScroll, vpClipPageToPadding, vpViewPagerMargin, vpPageChangeListener, vpHasPageChangeListener, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.activeMarker
        flag 2 (0x4L): viewModel.markers, viewModel.showAllMarker
        flag 3 (0x8L): viewModel.cameraLocation
        flag 4 (0x10L): viewModel.shouldResetMapSettings
        flag 5 (0x20L): view pager settings
        flag 6 (0x40L): viewModel.showProgress
        flag 7 (0x80L): all bindings
        flag 8 (0x100L): markers.size() > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): markers.size() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showProgress ? View.VISIBLE : View.GONE
        flag 11 (0x800L): showProgress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
