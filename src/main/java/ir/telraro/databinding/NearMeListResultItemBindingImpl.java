/*
 * Fills one business row from a StandardBusinessModel. It sets the logo, title, address, distance
 * text, rate count, comment and check-in counts and the rating view, and shows or hides the
 * special badge and the separator. setViewModel and invalidateAll set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings copies and clears those bits, reads each
 * model property once into locals, then writes them all to the views. The model is not registered
 * for observation, so edits inside a model that is already set appear only after setViewModel or
 * invalidateAll runs again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NearMeListResultItemBindingImpl extends NearMeListResultItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvCommentsCount;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvNormalDistance;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvCheckInCount;

    public NearMeListResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 11 views by index. Index 0 is the root ConstraintLayout, indices 6,
        // 9 and 10 are the distance, check-in and comment texts held here, and the rest go to
        // base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NearMeListResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields. The index-to-field
        // mapping is 1 logo, 2 special badge, 3 title, 4 rate count, 5 separator, 7 address and 8
        // rating view.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        // Clearing each bound view's tag removes the marker the layout used to locate it; the root
        // then takes this binding as its tag.
        this.imgBusinessIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentsCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.tvCommentsCount.setTag(null);
        this.tvNormalDistance = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.tvNormalDistance.setTag(null);
        this.tvCheckInCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.tvCheckInCount.setTag(null);
        this.rateView.setTag(null);
        this.separator.setTag(null);
        this.tvAddress.setTag(null);
        this.tvIsSpecial.setTag(null);
        this.tvRateCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 so the first pass fills every view, even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 62 is the only accepted id; it routes to setViewModel, and any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.dataaccess.model.StandardBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same id 62 that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field-change notice returns false and never marks
        // anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once into a local keeps the whole pass on one model, even if
        // setViewModel runs meanwhile.
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModel = mViewModel;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelRate = null;
        java.lang.String viewModelLogoUrl = null;
        // These defaults apply when the model is null. The counts then display as "0", a distance
        // of 0 hides the separator, false hides the special badge, and the other texts and the
        // rate stay null.
        int viewModelDistance = 0;
        java.lang.String viewModelCheckInCountJavaLangString = null;
        int viewModelCommentsCount = 0;
        java.lang.String viewModelCommentsCountJavaLangString = null;
        java.lang.String viewModelNormalDistance = null;
        boolean viewModelIsSpecial = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsSpecialViewVISIBLEViewGONE = 0;
        int viewModelDistanceAndroidxDatabindingViewDataBindingSafeUnboxViewModelDistanceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRateCountString = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAddress = null;
        int viewModelCheckInCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.rate
            if (viewModel != null) {
                viewModelRate = viewModel.getRate();
                // read viewModel.logoUrl
                viewModelLogoUrl = viewModel.getLogoUrl();
                // read viewModel.distance
                viewModelDistance = viewModel.getDistance();
                // read viewModel.commentsCount
                viewModelCommentsCount = viewModel.getCommentsCount();
                // read viewModel.normalDistance
                viewModelNormalDistance = viewModel.getNormalDistance();
                // read viewModel.isSpecial
                viewModelIsSpecial = viewModel.isSpecial();
                // read viewModel.rateCountString
                viewModelRateCountString = viewModel.getRateCountString();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.checkInCount
                viewModelCheckInCount = viewModel.getCheckInCount();
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSpecial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Only a strictly positive distance counts: 250 gives VISIBLE to the separator,
                // while 0 or -3 gives GONE.
                if((viewModelDistance > 0) ? (true) : (false)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read String.valueOf(viewModel.commentsCount)
            viewModelCommentsCountJavaLangString = java.lang.String.valueOf(viewModelCommentsCount);


            // read viewModel.isSpecial ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsSpecialViewVISIBLEViewGONE = ((viewModelIsSpecial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read String.valueOf(viewModel.checkInCount)
            viewModelCheckInCountJavaLangString = java.lang.String.valueOf(viewModelCheckInCount);


            // read viewModel.distance > 0 ? View.VISIBLE : View.GONE
            viewModelDistanceAndroidxDatabindingViewDataBindingSafeUnboxViewModelDistanceViewVISIBLEViewGONE = ((viewModelDistance > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written on every pass that has bit 0 or 1 set, whether or not its own value
        // changed. TextViewBindingAdapter.setText skips the write when the new text equals the
        // current text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The false and null arguments are the same for every row; a null logo URL is passed
            // on as null.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgBusinessIcon, viewModelLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentsCount, viewModelCommentsCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalDistance, viewModelNormalDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInCount, viewModelCheckInCountJavaLangString);
            // Receives null when no model is set, because viewModelRate keeps its null default.
            this.rateView.update(viewModelRate);
            // Follows the numeric distance, not the distance text, so a row with distance 0 hides
            // the separator even when normalDistance holds text.
            this.separator.setVisibility(viewModelDistanceAndroidxDatabindingViewDataBindingSafeUnboxViewModelDistanceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddress);
            this.tvIsSpecial.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSpecialViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateCount, viewModelRateCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isSpecial ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): viewModel.isSpecial ? View.VISIBLE : View.GONE == true
        flag 4 (0x10L): viewModel.distance > 0 ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): viewModel.distance > 0 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
