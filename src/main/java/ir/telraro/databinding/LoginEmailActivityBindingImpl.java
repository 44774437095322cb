/*
 * Keeps the email login screen's views in step with a LoginEmailViewModel, in both directions.
 * Setting the view model, or a change to one of its observed properties, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the properties whose bits are set, and pushes text, visibility and snackbar state onto the
 * views. Text typed into the two email fields and the password field flows back through three
 * InverseBindingListeners into the view model's setters. Clicks on six views reach
 * _internalCallbackOnClick through numbered callbacks, and every path does nothing while no view
 * model is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ir.telraro.R;

/**
 * Implements the Listener interface so that the numbered click forwarders built in the constructor
 * can call back into _internalCallbackOnClick.
 */
public class LoginEmailActivityBindingImpl extends LoginEmailActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bar layout is found by its id alone. It takes slot 15 of the 16-slot bindings
        // array, after the bound views in slots 0 to 14, and is passed to the base class as bar.
        sViewsWithIds.put(R.id.bar, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    /**
     * This second email field shares viewModel.email with mboundView2: both are set from it, and
     * both write back through setEmail.
     */
    @NonNull
    private final ir.telraro.android.view.CustomEditText mboundView10;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView13;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView14;
    @NonNull
    private final ir.telraro.android.view.CustomEditText mboundView2;
    @NonNull
    private final ir.telraro.android.view.CustomEditText mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * These are the click forwarders, one per clickable view. The number each one gets in the
     * constructor is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener emailchangedInputetTelraroGenTelraroAndroidViewCustomEditText = new InverseBindingListener() {
        // Runs when mboundView10's text changes, as wired through setTextWatcher in
        // executeBindings. It reads the current text as a String and copies it into
        // viewModel.email.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model yet, the typed text is dropped; nothing keeps it for a view model
            // set later.
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Does the same write-back for mboundView2, so editing either field updates the one email
     * property. Once the email bit is marked, executeBindings copies that property into both
     * fields.
     */
    private InverseBindingListener emailFieldChangedInputetTelraroGenTelraroAndroidViewCustomEditText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes mboundView3's text back into viewModel.password, with the same null guard as the
     * email listeners.
     */
    private InverseBindingListener passwordChangedInputetTelraroGenTelraroAndroidViewCustomEditText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 16-slot array with the 15 bound views and the id-only
     * bar. The private constructor then assigns them to fields.
     */
    public LoginEmailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The count 1 is the number of observed objects: only the view model, under local field id 0.
     */
    private LoginEmailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found these views by their tags, and each tag is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ir.telraro.android.view.CustomEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ir.telraro.dunro.widget.TextViewPlus) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ir.telraro.android.view.CustomSnackbar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ir.telraro.dunro.widget.TextViewPlus) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ir.telraro.android.view.CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.android.view.CustomEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // The initial -1L is replaced here by exactly 0x40, the full-rebind bit, so the first bind
        // pass attaches every listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout of mDirtyFlags: 0x1 view model, 0x2 email, 0x4 inProgress, 0x8
        // forgetPassword, 0x10 inProgress2, 0x20 snackbar, 0x40 full rebind. Assigning 0x40
        // instead of OR-ing is enough, because every mask in executeBindings contains 0x40, so
        // this single bit refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including the lone 0x40 left
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 62 (viewModel) is accepted; any other id returns false and changes nothing.
     * A non-null value of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel ViewModel) {
        // The order matters. updateRegistration first moves change observation from the old view
        // model to the new one, so later changes arrive in onFieldChange as local field 0. Then
        // the field is stored, bit 0x1 marks every view-model-dependent binding stale, and a
        // rebind is requested.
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
        // Only local field 0, the view model registered in setViewModel, is watched; any other
        // field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so the whole view model is marked dirty rather
        // than a single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // email
            synchronized(this) {
                    // Each recognised property sets its own bit, and returning true tells the base
                    // class to schedule a rebind. Unlisted ids return false and trigger nothing.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // inProgress
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // forgetPassword
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // inProgress2
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // snackbar
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field availability
        java.lang.String viewModelEmail = null;
        // These defaults stand when the view model is null: text and snackbar are null and flags
        // are false, so each derived visibility takes its false branch.
        java.lang.String viewModelPassword = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelSnackbar = null;
        boolean viewModelForgetPassword = false;
        int viewModelForgetPasswordViewVISIBLEAndroidViewGONE = 0;
        boolean viewModelInProgress2 = false;
        int viewModelInProgress2ViewGONEAndroidViewVISIBLE = 0;
        int viewModelInProgress2AndroidViewVisibleViewGONE = 0;
        boolean viewModelInProgress = false;
        int viewModelInProgressViewGONEAndroidViewVISIBLE = 0;
        int viewModelInProgressAndroidViewVisibleViewGONE = 0;
        ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Each mask below joins a property bit with 0x1 and 0x40; for
        // example, 0x49 is 0x40 | 0x8 | 0x1. A property is therefore re-read when it changed
        // itself, when the view model was swapped, or on a full rebind.
        if ((dirtyFlags & 0x7fL) != 0) {


            // When forgetPassword is true, mboundView7 becomes VISIBLE; when it is false,
            // mboundView7 becomes GONE. mboundView8 receives the raw boolean further down.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.forgetPassword
                        viewModelForgetPassword = viewModel.getForgetPassword();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelForgetPassword) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.forgetPassword ? View.VISIBLE : View.GONE
                    viewModelForgetPasswordViewVISIBLEAndroidViewGONE = ((viewModelForgetPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // inProgress2 drives two opposite visibilities. True hides mboundView11 (GONE) and
            // shows mboundView12 (VISIBLE); false does the reverse, so exactly one of the two is
            // visible.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inProgress2
                        viewModelInProgress2 = viewModel.getInProgress2();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelInProgress2) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.inProgress2 ? View.GONE : View.VISIBLE
                    viewModelInProgress2ViewGONEAndroidViewVISIBLE = ((viewModelInProgress2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.inProgress2 ? View.VISIBLE : View.GONE
                    viewModelInProgress2AndroidViewVisibleViewGONE = ((viewModelInProgress2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The email is read once here but feeds both email fields below.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.snackbar
                        viewModelSnackbar = viewModel.getSnackbar();
                    }
            }
            // Password has no bit of its own, since 0x41 is only the view-model and full-rebind
            // bits. mboundView3 is therefore refreshed only on a view-model swap, an
            // all-properties change or invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            // inProgress works the same way: true hides mboundView4 and shows mboundView5, and
            // false does the reverse.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelInProgress) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.inProgress ? View.VISIBLE : View.GONE
                    viewModelInProgressAndroidViewVisibleViewGONE = ((viewModelInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.inProgress ? View.GONE : View.VISIBLE
                    viewModelInProgressViewGONEAndroidViewVISIBLE = ((viewModelInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Click listeners and text watchers are attached only on a full rebind, not on each
        // property change. Each watcher gets the inverse listener as its text-changed hook, with
        // the before, on and after callbacks left null.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailchangedInputetTelraroGenTelraroAndroidViewCustomEditText);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView14.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailFieldChangedInputetTelraroGenTelraroAndroidViewCustomEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedInputetTelraroGenTelraroAndroidViewCustomEditText);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Both email fields are set from the same value, which keeps them identical whichever
            // one was edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView11.setVisibility(viewModelInProgress2ViewGONEAndroidViewVISIBLE);
            this.mboundView12.setVisibility(viewModelInProgress2AndroidViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // show is called whenever the snackbar or view-model bit is set, even with null when
            // there is no view model.
            this.mboundView13.show(viewModelSnackbar);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPassword);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView4.setVisibility(viewModelInProgressViewGONEAndroidViewVISIBLE);
            this.mboundView5.setVisibility(viewModelInProgressAndroidViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView7.setVisibility(viewModelForgetPasswordViewVISIBLEAndroidViewGONE);
            // mboundView8 gets the boolean and two animation resources instead of a precomputed
            // visibility, leaving the transition to animVisibility.
            ir.telraro.dunro.util.DataBindingUtilKt.animVisibility(this.mboundView8, viewModelForgetPassword, R.anim.dialog_slide_up, R.anim.dialog_slide_down);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel viewModel = mViewModel;

        // Mapping of sourceId to view and action: 1 mboundView1 close, 2 mboundView4 login, 3
        // mboundView6 forgetPassword, 4 mboundView9 closePopup, 5 mboundView11 changePassword, 6
        // mboundView14 openPrivacyPolicy. Any other id does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.login();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.forgetPassword();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.closePopup();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.changePassword();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPrivacyPolicy();
                }
                break;
            }
        }
    }

}
