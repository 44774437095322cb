/*
 * Binds one business row of a user list's detail to a UserListsItemDetailItemViewModel, filling
 * the logo, title, address, rate and distance/votes text, and wiring two clicks. setViewModel and
 * the model's change events set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and refreshes only the groups of views they cover. Bit 0x1 covers every
 * value, bit 0x2 only the distance/votes text, and bit 0x4 (set by invalidateAll) every value plus
 * the click listeners. Clicks come back through _internalCallbackOnClick, which calls the model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

public class UserListsItemDetailItemViewBindingImpl extends UserListsItemDetailItemViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings fills all seven slots from
        // the views' binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Attached to vgMore with source id 2, so a click ends in showOptions with the clicked view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Attached to the root row with source id 1, so a click ends in onBusinessClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    // Track dirty flags
    private long mDirtyFlags = -1L;
    public UserListsItemDetailItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six child views at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserListsItemDetailItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass constructor's parameter order, slots 1, 6, 5, 4, 2 and 3 become
        // imgBusinessIcon, rateView, tvAddress, tvDistanceVote, tvTitle and vgMore.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.imgBusinessIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rateView.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistanceVote.setTag(null);
        this.tvTitle.setTag(null);
        this.vgMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 1);
        // invalidateAll overwrites the initial -1 with 0x4, so the first pass sets both the
        // listeners and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners; it also falls inside the 0x5 and
                // 0x7 masks, so it refreshes every value as well.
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
        // Only id 62 is accepted and cast to UserListsItemDetailItemViewModel; any other id
        // returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel ViewModel) {
        // Registering at local field 0 routes the model's change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes the business, owner and distance/votes values but not the listeners,
            // which read mViewModel only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 for a full value refresh; fieldId 32 sets 0x2, which re-reads only
        // distanceVotesCountString; any other id returns false and leaves the row untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the update
        // set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBusinessAddress = null;
        java.lang.String viewModelBusinessLogoUrl = null;
        java.lang.String viewModelBusinessTitle = null;
        boolean viewModelOwner = false;
        java.lang.String viewModelDistanceVotesCountString = null;
        java.lang.String javaLangStringViewModelDistanceVotesCountString = null;
        int stringViewModelDistanceVotesCountStringLengthInt0 = 0;
        int stringViewModelDistanceVotesCountStringLengthInt0ViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelBusinessRate = null;
        ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel viewModelBusiness = null;
        boolean stringViewModelDistanceVotesCountStringLengthInt0Int1 = false;
        int viewModelOwnerInt0VewVISIBLEViewGONE = 0;

        // With only 0x2 set, the 0x5 block is skipped, so owner and business keep their defaults;
        // the 0x5 view updates below are skipped too, so those defaults never reach the views.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.owner
                    viewModelOwner = viewModel.getOwner();
                    // read viewModel.business
                    viewModelBusiness = viewModel.getBusiness();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(viewModelOwner) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.owner ? View.VISIBLE : View.GONE
                viewModelOwnerInt0VewVISIBLEViewGONE = ((viewModelOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null business leaves address, logo URL, title and rate null, so loadUrl gets a
                // null URL and rateView.update gets a null rate.
                if((viewModelBusiness) != null) {
                    // read viewModel.business.address
                    viewModelBusinessAddress = viewModelBusiness.getAddress();
                    // read viewModel.business.logoUrl
                    viewModelBusinessLogoUrl = viewModelBusiness.getLogoUrl();
                    // read viewModel.business.title
                    viewModelBusinessTitle = viewModelBusiness.getTitle();
                    // read viewModel.business.rate
                    viewModelBusinessRate = viewModelBusiness.getRate();
                }
            }

            // The distance/votes string is re-read whenever any of bits 0x1, 0x2 or 0x4 is set.
            if(viewModel != null) {
                // read viewModel.distanceVotesCountString
                viewModelDistanceVotesCountString = viewModel.getDistanceVotesCountString();
            }

            // A null string keeps the length at 0, the same as an empty one.
            if((viewModelDistanceVotesCountString) != null) {
                // read viewModel.distanceVotesCountString.length()
                stringViewModelDistanceVotesCountStringLengthInt0 = viewModelDistanceVotesCountString.length();
            }

            // read String.valueOf(viewModel.distanceVotesCountString)
            javaLangStringViewModelDistanceVotesCountString = java.lang.String.valueOf(viewModelDistanceVotesCountString);

            // read (viewModel.distanceVotesCountString.length()) > (0)
            stringViewModelDistanceVotesCountStringLengthInt0Int1 = (stringViewModelDistanceVotesCountStringLengthInt0) > (0);

            if ((dirtyFlags & 0x7L) != 0) {
                if(stringViewModelDistanceVotesCountStringLengthInt0Int1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read (viewModel.distanceVotesCountString.length()) > (0) ? View.VISIBLE : View.GONE
            stringViewModelDistanceVotesCountStringLengthInt0ViewVISIBLEViewGONE = ((stringViewModelDistanceVotesCountStringLengthInt0Int1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgBusinessIcon, viewModelBusinessLogoUrl, false, null);
            this.rateView.update(viewModelBusinessRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelBusinessAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelBusinessTitle);
            // vgMore is VISIBLE only for an owner and GONE otherwise, so the options click (id 2)
            // can only be reached by an owner.
            this.vgMore.setVisibility(viewModelOwnerInt0VewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The root row and vgMore get their listeners only when bit 0x4 is set.
            this.mboundView0.setOnClickListener(mCallback11);
            this.vgMore.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is String.valueOf, which turns a null into "null", but visibility depends
            // on length: null or "" is GONE, while a 5-character string is VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceVote, javaLangStringViewModelDistanceVotesCountString);
            this.tvDistanceVote.setVisibility(stringViewModelDistanceVotesCountStringLengthInt0ViewVISIBLEViewGONE);
        }
    }
    /**
     * mViewModel is copied into a local so the null check and the call use the same object; id 2
     * passes the clicked view to showOptions, id 1 calls onBusinessClicked, and a null model makes
     * the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.showOptions(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBusinessClicked();
                }
                break;
            }
        }
    }
}
