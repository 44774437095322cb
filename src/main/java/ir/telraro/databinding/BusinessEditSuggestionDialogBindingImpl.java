/*
 * Keeps a dialog's edit form in step with an EditSuggestionViewModel in both directions. Text
 * typed into eight edit fields flows into the view model's observable strings through inverse
 * listeners. Changes to those observables, to the loading flag, to the error field or to the view
 * model itself set bits in mDirtyFlags and request a rebind. executeBindings then takes the flags
 * once, re-reads only the affected observables and pushes their values into the views. Five click
 * callbacks share one dispatcher, _internalCallbackOnClick, which forwards each tap to a
 * view-model method chosen by its source id.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets every click wrapper created in the constructor call
 * back into this one object, which tells them apart by the integer id each wrapper was built with.
 */
public class BusinessEditSuggestionDialogBindingImpl extends BusinessEditSuggestionDialogBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings only has the tagged views and the id table
     * below to fill the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots in the bindings array, for views that are found by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 17 to 22 are filled from this table, while slots 0 to 16 come from tagged views,
        // so the array needs 23 entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 is handed to the superclass constructor as the RelativeLayout argument.
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 17);
        sViewsWithIds.put(ir.telraro.android.R.id.vgGuilds, 18);
        sViewsWithIds.put(ir.telraro.android.R.id.vgWorkingHours, 19);
        sViewsWithIds.put(ir.telraro.android.R.id.vgKeywords, 20);
        // Slot 21 is the first view passed to the superclass constructor, cast only to View.
        sViewsWithIds.put(ir.telraro.R.id.bottomDivider, 21);
        // Slot 22 is passed up as a FrameLayout; only the inner tvSendTitle in slot 14 is bound,
        // not this container.
        sViewsWithIds.put(ir.telraro.android.R.id.tvSend, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slot 10; its text is two-way bound to the view model's website field.
     */
    @NonNull
    private final ir.telraro.android.view.CustomEditText etWebsite;
    @NonNull
    private final ir.telraro.android.view.CustomEditText etEmail;
    @NonNull
    private final android.widget.FrameLayout btnWorkingHours;
    @NonNull
    private final android.widget.FrameLayout btnKeywords;
    /**
     * Its text switches between an empty string and a fixed label depending on the loading flag.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvSendTitle;
    /**
     * Only its visibility is bound: VISIBLE while loading, GONE otherwise.
     */
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    /**
     * Receives the current value of the view model's error field on every pass that touches flag
     * 2.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    /**
     * Slot 2; two-way bound to the title field, like the other CustomEditText fields here.
     */
    @NonNull
    private final ir.telraro.android.view.CustomEditText etTitle;
    @NonNull
    private final ir.telraro.android.view.CustomEditText etAddress;
    /**
     * Tapping it runs click id 2, which asks the view model to show the location picker.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivSelectLocation;
    @NonNull
    private final android.widget.FrameLayout btnGuilds;
    @NonNull
    private final ir.telraro.android.view.CustomEditText etPostalCode;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click id 3, attached to btnGuilds; it ends in showSelectGuildsDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click id 4, attached to btnWorkingHours; it ends in showEditWorkingHoursDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click id 1, attached to the close view; it ends in viewModel.close().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click id 5, attached to btnKeywords; it ends in showSelectKeywordsDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener tel1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in etTel1 and copies the field's current text into the view
        // model's tel1 observable. The view model is read from mViewModel each time, so a view
        // model swapped in later receives later edits.
        @Override
        public void onChange() {
            // Inverse of viewModel.tel1
            //         is ObservableField<String>
            //         is viewModel.tel1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTel1);
            // viewModel.tel1Observable
            androidx.databinding.ObservableField<java.lang.String> viewModelTel1Observable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tel1 != null
            boolean viewModelTel1JavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            // With no view model set, the typed text is simply dropped; nothing is buffered for a
            // view model attached later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The observable is fetched again on each keystroke instead of cached, so a view
                // model that replaces its field object is still written correctly.
                viewModelTel1Observable = viewModel.getTel1Observable();

                viewModelTel1JavaLangObjectNull = (viewModelTel1Observable) != (null);
                if (viewModelTel1JavaLangObjectNull) {




                    // Setting the field notifies this binding through local slot 8, which sets
                    // flag 0x100 and schedules setText on etTel1. TextViewBindingAdapter.setText
                    // returns early when the text is unchanged, so this round trip does not reset
                    // the cursor or loop.
                    viewModelTel1Observable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as tel1, but for etTel2; the write comes back through local slot 6 and
     * flag 0x40.
     */
    private InverseBindingListener tel2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tel2
            //         is ObservableField<String>
            //         is viewModel.tel2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTel2);
            // viewModel.tel2Observable
            androidx.databinding.ObservableField<java.lang.String> viewModelTel2Observable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
            // viewModel.tel2 != null
            boolean viewModelTel2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Looked up anew on every change, so edits follow whichever observable the current
                // view model exposes.
                viewModelTel2Observable = viewModel.getTel2Observable();

                viewModelTel2JavaLangObjectNull = (viewModelTel2Observable) != (null);
                if (viewModelTel2JavaLangObjectNull) {




                    viewModelTel2Observable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etTel3's text into the tel3 observable; the echo arrives on local slot 7 and flag
     * 0x80.
     */
    private InverseBindingListener tel3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tel3
            //         is ObservableField<String>
            //         is viewModel.tel3.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTel3);
            // viewModel.tel3Observable
            androidx.databinding.ObservableField<java.lang.String> viewModelTel3Observable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tel3 != null
            boolean viewModelTel3JavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            // A missing view model makes this a no-op, and a missing tel3 observable is skipped by
            // the inner check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTel3Observable = viewModel.getTel3Observable();

                viewModelTel3JavaLangObjectNull = (viewModelTel3Observable) != (null);
                if (viewModelTel3JavaLangObjectNull) {




                    viewModelTel3Observable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etWebsite's text into the website observable; the change is reported back on local
     * slot 0 and flag 0x1.
     */
    private InverseBindingListener websiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.website
            //         is ObservableField<String>
            //         is viewModel.website.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWebsite);
            // viewModel.websiteObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelWebsiteObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.website != null
            boolean viewModelWebsiteJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Website edits reach the view model only through this getter; no other path in
                // this class writes the field.
                viewModelWebsiteObservable = viewModel.getWebsiteObservable();

                viewModelWebsiteJavaLangObjectNull = (viewModelWebsiteObservable) != (null);
                if (viewModelWebsiteJavaLangObjectNull) {




                    viewModelWebsiteObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etEmail's text into the email observable, which echoes on local slot 9 and flag
     * 0x200.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is ObservableField<String>
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // viewModel.emailObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If this returns null the edit is ignored rather than raising an error.
                viewModelEmailObservable = viewModel.getEmailObservable();

                viewModelEmailJavaLangObjectNull = (viewModelEmailObservable) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmailObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etTitle's text into the title observable, which echoes on local slot 5 and flag 0x20.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is ObservableField<String>
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // viewModel.titleObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitleObservable = viewModel.getTitleObservable();

                viewModelTitleJavaLangObjectNull = (viewModelTitleObservable) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitleObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etAddress's text into the address observable, which echoes on local slot 1 and flag
     * 0x2.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            //         is ObservableField<String>
            //         is viewModel.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // viewModel.addressObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelAddressObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The address field shares a row with ivSelectLocation, but this listener reacts
                // only to typed text, not to the picker tap.
                viewModelAddressObservable = viewModel.getAddressObservable();

                viewModelAddressJavaLangObjectNull = (viewModelAddressObservable) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddressObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPostalCode's text into the postalCode observable, which echoes on local slot 4 and
     * flag 0x10.
     */
    private InverseBindingListener postalCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode
            //         is ObservableField<String>
            //         is viewModel.postalCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostalCode);
            // viewModel.postalCodeObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelPostalCodeObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
            // viewModel.postalCode != null
            boolean viewModelPostalCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostalCodeObservable = viewModel.getPostalCodeObservable();

                viewModelPostalCodeJavaLangObjectNull = (viewModelPostalCodeObservable) != (null);
                if (viewModelPostalCodeJavaLangObjectNull) {




                    // The cast is a no-op on a String; it mirrors the expression the write stands
                    // for.
                    viewModelPostalCodeObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Walks the inflated root once to collect 23 views, then hands them to the private
     * constructor, so each lookup costs nothing later.
     */
    public BusinessEditSuggestionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here must equal the highest slot index used, 22, plus one, or the id-table
        // entries would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the collected array between views the superclass keeps as public fields and views
     * this class keeps privately.
     */
    private BusinessEditSuggestionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots this binding watches, local ids 0 to 10,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (ir.telraro.android.view.CustomEditText) bindings[5]
            , (ir.telraro.android.view.CustomEditText) bindings[6]
            , (ir.telraro.android.view.CustomEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            , (com.wefika.flowlayout.FlowLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.wefika.flowlayout.FlowLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Binding tags were only needed so mapBindings could find these views; clearing them
        // leaves the views' tags free for other use.
        this.close.setTag(null);
        this.etTel1.setTag(null);
        this.etTel2.setTag(null);
        this.etTel3.setTag(null);
        // Slot 0 is the root of the layout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etWebsite = (ir.telraro.android.view.CustomEditText) bindings[10];
        this.etWebsite.setTag(null);
        this.etEmail = (ir.telraro.android.view.CustomEditText) bindings[11];
        this.etEmail.setTag(null);
        this.btnWorkingHours = (android.widget.FrameLayout) bindings[12];
        this.btnWorkingHours.setTag(null);
        this.btnKeywords = (android.widget.FrameLayout) bindings[13];
        this.btnKeywords.setTag(null);
        this.tvSendTitle = (ir.telraro.dunro.widget.TextViewPlus) bindings[14];
        this.tvSendTitle.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[16];
        this.snackbar.setTag(null);
        this.etTitle = (ir.telraro.android.view.CustomEditText) bindings[2];
        this.etTitle.setTag(null);
        this.etAddress = (ir.telraro.android.view.CustomEditText) bindings[3];
        this.etAddress.setTag(null);
        this.ivSelectLocation = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivSelectLocation.setTag(null);
        this.btnGuilds = (android.widget.FrameLayout) bindings[8];
        this.btnGuilds.setTag(null);
        this.etPostalCode = (ir.telraro.android.view.CustomEditText) bindings[9];
        this.etPostalCode.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        // Called last so that every view and callback field is assigned before the first binding
        // pass is requested.
        invalidateAll();
    }

    /**
     * Forces a full refresh, including the one-time listener wiring in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by flag 11 alone;
                // since 0x800 is part of every mask in executeBindings, that single bit still
                // refreshes every view.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, meaning the views may lag behind the view model.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by the writers, so a bit set on another thread is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting a layout variable by its numeric id, for callers that do not
     * know the concrete binding type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the only variable id this layout accepts; any other id returns false so the caller
        // can tell the variable does not belong here.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a rebind of everything that depends on it.
     */
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel) {
        // Registers the new view model in local slot 10 so that its own change notifications reach
        // onViewModelChanged; passing null stops watching the old one.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 (0x400) is part of every field mask, so a new view model makes each block in
            // executeBindings re-read its observable.
            mDirtyFlags |= 0x400L;
        }
        // Lets anything observing this binding know that variable 62 changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Entry point for change events from the registered observables; localFieldId is the slot
     * given to updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; an unknown slot returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onWebsiteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPostalCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTel2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onTel3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTel1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, sets the bit; notifications about other ids are
     * ignored.
     */
    private boolean onWebsiteChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the loading flag sets 0x8, which later redraws both the send label and the
     * progress bar.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoadingEditSuggestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostalCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTel2Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelTel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTel3Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelTel3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTel1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelTel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) triggers a rebind; property-specific
     * notifications from the view model are ignored here.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views in one pass, computing only the values whose dirty
     * bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags under the lock and then clears them, so a change
            // arriving during this pass sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null strings, false and GONE-or-label choices, are what the views
        // receive when the view model or one of its fields is missing.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelWebsiteGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAddressGet = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams errorGetResult = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPostalCodeGet = null;
        int viewModelLoadingEditSuggestionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingEditSuggestionGet = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTel2Get = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTel3Get = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTel1Get = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebsite = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPostalCode = null;
        java.lang.String sendButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        androidx.databinding.ObservableBoolean viewModelLoadingEditSuggestion = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTel2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTel1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTel3 = null;

        // 0xfff covers flags 0 to 11, the only bits anything sets before this point; bits 12 to 15
        // are added inside the pass.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 (full refresh), 0x400 (new view model) and 0x1 (website changed); any
            // of the three means the website value must be re-read.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.website
                    viewModelWebsite = null;
                    if (viewModel != null) {
                        // read viewModel.website
                        viewModelWebsite = viewModel.getWebsiteObservable();
                    }
                    // Re-registers slot 0 on each read, so if the view model now returns a
                    // different observable the old one stops reporting and the new one starts.
                    updateRegistration(0, viewModelWebsite);


                    // A null observable leaves the string null, which clears the field when it is
                    // applied below.
                    if (viewModelWebsite != null) {
                        // read viewModel.website.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelWebsiteGet = viewModelWebsite.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.address
                    viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddressObservable();
                    }
                    updateRegistration(1, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {



                    // read viewModel.error
                    viewModelError = null;
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    // Watching the error field here is what lets a new error reach the snackbar
                    // without a full refresh.
                    updateRegistration(2, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        errorGetResult = viewModelError.get();
                    }
            }
            // Loading drives two views, so this block derives both a label choice and a
            // visibility.
            if ((dirtyFlags & 0xc08L) != 0) {



                    // read viewModel.loadingEditSuggestion
                    viewModelLoadingEditSuggestion = null;
                    if (viewModel != null) {
                        // read viewModel.loadingEditSuggestion
                        viewModelLoadingEditSuggestion = viewModel.getLoadingEditSuggestion();
                    }
                    updateRegistration(3, viewModelLoadingEditSuggestion);


                    if (viewModelLoadingEditSuggestion != null) {
                        // read viewModel.loadingEditSuggestion.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingEditSuggestionGet = viewModelLoadingEditSuggestion.get();
                    }
                // The branch bits set here exist only in the local copy; they choose the label
                // below and are never stored back into mDirtyFlags.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingEditSuggestionGet) {
                            // Loading true: 0x8000 later selects the empty label.
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            // Loading false, including when there is no view model or no loading
                            // field: 0x4000 later selects the fixed label.
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnbox(viewModel.loadingEditSuggestion.get())
                    viewModelLoadingEditSuggestionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingEditSuggestionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {



                    // read viewModel.postalCode
                    viewModelPostalCode = null;
                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.getPostalCodeObservable();
                    }
                    updateRegistration(4, viewModelPostalCode);


                    if (viewModelPostalCode != null) {
                        // read viewModel.postalCode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPostalCodeGet = viewModelPostalCode.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {



                    // read viewModel.title
                    viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleObservable();
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {



                    // read viewModel.tel2
                    viewModelTel2 = null;
                    if (viewModel != null) {
                        // read viewModel.tel2
                        viewModelTel2 = viewModel.getTel2Observable();
                    }
                    updateRegistration(6, viewModelTel2);


                    if (viewModelTel2 != null) {
                        // read viewModel.tel2.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTel2Get = viewModelTel2.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {



                    // read viewModel.tel3
                    viewModelTel3 = null;
                    if (viewModel != null) {
                        // read viewModel.tel3
                        viewModelTel3 = viewModel.getTel3Observable();
                    }
                    updateRegistration(7, viewModelTel3);


                    if (viewModelTel3 != null) {
                        // read viewModel.tel3.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTel3Get = viewModelTel3.get();
                    }
            }
            // tel1 is flag 8 (0x100), so its mask is 0x800 | 0x400 | 0x100 = 0xd00.
            if ((dirtyFlags & 0xd00L) != 0) {



                    // read viewModel.tel1
                    viewModelTel1 = null;
                    if (viewModel != null) {
                        // read viewModel.tel1
                        viewModelTel1 = viewModel.getTel1Observable();
                    }
                    updateRegistration(8, viewModelTel1);


                    if (viewModelTel1 != null) {
                        // read viewModel.tel1.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTel1Get = viewModelTel1.get();
                    }
            }
            // email is flag 9 (0x200), giving 0x800 | 0x400 | 0x200 = 0xe00.
            if ((dirtyFlags & 0xe00L) != 0) {



                    // read viewModel.email
                    viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmailObservable();
                    }
                    updateRegistration(9, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEmailGet = viewModelEmail.get();
                    }
            }
        }

        // the send label is empty while the suggestion is being submitted
        if ((dirtyFlags & 0x8000L) != 0) {

                // Example: loading true sets 0x8000, so the label becomes empty while the progress
                // bar turns VISIBLE.
                sendButtonText = "";
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // Example: loading false sets 0x4000, so the fixed label shows and the progress
                // bar is GONE. Exactly one of these two bits is set whenever the 0xc08 block runs.
                sendButtonText = "ثبت پیشنهاد ویرایش";
        }

        // Only a full invalidation attaches listeners, so each view gets its click callback and
        // text watcher once, from the pass after construction.
        if ((dirtyFlags & 0x800L) != 0) {

            // The close view dispatches through id 1.
            this.close.setOnClickListener(mCallback1);
            // The text watcher carries only the inverse listener; the before, on and after hooks
            // are null because nothing else reacts to typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTel1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tel1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTel2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tel2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTel3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tel3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWebsite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, websiteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            // btnWorkingHours uses id 4 and btnKeywords uses id 5, matching the cases in
            // _internalCallbackOnClick.
            this.btnWorkingHours.setOnClickListener(mCallback4);
            this.btnKeywords.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            // ivSelectLocation uses id 2 and btnGuilds uses id 3.
            this.ivSelectLocation.setOnClickListener(mCallback2);
            this.btnGuilds.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostalCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeandroidTextAttrChanged);
        }
        // Written only when flag 8, the view model or a full refresh is dirty; the setText adapter
        // skips the write if the text already matches.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel1, androidxDatabindingViewDataBindingSafeUnboxViewModelTel1Get);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel2, androidxDatabindingViewDataBindingSafeUnboxViewModelTel2Get);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel3, androidxDatabindingViewDataBindingSafeUnboxViewModelTel3Get);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWebsite, androidxDatabindingViewDataBindingSafeUnboxViewModelWebsiteGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, androidxDatabindingViewDataBindingSafeUnboxViewModelEmailGet);
        }
        // The label and the progress bar share one mask, so they always change together and cannot
        // disagree about the loading state.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendTitle, sendButtonText);
            this.progressBar.setVisibility(viewModelLoadingEditSuggestionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Called whenever the error field's bit, the view model or a full refresh is dirty, so
            // the current error value is handed over again on a full refresh.
            this.snackbar.show(errorGetResult);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, androidxDatabindingViewDataBindingSafeUnboxViewModelAddressGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Postal code is written last; the order of these writes does not matter because each
            // targets a different view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostalCode, androidxDatabindingViewDataBindingSafeUnboxViewModelPostalCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener wrapper in the constructor; an id
        // outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



                // A tap while no view model is set is silently ignored, as in every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // The close view (id 1) hands closing to the view model.
                viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // ivSelectLocation (id 2) opens the location picker through the view model.
                viewModel.showSelectLocationDialog();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // btnGuilds (id 3).
                viewModel.showSelectGuildsDialog();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // btnWorkingHours (id 4).
                viewModel.showEditWorkingHoursDialog();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // btnKeywords (id 5).
                viewModel.showSelectKeywordsDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.website
        flag 1 (0x2L): viewModel.address
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.loadingEditSuggestion
        flag 4 (0x10L): viewModel.postalCode
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.tel2
        flag 7 (0x80L): viewModel.tel3
        flag 8 (0x100L): viewModel.tel1
        flag 9 (0x200L): viewModel.email
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): loadingEditSuggestion false
        flag 13 (0x2000L): loadingEditSuggestion true
        flag 14 (0x4000L): loadingEditSuggestion false
        flag 15 (0x8000L): loadingEditSuggestion true
    flag mapping end*/
}
