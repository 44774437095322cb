/*
 * Connects the account-settings screen to a UserAccountSettingsViewModel. The constructor pulls 17
 * views out of the inflated layout, hands most of them to the superclass, keeps two for itself and
 * builds two click callbacks. A new view model arriving through setViewModel, or a change to one
 * of its observables arriving through onFieldChange, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the
 * view-model values whose bits are set, and pushes them into the views. Clicks come back through
 * _internalCallbackOnClick and are forwarded to the view model when one is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built in the constructor call
 * back into _internalCallbackOnClick with the source id it was created with.
 */
public class ActivityUserAccountSettingsBindingImpl extends ActivityUserAccountSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by tag, and mapBindings puts them into slots 6
        // to 16 of the bindings array; slots 0 to 5 hold the views that receive bound values or
        // listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.bar, 6);
        sViewsWithIds.put(ir.telraro.R.id.tvPrivacyTitle, 7);
        sViewsWithIds.put(ir.telraro.R.id.vgPrivacyDetail, 8);
        sViewsWithIds.put(ir.telraro.R.id.iivLock, 9);
        sViewsWithIds.put(ir.telraro.android.R.id.tvPrivacy, 10);
        sViewsWithIds.put(ir.telraro.android.R.id.vgMainSetting, 11);
        sViewsWithIds.put(ir.telraro.R.id.tvNotificationTitle, 12);
        sViewsWithIds.put(ir.telraro.R.id.vgNotificationDetail, 13);
        sViewsWithIds.put(ir.telraro.R.id.iivBell, 14);
        sViewsWithIds.put(ir.telraro.android.R.id.vgOptionalSetting, 15);
        sViewsWithIds.put(ir.telraro.android.R.id.snackbar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityUserAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array and must cover the highest slot used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: 0 for loadData, 1 for
        // loadingLogout and 2 for the view model. The casts must follow the superclass
        // constructor's parameter order, so each slot index has to match the view type at that
        // position.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[14]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[9]
            , (ir.telraro.android.view.CustomTextView) bindings[3]
            , (ir.telraro.android.view.MaterialProgressBar) bindings[4]
            , (ir.telraro.android.view.CustomSnackbar) bindings[16]
            , (ir.telraro.android.view.CustomTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (ir.telraro.android.view.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The layout tags used to locate these views are cleared once the bindings array has been
        // built.
        this.activityAccountSettings.setTag(null);
        this.appCompatImageButton.setTag(null);
        this.logout.setTag(null);
        this.logoutMPB.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on that root finds it.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // This call comes last so that the first executeBindings sees both callbacks already built
        // when it attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it replaces every pending bit, including the
                // all-ones starting value, with 0x8. Every group mask in executeBindings (0xd,
                // 0xe, 0x8) contains 0x8, so all views are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; sIncludes is null, so there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this binding holds no such variable.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel ViewModel) {
        // Registering the model in slot 2 routes its own change notifications to onFieldChange
        // with localFieldId 2. Registering in a slot replaces whatever object that slot observed
        // before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true return reports that
        // a flag was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return markLoadDataDirty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return markLoadingLogoutDirty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return markViewModelDirty((ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markLoadDataDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only fieldId 0, meaning the whole ObservableBoolean changed, sets a bit; any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markLoadingLogoutDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markViewModelDirty(ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel object, int fieldId) {
        // Only a whole-object notification (fieldId 0) from the view model sets 0x4. Notifications
        // for any specific property id return false and do not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while the views are being updated sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadDataViewDATAVISIBLEGoneViewVISIBLE = 0;
        int viewModelLoadingLogoutViewLOADINGVISIBLEGoneViewVISIBLE = 0;
        java.lang.String viewModelLoadingLogoutViewLOADINGVISIBLEViewHIDETEXTVisibilitySettingsLoggingOutEmptyStringSettingsLogout = null;
        ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadData = null;
        androidx.databinding.ObservableBoolean viewModelLoadingLogout = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8. For example, after invalidateAll the flags are 0x8, 0x8
                // & 0xd is nonzero, and loadData is read again.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel != null ? viewModel.loadData : null
                        viewModelLoadData = ((viewModel != null) ? viewModel.getLoadData() : null);
                        // read viewModel.loadData.get()
                        boolean viewModelLoadDataGet = false;

                        // Registration is redone on every pass so that slot 0 follows whichever
                        // ObservableBoolean the current view model returns.
                        updateRegistration(0, viewModelLoadData);


                        // With no view model, or a null loadData, the value stays false and
                        // mboundView5 becomes GONE.
                        if (viewModelLoadData != null) {
                            // read viewModel.loadData.get()
                            viewModelLoadDataGet = viewModelLoadData.get();
                        }
                    // Bits 0x20 and 0x10 only record which branch was taken; nothing later in this
                    // method tests them.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadDataGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.loadData.get() ? View.VISIBLE : View.GONE
                        viewModelLoadDataViewDATAVISIBLEGoneViewVISIBLE = ((viewModelLoadDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2 | 0x4 | 0x8, so a loadingLogout change, a new view model or a full
                // invalidation all recompute the logout views.
                if ((dirtyFlags & 0xeL) != 0) {


                        // read viewModel != null ? viewModel.loadingLogout : null
                        viewModelLoadingLogout = ((viewModel != null) ? viewModel.getLoadingLogout() : null);

                        // This keeps slot 1 on the current view model's loadingLogout object, so
                        // later toggles of that object reach onFieldChange.
                        updateRegistration(1, viewModelLoadingLogout);


                        // read viewModel.loadingLogout.get()
                        boolean viewModelLoadingLogoutGet = false;
                        // A missing view model or loadingLogout counts as not logging out.
                        if (viewModelLoadingLogout != null) {
                            // read viewModel.loadingLogout.get()
                            viewModelLoadingLogoutGet = viewModelLoadingLogout.get();
                        }
                    // Bits 0x80/0x200 and 0x40/0x100 record which branch was taken for the two
                    // derived values that follow.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingLogoutGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.loadingLogout.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingLogoutViewLOADINGVISIBLEGoneViewVISIBLE = ((viewModelLoadingLogoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loadingLogout.get() ? "" : logout label
                    viewModelLoadingLogoutViewLOADINGVISIBLEViewHIDETEXTVisibilitySettingsLoggingOutEmptyStringSettingsLogout = ((viewModelLoadingLogoutGet) ? ("") : ("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc"));
                }
        }
        // Listeners are attached only on a full invalidation. A new view model needs no
        // reattachment, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appCompatImageButton.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both views follow one boolean. While logging out, the text is empty and logoutMPB is
            // VISIBLE; otherwise the fixed label is shown and logoutMPB is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logout, viewModelLoadingLogoutViewLOADINGVISIBLEViewHIDETEXTVisibilitySettingsLoggingOutEmptyStringSettingsLogout);
            this.logoutMPB.setVisibility(viewModelLoadingLogoutViewLOADINGVISIBLEGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView5 is VISIBLE only while loadData is true.
            this.mboundView5.setVisibility(viewModelLoadDataViewDATAVISIBLEGoneViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 belongs to mCallback5, which sits on appCompatImageButton.
            case 1: {
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // Source id 2 belongs to mCallback6, which sits on mboundView2.
            case 2: {
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.logout();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 loadData, 0x2 loadingLogout, 0x4 viewModel, 0x8 click listeners;
    // higher bits record which branch of a conditional was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
