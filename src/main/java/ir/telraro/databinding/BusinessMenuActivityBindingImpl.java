/*
 * Binds a BusinessMenuViewModel to a menu screen with a close button, a category strip inside a
 * scroll view, a RecyclerView, a progress bar and an error snackbar. onFieldChange maps four view
 * model field ids to dirty bits. executeBindings calls only the getters behind the set bits, so
 * the list, categories, error and progress state refresh independently. The progress bar is
 * visible only while the model is in progress and not showing an error, and a click on the close
 * button calls close on the current model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class BusinessMenuActivityBindingImpl extends BusinessMenuActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The scroll view is found by its id, R.id.scroll, into slot 6 and not by a layout tag, so
        // the constructor does not clear its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar errorSnackbar;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusinessMenuActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 root, 1 close button, 2 category, 3 list, 4 progress bar, 5
        // snackbar, 6 scroll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusinessMenuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The category, list and scroll views go to the public fields of the parent type, where
        // other code can reach them.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[6]
            );
        this.category.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.errorSnackbar = (ir.telraro.android.view.CustomSnackbar) bindings[5];
        this.errorSnackbar.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // The listener just built carries id 1, which _internalCallbackOnClick does not check; the
        // pass requested here attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings, so this single bit rebinds
                // all views and attaches the close listener.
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
        // 62 is the only accepted variable id; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel ViewModel) {
        // Observes the model at slot 0 so its property changes reach onFieldChange, then marks bit
        // 0x1 for a full reread.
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
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel ViewModel, int fieldId) {
        // Bit 0x1 is the model and 0x10 a full refresh. Field id 0, a whole-object change, marks
        // 0x1, and fields 167, 10 and 173 mark 0x2, 0x4 and 0x8. An unlisted id returns false and
        // requests no rebind.
        if (fieldId == 0) {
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
            // The copy is taken and cleared under the lock, so a change during this pass sets bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInProgress = false;
        java.util.List<android.view.View> viewModelCategoryViews = null;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        boolean viewModelShowError = false;
        boolean viewModelShowErrorNot = false;
        boolean viewModelInProgressViewModelShowErrorNotFalse = false;
        int viewModelInProgressViewModelShowErrorNotFalseViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.business.view.BusinessMenuAdapter viewModelAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter, layout manager and category views are read only when the model changes
            // or on a full refresh. categoryViews receives this binding's own category and list
            // views.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.categoryViews(category, rv)
                    viewModelCategoryViews = viewModel.categoryViews(category, rv);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            }
            // Bits 0x2 and 0x4, as well as 0x1 and 0x10, reread the progress state. A change under
            // bit 0x8 alone updates only the snackbar.
            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelInProgress) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Bit 0x100 is set only when inProgress is true, so showError is read only then; the
        // result below ignores it otherwise.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showError
                    viewModelShowError = viewModel.getShowError();
                }
                viewModelShowErrorNot = !viewModelShowError;
        }
        // Example: inProgress true with showError false gives true and VISIBLE. inProgress true
        // with showError true gives false and GONE. inProgress false gives GONE without reading
        // showError, and a null model also gives GONE.
        if ((dirtyFlags & 0x17L) != 0) {

                // read viewModel.inProgress ? !viewModel.showError : false
                viewModelInProgressViewModelShowErrorNotFalse = ((viewModelInProgress) ? (viewModelShowErrorNot) : (false));
            if((dirtyFlags & 0x17L) != 0) {
                if(viewModelInProgressViewModelShowErrorNotFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                viewModelInProgressViewModelShowErrorNotFalseViewVISIBLEViewGONE = ((viewModelInProgressViewModelShowErrorNotFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Fills the category strip with the new views, passing the scroll view along.
            ir.telraro.dunro.util.DataBindingUtilKt.customReplaceChildren(this.category, viewModelCategoryViews, this.scroll);
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rv, viewModelAdapter, null, false, viewModelLayoutManager, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.progressBar.setVisibility(viewModelInProgressViewModelShowErrorNotFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes whatever error the model holds, including null when there is no model.
            this.errorSnackbar.showError(viewModelError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelNotNull = (viewModel) != (null);
        // mViewModel is read at click time; without a model the click is dropped.
        if (viewModelNotNull) {
            viewModel.close();
        }
    }
}
