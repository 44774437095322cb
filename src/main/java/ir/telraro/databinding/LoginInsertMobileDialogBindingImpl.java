/*
 * Keeps the insert-mobile dialog's six views in step with a LoginInsertDialogViewModel.
 * setViewModel and observed property changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the dirty properties, and applies
 * the title, the subtitle and the visibility of two later buttons. Three click forwarders feed
 * _internalCallbackOnClick, which calls later or insert on the view model and does nothing while
 * none is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that its numbered click forwarders call back into
 * _internalCallbackOnClick.
 */
public class LoginInsertMobileDialogBindingImpl extends LoginInsertMobileDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is bound by id alone, so mapBindings collects only the six tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Combined Long value
    private long mDirtyFlags = -1L;

    public LoginInsertMobileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering mboundView0 to mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginInsertMobileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed object, the view model at local field 0, and no id-only view is
        // passed to the base class.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1L with exactly 0x10, the full-rebind bit, so the first pass
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 view model, 0x2 shouldShowLaterButton, 0x4 title, 0x8 subtitle,
                // 0x10 full rebind. Every read mask in executeBindings contains both 0x10 and 0x1.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            // Only id 62 (viewModel) is accepted, and other ids return false. A non-null value of
            // another type fails the cast.
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel ViewModel) {
        // updateRegistration runs first, so change notifications come from the new view model as
        // local field 0 before the dirty bit is set and a rebind is requested.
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
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so the whole view model is marked dirty. The
        // three named ids each set one bit and return true to request a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // shouldShowLaterButton
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // subtitle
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
        // The bits are taken and cleared under the lock, so changes made during this pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field availability
        boolean viewModelShouldShowLaterButton = false;
        ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelShouldShowLaterButtonViewGONEAndroidViewVISIBLE = 0;
        int viewModelShouldShowLaterButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubtitle = null;

        // Example: a title change sets only 0x4. Since 0x4 & 0x15 is nonzero, the title is re-read
        // and mboundView2 updated. Since 0x4 & 0x13 and 0x4 & 0x19 are zero, the visibilities and
        // the subtitle are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            // When shouldShowLaterButton is true, mboundView1 is GONE and mboundView5 is VISIBLE;
            // when false, the reverse, so exactly one later button shows. With no view model the
            // flag reads false, and mboundView1 is the visible one.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowLaterButton
                        viewModelShouldShowLaterButton = viewModel.getShouldShowLaterButton();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShouldShowLaterButton) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.shouldShowLaterButton ? View.VISIBLE : View.GONE
                    viewModelShouldShowLaterButtonViewVISIBLEViewGONE = viewModelShouldShowLaterButton ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.shouldShowLaterButton ? View.GONE : View.VISIBLE
                    viewModelShouldShowLaterButtonViewGONEAndroidViewVISIBLE = viewModelShouldShowLaterButton ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
        }
        // Click listeners are attached only on a full rebind: mboundView1 to 1, mboundView4 to 2,
        // mboundView5 to 3.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setVisibility(viewModelShouldShowLaterButtonViewGONEAndroidViewVISIBLE);
            this.mboundView5.setVisibility(viewModelShouldShowLaterButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Ids 1 and 3 both call later; they come from the two later buttons whose visibility is
        // swapped above. Id 2 calls insert, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.later()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.later();
                }
                break;
            }
            case 2: {
                // viewModel.insert()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.insert();
                }
                break;
            }
            case 3: {
                // viewModel.later()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.later();
                }
                break;
            }
        }
    }

}
