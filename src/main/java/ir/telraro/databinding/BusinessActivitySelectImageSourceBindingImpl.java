/*
 * Wires two text views of the image source layout to a BusinessSelectImageSourceViewModel:
 * mboundView1 triggers takeImage and mboundView2 triggers selectImage. No view shows view model
 * data, so executeBindings only attaches the two listeners, and only when the full-invalidate bit
 * 0x2 is set. Each listener carries the id it was built with, and _internalCallbackOnClick
 * switches on that id and reads mViewModel at click time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BusinessActivitySelectImageSourceBindingImpl extends BusinessActivitySelectImageSourceBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // buffer is fully updated only if there is no pending bindings
    private long mDirtyFlags = -1;

    public BusinessActivitySelectImageSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: 0 is the root LinearLayout, and 1 and 2 are the two text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessActivitySelectImageSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit that leads to work in executeBindings, so the constructor's
                // call is what attaches the listeners.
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
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x2, so a new view model updates no
            // view; clicks still use it because the handlers read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1 and reports a change, which also updates no view; any other id is
        // ignored.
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
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 gets the id-1 listener and mboundView2 gets the id-2 listener.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; any id other than 1
        // or 2 matches no case and does nothing.
        switch(sourceId) {
            // callback 2
            case 2: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Skipped when no view model is set.
                    viewModel.selectImage();
                }
                break;
            }
            // callback 1
            case 1: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Skipped when no view model is set.
                    viewModel.takeImage();
                }
                break;
            }
        }
    }
}
