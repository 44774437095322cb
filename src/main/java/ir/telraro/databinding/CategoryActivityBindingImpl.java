/*
 * Binds the category screen layout to a CategoryViewModel: an image button whose click calls
 * close() on the model, a RecyclerView fed by the model's adapter and grid layout manager, a
 * progress bar, and a snackbar that shows the model's error. Changes come in through setViewModel
 * or through property notifications from the observed model. Each one sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views tied to them. The list and progress bar visibilities are both derived
 * from inProgress and showError together.
 */
package ir.telraro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;

public class CategoryActivityBindingImpl extends CategoryActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the bar has an id without a binding expression. Slot 5 puts it after the root (0)
        // and the four bound views (1 to 4), which gives the six slots mapBindings fills in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView3;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public CategoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed slot used by updateRegistration(0, ...),
        // and bindings[5] is the bar mapped above.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings found this view in the inflated
        // tree; the other bound views get the same treatment.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.android.view.MaterialProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.android.view.CustomSnackbar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with exactly 0x10. Since 0x10 falls inside the 0x11,
        // 0x17 and 0x19 masks, the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work remains while any bit set by setViewModel, onChangeViewModel or
            // invalidateAll has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, cast to CategoryViewModel, and a different object type
        // throws ClassCastException. Any other id leaves the binding untouched and returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel ViewModel) {
        // Registers the model in local slot 0 so its property notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in the 0x11, 0x17 and 0x19 masks, so a new model refreshes the adapter,
            // the visibilities and the error together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel ViewModel, int fieldId) {
        // Each recognised field id sets one bit and returns true so a rebind is scheduled; unknown
        // ids return false. Example: fieldId 173 sets 0x8, which matches only the 0x19 mask, so
        // only the snackbar is refreshed; fieldId 167 sets 0x2, which matches only 0x17, so only
        // visibility is recomputed.
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means notifications that arrive while views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInProgressViewGONEViewVISIBLE = 0;
        ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.category.view.CategoryAdapter viewModelCategoryAdapter = null;
        CustomSnackbar.CustomSnackbarError viewModelError = null;
        boolean viewModelInProgress = false;
        boolean viewModelNotInProgress = false;
        boolean viewModelShowErrorNot = false;
        androidx.recyclerview.widget.GridLayoutManager viewModelCategoryLayoutManager = null;
        int viewModelInProgressContentVisibleMboundView3ViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all five stored bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The layout manager and adapter are re-read only when the model is set or everything
            // is invalidated; property notifications alone never reload them.
            if (((dirtyFlags & 0x11L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.categoryLayoutManager
                        viewModelCategoryLayoutManager = viewModel.getCategoryLayoutManager();
                        // read viewModel.categoryAdapter
                        viewModelCategoryAdapter = viewModel.getCategoryAdapter();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
            }
            if (((dirtyFlags & 0x17L) != 0)) {
                    // With a null model, inProgress stays false.
                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                // Bits 0x1000/0x800 and 0x100/0x80 live only in this local copy, never in
                // mDirtyFlags, and record which inProgress branch was taken. Either 0x1000 (busy)
                // or 0x100 (idle) is always set, so whenever this block runs, the 0x1100 test
                // below also passes.
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelInProgress) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read !viewModel.inProgress
                    viewModelNotInProgress = !viewModelInProgress;
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelNotInProgress) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // A null model counts as showError false.
        if ((dirtyFlags & 0x1100L) != 0) {
            // read !viewModel.showError
            viewModelShowErrorNot = !(viewModel != null ? viewModel.getShowError() : false);
        }
        // Worked cases: idle with no error gives list VISIBLE and progress GONE; busy with no
        // error gives list GONE and progress VISIBLE; with showError true both are GONE whatever
        // inProgress is.
        if ((dirtyFlags & 0x17L) != 0) {
            // list is shown while idle and no error is shown
            boolean contentVisible = viewModelNotInProgress ? viewModelShowErrorNot : false;
            // progress is shown while loading and no error is shown
            boolean progressVisible = viewModelInProgress ? viewModelShowErrorNot : false;
            if(contentVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(progressVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            viewModelInProgressViewGONEViewVISIBLE = contentVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelInProgressContentVisibleMboundView3ViewGONEViewVISIBLE = progressVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The listener is attached only on full invalidation because the callback object is fixed
        // for the binding's life.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView2.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelInProgressContentVisibleMboundView3ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null model, both the adapter and the layout manager passed here are null.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView2, viewModelCategoryAdapter, null, false, viewModelCategoryLayoutManager, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model is null.
            this.mboundView4.show(viewModelError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel viewModel = mViewModel;



        // A click with no model set does nothing. sourceId is not checked because this binding
        // creates only one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L, 0x4L: viewModel properties that drive visibility
        0x8L: viewModel.error
        0x10L: all views (invalidateAll)
        flag map ends. */
}
