/*
 * Concrete binding for the not-found layout that maps three views from the inflated tree and
 * forwards clicks on its two text views to the view model. The constructor clears the views'
 * binding tags, wraps itself in two OnClickListener objects with source ids 1 and 2, and calls
 * invalidateAll so the first executeBindings attaches them. setViewModel stores the model and
 * observes it through local field slot 0, so both replacing it and its property changes set dirty
 * bit 0x1 and request a rebind. Clicks read mViewModel when they happen, so a model set after
 * binding is used without reattaching listeners.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

public class BusinessActivityNotFoundBindingImpl extends BusinessActivityNotFoundBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds all three views
        // by their binding tags.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BusinessActivityNotFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 is the root LinearLayout and slots 1 and 2
        // are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessActivityNotFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the root view can be mapped back to this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value is replaced by the
                // full-rebind bit alone. That bit is enough for executeBindings to attach the
                // listeners.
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
        // Any id other than 62 leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 62: id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Moves observation of slot 0 to the new model, so its later property changes arrive in
        // onFieldChange.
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
                return onViewModelChange((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // 0: any property of the view model changed
            case 0: {
                // Returning true reports that the change affects this binding, so the base class
                // schedules executeBindings.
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
        // Copy and clear under the lock, so that bits set by another thread during this pass stay
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. A view-model change (0x1) alone needs no work
        // here, because the callbacks read mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel1 = mViewModel;


                // With no model set, a click on the first text view does nothing.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.openSearchActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel2 = mViewModel;


                // The same null guard applies to the second text view.
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.openFeedActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
