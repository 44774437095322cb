/*
 * Binds one search result row to a SearchResultItemViewModel. It fills the business logo, rating,
 * title and address, the distance/votes line, the special badge and the check-in and comment
 * counts, and it hands a click on the row to the view model. setViewModel and the property
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the properties whose bits are set and writes them
 * into the views. Bit 0x10 means a full refresh, and it is what the constructor's invalidateAll
 * sets.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the click wrapper built in the constructor can send row
 * clicks back into _internalCallbackOnClick.
 */
public class SearchResultItemBindingImpl extends SearchResultItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id map when it
     * collects the ten bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView8;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of bound view slots, and the indexes of the returned array match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which setViewModel fills with the view model.
        // Bindings 1 to 6 become the parent's public view fields.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        // Each mapped view's tag is cleared to null. Only the root keeps a tag, which setRootTag
        // sets below.
        this.imgBusinessIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ir.telraro.dunro.widget.TextViewPlus) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.mboundView9.setTag(null);
        this.rateView.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistanceVote.setTag(null);
        this.tvIsSpecial.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Queues a first pass with bit 0x10, so the row click listener, which is only attached
        // under that bit, gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because
                // 0x10 is in every mask that executeBindings tests, so every view is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (62 == variableId) {
            // 62 is the id this binding treats as viewModel. Any other id changes nothing and
            // returns false, so the caller can tell the variable was not taken.
            setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel ViewModel) {
        // Registers the view model on observed slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new view model makes every property group
            // be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits: 0 (the whole object) to 0x1, 32 to 0x2, 58 to 0x4 and 90 to
     * 0x8. Returning true tells the base class a rebind is needed. Unknown ids return false.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // distanceVotesCountString
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // checkInCount
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // commentsCount
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and is applied on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvAddressAddress = null;
        java.lang.String tvTitleTitle = null;
        java.lang.String viewModelDistanceVotesCountStringJavaLangObjectNullJavaLangStringViewModelDistanceVotesCountString = null;
        int tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull0OneZeroViewVISIBLEVIEWGONE = 0;
        boolean viewModelIsSpecial = false;
        java.lang.String viewModelCheckInCount = null;
        java.lang.String viewModelCommentsCount = null;
        int viewModelShowCheckInCommentsCountViewVISIBLEVIEWGONE = 0;
        boolean viewModelShowCheckInCommentsCount = false;
        java.lang.String imgBusinessIconBusinessOrNullBusinessGetLogoUrlStringNull = null;
        boolean tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull = false;
        int viewModelIsSpecialViewVISIBLEVIEWGONE = 0;
        ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel viewModel = mViewModel;
        ir.telraro.dunro.dataaccess.model.StandardRateModel businessRate = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel business = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The business fields and both visibilities have no property id of their own. They are
            // read only for a new view model, a whole-object notice or a full refresh.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null view model the defaults stand: both booleans are false, so the badge
                // and the counts row are GONE, and the business texts, the logo URL and the rate
                // stay null.
                if (viewModel != null) {
                    // read viewModel.showCheckInCommentsCount
                    viewModelShowCheckInCommentsCount = viewModel.getShowCheckInCommentsCount();
                    // read viewModel.business
                    business = viewModel.getBusiness();
                    // read viewModel.isSpecial
                    viewModelIsSpecial = viewModel.isSpecial();
                }


                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModelShowCheckInCommentsCount) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModelIsSpecial) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read ViewModelShowCheckInCommentsCount ? View.VISIBLE : View.GONE
            viewModelShowCheckInCommentsCountViewVISIBLEVIEWGONE = ((viewModelShowCheckInCommentsCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModelIsSpecial ? View.VISIBLE : View.GONE
            viewModelIsSpecialViewVISIBLEVIEWGONE = ((viewModelIsSpecial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null business leaves the title, address, logo URL and rate as null, and those
            // nulls are still written to the views below.
            if (business != null) {
                // read business.address
                tvAddressAddress = business.getAddress();
                // read business.logoUrl
                imgBusinessIconBusinessOrNullBusinessGetLogoUrlStringNull = business.getLogoUrl();
                // read business.title
                tvTitleTitle = business.getTitle();
                // read business.rate
                businessRate = business.getRate();
            }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentsCount
                    viewModelCommentsCount = viewModel.getCommentsCount();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkInCount
                    viewModelCheckInCount = viewModel.getCheckInCount();
                }
        }
        // Distance/votes: a null or empty string gives length 0 and hides tvDistanceVote, while a
        // three-character string gives 3 > 0 and shows it. A change to property 32 sets only 0x2,
        // so the title, logo and counts are not rewritten.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.distanceVotesCountString
                    viewModelDistanceVotesCountStringJavaLangObjectNullJavaLangStringViewModelDistanceVotesCountString = viewModel.getDistanceVotesCountString();
                }


                // read (viewModel.distanceVotesCountString).length() > 0, a null string counting as empty
                tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull = ((viewModelDistanceVotesCountStringJavaLangObjectNullJavaLangStringViewModelDistanceVotesCountString) != (null) ? viewModelDistanceVotesCountStringJavaLangObjectNullJavaLangStringViewModelDistanceVotesCountString.length() : 0) > 0;
            if((dirtyFlags & 0x13L) != 0) {
                if(tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (viewModel.distanceVotesCountString).length() > 0 ? View.VISIBLE : View.GONE
                tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull0OneZeroViewVISIBLEVIEWGONE = ((tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write uses the same mask as its read, so a view is touched only when the value it
        // shows may have changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCommentsCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCheckInCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The logo, rating, address, title and both visibilities are written together because
            // they all come from the 0x11 read.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgBusinessIcon, imgBusinessIconBusinessOrNullBusinessGetLogoUrlStringNull, false, null);
            this.mboundView7.setVisibility(viewModelShowCheckInCommentsCountViewVISIBLEVIEWGONE);
            this.rateView.update(businessRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, tvAddressAddress);
            this.tvIsSpecial.setVisibility(viewModelIsSpecialViewVISIBLEVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
        }
        // The listener is attached only on a full refresh. It reads mViewModel when the click
        // happens, so swapping the view model needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceVote, viewModelDistanceVotesCountStringJavaLangObjectNullJavaLangStringViewModelDistanceVotesCountString);
            this.tvDistanceVote.setVisibility(tvDistanceVoteViewModelDistanceVotesCountStringJavaLangStringLengthInt0JavaLangObjectNull0OneZeroViewVISIBLEVIEWGONE);
        }
    }

    /**
     * Runs through mCallback1 when the row is clicked. It uses the view model current at that
     * moment and does nothing if none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.distanceVotesCountString
        flag 2 (0x4L): viewModel.checkInCount
        flag 3 (0x8L): viewModel.commentsCount
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): viewModel.isSpecial ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isSpecial ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showCheckInCommentsCount ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showCheckInCommentsCount ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (viewModel.distanceVotesCountString).length() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (viewModel.distanceVotesCountString).length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
