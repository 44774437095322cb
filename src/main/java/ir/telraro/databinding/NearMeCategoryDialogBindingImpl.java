/*
 * Binds the category dialog. The categories container is filled with the views that
 * NearMeCategoryDialogViewModel.getCategoryItemViews returns, and a tap on the close image calls
 * the view model's close. setViewModel and whole-object notifications set dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings copies and clears mDirtyFlags under the lock before
 * applying them. The click listener is created once in the constructor, is attached on a pass that
 * has bit 0x2, and reports back through _internalCallbackOnClick.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeCategoryDialogViewModel;

public class NearMeCategoryDialogBindingImpl extends NearMeCategoryDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv is mapped by id, into slot 3, so the constructor reads it without clearing a tag
        // as it does for the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView closeImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public NearMeCategoryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root RelativeLayout, 1 the close image, 2 the categories container and
        // 3 tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NearMeCategoryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        this.llCategoriesContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies both the 0x3 mask that rebuilds the category views and the 0x2
                // mask that attaches the click listener.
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
        if (62 == variableId) {
            setViewModel((NearMeCategoryDialogViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NearMeCategoryDialogViewModel ViewModel) {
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
                return markViewModelDirty((NearMeCategoryDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markViewModelDirty(NearMeCategoryDialogViewModel object, int fieldId) {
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
        java.util.List<android.view.View> viewModelGetCategoryItemViewsLlCategoriesContainer = null;
        NearMeCategoryDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCategoryItemViews(llCategoriesContainer)
                    viewModelGetCategoryItemViewsLlCategoriesContainer = viewModel.getCategoryItemViews(llCategoriesContainer);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When the view model is null, replaceChildren receives a null list.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.llCategoriesContainer, viewModelGetCategoryItemViewsLlCategoriesContainer, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only invalidateAll sets bit 0x2, so a later setViewModel does not reattach the
            // listener; none is needed, since the click handler reads mViewModel at click time.
            this.closeImage.setOnClickListener(this.clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NearMeCategoryDialogViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
