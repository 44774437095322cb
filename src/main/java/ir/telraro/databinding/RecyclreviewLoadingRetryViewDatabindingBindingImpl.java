/*
 * Shows the progress bar or the retry icon according to the view model's loading and error flags,
 * and forwards taps on the retry icon to the view model. Bit 0x1 of mDirtyFlags marks a view model
 * change, whether from setViewModel or from its change events. Bit 0x2 is set only by
 * invalidateAll and makes the next executeBindings attach the click listener. Each pass copies the
 * flags and clears them, then turns the two booleans into View.VISIBLE or View.GONE.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

public class RecyclreviewLoadingRetryViewDatabindingBindingImpl extends RecyclreviewLoadingRetryViewDatabindingBinding implements OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RecyclreviewLoadingRetryViewDatabindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root layout at 0, the progress bar at 1 and the retry icon at 2,
        // which match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclreviewLoadingRetryViewDatabindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.android.view.MaterialProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.loadingMoreResult.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryLoadingMoreResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, so construction attaches the click listener;
                // visibilities are first computed once a view model bit is also set.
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
            // 62 is the only variable id accepted; any other id returns false so the caller knows
            // this layout lacks it.
            if (62 == variableId) {
                setViewModel((ir.telraro.dunro.helper.LoadingItemViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.helper.LoadingItemViewModel ViewModel) {
        // This re-targets the observer for local field 0, so change events from the new view model
        // mark bit 0x1 through onViewModelChange.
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
                return onViewModelChange((ir.telraro.dunro.helper.LoadingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.helper.LoadingItemViewModel ViewModel, int fieldId) {
        // Only change id 0 triggers a refresh; any other property id returns false and leaves the
        // views as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.helper.LoadingItemViewModel viewModel = mViewModel;
        boolean viewModelOnError = false;
        boolean viewModelOnLoading = false;
        int viewModelOnLoadingViewGONEViewVISIBLE = 0;
        int viewModelOnErrorViewGONEViewVISIBLE = 0;

        // 0x3 means a view model change or a full invalidation. A null view model leaves both
        // booleans false, so both views become GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.onLoading
                viewModelOnLoading = viewModel.isOnLoading();
                // read viewModel.onError
                viewModelOnError = viewModel.isOnError();
            }
            // These bits record which side of each ternary applies, 0x8 or 0x4 for loading and
            // 0x20 or 0x10 for error, and they change only the local copy. For example, loading
            // true and error false turn 0x1 into 0x19, which shows the progress bar and hides the
            // retry icon; when both are true, both views are visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOnLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOnError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.onLoading ? View.VISIBLE : View.GONE
                viewModelOnLoadingViewGONEViewVISIBLE = ((viewModelOnLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.onError ? View.VISIBLE : View.GONE
                viewModelOnErrorViewGONEViewVISIBLE = ((viewModelOnError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingMoreResult.setVisibility(viewModelOnLoadingViewGONEViewVISIBLE);
            this.retryLoadingMoreResult.setVisibility(viewModelOnErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on bit 0x2, that is, after invalidateAll.
            this.retryLoadingMoreResult.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.helper.LoadingItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // If no view model is set, a tap on the retry icon does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRetryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewModel.onLoading ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ViewModel.onLoading ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewModel.onError ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewModel.onError ? View.VISIBLE : View.GONE
    flag mapping end*/
}
