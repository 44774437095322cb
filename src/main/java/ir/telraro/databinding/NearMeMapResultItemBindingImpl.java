/*
 * Binds a NearMeMapResultItemViewModel to a business list row. The title, logo, rate, rate count
 * and the check-in and comment counts come from the view model's data, and three click targets
 * call back into the view model. setViewModel sets dirty bit 0x1 and requests a rebind;
 * executeBindings then reads every field of getData() at once and writes them to the views. The
 * view model is not registered as observable here, so a value changed inside it reaches the views
 * only after setViewModel is called again or the binding is invalidated.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NearMeMapResultItemBindingImpl extends NearMeMapResultItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-index table.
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
    /**
     * Text view at binding index 2 that shows the business title.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener ids do not follow the field names: mCallback5 has id 1 for the root view,
     * mCallback7 has id 2 for direction, and mCallback6 has id 3 for call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // Callback Functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackArg_0JavaLangObjectNull_1 = false;
        // viewModel != null
        boolean callbackArg_0JavaLangObjectNull_2 = false;
        // viewModel != null
        boolean callbackArg_0JavaLangObjectNull_3 = false;

        // sourceId is the id each listener was built with; for example, a tap on the direction
        // button arrives as 2 and calls route(). An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel viewModel = mViewModel;

                // Each branch reads mViewModel at click time and skips the call when no view model
                // is set.
                callbackArg_0JavaLangObjectNull_1 = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull_1) {


                    viewModel.goToBusinessActivity();
                }
                break;
            }
            case 2: {
                // viewModel
                ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel viewModel = mViewModel;

                callbackArg_0JavaLangObjectNull_2 = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull_2) {


                    viewModel.route();
                }
                break;
            }
            case 3: {
                // viewModel
                ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel viewModel = mViewModel;

                callbackArg_0JavaLangObjectNull_3 = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull_3) {


                    viewModel.call();
                }
                break;
            }
        }
    }

    /**
     * Collects the nine views, indexes 0 to 8, into an array for the private constructor.
     */
    public NearMeMapResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NearMeMapResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which is why onFieldChange never has anything to
        // handle. Index order: 8 call, 5 check, 6 comment, 7 direction, 1 iv, 3 rateBusiness, 4
        // rateCount.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.android.view.BusinessRateView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // Each bound view's tag is cleared once the view has been found.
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
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so the first pass both attaches the click listeners and fills in the data.
        invalidateAll();
    }

    /**
     * 0x2 falls inside both masks, 0x2 and 0x3, so invalidating both reattaches the listeners and
     * reads the data again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a bit set by setViewModel or invalidateAll has not yet been processed.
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
        // Only variable id 62 is handled; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel ViewModel) {
        // Nothing is registered for property changes here; only the reference and bit 0x1 are
        // updated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is ever registered for change events.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set during the update wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataCommentsCount = null;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelDataRate = null;
        // The int counts default to 0, so with a null view model or null data both count views
        // show "0" and the other views receive null.
        int viewModelDataCommentsCountInt = 0;
        java.lang.String viewModelDataLogoUrl = null;
        ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDataTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        java.lang.String viewModelDataCheckInCount = null;
        int viewModelDataCheckInCountInt = 0;
        java.lang.String viewModelDataRateCountString = null;

        // 0x3 matches a new view model (0x1) or a full invalidate (0x2); every data field shares
        // these bits and is read together.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
            }


            // Data may be null even when a view model is present; the locals then keep their
            // defaults.
            if (viewModelData != null) {
                // read viewModel.data.commentsCount
                viewModelDataCommentsCountInt = viewModelData.getCommentsCount();
                // read viewModel.data.rate
                viewModelDataRate = viewModelData.getRate();
                // read viewModel.data.logoUrl
                viewModelDataLogoUrl = viewModelData.getLogoUrl();
                // read viewModel.data.checkInCount
                viewModelDataCheckInCountInt = viewModelData.getCheckInCount();
                // read viewModel.data.rateCountString
                viewModelDataRateCountString = viewModelData.getRateCountString();
                // read viewModel.data.title
                viewModelDataTitle = viewModelData.getTitle();
            }


            // read Integer.toString(viewModel.data.commentsCount)
            viewModelDataCommentsCount = java.lang.Integer.toString(viewModelDataCommentsCountInt);
            // read Integer.toString(viewModel.data.checkInCount)
            viewModelDataCheckInCount = java.lang.Integer.toString(viewModelDataCheckInCountInt);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full invalidate; replacing the view model later
            // keeps the same listener objects, which read mViewModel at click time.
            this.call.setOnClickListener(mCallback6);
            this.direction.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Counts appear as plain decimal strings from Integer.toString, so 1500 shows as 1500
            // with no grouping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check, viewModelDataCheckInCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, viewModelDataCommentsCount);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.iv, viewModelDataLogoUrl, false/*loadNoImage*/, null/*ErrorDrawable*/);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataTitle);
            // rateBusiness receives the rate model as read, null included.
            this.rateBusiness.update(viewModelDataRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, viewModelDataRateCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
