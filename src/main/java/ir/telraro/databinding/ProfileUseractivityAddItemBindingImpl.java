/*
 * Fills an activity row from the business attached to the bound record: logo, title, address,
 * rating, rating count and a location line whose icon hides when there is no location name.
 * Setters and the view-model change callback OR bits into a dirty mask under the instance lock and
 * request a rebind. executeBindings takes and clears the mask and rewrites the views when the
 * record changed or a full refresh is pending. A tap anywhere on the row asks the view model to
 * open that business, with the record read at tap time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.widget.TextViewPlus;

public class ProfileUseractivityAddItemBindingImpl extends ProfileUseractivityAddItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView locationIcon;
    @NonNull
    private final TextViewPlus locationNameText;
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;
    /**
     * Bit 0x1 marks the view model, 0x2 the record and 0x4 a full refresh including the row click
     * listener.
     */
    private long mDirtyFlags = -1L;

    public ProfileUseractivityAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: slot 0 is the root, slots 3 and 5 are the location icon and text
        // kept only here, and the rest are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileUseractivityAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed, under field 0. The argument order
        // maps slot 7 to address, 1 to logo, 2 to the rating, 4 to the rate count and 6 to title.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        this.address.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationIcon = (android.widget.ImageView) bindings[3];
        this.locationIcon.setTag(null);
        this.locationNameText = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.locationNameText.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        itemClickCallback = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 lies inside both masks tested in executeBindings, so the first pass fills every
        // view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids match those the setters send through notifyPropertyChanged; any other id leaves
        // state as is and returns false.
        if (140 == variableId) {
            setData((ir.telraro.dunro.dataaccess.model.StandardUserActivityModel) variable);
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
    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardUserActivityModel Data) {
        // The record is not observed, so changes made inside it show only after setData or
        // invalidateAll is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel) {
        // Only the view model is registered for change notifications; a null argument removes the
        // observation.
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
                return onChangeViewModel((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. That bit alone refreshes no view, since the
        // views depend only on the record and the view model is used just on click.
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
        // Copy and clear under the lock so bits set during this pass trigger another pass rather
        // than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel dataBusiness = null;
        ir.telraro.dunro.dataaccess.model.StandardUserActivityModel data = mData;
        java.lang.String dataBusinessRateCountString = null;
        java.lang.String dataBusinessLogoUrl = null;
        java.lang.String dataBusinessAddress = null;
        java.lang.String dataBusinessTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardRateModel dataBusinessRate = null;
        java.lang.String dataBusinessLocationName = null;
        int locationVisibility = 0;

        // Mask 0x6 means the record changed or a full refresh is due; a change of only the view
        // model skips all view writes.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null record or a null business leaves every value null, so all texts are
                // cleared and the rating view receives null.
                if (data != null) {
                    // read data.business
                    dataBusiness = data.getBusiness();
                }


                if (dataBusiness != null) {
                    // read data.business.rateCountString
                    dataBusinessRateCountString = dataBusiness.getRateCountString();
                    // read data.business.logoUrl
                    dataBusinessLogoUrl = dataBusiness.getLogoUrl();
                    // read data.business.address
                    dataBusinessAddress = dataBusiness.getAddress();
                    // read data.business.title
                    dataBusinessTitle = dataBusiness.getTitle();
                    // read data.business.rate
                    dataBusinessRate = dataBusiness.getRate();
                    // read data.business.locationName
                    dataBusinessLocationName = dataBusiness.getLocationName();
                }


                // read (data.business.locationName.length()) > (0)
                boolean hasLocationName = ((dataBusinessLocationName != null) ? dataBusinessLocationName.length() : 0) > 0;
                // Null and empty names both count as absent: "" has length 0, so the icon is GONE,
                // while a one-letter name makes it VISIBLE. Bits 0x8 and 0x10 only note the branch
                // and are not tested again.
                if(hasLocationName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                locationVisibility = ((hasLocationName) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataBusinessAddress);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logo, dataBusinessLogoUrl, false, null);
            // Only the icon's visibility follows the name; the name text is set regardless and is
            // never hidden.
            this.locationIcon.setVisibility(locationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameText, dataBusinessLocationName);
            this.rateBusiness.update(dataBusinessRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, dataBusinessRateCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataBusinessTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full refresh, since the callback object never changes.
            this.rootLayout.setOnClickListener(itemClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ir.telraro.dunro.dataaccess.model.StandardUserActivityModel data = mData;
        boolean viewModelJavaLangObjectNull = false;
        ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showBusiness(data, ir.telraro.dunro.ui.profile.view.UserActivityPageType.REGISTERED_BUSINESSES);
        }
    }
}
