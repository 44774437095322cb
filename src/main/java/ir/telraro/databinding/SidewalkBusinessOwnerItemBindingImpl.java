/*
 * Holds and updates the views of one business-owner list row: an image loaded from the view
 * model's data and three clickable text views that call the view model. `setViewModel` and
 * `invalidateAll` set bits in `mDirtyFlags` and ask for a rebind. `executeBindings` later reads
 * and clears those bits under the same lock, then applies only the parts whose bits were set.
 * Clicks arrive through the shared `_internalCallbackOnClick`, which picks a view-model action by
 * the id each callback was built with.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

/**
 * Concrete binding for the row layout; it implements the callback listener so that all three click
 * listeners can share one dispatch method.
 */
public class SidewalkBusinessOwnerItemBindingImpl extends SidewalkBusinessOwnerItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has a layout id but no binding expression, so it is mapped by id to slot 5
        // of the bindings array rather than found by tag.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    public SidewalkBusinessOwnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the four tagged views, the read-more text view (slot 4) and the divider
        // (slot 5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SidewalkBusinessOwnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for observing the view model, which
        // `setViewModel` registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views have been found, so the tags used to locate views don't
        // stay on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBusinessOwnerReadMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Forces a first full bind, so the click listeners get attached even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the rebind-all bit
                // 0x2, which covers both the image and the listeners.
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
        // Only variable id 62 is accepted; any other id leaves the binding unchanged and returns
        // false so that the caller knows the variable was not used.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel ViewModel) {
        // Registers the view model as observed field 0, so its change notifications reach
        // `onFieldChange` with localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id 62 that `setVariable` accepts to anyone observing this binding.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks the view model dirty and returns true;
            // any other field id returns false, so the image is not reloaded.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means changes made while binding runs
            // set fresh bits and are applied on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataImage = null;
        ir.telraro.dunro.dataaccess.model.StandardSidewalkBusinessOwnerModel viewModelData = null;
        ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model, or null data, leaves the image URL null and it is still
                // passed to loadUrl below.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.image
                    viewModelDataImage = viewModelData.getImage();
                }
        }
        // Either bit triggers the image load; for example, after `setViewModel` the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x3L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView1, viewModelDataImage, false, null);
        }
        // Listeners depend on no data, so only the rebind-all bit reattaches them; with flags 0x1
        // alone, 0x1 & 0x2 is 0 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback1);
            this.tvBusinessOwnerReadMore.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The view model is read at click time, so a click goes to whatever view model is
                // current then and does nothing while it is null.
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.registerBusiness();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.claimBusiness();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openLink();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
