/*
 * Keeps a list footer row in step with a loading-state object. The retry text shows while that
 * object reports an error. While it reports loading, either the progress bar or an included
 * skeleton layout shows, chosen by the show-skeleton flag. Setters and change callbacks only OR
 * bits into a shared dirty mask under the instance lock and request a rebind. executeBindings
 * later takes and clears the mask and applies just the view updates whose bits are set. A tap on
 * the retry text is routed back to the same loading-state object.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class ProfileUserListsLoadingItemBindingImpl extends ProfileUserListsLoadingItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for four views: slot 0 is the root, and slot 3 is filled by the included skeleton
        // layout rather than by a view of this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"profile_user_lists_item_skeleton"},
            new int[] {3},
            new int[] {R.layout.profile_user_lists_item_skeleton});
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener retryClickCallback;
    private @Nullable
    final ProfileUserListsItemSkeletonBinding skeletonBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks the view model, 0x2 the skeleton flag and 0x4 a full refresh including the
     * click listener; starting at -1 marks everything dirty until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    public ProfileUserListsLoadingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileUserListsLoadingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the view model, registered as local field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (ir.telraro.android.view.MaterialProgressBar) bindings[1]
            , (ir.telraro.android.view.CustomTextView) bindings[2]
            );
        this.loadingMoreResult.setTag(null);
        this.skeletonBinding = (ProfileUserListsItemSkeletonBinding) bindings[3];
        // Registering the included binding lets this binding drive it, so its pending work is
        // counted in hasPendingBindings and flushed at the end of executeBindings.
        setContainedBinding(this.skeletonBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryLoadingMoreResult.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and attached to the retry text only on a full refresh,
        // because nothing else sets bit 0x4.
        retryClickCallback = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which falls inside every mask tested in executeBindings, so the first pass
        // writes all visibilities and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included skeleton is refreshed as well, so a full refresh reaches the nested views
        // too.
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves state untouched.
        if (47 == variableId) {
            setShowSkeleton((Boolean) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.helper.LoadingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSkeleton(@Nullable Boolean ShowSkeleton) {
        this.mShowSkeleton = ShowSkeleton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.helper.LoadingItemViewModel ViewModel) {
        // Observes the new model under local field 0 so its change notifications reach
        // onFieldChange; passing null drops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skeletonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.helper.LoadingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.helper.LoadingItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; changes reported under any other id return
        // false and trigger no rebind.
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
        // Copy and clear under the lock so bits set by another thread during this pass wait for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSkeleton = mShowSkeleton;
        ir.telraro.dunro.helper.LoadingItemViewModel viewModel = mViewModel;
        int retryVisibility = 0;
        int loadingVisibility = 0;
        int skeletonVisibility = 0;
        boolean viewModelIsOnError = false;
        boolean viewModelIsOnLoading = false;
        boolean showLoading = false;

        // Bits from 0x8 upward are only recorded in the local copy to mark which branch was taken;
        // of them, only 0x40 is tested again below.
        if ((dirtyFlags & 0x7L) != 0) {
            // Error state is re-read only when the view model changed or a full refresh is due; a
            // change of the skeleton flag alone leaves the retry text as it is.
            if ((dirtyFlags & 0x5L) != 0) {
                // A null view model counts as neither error nor loading, so all three indicators
                // end up GONE.
                if (viewModel != null) {
                    viewModelIsOnError = viewModel.isOnError();
                }
                if (viewModelIsOnError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                retryVisibility = ((viewModelIsOnError) ? (View.VISIBLE) : (View.GONE));
            }
            if (viewModel != null) {
                viewModelIsOnLoading = viewModel.isOnLoading();
            }
            if (viewModelIsOnLoading) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // Bit 0x40 is set only when loading, so the skeleton flag is unboxed here only in that
        // case; safeUnbox turns null into false.
        if ((dirtyFlags & 0x140L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                showLoading = !ViewDataBinding.safeUnbox(showSkeleton);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Progress shows only while loading without a skeleton. Loading with the flag false
            // gives VISIBLE progress and a GONE skeleton, loading with the flag true gives the
            // reverse, and not loading hides both.
            showLoading = viewModelIsOnLoading ? showLoading : false;
            java.lang.Boolean showSkeletonWhileLoading = viewModelIsOnLoading ? showSkeleton : false;
            if (showLoading) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            loadingVisibility = ((showLoading) ? (View.VISIBLE) : (View.GONE));
            boolean skeletonShown = ViewDataBinding.safeUnbox(showSkeletonWhileLoading);
            if (skeletonShown) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            skeletonVisibility = ((skeletonShown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingMoreResult.setVisibility(loadingVisibility);
            this.skeletonBinding.getRoot().setVisibility(skeletonVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryLoadingMoreResult.setOnClickListener(retryClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.retryLoadingMoreResult.setVisibility(retryVisibility);
        }
        // Runs last so the included skeleton applies its own pending bindings after its root
        // visibility was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ir.telraro.dunro.helper.LoadingItemViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRetryClicked();
        }
    }
}
