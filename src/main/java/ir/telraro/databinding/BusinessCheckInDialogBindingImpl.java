/*
 * Fills the check-in dialog from a BusinessCheckInDialogViewModel and routes three clicks back to
 * it. setViewModel registers the model for change notifications, sets a dirty bit and requests a
 * rebind. executeBindings then reads the distance string and the business data (title, address,
 * rate) and sets texts, the rate view and visibility, hiding the address and distance views when
 * their strings are null or empty. Click listeners are created once in the constructor and
 * attached on the full-refresh pass. Each carries a source id that _internalCallbackOnClick maps
 * to close, copy-address or check-in on the view model current at click time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardRateModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel;

public class BusinessCheckInDialogBindingImpl extends BusinessCheckInDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views with ids, image, title and separator, sit at slots 9 to 11. This code
        // writes nothing to them, so their tags are left alone.
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Receives the business title. The public title field from the base class is a different view,
     * slot 10, that this code never writes.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleLabel;
    @NonNull
    private final View distanceContainer;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus distanceText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus checkInButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkInClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public BusinessCheckInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 root layout, 1 close, 2 titleLabel, 3 rateBusiness, 4 distanceContainer,
        // 5 rateCount, 6 distanceText, 7 address, 8 checkInButton, 9 image, 10 title, 11
        // separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusinessCheckInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (ir.telraro.android.view.BusinessRateView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
            );
        this.address.setTag(null);
        this.close.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.titleLabel.setTag(null);
        this.distanceContainer = (android.view.View) bindings[4];
        this.distanceContainer.setTag(null);
        this.distanceText = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.distanceText.setTag(null);
        this.checkInButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[8];
        this.checkInButton.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        setRootTag(root);
        // listeners
        addressClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        checkInClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the full-refresh pass it schedules is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here. It alone triggers listener attachment, and it
                // also falls inside the 0x3 mask, so content is recomputed too.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 62 maps to a variable in this layout; any other id returns false and changes
        // nothing.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel ViewModel) {
        // Registering as local field 0 makes property changes on this view model arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the content bit 0x1. That is enough for texts and visibility but does not
            // reattach the listeners, which never change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty, which then redoes every content read. Other
        // property ids return false and request no rebind.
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
            // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDistanceStringLength = 0;
        java.lang.String viewModelDistanceString = null;
        StandardBusinessModel viewModelData = null;
        StandardRateModel dataRate = null;
        int dataRateCount = 0;
        java.lang.String dataRateCountJavaLangString = null;
        java.lang.String dataAddress = null;
        boolean viewModelDistanceStringLengthGreater0 = false;
        boolean dataAddressLengthGreater0 = false;
        java.lang.String dataTitle = null;
        BusinessCheckInDialogViewModel viewModel = mViewModel;
        int dataAddressLengthGreater0ViewVISIBLEViewGONE = 0;
        int viewModelDistanceStringLengthGreater0ViewVISIBLEViewGONE = 0;
        int dataAddressLength = 0;

        // Either the content bit or the full-refresh bit triggers recomputation. The first pass
        // always gets here, because invalidateAll set 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model, the distance string and data stay null, so every
                    // derived value falls back to its default: length 0, GONE visibility, rate
                    // count 0 and null texts.
                    if (viewModel != null) {
                        // read viewModel.distanceString
                        viewModelDistanceString = viewModel.getDistanceString();
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    // read viewModel.distanceString.length()
                    viewModelDistanceStringLength = viewModelDistanceString != null ? viewModelDistanceString.length() : 0;
                    if (viewModelData != null) {
                        // read viewModel.data.rate
                        dataRate = viewModelData.getRate();
                        // read viewModel.data.title
                        dataTitle = viewModelData.getTitle();
                        // read viewModel.data.address
                        dataAddress = viewModelData.getAddress();
                    }

                // read viewModel.distanceString.length()>0
                viewModelDistanceStringLengthGreater0 = (viewModelDistanceStringLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDistanceStringLengthGreater0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A missing rate leaves dataRate null for rateBusiness.update and keeps the count
                // at 0.
                if (dataRate != null) {
                    // read viewModel.data.rate.count
                    dataRateCount = dataRate.getCount();
                }
                // read viewModel.data.address.length()
                dataAddressLength = dataAddress != null ? dataAddress.length() : 0;

                // Example: a four-character distance string gives length 4 > 0, so
                // distanceContainer and distanceText are VISIBLE. A null or empty string gives 0,
                // and both become GONE.
                if(viewModelDistanceStringLengthGreater0) {
                    viewModelDistanceStringLengthGreater0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    viewModelDistanceStringLengthGreater0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // Concatenation always yields text, even with no rate. A count of 12 becomes 12
                // followed by the fixed suffix, and a missing rate shows 0 with the suffix.
                dataRateCountJavaLangString = (dataRateCount) + (" رای");
                // read viewModel.data.address.length()>0
                dataAddressLengthGreater0 = (dataAddressLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAddressLengthGreater0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.data.address.length()>0 ? View.VISIBLE : View.GONE
                dataAddressLengthGreater0ViewVISIBLEViewGONE = (dataAddressLengthGreater0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Only the full-refresh bit attaches listeners, since they are final and a view-model
        // change does not alter them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.address.setOnClickListener(addressClickListener);
            this.close.setOnClickListener(closeClickListener);
            this.checkInButton.setOnClickListener(checkInClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts and visibility are written in the same pass, so a view hidden for an empty
            // value also gets that empty or null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
            this.address.setVisibility(dataAddressLengthGreater0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, dataTitle);
            this.distanceContainer.setVisibility(viewModelDistanceStringLengthGreater0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelDistanceString);
            this.distanceText.setVisibility(viewModelDistanceStringLengthGreater0ViewVISIBLEViewGONE);
            // rateBusiness receives the whole rate model, which is null when the data or its rate
            // is missing.
            this.rateBusiness.update(dataRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, dataRateCountJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time rather than captured, so clicks follow the
                // latest setViewModel value. With none set, the click does nothing.
                BusinessCheckInDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                BusinessCheckInDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Copies only when both the view model and its data exist. The address itself
                    // may still be null, and the second argument is a fixed label string.
                    StandardBusinessModel viewModelData = viewModel.getData();
                    if (viewModelData != null) {
                        viewModel.copy(viewModelData.getAddress(), "\u0622\u062f\u0631\u0633");
                    }
                }
                break;
            }
            case 3: {
                BusinessCheckInDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.checkIn();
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
        flag 2 (0x4L): viewModel.data.address.length()>0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.data.address.length()>0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.distanceString.length()>0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.distanceString.length()>0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
