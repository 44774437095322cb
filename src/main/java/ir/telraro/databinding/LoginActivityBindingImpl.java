/*
 * Connects the login screen's views to a LoginViewModel. Clicks are forwarded to view-model
 * methods, the mobile field is kept in step in both directions, and the visibility of the confirm
 * button, progress area, overlay and phone popup follows the view model's state. Pending work
 * lives in the mDirtyFlags bit set: setViewModel and the field-change callbacks set bits, and
 * requestRebind schedules executeBindings. executeBindings snapshots and clears the bits, then
 * updates only the views whose masks match. Each click listener carries a numeric source id, and
 * _internalCallbackOnClick switches on that id to choose the view-model call.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor route its
 * click back here along with its source id.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the snackbar is found by id, at slot 13. Slots 0 to 12 hold the views assigned in
        // the constructor.
        sViewsWithIds.put(ir.telraro.android.R.id.snackbar_login, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.ImageButton closeButton;
    @NonNull
    private final android.widget.ImageButton closePopupButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus confirmPhoneButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus popupEmailLoginButton;
    @NonNull
    private final android.widget.ImageView changeIpButton;
    @NonNull
    private final ir.telraro.android.view.CustomEditText mobileInput;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus confirmButton;
    @NonNull
    private final android.widget.RelativeLayout progressContainer;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus emailLoginButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus privacyPolicyButton;
    @NonNull
    private final android.widget.ImageView popupOverlay;
    @NonNull
    private final android.widget.LinearLayout phonePopup;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmPhoneClickListener;
    /**
     * Every listener field is set once in the constructor with a source id, then attached to its
     * view in the bit-0x8 block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener emailLoginClickListener;
    @Nullable
    private final android.view.View.OnClickListener overlayCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mobileInputClickListener;
    @Nullable
    private final android.view.View.OnClickListener popupEmailLoginClickListener;
    @Nullable
    private final android.view.View.OnClickListener privacyPolicyClickListener;
    @Nullable
    private final android.view.View.OnClickListener closePopupClickListener;
    @Nullable
    private final android.view.View.OnClickListener changeIpClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mobileInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change through the watcher installed in executeBindings. When no
        // view model is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back through viewModel.setMobile
            java.lang.String mobileText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            // localize variables for thread safety
            ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setMobile(((java.lang.String) (mobileText)));
            }
        }
    };

    /**
     * Fourteen slots are needed: thirteen views at slots 0 to 12, with the root layout at 0, plus
     * the snackbar at 13.
     */
    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field exists, slot 0, which holds the view-model registration used by
        // setViewModel and onFieldChange.
        super(bindingComponent, root, 1
            , (ir.telraro.android.view.CustomSnackbar) bindings[13]
            );
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.closePopupButton = (android.widget.ImageButton) bindings[10];
        this.closePopupButton.setTag(null);
        this.confirmButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.confirmButton.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.confirmPhoneButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[11];
        this.confirmPhoneButton.setTag(null);
        this.popupEmailLoginButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[12];
        this.popupEmailLoginButton.setTag(null);
        this.changeIpButton = (android.widget.ImageView) bindings[2];
        this.changeIpButton.setTag(null);
        this.emailLoginButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.emailLoginButton.setTag(null);
        this.privacyPolicyButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.privacyPolicyButton.setTag(null);
        this.popupOverlay = (android.widget.ImageView) bindings[8];
        this.popupOverlay.setTag(null);
        this.phonePopup = (android.widget.LinearLayout) bindings[9];
        this.phonePopup.setTag(null);
        this.mobileInput = (ir.telraro.android.view.CustomEditText) bindings[3];
        this.mobileInput.setTag(null);
        this.progressContainer = (android.widget.RelativeLayout) bindings[5];
        this.progressContainer.setTag(null);
        // Root is tagged before the listeners are created and before invalidateAll schedules the
        // first pass.
        setRootTag(root);
        // listeners
        confirmPhoneClickListener = new ir.telraro.generated.callback.OnClickListener(this, 9);
        // The second argument is the source id handed back to _internalCallbackOnClick. The ids 1
        // to 10 each appear once here and match the switch cases one to one.
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        emailLoginClickListener = new ir.telraro.generated.callback.OnClickListener(this, 5);
        overlayCloseClickListener = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mobileInputClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        popupEmailLoginClickListener = new ir.telraro.generated.callback.OnClickListener(this, 10);
        privacyPolicyClickListener = new ir.telraro.generated.callback.OnClickListener(this, 6);
        closePopupClickListener = new ir.telraro.generated.callback.OnClickListener(this, 8);
        changeIpClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        confirmClickListener = new ir.telraro.generated.callback.OnClickListener(this, 4);
        // Finishes construction by setting bit 0x8 and scheduling the first pass, which attaches
        // every listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, but 0x8 lies inside
                // every mask tested in executeBindings (0x9, 0xb, 0xd, 0xf), so every view is
                // rewritten anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again whenever
            // setViewModel or a view-model change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. Any other id changes nothing and returns false, so the caller
        // can tell the variable was not set.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginViewModel ViewModel) {
        // Moves the slot-0 observer registration to the new view model, so changes on a previous
        // one no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone matches masks 0x9, 0xb and 0xd but not 0x8. The next pass therefore
            // rereads mobile, inProgress and confirmRegisterPhone without reattaching the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same id 62 that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel, and it is the only slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginViewModel ViewModel, int fieldId) {
        // Field id 0 is handled as a change to the whole view model. It sets bit 0x1, the same bit
        // a new view model sets, which every value block reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // Id 167 sets bit 0x2, which only mask 0xb tests, so only the confirm button and
            // progress visibility are recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // Id 104 sets bit 0x4, which only mask 0xd tests, so the overlay and phone popup are
            // the only views updated.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids set no bit and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a bit another thread sets during this
        // pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model these defaults flow through: the mobile text is set to null,
        // inProgress false makes the confirm button VISIBLE and the progress area GONE, and
        // confirmRegisterPhone false hides the overlay.
        java.lang.String viewModelMobile = null;
        int viewModelConfirmRegisterPhoneViewVISIBLEViewGONE = 0;
        boolean viewModelInProgress = false;
        int viewModelInProgressViewGONEViewVISIBLE = 0;
        int viewModelInProgressViewGONEViewVISIBLE1 = 0;
        boolean viewModelConfirmRegisterPhone = false;

        ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0xf covers the four bits that lead to reading the view model. When none of them is set,
        // every read is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 means bit 0x1 or bit 0x8. Mobile has no change bit of its own, so it is
            // reread only for a new or wholly changed view model or after a full invalidate.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.getMobile();
                }
            }
            // Mask 0xd adds bit 0x4 to those two bits.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmRegisterPhone
                    viewModelConfirmRegisterPhone = viewModel.getConfirmRegisterPhone();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelConfirmRegisterPhone) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.confirmRegisterPhone ? View.VISIBLE : View.GONE
                viewModelConfirmRegisterPhoneViewVISIBLEViewGONE = ((viewModelConfirmRegisterPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xb adds bit 0x2. For example, a change with field id 167 leaves dirtyFlags at
            // 0x2, which passes this test but fails 0x9 and 0xd.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelInProgress) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.inProgress ? View.GONE:View.VISIBLE
                    viewModelInProgressViewGONEViewVISIBLE = ((viewModelInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.inProgress ? View.VISIBLE:View.GONE
                    viewModelInProgressViewGONEViewVISIBLE1 = ((viewModelInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x8 is set by invalidateAll, so listeners and the watcher are attached on the first
        // pass and after each full invalidate, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
            this.closePopupButton.setOnClickListener(closePopupClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.confirmPhoneButton.setOnClickListener(confirmPhoneClickListener);
            this.popupEmailLoginButton.setOnClickListener(popupEmailLoginClickListener);
            this.changeIpButton.setOnClickListener(changeIpClickListener);
            this.mobileInput.setOnClickListener(mobileInputClickListener);
            // Only the inverse listener is installed. The before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileInputandroidTextAttrChanged);
            this.emailLoginButton.setOnClickListener(emailLoginClickListener);
            this.privacyPolicyButton.setOnClickListener(privacyPolicyClickListener);
            this.popupOverlay.setOnClickListener(overlayCloseClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelMobile);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two views are an inverse pair: inProgress true hides the confirm button and
            // shows the progress container, and false does the opposite.
            this.confirmButton.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
            this.progressContainer.setVisibility(viewModelInProgressViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.popupOverlay.setVisibility(viewModelConfirmRegisterPhoneViewVISIBLEViewGONE);
            // The popup receives the raw boolean together with the slide-up and slide-down
            // animation resources. The overlay, by contrast, switches directly between VISIBLE and
            // GONE.
            ir.telraro.dunro.util.DataBindingUtilKt.animVisibility(this.phonePopup, viewModelConfirmRegisterPhone, ir.telraro.R.anim.dialog_slide_up, ir.telraro.R.anim.dialog_slide_down);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number each OnClickListener was given in the constructor. Ids 7 and 8
        // both call closePopup, one from the overlay and one from the popup's close button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                // Every case reads mViewModel once into a local and does nothing when it is null,
                // so clicks before setViewModel are ignored.
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            // Id 5 comes from emailLoginButton.
            case 5: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.loginWithEmail();
                }
                break;
            }
            // Id 7 is the popup overlay.
            case 7: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closePopup();
                }
                break;
            }
            // Id 3 is a click on the mobile input itself, separate from its text watcher.
            case 3: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInputClicked();
                }
                break;
            }
            // Id 10 is the email login button inside the phone popup.
            case 10: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.loginWithEmailInPopUp();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closePopup();
                }
                break;
            }
            // Id 2 comes from changeIpButton.
            case 2: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showChangeIpDialog();
                }
                break;
            }
            // Id 4 is confirmButton, which is hidden while inProgress is true.
            case 4: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirm();
                }
                break;
            }
            // Id 9 is the confirm button inside the phone popup.
            case 9: {
                // localize variables for thread safety
                ir.telraro.dunro.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel.confirmRegisterPhone
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.confirmRegisterPhone false branch
        flag 5 (0x20L): viewModel.confirmRegisterPhone true branch
        flag 6 (0x40L): viewModel.inProgress false branch
        flag 7 (0x80L): viewModel.inProgress true branch
        flag 8 (0x100L): viewModel.inProgress false branch
        flag 9 (0x200L): viewModel.inProgress true branch
    flag mapping end*/
}
