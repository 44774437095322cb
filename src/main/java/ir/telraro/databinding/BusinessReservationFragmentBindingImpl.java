/*
 * Keeps the reservation form in step with a BusinessReservationViewModel in both directions. When
 * an observed field of the view model changes, onFieldChange sets a bit in dirtyFlags and the base
 * class requests a rebind. executeBindings then takes and clears those bits under the lock,
 * re-reads only the matching fields, moves observer registrations to the current field objects,
 * and writes text, errors, enabled state and progress visibility to the views. In the other
 * direction, text watchers installed on the first full pass call the three inverse listeners,
 * which copy edited text into the view model's ObservableField values. Clicks on the overlay and
 * the confirm view reach _internalCallbackOnClick, which calls close(true) or confirm() on the
 * view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

/**
 * Acts as the target of both OnClickListener instances, which pass their source id back to
 * _internalCallbackOnClick.
 */
public class BusinessReservationFragmentBindingImpl extends BusinessReservationFragmentBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slot in the bindings array.
     * Slots 0 to 6 hold the bound views and slots 7 to 10 hold these four, which gives the 11
     * slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_business_reservation_title, 7);
        sViewsWithIds.put(R.id.btn_business_reservation_close, 8);
        sViewsWithIds.put(R.id.tv_business_reservation_info, 9);
        sViewsWithIds.put(R.id.tv_business_reservation_divider, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Clicking the overlay closes the form through callback id 1.
     */
    @NonNull
    private final android.view.View overlay;
    /**
     * Visible only while viewModel.loading is true.
     */
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Assigned after the super call in the constructor and set on the views in the first
     * executeBindings pass.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    /**
     * Runs when the first-name text changes: it reads the text from the edit field and stores it
     * in viewModel.firstName. When the view model or its firstName field is null the text is
     * dropped, so typing before setViewModel leaves the view model untouched. The set fires
     * onFirstNameChanged, and the rebind that follows writes the same text back, which
     * TextViewBindingAdapter.setText skips when the contents already match.
     */
    private InverseBindingListener firstNameListener =
        new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of viewModel.firstName.get()
              //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(tvBusinessReservationInfoFirstName);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.firstName != null
                    boolean viewModelFirstNameJavaLangObjectNull = false;
                    // viewModel.firstName
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
                    // viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();

                    viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                    if (viewModelFirstNameJavaLangObjectNull) {


                        viewModelFirstName.set((java.lang.String) (callbackArg0));
                    }
                }
            }
        };
    /**
     * Same path as firstNameListener, for the last-name field and viewModel.lastName.
     */
    private InverseBindingListener lastNameListener =
        new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of viewModel.lastName.get()
              //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(tvBusinessReservationInfoLastName);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.lastName != null
                    boolean viewModelLastNameJavaLangObjectNull = false;
                    // viewModel.lastName
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
                    // viewModel.lastName
                    viewModelLastName = viewModel.getLastName();

                    viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                    if (viewModelLastNameJavaLangObjectNull) {


                        viewModelLastName.set((java.lang.String) (callbackArg0));
                    }
                }
            }
        };
    /**
     * Same path as firstNameListener, for the mobile field and viewModel.mobile.
     */
    private InverseBindingListener mobileListener =
        new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of viewModel.mobile.get()
              //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(tvBusinessReservationInfoMobile);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.mobile != null
                    boolean viewModelMobileJavaLangObjectNull = false;
                    // viewModel.mobile
                    androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
                    // viewModel.mobile
                    viewModelMobile = viewModel.getMobile();

                    viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                    if (viewModelMobileJavaLangObjectNull) {


                        viewModelMobile.set((java.lang.String) (callbackArg0));
                    }
                }
            }
        };

    // Registers
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.firstNameError
        flag 4 (0x10L): viewModel.lastNameError
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.mobileError
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view tree and fills an 11-slot array, placing tagged bound views
     * by their tag index and the views listed in sViewsWithIds by their mapped slot.
     */
    public BusinessReservationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 passed to super is the number of observer slots, 0 to 7, matching the flag mapping.
     * The casts pick each view out of its slot, for example the close icon from slot 8 and the
     * confirm view from slot 5.
     */
    private BusinessReservationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
                , (android.view.View) bindings[10]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[9]
                , (ir.telraro.android.view.CustomEditText) bindings[2]
                , (ir.telraro.android.view.CustomEditText) bindings[3]
                , (ir.telraro.android.view.CustomEditText) bindings[4]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
                );
        // Clears the tags that mapBindings used to locate the views; setRootTag then links this
        // binding to the root view so it can be found from it later.
        this.btnBusinessReservationConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay = (android.view.View) bindings[1];
        this.overlay.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.tvBusinessReservationInfoFirstName.setTag(null);
        this.tvBusinessReservationInfoLastName.setTag(null);
        this.tvBusinessReservationInfoMobile.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        confirmClickListener = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass installs listeners and text watchers and
        // pushes every value, even before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so only bit 0x100 remains. Every mask tested in executeBindings
     * includes 0x100, so every block still runs and no earlier bit is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        // Schedules a pass instead of running it at once, so several invalidations before the pass
        // share one executeBindings.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which covers both pending field changes and a pending full
     * invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 62 is the id this class also passes to notifyPropertyChanged for the view model. Any other
     * id returns false without touching state, and a variable of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 7 moves the observer from the old view model to the new one, or only removes it for
     * null. Bit 0x80 is part of every field mask, so the next pass re-reads and re-registers all
     * seven fields. With a null view model, texts and errors become null, loading counts as false,
     * and the inputs stay enabled.
     */
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that the view model property changed, before the pass is
        // scheduled.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and a true result makes the base class
     * schedule a rebind. Each handler reacts only to property id 0, the id that ObservableField
     * and ObservableBoolean send from set, so notifications with other property ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMobileChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLastNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFirstNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFirstNameErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onLastNameErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onMobileErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: mobile.set("x") arrives with fieldId 0, sets bit 0x1 and returns true; only the
     * mobile read and write blocks in executeBindings then run.
     */
    private boolean onMobileChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameErrorChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameErrorChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onMobileErrorChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-view-model notification sets 0x80, which re-reads every field exactly as
     * setViewModel does.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags in one locked step means a change that lands during this pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel viewModel = mViewModel;
        java.lang.String viewModelMobileGet = null;
        java.lang.String viewModelLastNameGet = null;
        java.lang.String viewModelFirstNameGet = null;
        java.lang.String viewModelFirstNameErrorGet = null;
        java.lang.String viewModelLastNameErrorGet = null;
        java.lang.String viewModelLoadingGetConfirmText = null;
        boolean viewModelLoadingGetInputEnabled = false;
        java.lang.String viewModelMobileErrorGet = null;
        int viewModelLoadingGetProgressVisibility = 0;

        // 0x1ff covers bits 0 to 8. Each read block's mask is its own bit plus 0x80 and 0x100, so
        // a view model swap or a full invalidation reads everything. Example: a mobile change
        // alone gives 0x1; 0x1 & 0x181 is non-zero, so mobile is read, while 0x1 & 0x182 is zero,
        // so last name is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.mobile
                androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
                if (viewModel != null) {
                    viewModelMobile = viewModel.getMobile();
                }
                // Called even when the field is null, so a registration on a field object the view
                // model no longer returns is dropped and the new one is observed.
                updateRegistration(0, viewModelMobile);
                if (viewModelMobile != null) {
                    viewModelMobileGet = viewModelMobile.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.lastName
                androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
                updateRegistration(1, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.firstName
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateRegistration(2, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.firstNameError
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameError = null;
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
                updateRegistration(3, viewModelFirstNameError);
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorGet = viewModelFirstNameError.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.lastNameError
                androidx.databinding.ObservableField<java.lang.String> viewModelLastNameError = null;
                if (viewModel != null) {
                    viewModelLastNameError = viewModel.getLastNameError();
                }
                updateRegistration(4, viewModelLastNameError);
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorGet = viewModelLastNameError.get();
                }
            }
            // Loading is read into a primitive that defaults to false when the view model or its
            // loading field is null.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.loading
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                }
                updateRegistration(5, viewModelLoading);
                // read viewModel.loading.get()
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // While loading, the progress bar is VISIBLE, the confirm label is empty and the
                // inputs are disabled. When loading is false or missing, the progress bar is GONE,
                // the fixed label text is shown and the inputs are enabled.
                if (viewModelLoadingGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingGetProgressVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.loading.get()) ? ("") : ("ارسال درخواست")
                viewModelLoadingGetConfirmText = ((viewModelLoadingGet) ? ("") : ("\u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a"));
                // read (viewModel.loading.get()) ? (false) : (true)
                viewModelLoadingGetInputEnabled = !viewModelLoadingGet;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.mobileError
                androidx.databinding.ObservableField<java.lang.String> viewModelMobileError = null;
                if (viewModel != null) {
                    viewModelMobileError = viewModel.getMobileError();
                }
                updateRegistration(6, viewModelMobileError);
                if (viewModelMobileError != null) {
                    viewModelMobileErrorGet = viewModelMobileError.get();
                }
            }
        }
        // Bit 0x100 is set only by invalidateAll, so click listeners and text watchers are
        // installed once per full invalidation, not on every view model change. Each watcher has
        // only the inverse listener set.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnBusinessReservationConfirm.setOnClickListener(this.confirmClickListener);
            this.overlay.setOnClickListener(this.closeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBusinessReservationInfoFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBusinessReservationInfoLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBusinessReservationInfoMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
        }
        // Each write uses the same mask as its read block, so a view is updated only when its
        // value was read in this pass; a different mask would overwrite the view with the local
        // default.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBusinessReservationConfirm, viewModelLoadingGetConfirmText);
            this.progressBar.setVisibility(viewModelLoadingGetProgressVisibility);
            this.tvBusinessReservationInfoFirstName.setEnabled(viewModelLoadingGetInputEnabled);
            this.tvBusinessReservationInfoLastName.setEnabled(viewModelLoadingGetInputEnabled);
            this.tvBusinessReservationInfoMobile.setEnabled(viewModelLoadingGetInputEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessReservationInfoFirstName, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The error value is null when the view model or its firstNameError field is null.
            this.tvBusinessReservationInfoFirstName.setError(viewModelFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessReservationInfoLastName, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.tvBusinessReservationInfoLastName.setError(viewModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessReservationInfoMobile, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.tvBusinessReservationInfoMobile.setError(viewModelMobileErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from the overlay and calls close(true); id 2 comes from the confirm
        // view and calls confirm(). Nothing happens when the view model is null, and any other id
        // is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.confirm();
                }
                break;
            }
        }
    }
}
