/*
 * Binds one owned-business row to an OwnedBusinessViewModel: it shows the logo, title, rate, rate
 * count and distance, and sends taps on the row and on vgManagement to the view model. Callers set
 * the model through setViewModel or setVariable. Each of these sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears mDirtyFlags under the object lock and pushes the
 * values to the views. The view model is registered as observed field 0, so a whole-object change
 * notification from it also schedules a rebind. Click listeners are attached on full invalidation,
 * which the constructor triggers once.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileOwnedBusinessItemBindingImpl extends ProfileOwnedBusinessItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the views the layout
     * tags for binding.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id: 2 for mCallback25,
     * which goes on vgManagement, and 1 for mCallback24, which goes on the root row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ProfileOwnedBusinessItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7. Slot 0 is the root; 3, 5 and 6 are kept here as private
        // views; 1, 2, 4 and 7 go to the base class constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileOwnedBusinessItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot that setViewModel fills with the
        // view model.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            );
        // Clears the layout-assigned tags that mapBindings used to locate each view.
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        this.vgManagement.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback24 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds the data and also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // 0x2 alone passes the 0x3 mask that refreshes every data view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this binding accepts. Any other id returns false and leaves
        // all state untouched.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel ViewModel) {
        // Moves observer slot 0 to the new view model, or clears it for null, so later
        // notifications from it reach onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its view model variable changed, then queues the
        // rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel ViewModel, int fieldId) {
        // fieldId 0 is the data binding id for a whole-object change. Notifications naming a
        // single property return false and do not refresh the row.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A change that arrives during binding
            // then sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataLogoUrl = null;
        boolean viewModelDataDistance = false;
        int viewModelDataDistanceInt0 = 0;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelDataRate = null;
        java.lang.String viewModelDataRateCountString = null;
        ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel viewModel = mViewModel;
        java.lang.String viewModelDataNormalDistance = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        int viewModelDataDistance0 = 0;

        // Either a new view model (0x1) or a full invalidation (0x2) refreshes every data view.
        // With a null view model or null data, every string and the rate stay null and distance
        // stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // Distance decides the ImageView mboundView3. For example, distance 350 gives
                // VISIBLE, while 0, a negative value or missing data gives GONE.
                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.logoUrl
                    viewModelDataLogoUrl = viewModelData.getLogoUrl();
                    // read viewModel.data.rate
                    viewModelDataRate = viewModelData.getRate();
                    // read viewModel.data.rateCountString
                    viewModelDataRateCountString = viewModelData.getRateCountString();
                    // read viewModel.data.distance
                    viewModelDataDistanceInt0 = viewModelData.getDistance();
                    // read viewModel.data.normalDistance
                    viewModelDataNormalDistance = viewModelData.getNormalDistance();
                }


                // read viewModel.data.distance > 0
                viewModelDataDistance = (viewModelDataDistanceInt0) > (0);
                // read viewModel.data.distance > 0 ? View.VISIBLE : View.GONE
                viewModelDataDistance0 = (viewModelDataDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataDistance) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null values are written too, so the text views are emptied when the model or its
            // data is missing instead of keeping the previous row's text.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logo, viewModelDataLogoUrl, false, null);
            this.mboundView3.setVisibility(viewModelDataDistance0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDataNormalDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDataTitle);
            this.rateBusiness.update(viewModelDataRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, viewModelDataRateCountString);
        }
        // Listeners are rewired only on full invalidation. setViewModel does not need to reattach
        // them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback24);
            this.vgManagement.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the tap happens, so a tap before any view model is set, or after
        // it is set to null, does nothing. Source 1 is the row root and opens the business; source
        // 2 is vgManagement and opens its management panel.
        switch(sourceId) {
            case 1: {
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openBusiness();
                }
                break;
            }
            case 2: {
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openBusinessManagementPanel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.data.distance > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.data.distance > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
