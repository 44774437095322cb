/*
 * Binds one category list item to a CategoryItemViewModel: the icon loads from the model's data
 * iconUrl, the text shows its data title, and a click on the whole item calls open() on the model.
 * setViewModel and whole-object notifications set bit 0x1, invalidateAll sets 0x2, and
 * executeBindings consumes both under the object lock. Only an all-properties notification is
 * honoured, so a change to a single property does not refresh the item until the model is set
 * again or reports every field changed.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryActivityItemBindingImpl extends CategoryActivityItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so mapBindings fills only the three
        // tagged slots: root 0, icon 1, title 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;

    public CategoryActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // ivIcon is assigned by the super constructor, so its tag can only be cleared after super
        // returns.
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initializer with 0x2, which passes both the 0x3 and 0x2 checks
        // in executeBindings, so the first pass sets the icon, the text and the click listener.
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
        // Variable id 62 maps to the item model, and every other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes the icon and title but does not touch the click listener, which
            // depends on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel ViewModel, int fieldId) {
        // A specific field id returns false, so it schedules no rebind.
        if (fieldId == ir.telraro.BR._all) {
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
        String viewModelDataTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel viewModelData = null;
        ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel viewModel = mViewModel;
        String viewModelDataIconUrl = null;

        // The reads are null-safe at each step. Without a model or without data, both title and
        // icon URL stay null and are still pushed to the views below, so setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.iconUrl
                    viewModelDataIconUrl = viewModelData.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two trailing loadUrl arguments are always false and null here.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.ivIcon, viewModelDataIconUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on full invalidation; mCallback11 is final, so reattaching it on every
            // pass would change nothing.
            this.rootLayout.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel viewModel = mViewModel;



        // A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.open();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: all views (invalidateAll)
    flag mapping end*/
}
