/*
 * Fills one search-result map item from a SearchResultMapItemViewModel: executeBindings reads the
 * model's business data and writes the check-in and comment counts, logo, title, rating and
 * rate-count text into the views, while three click callbacks forward to the model's call, route
 * and goToBusinessActivity. Updates run only when setViewModel or invalidateAll set a bit in
 * mDirtyFlags, because the model is not observed, so changes inside it after binding reach the
 * views only when setViewModel is called again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class SearchResultMapItemBindingImpl extends SearchResultMapItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a newly set model and 0x2 a full invalidation; the data block runs on either
     * (mask 0x3), the click wiring only on 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SearchResultMapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine views are mapped, indices 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchResultMapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the model is held but never registered for change callbacks.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.call.setTag(null);
        this.check.setTag(null);
        this.comment.setTag(null);
        this.direction.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; because the data mask 0x3 includes it, a full pass also refreshes
                // all text, images and the rating.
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
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel ViewModel) {
        // No registration is made, so setting the model here is the only thing that triggers a
        // rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckInCountInt = null;
        java.lang.String viewModelCommentsCountInt = null;
        java.lang.String viewModelRateCountString = null;
        int viewModelCheckInCount = 0;
        java.lang.String viewModelLogoUrl = null;
        int viewModelCommentsCount = 0;
        java.lang.String viewModelTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelDataRate = null;
        ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // Missing data leaves both counts at 0, so check and comment show "0" rather than
                // being blank, and a count of 12 check-ins becomes "12"; the title, logo URL and
                // rate stay null.
                if (viewModelData != null) {
                    // read viewModel.data.checkInCount
                    viewModelCheckInCount = viewModelData.getCheckInCount();
                    // read viewModel.data.commentsCount
                    viewModelCommentsCount = viewModelData.getCommentsCount();
                    // read viewModel.data.rate
                    viewModelDataRate = viewModelData.getRate();
                    // read viewModel.data.logoUrl
                    viewModelLogoUrl = viewModelData.getLogoUrl();
                    // read viewModel.data.rateCountString
                    viewModelRateCountString = viewModelData.getRateCountString();
                    // read viewModel.data.title
                    viewModelTitle = viewModelData.getTitle();
                }


                // read Integer.toString(viewModel.data.checkInCount)
                viewModelCheckInCountInt = java.lang.Integer.toString(viewModelCheckInCount);
                // read Integer.toString(viewModel.data.commentsCount)
                viewModelCommentsCountInt = java.lang.Integer.toString(viewModelCommentsCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.call.setOnClickListener(mCallback3);
            this.direction.setOnClickListener(mCallback2);
            // A click anywhere on the item root opens the business through sourceId 1.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check, viewModelCheckInCountInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, viewModelCommentsCountInt);
            // The logo URL is passed with false and null as the remaining loadUrl arguments.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.iv, viewModelLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            // The rate view is handed the rate model directly, which is null when the model or its
            // data is missing.
            this.rateBusiness.update(viewModelDataRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, viewModelRateCountString);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel viewModel = mViewModel;



        // All three actions are skipped when no model is bound at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 2: {
                    // viewModel.route
                    viewModel.route();
                    break;
                }
                case 3: {
                    // viewModel.call
                    viewModel.call();
                    break;
                }
                case 1: {
                    // viewModel.goToBusinessActivity
                    viewModel.goToBusinessActivity();
                    break;
                }
            }
        }
    }
}
