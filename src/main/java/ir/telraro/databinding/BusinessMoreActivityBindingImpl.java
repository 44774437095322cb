/*
 * Drives the more-info screen from a BusinessMoreViewModel. It holds six included section bindings
 * (about, connection, working time, keyword, parking and public transport) and gives each the same
 * model. It hides or shows sections and their paired plain views from list sizes and description
 * length, feeds the bottom-sheet menu items, passes snackbar parameters to the snackbar and wires
 * an image button to the model's close. The model, its bottomSheetMenu field and three single
 * properties each set their own bit in mDirtyFlags, and executeBindings recomputes only the groups
 * whose mask meets a set bit. Invalidation, pending checks, lifecycle owners and bind passes are
 * forwarded to every included binding.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.BottomSheetMenuItem;

/**
 * Implements the click Listener interface so the single click listener can call back into this
 * binding's _internalCallbackOnClick.
 */
public class BusinessMoreActivityBindingImpl extends BusinessMoreActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots in all; slot 16 is the bar found by id, and mapBindings fills
        // the others from the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The six sections are included inside slot 2, the LinearLayout, and land in slots 10 to
        // 15 in this order; the name, index and layout arrays must stay aligned entry by entry.
        sIncludes.setIncludes(2, 
            new String[] {"business_more_activity_about", "business_more_activity_connection", "business_more_activity_working_time", "business_more_activity_keyword", "business_more_activity_parking", "business_more_activity_public_transport"},
            new int[] {10, 11, 12, 13, 14, 15},
            new int[] {ir.telraro.R.layout.business_more_activity_about, ir.telraro.R.layout.business_more_activity_connection, ir.telraro.R.layout.business_more_activity_working_time, ir.telraro.R.layout.business_more_activity_keyword, ir.telraro.R.layout.business_more_activity_parking, ir.telraro.R.layout.business_more_activity_public_transport});
        sViewsWithIds = new android.util.SparseIntArray();
        // bar carries no expressions, so it is found by its id and put in the last slot.
        sViewsWithIds.put(ir.telraro.R.id.bar, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Field names are one ahead of slot numbers: mboundView2 holds slot 1, the image button,
     * mboundView3 holds slot 2, and mboundView4 to mboundView9 hold slots 3 to 8.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The six included bindings, mboundView31 to mboundView36, map in order to slots 10 to 15.
     */
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityAboutBinding mboundView31;
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityConnectionBinding mboundView32;
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityWorkingTimeBinding mboundView33;
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityKeywordBinding mboundView34;
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityParkingBinding mboundView35;
    @Nullable
    private final ir.telraro.databinding.BusinessMoreActivityPublicTransportBinding mboundView36;
    /**
     * Plain views at slots 3 to 7 whose visibility follows, in turn, the about, working time,
     * keyword, parking and public transport sections.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Gets snackBarParams through show whenever the snackbar bit, the model bit or the
     * full-refresh bit is set.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BusinessMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 17 slots from the root, using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the model's bottomSheetMenu ObservableField and
        // slot 1 for the model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (ir.telraro.dunro.widget.BottomSheetMenuView) bindings[9]
            );
        this.bsmvBusiness.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView31 = (ir.telraro.databinding.BusinessMoreActivityAboutBinding) bindings[10];
        // Marks each included binding as contained in this one, so its rebind requests go through
        // this binding; the later calls on all six assume slots 10 to 15 are non-null.
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (ir.telraro.databinding.BusinessMoreActivityConnectionBinding) bindings[11];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (ir.telraro.databinding.BusinessMoreActivityWorkingTimeBinding) bindings[12];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (ir.telraro.databinding.BusinessMoreActivityKeywordBinding) bindings[13];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (ir.telraro.databinding.BusinessMoreActivityParkingBinding) bindings[14];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (ir.telraro.databinding.BusinessMoreActivityPublicTransportBinding) bindings[15];
        setContainedBinding(this.mboundView36);
        this.mboundView4 = (android.view.View) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[6];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[7];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ir.telraro.android.view.CustomSnackbar) bindings[8];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Runs after every field and mCallback1 exist, because it reaches into the included
        // bindings and schedules the pass that attaches mCallback1, a listener built with source
        // id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every group mask in executeBindings contains it,
                // so the first pass computes all views and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so their own views refresh in the same pass.
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView36.invalidateAll();
        // Requested only after the six included bindings are marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has a set bit or if any of the six included bindings reports
        // pending work, checked in slot order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            setViewModel((BusinessMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMoreViewModel ViewModel) {
        // Slot 1 now observes the new model, and its property notifications arrive in
        // onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, but masks 0x22, 0x26, 0x2a, 0x32 and 0x23 all contain it,
            // so every group except the click listener is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner as this one.
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 being registered only with the model's
                // bottomSheetMenu field, which happens in executeBindings.
                return onChangeViewModelAndroidxDatabindingObservableFieldUtiListJava((ObservableField<java.util.List<BottomSheetMenuItem>>) object, fieldId);
            case 1 :
                return onChangeViewModel((BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField sends when its value is set, marks
     * menu bit 0x1; other ids return false.
     */
    private boolean onChangeViewModelAndroidxDatabindingObservableFieldUtiListJava(ObservableField<java.util.List<BottomSheetMenuItem>> androidxDatabindingObservableFieldUtiListJava, int fieldId) {
        // field id 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 to 0x2, 95 to 0x4, 109 to 0x8 and 18 to 0x10; a true return
     * makes the base class request a rebind.
     */
    private boolean onChangeViewModel(BusinessMoreViewModel ViewModel, int fieldId) {
        // field id 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // rebinds the parking section
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rebinds the public transport section
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rebinds the snackbar
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false and triggers no rebind, so data, keyword,
        // description and opening-hour visibility only refresh on a whole-model notification or a
        // full refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set after this point schedule a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, and a group skipped by its mask also skips the
        // matching view writes, so those defaults never reach the views.
        java.util.List<android.view.View> viewModelPublicTransport = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = null;
        java.util.List<android.view.View> viewModelParking = null;
        java.util.List<android.view.View> viewModelKeywordViews = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0 = 0;
        ObservableField<java.util.List<BottomSheetMenuItem>> viewModelBottomSheetMenu = null;
        int viewModelKeywordViewsSizeInt0 = 0;
        java.util.List<StandardBusinessOpeningHourDayModel> androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDays = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelSnackBarParams = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        int viewModelDataDescriptionLength0IntAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0ViewModelPublicTransportSizeInt01ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelKeywordViewsSizeInt0ViewModelKeywordViewsSizeInt01ViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourModel viewModelDataOpeningHour = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0Int0 = false;
        int viewModelDataOpeningHourDaysSizeInt01 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0Int0 = false;
        boolean viewModelDataDescriptionLength0Int0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0ViewModelParkingSizeInt01ViewVISIBLEViewGONE = 0;
        int viewModelDataDescriptionLength0Int1ViewModelDataDescriptionLength0Int0 = 0;
        java.util.List<BottomSheetMenuItem> viewModelBottomSheetMenuGet = null;
        boolean viewModelKeywordViewsSizeInt0Int0 = false;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0Int0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0 = 0;

        // 0x3f covers all six stored bits, and each group below tests its own subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Model or full refresh: reads keywordViews and data, which drive the about, working
            // time and keyword sections.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywordViews
                        viewModelKeywordViews = viewModel.getKeywordViews();
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }


                    // A null list keeps size 0, which hides the keyword section and mboundView6;
                    // three keyword views give 3 > 0 and VISIBLE.
                    if (viewModelKeywordViews != null) {
                        // read viewModel.keywordViews.size()
                        viewModelKeywordViewsSizeInt0 = viewModelKeywordViews.size();
                    }
                if(viewModelData != null) {
                    // read viewModel.data.description
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = viewModelData.getDescription();
                    // read viewModel.data.openingHour
                    viewModelDataOpeningHour = viewModelData.getOpeningHour();
                }


                // read viewModel.keywordViews.size() > 0
                viewModelKeywordViewsSizeInt0Int0 = (viewModelKeywordViewsSizeInt0) > (0);
                // This bit and the other high bits up to 0x8000 below are set only on the local
                // copy, recording which branch each condition took; mDirtyFlags is not touched.
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelKeywordViewsSizeInt0Int0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // A null description counts as length 0 and hides the about section and
                    // mboundView4, while a two-character description gives 2 > 0 and VISIBLE.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription != null) {
                        // read viewModel.data.description.length()
                        viewModelDataDescriptionLength0IntAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription.length();
                    }
                    if (viewModelDataOpeningHour != null) {
                        // read viewModel.data.openingHour.days
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDays = viewModelDataOpeningHour.getDays();
                    }


                    // read viewModel.keywordViews.size() > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelKeywordViewsSizeInt0ViewModelKeywordViewsSizeInt01ViewVISIBLEViewGONE = ((viewModelKeywordViewsSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.description.length() > 0
                    viewModelDataDescriptionLength0Int0 = (viewModelDataDescriptionLength0IntAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription) > (0);
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelDataDescriptionLength0Int0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // A null openingHour or a null days list leaves size 0, which hides the
                    // working time section and mboundView5.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDays != null) {
                        // read viewModel.data.openingHour.days.size()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDays.size();
                    }


                    // read viewModel.data.description.length() > 0 ? View.VISIBLE : View.GONE
                    viewModelDataDescriptionLength0Int1ViewModelDataDescriptionLength0Int0 = ((viewModelDataDescriptionLength0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.openingHour.days.size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0Int0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0) > (0);
                if((dirtyFlags & 0x22L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0Int0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.data.openingHour.days.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelDataOpeningHourDaysSizeInt01 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDataOpeningHourDaysSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
            // 0x26 adds parking bit 0x4, so a parking notification alone (flags 0x4) reruns this
            // group, while 0x4 & 0x22 = 0 skips the group above.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parking
                        viewModelParking = viewModel.getParking();
                    }


                    if (viewModelParking != null) {
                        // read viewModel.parking.size()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0 = viewModelParking.size();
                    }


                    // read viewModel.parking.size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0Int0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0) > (0);
                if((dirtyFlags & 0x26L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0Int0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.parking.size() > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0ViewModelParkingSizeInt01ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
            // Reread on the model, snackbar or full-refresh bit; with a null model the params stay
            // null, and null is passed to show.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snackBarParams
                        viewModelSnackBarParams = viewModel.getSnackBarParams();
                    }
            }
            // 0x2a adds public transport bit 0x8; a null or empty list gives size 0, which hides
            // that section and mboundView8.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.publicTransport
                        viewModelPublicTransport = viewModel.getPublicTransport();
                    }


                    if (viewModelPublicTransport != null) {
                        // read viewModel.publicTransport.size()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0 = viewModelPublicTransport.size();
                    }


                    // read viewModel.publicTransport.size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0Int0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0) > (0);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0Int0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.publicTransport.size() > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0ViewModelPublicTransportSizeInt01ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
            // The menu group also runs on bit 0x1, which is set when the observed field's value
            // changes.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomSheetMenu
                    viewModelBottomSheetMenu = viewModel.getBottomSheetMenu();
                }
                // Registering on every pass moves slot 0's listener to whatever field the model
                // returns now; a null field leaves slot 0 observing nothing.
                updateRegistration(0, viewModelBottomSheetMenu);


                if (viewModelBottomSheetMenu != null) {
                    // read viewModel.bottomSheetMenu.get()
                    viewModelBottomSheetMenuGet = viewModelBottomSheetMenu.get();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Gets null when the model, its field or the field's value is null.
            this.bsmvBusiness.setItems(viewModelBottomSheetMenuGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh, since the listener object never changes after
            // construction.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The connection section, mboundView32, gets the model but no visibility rule here;
            // parking and public transport visibility are set in their own groups below.
            this.mboundView31.getRoot().setVisibility(viewModelDataDescriptionLength0Int1ViewModelDataDescriptionLength0Int0);
            this.mboundView31.setViewModel(viewModel);
            this.mboundView32.setViewModel(viewModel);
            this.mboundView33.getRoot().setVisibility(viewModelDataOpeningHourDaysSizeInt01);
            this.mboundView33.setViewModel(viewModel);
            this.mboundView34.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelKeywordViewsSizeInt0ViewModelKeywordViewsSizeInt01ViewVISIBLEViewGONE);
            this.mboundView34.setViewModel(viewModel);
            this.mboundView35.setViewModel(viewModel);
            this.mboundView36.setViewModel(viewModel);
            this.mboundView4.setVisibility(viewModelDataDescriptionLength0Int1ViewModelDataDescriptionLength0Int0);
            this.mboundView5.setVisibility(viewModelDataOpeningHourDaysSizeInt01);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelKeywordViewsSizeInt0ViewModelKeywordViewsSizeInt01ViewVISIBLEViewGONE);
        }
        // The parking section root and mboundView7 share one visibility value.
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView35.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0ViewModelParkingSizeInt01ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelParkingSizeInt0ViewModelParkingSizeInt01ViewVISIBLEViewGONE);
        }
        // The public transport section root and mboundView8 share one visibility value.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView36.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0ViewModelPublicTransportSizeInt01ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPublicTransportSizeInt0ViewModelPublicTransportSizeInt01ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Called on every pass that matches, so a model change or full refresh passes the
            // current params again even if they are unchanged.
            this.mboundView9.show(viewModelSnackBarParams);
        }
        // The included bindings run their pending work after this binding has handed them the
        // model, so they read the newest one.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView36);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, so every click routed here acts the same; only mCallback1 is
        // built with this binding as its listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click while no model is set does nothing.
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomSheetMenu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.parking
        flag 3 (0x8L): viewModel.publicTransport
        flag 4 (0x10L): viewModel.snackBarParams
        flag 5 (0x20L): null
    flag mapping end*/
}
