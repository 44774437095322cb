/*
 * Fills one related business row from a RelatedBusinessItemViewModel: title, address, logo,
 * rating, rate count, a special badge and a distance text, with some views hidden when their data
 * is missing. setViewModel registers the view model in observable slot 0 and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings takes those bits under the instance lock, reads
 * every value from the view model's data in one pass and writes them to the views. A click
 * anywhere on the row root calls openBusiness on the current view model.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BusinessActivityRelatedItemBindingImpl extends BusinessActivityRelatedItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // buffer is fully updated only if there is no pending bindings
    private long mDirtyFlags = -1;

    public BusinessActivityRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, all found by tag because no id-only views are listed: 0 is the root, 1 logo,
        // 2 rateBusiness, 3 a plain View, 4 rateCount, 5 the distance text, 6 tvIsSpecial, 7
        // tvTitle and 8 address, which matches the base constructor's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusinessActivityRelatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            );
        this.address.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        this.tvIsSpecial.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets both the data mask 0x3 and the listener mask 0x2, so the first
                // pass fills every view and also attaches the row's click listener.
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
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // A null view model is accepted; the next pass then writes null text and hides the
        // optional views.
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
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the row dirty. Any other id returns false, so a change to a single
     * property is not shown until a field-0 notification or a new setViewModel call.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Clearing under the lock lets a change that arrives mid-pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel viewModel = mViewModel;
        java.lang.String vmDataNormalDistanceJavaLangObjectNull = null;
        java.lang.String vmDataRateCountString = null;
        java.lang.String vmDataAddress = null;
        int viewModelDataRateIsSpecialVmDataRateIsSpecialInt8Int0 = 0;
        boolean vmDataRateIsSpecial = false;
        ir.telraro.dunro.dataaccess.model.StandardRateModel vmDataRate = null;
        int vmDataDistanceIsIntGt = 0;
        boolean vmDataDistanceIsIntGt0 = false;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel vmData = null;
        java.lang.String vmDataTitle = null;
        java.lang.String vmDataLogoUrl = null;
        int vmDataDistanceIsIntGt0Int0Int8 = 0;
        int vmDataAddressLength = 0;
        boolean vmDataAddressLengthIsInt0 = false;
        int vmDataAddressLengthIsInt0Int0Int8 = 0;

        // Either bit reruns the whole data read, because 0x1 and 0x2 both feed every value in the
        // row.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                vmData = viewModel.getData();
            }


            // With no view model or no data, every local keeps its default: null strings, a null
            // rate, special false and distance 0.
            if (vmData != null) {
                // read viewModel.data.rate
                vmDataRate = vmData.getRate();
                // read viewModel.data.title
                vmDataTitle = vmData.getTitle();
                // read viewModel.data.logoUrl
                vmDataLogoUrl = vmData.getLogoUrl();
                // read viewModel.data.address
                vmDataAddress = vmData.getAddress();
                // read viewModel.data.rateCountString
                vmDataRateCountString = vmData.getRateCountString();
                // read viewModel.data.special
                vmDataRateIsSpecial = vmData.isSpecial();
                // read viewModel.data.normalDistance
                vmDataNormalDistanceJavaLangObjectNull = vmData.getNormalDistance();
                // read viewModel.data.distance
                vmDataDistanceIsIntGt = vmData.getDistance();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vmDataRateIsSpecial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.data.special ? 0 : 8
                viewModelDataRateIsSpecialVmDataRateIsSpecialInt8Int0 = ((vmDataRateIsSpecial) ? (0) : (8));
                // read viewModel.data.distance > 0
                vmDataDistanceIsIntGt0 = (vmDataDistanceIsIntGt) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmDataDistanceIsIntGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.data.distance > 0 ? 0 : 8
                vmDataDistanceIsIntGt0Int0Int8 = ((vmDataDistanceIsIntGt0) ? (0) : (8));
                // read (viewModel.data.address) != null ? (viewModel.data.address.length()) : (0)
                vmDataAddressLength = (vmDataAddress) != (null) ? (vmDataAddress.length()) : (0);
                // read viewModel.data.address.length() > 0
                vmDataAddressLengthIsInt0 = (vmDataAddressLength) > (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (vmDataAddressLengthIsInt0) {
                        dirtyFlags |= 0x20L;
                }
                    else {
                        dirtyFlags |= 0x10L;
                    }
            }
                // read viewModel.data.address.length() > 0 ? 0 : 8
                vmDataAddressLengthIsInt0Int0Int8 = ((vmDataAddressLengthIsInt0) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vmDataAddress);
            // The address shows (0, View.VISIBLE) only when it has at least one character. A
            // 7-character address has length 7 and shows; an empty or null address gives length 0
            // and 8 (View.GONE).
            this.address.setVisibility(vmDataAddressLengthIsInt0Int0Int8);
            // The logo URL is null when there is no data.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logo, vmDataLogoUrl, false, null);
            // mboundView3 and mboundView5 share one visibility, taken from distance and not from
            // the normalDistance text. Distance 120 shows both; distance 0 or a negative distance
            // hides both, even when normalDistance has text.
            this.mboundView3.setVisibility(vmDataDistanceIsIntGt0Int0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDataNormalDistanceJavaLangObjectNull);
            this.mboundView5.setVisibility(vmDataDistanceIsIntGt0Int0Int8);
            // update receives the rate object as it is, which is null when there is no data.
            this.rateBusiness.update(vmDataRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, vmDataRateCountString);
            // The badge shows only when data.isSpecial() is true; no data counts as not special
            // and hides it.
            this.tvIsSpecial.setVisibility(viewModelDataRateIsSpecialVmDataRateIsSpecialInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvTitle, vmDataTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached on a full invalidate only; the handler reads mViewModel at click time, so a
            // view model set later still receives clicks.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    // callback 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click before any view model is set does nothing.
            viewModel.openBusiness();
        }
    }
}
