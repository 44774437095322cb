/*
 * Connects the business map layout to a BusinessMapViewModel. Each rebind places the model's
 * marker on the map, and four buttons forward clicks to the model's close, traffic, routing and
 * my-location actions. All four click listeners share one callback that dispatches on the source
 * id given to each listener at creation. setViewModel and property changes set bits in mDirtyFlags
 * and request a rebind, and executeBindings reads and clears those bits before updating views.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.telraro.R;
import ir.telraro.android.mapWrapper.MapMarker;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMapViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.DunroMapView;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessMapActivityBindingImpl extends BusinessMapActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only bar is found by id, at index 6. The map sits at index 3 and the buttons at indices
        // 1, 2, 4 and 5.
        sViewsWithIds.put(R.id.bar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final AppCompatImageButton closeButton;
    @NonNull
    private final AppCompatImageButton trafficButton;
    @NonNull
    private final FloatingActionButton routeButton;
    @NonNull
    private final FloatingActionButton locationButton;
    // listeners
    @Nullable
    private final View.OnClickListener closeListener;
    @Nullable
    private final View.OnClickListener trafficListener;
    @Nullable
    private final View.OnClickListener routeListener;
    @Nullable
    private final View.OnClickListener locationListener;

    /**
     * Bit 0x1 follows model changes, and bit 0x2 marks a full refresh that also attaches all four
     * listeners. The value -1 holds until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    public BusinessMapActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusinessMapActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (DunroMapView) bindings[3]
            );
        // map is assigned in the superclass constructor, so its tag is cleared only after super
        // returns.
        this.map.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.trafficButton = (AppCompatImageButton) bindings[2];
        this.trafficButton.setTag(null);
        this.routeButton = (FloatingActionButton) bindings[4];
        this.routeButton.setTag(null);
        this.locationButton = (FloatingActionButton) bindings[5];
        this.locationButton.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new OnClickListener(this, 1);
        trafficListener = new OnClickListener(this, 2);
        routeListener = new OnClickListener(this, 3);
        locationListener = new OnClickListener(this, 4);
        // Called after every view and listener field is set, since the scheduled bind uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2. That value still satisfies both 0x3 checks, so
            // the marker is refreshed too.
            mDirtyFlags = 2L;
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
        // Only variable id 62 is handled. Other ids return false.
        if (62 == variableId) {
            setViewModel((BusinessMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMapViewModel ViewModel) {
        // The model is observed in slot 0, which matches case 0 in onFieldChange.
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
                return onChangeViewModel((BusinessMapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessMapViewModel ViewModel, int fieldId) {
        // Property id 0 alone triggers a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets changes made during the bind set new bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessMapViewModel viewModel = mViewModel;
        MapMarker viewModelGetMarker = null;

        // Example: calling setViewModel on an already bound screen leaves the flags at 1. The
        // marker is then reread and pushed to the map, while the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marker
                    viewModelGetMarker = viewModel.getMarker();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeListener);
            this.trafficButton.setOnClickListener(trafficListener);
            this.routeButton.setOnClickListener(routeListener);
            this.locationButton.setOnClickListener(locationListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model, a null marker is passed to the map.
            DataBindingUtilKt.marker(this.map, viewModelGetMarker);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BusinessMapViewModel viewModel = mViewModel;

        // Each case checks the model for null on its own, so a click with no model does nothing.
        // An id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 4: {
                // viewModel.myLocation(map)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the map view that the base class stored from index 3.
                    viewModel.myLocation(map);
                }
                break;
            }
            case 3: {
                // viewModel.routing()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.routing();
                }
                break;
            }
            case 2: {
                // viewModel.toggleTraffic(map)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleTraffic(map);
                }
                break;
            }
            case 1: {
                // viewModel.close()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
        }
    }
}
