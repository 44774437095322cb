/*
 * Binds a dialog layout, made of a frame root with an update button and a close button, to a
 * NewAppVersionDialogViewModel, and forwards taps to the view model's update() and close(). The
 * constructor maps the three views and creates two OnClickListener objects with ids 1 and 2 that
 * call back into _internalCallbackOnClick. It then calls invalidateAll to schedule the first pass.
 * Setters and observed view-model changes set bits in mDirtyFlags under this object's lock.
 * executeBindings takes and clears those bits, and it attaches the listeners only when bit 0x2 is
 * set. The click handler reads mViewModel at tap time, so a later setViewModel needs no view
 * update.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewAppVersionDialogBindingImpl extends NewAppVersionDialogBinding  implements ir.telraro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.android.view.CustomTextView updateButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus closeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NewAppVersionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 3 views. With no includes and no extra id
        // mappings, slot 0 is the frame, slot 1 the update button and slot 2 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewAppVersionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only slot 0, the view model, is ever
        // registered, in setViewModel.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag each view carried once it has been placed in the bindings array.
        this.rootLayout.setTag(null);
        this.updateButton = (ir.telraro.android.view.CustomTextView) bindings[1];
        this.updateButton.setTag(null);
        this.closeButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.closeButton.setTag(null);
        // Tags the root with this binding, so later lookups on the root view return this object.
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // executeBindings gives id 1 to the update button and id 2 to the close button, and
        // _internalCallbackOnClick switches on these same ids.
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. 0x2 is the only bit
                // executeBindings acts on, and it makes that pass re-attach both listeners.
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
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel ViewModel) {
        // Registers the model as observable under local field 0, so its change notices arrive in
        // onFieldChange.
        updateRegistration(0, (ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel) ViewModel);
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
                return onViewModelChanged((ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty and returns true, which asks the base class to
        // rebind. Any other property id is ignored.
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
            // Clearing inside the lock means a bit set while the pass below runs is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.updateButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With a null view model, a tap on either button does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.update();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
