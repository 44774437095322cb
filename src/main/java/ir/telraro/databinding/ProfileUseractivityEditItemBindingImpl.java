/*
 * Binds a list-item layout to a user-activity record, a view model, and a status text and color.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits, then touches only the views tied to the bits that are set. A
 * click on the root layout comes back through the numbered OnClickListener to
 * _internalCallbackOnClick, which hands the record to the view model. Only the view model is
 * observed for changes, as local field 0, and its change events set the same bit as setViewModel.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel;
import ir.telraro.dunro.ui.profile.view.UserActivityPageType;
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class ProfileUseractivityEditItemBindingImpl extends ProfileUseractivityEditItemBinding implements OnClickListener.Listener {

    /**
     * Neither included layouts nor views located by id are declared, so mapBindings has no extra
     * lookups for this layout.
     */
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
    private final RelativeLayout mboundView0;
    /**
     * The status label lives only here, at slot 4, because the superclass exposes just address,
     * logo and title.
     */
    @NonNull
    private final TextViewPlus mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ProfileUseractivityEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, and slots 0 to 4 match the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileUseractivityEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the only one is the view model, which
        // setViewModel registers as slot 0.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        // Each view gets its tag cleared once mapBindings has used it to find the view.
        this.address.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here, which replaces the all-ones start value of the field;
                // the variable setters add their own bits later. For example, a later setData
                // gives 0x10|0x8 = 0x18, so the next pass fills logo, address and title and also
                // attaches the click listener.
                mDirtyFlags = 0x10L;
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
            // Each id equals the one its setter passes to notifyPropertyChanged. An unknown id
            // returns false, and a value of the wrong type throws ClassCastException at the cast.
            if (150 == variableId) {
                setStatusTextColor((Integer) variable);
            }
            else if (92 == variableId) {
                setStatusText((String) variable);
            }
            else if (62 == variableId) {
                setViewModel((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) variable);
            }
            else if (140 == variableId) {
                setData((ir.telraro.dunro.dataaccess.model.StandardUserActivityModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusTextColor(@Nullable Integer StatusTextColor) {
        this.mStatusTextColor = StatusTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel) {
        // This moves the change listener for local field 0 to the new view model, so its events
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable StandardUserActivityModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel, int fieldId) {
        // Only change id 0 marks the binding dirty, and other property ids return false. No
        // expression in executeBindings reads the view model, because the click handler reads it
        // only when the click happens.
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer statusTextColour = mStatusTextColor;
        java.lang.String statusText = mStatusText;
        ir.telraro.dunro.dataaccess.model.StandardUserActivityModel data = mData;
        int statusTextColourUnboxed = 0;
        java.lang.String businessLogoUrl = null;
        java.lang.String businessAddress = null;
        java.lang.String businessTitle = null;

        // 0x12 means the color bit or the full-invalidation bit. safeUnbox turns a null Integer
        // into 0, and a color int of 0 is fully transparent.
        if ((dirtyFlags & 0x12L) != 0) {
            statusTextColourUnboxed = safeUnbox(statusTextColour);
        }

        // 0x18 means the data bit or the full-invalidation bit. If data or its business is null,
        // all three strings stay null, so loadUrl gets a null URL and both text views get null
        // text.
        if ((dirtyFlags & 0x18L) != 0) {
            StandardBusinessModel business = null;
            if (data != null) {
                // read data.business
                business = data.getBusiness();
            }
            if (business != null) {
                businessLogoUrl = business.getLogoUrl();
                businessAddress = business.getAddress();
                businessTitle = business.getTitle();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logo, businessLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, businessAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, businessTitle);
        }
        // The listener is attached only when bit 0x10 is set, which means after invalidateAll and
        // not after ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // 0x14 means the status-text bit or the full-invalidation bit, so the text and color
        // updates stay independent of each other.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView4.setTextColor(statusTextColourUnboxed);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The fields are copied to locals first. data may be null and is passed on as is, and
        // nothing happens when no view model is set.
        UserActivitiesViewModel viewModel = mViewModel;
        StandardUserActivityModel data = mData;
        if (viewModel != null) {
            viewModel.showBusiness(data, UserActivityPageType.EDIT_SUGGESTIONS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): StatusTextColor
        flag 2 (0x4L): StatusText
        flag 3 (0x8L): Data
        flag 4 (0x10L): null
    flag mapping end*/
}
