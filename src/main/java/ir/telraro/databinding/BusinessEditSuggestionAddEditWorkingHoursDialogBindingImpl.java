/*
 * Binds a working-hours dialog layout to two view models: an edit-suggestion view model that
 * handles back and close, and a working-hours view model that supplies four shift time texts, a
 * second-shift toggle, seven day-chip colours and an error for the snackbar. Each observable it
 * reads is registered under a local field id from 0 to 8. A change to one of them sets the
 * matching bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and recomputes only the values whose masks hit a set bit. Bit 0x200 marks a full rebind and
 * is the only trigger for attaching the click and checkbox listeners, which forward user input
 * back to the view models.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the OnClickListener.Listener interface so that the nine click listeners built in the
 * constructor can hand each click back here, together with the integer source id they were created
 * with.
 */
public class BusinessEditSuggestionAddEditWorkingHoursDialogBindingImpl extends BusinessEditSuggestionAddEditWorkingHoursDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 28 of the bindings array that mapBindings fills. Slots 0 to
        // 16 hold the views that carry binding expressions, and the constructor reads both ranges
        // by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 17);
        sViewsWithIds.put(ir.telraro.R.id.tvDaysDesc, 18);
        sViewsWithIds.put(ir.telraro.R.id.vgDays, 19);
        sViewsWithIds.put(ir.telraro.R.id.tvHoursDesc, 20);
        sViewsWithIds.put(ir.telraro.R.id.vgFirstShift, 21);
        sViewsWithIds.put(ir.telraro.android.R.id.vgEndFirstShift, 22);
        sViewsWithIds.put(ir.telraro.android.R.id.vgStartFirstShift, 23);
        sViewsWithIds.put(ir.telraro.R.id.vgActivateSecondShift, 24);
        sViewsWithIds.put(ir.telraro.android.R.id.vgEndSecondShift, 25);
        sViewsWithIds.put(ir.telraro.android.R.id.vgStartSecondShift, 26);
        sViewsWithIds.put(ir.telraro.R.id.bottomDivider, 27);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBtnApproveWorkingHours, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    /**
     * These four shift texts come from slots 10, 11, 14 and 15 and are kept here rather than in
     * the base class. executeBindings sets their text from the matching string observables.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus endFirstShiftText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus startFirstShiftText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus endSecondShiftText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus startSecondShiftText;
    /**
     * Taken from slot 16. executeBindings hands it the current error params each time bit 0x100,
     * 0x80 or 0x200 is set.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener wedClickListener;
    /**
     * Each of these nine listeners is created once in the constructor with its own source id:
     * close 1, back 2, and Saturday 3 through Friday 9. It is attached only on a full rebind and
     * forwards the click to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener thuClickListener;
    @Nullable
    private final android.view.View.OnClickListener satClickListener;
    @Nullable
    private final android.view.View.OnClickListener friClickListener;
    @Nullable
    private final android.view.View.OnClickListener sunClickListener;
    @Nullable
    private final android.view.View.OnClickListener monClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener tueClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener secondShiftListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles checkBoxSecondShift, because executeBindings registers this
        // listener through CompoundButtonBindingAdapter.setListeners. The new state is written
        // into hasSecondShift, whose change then comes back through onHasSecondShiftChanged and
        // drives the visibility of the second-shift group.
        @Override
        public void onChange() {
            // Inverse of workingHoursViewModel.hasSecondShift
            //         is workingHoursViewModel.hasSecondShift.set(checked)
            boolean checked = checkBoxSecondShift.isChecked();
            // workingHoursViewModel.hasSecondShift
            androidx.databinding.ObservableBoolean workingHoursViewModelHasSecondShift = null;
            // workingHoursViewModel.hasSecondShift != null
            boolean workingHoursViewModelHasSecondShiftNotNull = false;
            // workingHoursViewModel
            ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
            // workingHoursViewModel != null
            boolean workingHoursViewModelNotNull = false;



            // If the view model or its hasSecondShift is null, the toggle is simply not stored,
            // and the checkbox keeps the state the user gave it until the next rebind.
            workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
            if (workingHoursViewModelNotNull) {


                workingHoursViewModelHasSecondShift = workingHoursViewModel.getHasSecondShift();

                workingHoursViewModelHasSecondShiftNotNull = (workingHoursViewModelHasSecondShift) != (null);
                if (workingHoursViewModelHasSecondShiftNotNull) {




                    workingHoursViewModelHasSecondShift.set(((boolean) (checked)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x200 before the first bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 29-slot array, indexed by binding tag for slots
     * 0 to 16 and by sViewsWithIds for slots 17 to 28. The private constructor then casts each
     * slot to its view type.
     */
    public BusinessEditSuggestionAddEditWorkingHoursDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionAddEditWorkingHoursDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of local field ids, 0 to 8. It must match the ids used
        // by updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[18]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[9]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[20]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Clears the binding tags that mapBindings used to find these views, so a later scan does
        // not mistake them for unbound tagged views.
        this.back.setTag(null);
        this.checkBoxSecondShift.setTag(null);
        this.close.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.endFirstShiftText = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.endFirstShiftText.setTag(null);
        this.startFirstShiftText = (ir.telraro.dunro.widget.TextViewPlus) bindings[11];
        this.startFirstShiftText.setTag(null);
        this.endSecondShiftText = (ir.telraro.dunro.widget.TextViewPlus) bindings[14];
        this.endSecondShiftText.setTag(null);
        this.startSecondShiftText = (ir.telraro.dunro.widget.TextViewPlus) bindings[15];
        this.startSecondShiftText.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[16];
        this.snackbar.setTag(null);
        this.tvFri.setTag(null);
        this.tvMon.setTag(null);
        this.tvSat.setTag(null);
        this.tvSun.setTag(null);
        this.tvThu.setTag(null);
        this.tvTue.setTag(null);
        this.tvWed.setTag(null);
        this.vgSecondShift.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        wedClickListener = new ir.telraro.generated.callback.OnClickListener(this, 7);
        backClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        thuClickListener = new ir.telraro.generated.callback.OnClickListener(this, 8);
        satClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        friClickListener = new ir.telraro.generated.callback.OnClickListener(this, 9);
        sunClickListener = new ir.telraro.generated.callback.OnClickListener(this, 4);
        monClickListener = new ir.telraro.generated.callback.OnClickListener(this, 5);
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        tueClickListener = new ir.telraro.generated.callback.OnClickListener(this, 6);
        // Schedules the first full bind. Until it runs, none of the click or checkbox listeners
        // are attached.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Any pending bits are dropped, but 0x200 is part of every mask in
     * executeBindings, so every value is recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set. Bits 0x400 and 0x800 are only set on
        // executeBindings' local copy, so they never keep this method returning true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 187 and 132 are the variable ids named in the comment below. Any other id returns false,
     * which tells the caller that this layout has no such variable, and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 187: mainViewModel, 132: workingHoursViewModel
        if (187 == variableId) {
            setMainViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) variable);
        }
        else if (132 == variableId) {
            setWorkingHoursViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel MainViewModel) {
        // Registers the view model under local id 3, so its whole-object changes come back as
        // onFieldChange case 3. Bit 0x8 is left out of every display mask in executeBindings, so
        // the rebind this triggers redraws nothing. The back and close clicks read mMainViewModel
        // at click time, so a new instance takes effect right away.
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setWorkingHoursViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel WorkingHoursViewModel) {
        // Registers the view model under local id 7. Bit 0x80 is in every display mask, so setting
        // a new instance recomputes all values and re-registers ids 0 to 6 and 8 against that
        // instance's observables. For example, dirty 0x80 & 0x281 = 0x80 is non-zero.
        updateRegistration(7, WorkingHoursViewModel);
        this.mWorkingHoursViewModel = WorkingHoursViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Routes a change by the local field id used at registration time. The return value decides
     * whether a rebind is requested, and an id outside 0 to 8 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEndSecondShiftChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onHasSecondShiftChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onStartFirstShiftChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onMainViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
            case 4 :
                return onStartSecondShiftChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onEndFirstShiftChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDaysViewStateChanged((androidx.databinding.ObservableArrayList<ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes>) object, fieldId);
            case 7 :
                return onWorkingHoursViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel) object, fieldId);
            case 8 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, this counts only a whole-object notification (BR._all), which is
     * what a plain set() on an ObservableField or ObservableBoolean sends. A notification naming a
     * specific property id returns false and causes no rebind. Bit 0x1 recomputes the end time of
     * the second shift.
     */
    private boolean onEndSecondShiftChanged(androidx.databinding.ObservableField<java.lang.String> EndSecondShift, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes both the checkbox state and the visibility of the second-shift group,
     * since both come from the same boolean.
     */
    private boolean onHasSecondShiftChanged(androidx.databinding.ObservableBoolean HasSecondShift, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes the start time of the first shift.
     */
    private boolean onStartFirstShiftChanged(androidx.databinding.ObservableField<java.lang.String> StartFirstShift, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside every display mask, so a whole-object change on the main view model only
     * clears pending state and updates no view.
     */
    private boolean onMainViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel MainViewModel, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the start time of the second shift.
     */
    private boolean onStartSecondShiftChanged(androidx.databinding.ObservableField<java.lang.String> StartSecondShift, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the end time of the first shift.
     */
    private boolean onEndFirstShiftChanged(androidx.databinding.ObservableField<java.lang.String> EndFirstShift, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the background and text colour of all seven day chips, read again from
     * the list.
     */
    private boolean onDaysViewStateChanged(androidx.databinding.ObservableArrayList<ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes> DaysViewState, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is included in every display mask, so a whole-object change on the working-hours
     * view model re-reads every observable.
     */
    private boolean onWorkingHoursViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel WorkingHoursViewModel, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads the error params and passes them to the snackbar again.
     */
    private boolean onErrorChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> Error, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes to the views. Every read of an observable is followed by a write
     * to its view guarded by the same mask.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance
        // even if the setter runs concurrently.
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
        java.lang.String endSecondShiftObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> workingHoursViewModelEndSecondShiftObservable = null;
        boolean hasSecondShiftGet = false;
        androidx.databinding.ObservableBoolean workingHoursViewModelHasSecondShift = null;
        java.lang.String startSecondShiftObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> workingHoursViewModelStartSecondShiftObservable = null;
        java.lang.String endFirstShiftObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> workingHoursViewModelEndFirstShiftObservable = null;
        int vgSecondShiftVisibility = 0;
        java.lang.String startFirstShiftObservableGet = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams errorGet = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> workingHoursViewModelError = null;
        androidx.databinding.ObservableArrayList<ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes> daysViewStateObservable = null;
        androidx.databinding.ObservableField<java.lang.String> workingHoursViewModelStartFirstShiftObservable = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes satAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes sunAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes monAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes tueAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes wedAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes thuAttributes = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel.DayViewAttributes friAttributes = null;
        int satBackground = 0;
        int satTextColor = 0;
        int sunBackground = 0;
        int sunTextColor = 0;
        int monBackground = 0;
        int monTextColor = 0;
        int tueBackground = 0;
        int tueTextColor = 0;
        int wedBackground = 0;
        int wedTextColor = 0;
        int thuBackground = 0;
        int thuTextColor = 0;
        int friBackground = 0;
        int friTextColor = 0;

        // 0x3f7 covers bits 0 to 9 except bit 3. When only the main view model changed, dirty 0x8
        // & 0x3f7 = 0, so all reads are skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {
                // 0x281 is the end-second-shift field (0x1), the view model (0x80) and a full
                // rebind (0x200). For example, dirty 0x1 or 0x80 gives a non-zero result, and the
                // end time is read again.
                if ((dirtyFlags & 0x281L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.endSecondShiftObservable
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelEndSecondShiftObservable = workingHoursViewModel.getEndSecondShiftObservable();
                        }
                        // When the view model is null this registers null under id 0, which drops
                        // any observable previously held there so that it no longer triggers
                        // rebinds. The text then stays null.
                        updateRegistration(0, workingHoursViewModelEndSecondShiftObservable);

                        if ((workingHoursViewModelEndSecondShiftObservable) != (null)) {
                            // read workingHoursViewModel.endSecondShiftObservable.get()
                            endSecondShiftObservableGet = workingHoursViewModelEndSecondShiftObservable.get();
                        }
                }
                // 0x282 combines hasSecondShift (0x2) with 0x80 and 0x200. With a null view model
                // or a null observable, hasSecondShiftGet stays false and the group gets GONE.
                if ((dirtyFlags & 0x282L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.hasSecondShift
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelHasSecondShift = workingHoursViewModel.getHasSecondShift();
                        }
                        updateRegistration(1, workingHoursViewModelHasSecondShift);

                        if ((workingHoursViewModelHasSecondShift) != (null)) {
                            // read workingHoursViewModel.hasSecondShift.get()
                            hasSecondShiftGet = workingHoursViewModelHasSecondShift.get();
                        }
                    // The branch taken is recorded only in the local copy as 0x800 (true) or 0x400
                    // (false). These bits are cleared again at the next snapshot.
                    if((dirtyFlags & 0x282L) != 0) {
                        if(hasSecondShiftGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read hasSecondShiftGet ? View.VISIBLE : View.GONE
                        vgSecondShiftVisibility = ((hasSecondShiftGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x284 covers startFirstShift (0x4) together with 0x80 and 0x200.
                if ((dirtyFlags & 0x284L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.startFirstShiftObservable
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelStartFirstShiftObservable = workingHoursViewModel.getStartFirstShiftObservable();
                        }
                        updateRegistration(2, workingHoursViewModelStartFirstShiftObservable);

                        if ((workingHoursViewModelStartFirstShiftObservable) != (null)) {
                            // read workingHoursViewModel.startFirstShiftObservable.get()
                            startFirstShiftObservableGet = workingHoursViewModelStartFirstShiftObservable.get();
                        }
                }
                // 0x290 covers startSecondShift (0x10) together with 0x80 and 0x200.
                if ((dirtyFlags & 0x290L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.startSecondShiftObservable
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelStartSecondShiftObservable = workingHoursViewModel.getStartSecondShiftObservable();
                        }
                        updateRegistration(4, workingHoursViewModelStartSecondShiftObservable);

                        if ((workingHoursViewModelStartSecondShiftObservable) != (null)) {
                            // read workingHoursViewModel.startSecondShiftObservable.get()
                            startSecondShiftObservableGet = workingHoursViewModelStartSecondShiftObservable.get();
                        }
                }
                // 0x2a0 covers endFirstShift (0x20) together with 0x80 and 0x200.
                if ((dirtyFlags & 0x2a0L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.endFirstShiftObservable
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelEndFirstShiftObservable = workingHoursViewModel.getEndFirstShiftObservable();
                        }
                        updateRegistration(5, workingHoursViewModelEndFirstShiftObservable);

                        if ((workingHoursViewModelEndFirstShiftObservable) != (null)) {
                            // read workingHoursViewModel.endFirstShiftObservable.get()
                            endFirstShiftObservableGet = workingHoursViewModelEndFirstShiftObservable.get();
                        }
                }
                // 0x2c0 covers the day list (0x40) together with 0x80 and 0x200.
                if ((dirtyFlags & 0x2c0L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.daysViewStateObservable
                        if (workingHoursViewModelNotNull) {
                            daysViewStateObservable = workingHoursViewModel.getDaysViewStateObservable();
                        }
                        updateRegistration(6, daysViewStateObservable);

                        // Fixed indices 0 to 6 are read, so a non-null list must hold at least
                        // seven entries. A shorter list makes get throw during binding.
                        if ((daysViewStateObservable) != (null)) {
                            // one entry per day, from Saturday (0) to Friday (6)
                            friAttributes = daysViewStateObservable.get(6);
                            thuAttributes = daysViewStateObservable.get(5);
                            sunAttributes = daysViewStateObservable.get(1);
                            monAttributes = daysViewStateObservable.get(2);
                            satAttributes = daysViewStateObservable.get(0);
                            wedAttributes = daysViewStateObservable.get(4);
                            tueAttributes = daysViewStateObservable.get(3);
                        }
                        // A null entry, or a null list, leaves that day's background and colour at
                        // 0. That passes resource id 0 to setBackgroundResource and colour 0 to
                        // setTextColor.
                        if ((friAttributes) != (null)) {
                            friBackground = friAttributes.getBackground();
                            friTextColor = friAttributes.getTextColor();
                        }
                        if ((thuAttributes) != (null)) {
                            thuBackground = thuAttributes.getBackground();
                            thuTextColor = thuAttributes.getTextColor();
                        }
                        if ((sunAttributes) != (null)) {
                            sunBackground = sunAttributes.getBackground();
                            sunTextColor = sunAttributes.getTextColor();
                        }
                        if ((monAttributes) != (null)) {
                            monBackground = monAttributes.getBackground();
                            monTextColor = monAttributes.getTextColor();
                        }
                        if ((satAttributes) != (null)) {
                            satBackground = satAttributes.getBackground();
                            satTextColor = satAttributes.getTextColor();
                        }
                        if ((wedAttributes) != (null)) {
                            wedTextColor = wedAttributes.getTextColor();
                            wedBackground = wedAttributes.getBackground();
                        }
                        if ((tueAttributes) != (null)) {
                            tueTextColor = tueAttributes.getTextColor();
                            tueBackground = tueAttributes.getBackground();
                        }
                }
                // 0x380 covers the error field (0x100) together with 0x80 and 0x200. errorGet
                // stays null when the view model or its error field is null.
                if ((dirtyFlags & 0x380L) != 0) {
                        // read workingHoursViewModel != null
                        boolean workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                        // read workingHoursViewModel.error
                        if (workingHoursViewModelNotNull) {
                            workingHoursViewModelError = workingHoursViewModel.getError();
                        }
                        // Registered under id 8, so a set() on the error field reaches
                        // onErrorChanged and raises bit 0x100.
                        updateRegistration(8, workingHoursViewModelError);

                        if ((workingHoursViewModelError) != (null)) {
                            // read workingHoursViewModel.error.get()
                            errorGet = workingHoursViewModelError.get();
                        }
                }
        }
        // Listeners are attached only on a full rebind, which in practice means the constructor's
        // invalidateAll. They look up the view models when they fire, so replacing a view model
        // does not require attaching them again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.back.setOnClickListener(backClickListener);
            // The null argument means there is no extra checked-change callback. Only
            // secondShiftListener runs, and it pushes the checked state into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxSecondShift, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondShiftListener);
            this.close.setOnClickListener(closeClickListener);
            this.tvFri.setOnClickListener(friClickListener);
            this.tvMon.setOnClickListener(monClickListener);
            this.tvSat.setOnClickListener(satClickListener);
            this.tvSun.setOnClickListener(sunClickListener);
            this.tvThu.setOnClickListener(thuClickListener);
            this.tvTue.setOnClickListener(tueClickListener);
            this.tvWed.setOnClickListener(wedClickListener);
        }
        // The checkbox state and the group visibility are set together from the same
        // hasSecondShiftGet value. A value that came from the user's own toggle is therefore
        // written back to the same checkbox.
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxSecondShift, hasSecondShiftGet);
            this.vgSecondShift.setVisibility(vgSecondShiftVisibility);
        }
        // A null string, from a null view model or field, is passed to setText as is.
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endFirstShiftText, endFirstShiftObservableGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startFirstShiftText, startFirstShiftObservableGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endSecondShiftText, endSecondShiftObservableGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startSecondShiftText, startSecondShiftObservableGet);
        }
        // Runs on every error change, every view model swap and every full rebind, so the snackbar
        // receives the current params each time, including null.
        if ((dirtyFlags & 0x380L) != 0) {

            this.snackbar.show(errorGet);
        }
        // All seven chips are restyled together whenever any part of the day list is flagged,
        // because a single bit covers the whole list.
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.tvFri.setBackgroundResource(friBackground);
            this.tvFri.setTextColor(friTextColor);
            this.tvMon.setBackgroundResource(monBackground);
            this.tvMon.setTextColor(monTextColor);
            this.tvSat.setBackgroundResource(satBackground);
            this.tvSat.setTextColor(satTextColor);
            this.tvSun.setBackgroundResource(sunBackground);
            this.tvSun.setTextColor(sunTextColor);
            this.tvThu.setBackgroundResource(thuBackground);
            this.tvThu.setTextColor(thuTextColor);
            this.tvTue.setBackgroundResource(tueBackground);
            this.tvTue.setTextColor(tueTextColor);
            this.tvWed.setBackgroundResource(wedBackground);
            this.tvWed.setTextColor(wedTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Dispatches on the source id given to each listener in the constructor. The view models
        // are read from the fields at click time, and a null view model makes the click do
        // nothing.
        switch(sourceId) {
            // Id 7 is the Wednesday chip, which asks the working-hours view model to select WED.
            case 7: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.WED);
                }
                break;
            }
            // Id 2 is the back view, which calls goBack on the main view model.
            case 2: {
                // mainViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelNotNull = false;



                mainViewModelNotNull = (mainViewModel) != (null);
                if (mainViewModelNotNull) {



                    mainViewModel.goBack();
                }
                break;
            }
            // Id 8 is the Thursday chip, which selects THU.
            case 8: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.THU);
                }
                break;
            }
            // Id 3 is the Saturday chip, which selects SAT.
            case 3: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.SAT);
                }
                break;
            }
            // Id 9 is the Friday chip, which selects FRI.
            case 9: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.FRI);
                }
                break;
            }
            // Id 4 is the Sunday chip, which selects SUN.
            case 4: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.SUN);
                }
                break;
            }
            // Id 5 is the Monday chip, which selects MON.
            case 5: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.MON);
                }
                break;
            }
            // Id 1 is the close view, which calls close on the main view model.
            case 1: {
                // mainViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelNotNull = false;



                mainViewModelNotNull = (mainViewModel) != (null);
                if (mainViewModelNotNull) {



                    mainViewModel.close();
                }
                break;
            }
            // Id 6 is the Tuesday chip, which selects TUE.
            case 6: {
                // workingHoursViewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel = mWorkingHoursViewModel;
                // workingHoursViewModel != null
                boolean workingHoursViewModelNotNull = false;



                workingHoursViewModelNotNull = (workingHoursViewModel) != (null);
                if (workingHoursViewModelNotNull) {


                    workingHoursViewModel.selectDay(ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.TUE);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): workingHoursViewModel.endSecondShiftObservable
        flag 1 (0x2L): workingHoursViewModel.hasSecondShift
        flag 2 (0x4L): workingHoursViewModel.startFirstShiftObservable
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): workingHoursViewModel.startSecondShiftObservable
        flag 5 (0x20L): workingHoursViewModel.endFirstShiftObservable
        flag 6 (0x40L): workingHoursViewModel.daysViewStateObservable
        flag 7 (0x80L): workingHoursViewModel
        flag 8 (0x100L): workingHoursViewModel.error
        flag 9 (0x200L): full rebind, set by invalidateAll
        flag 10 (0x400L): workingHoursViewModel.hasSecondShift is false
        flag 11 (0x800L): workingHoursViewModel.hasSecondShift is true
    flag mapping end*/
}
