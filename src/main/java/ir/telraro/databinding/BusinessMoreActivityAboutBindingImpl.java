/*
 * Fills the about section from a BusinessMoreViewModel. The title view gets a fixed text prefix
 * joined to the model data's title. A second text view gets the data's description, then a
 * maximumLineShow call with a four-line cap, a fixed label and the model's expander action.
 * Setting the model, or a whole-model notification, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the object lock and writes the views. Bit
 * 0x2 marks the full refresh that invalidateAll requests.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;

import kotlin.Unit;

public class BusinessMoreActivityAboutBindingImpl extends BusinessMoreActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;

    public BusinessMoreActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root ConstraintLayout, 1 the title, and 2 the
        // description view held in mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setViewModel later points at the model.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is scheduled; it also
        // replaces the all-ones starting flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending model bit is dropped into the
                // full-refresh bit; executeBindings treats both alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding just invalidated or given a model reports pending
            // work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // A value of another type throws ClassCastException here instead of returning false.
            setViewModel((BusinessMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMoreViewModel ViewModel) {
        // Moves local field 0's listener to the new model, so its change notifications reach
        // onFieldChange; passing null leaves nothing observed.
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
                return onChangeViewModel((BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessMoreViewModel ViewModel, int fieldId) {
        // field id 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id returns false and triggers no rebind, so only whole-model
        // notifications refresh the title and description.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set by another thread after this
            // point schedules a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDataTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        kotlin.jvm.functions.Function0<Unit> viewModelDescriptionExpanderAction = null;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;

        // Either bit recomputes every value, 0x1 for a model set or changed and 0x2 for a full
        // refresh; for example, flags 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both data and the expander action stay null, so the
                // description view is written with null text below.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.descriptionExpanderAction
                    viewModelDescriptionExpanderAction = viewModel.getDescriptionExpanderAction();
                }


                if (viewModelData != null) {
                    // read viewModel.data.title
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.description
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription = viewModelData.getDescription();
                }


                // read ("درباره ") + (viewModel.data.title)
                androidxDatabindingViewDataBindingSafeUnboxViewModelDataTitle = ("درباره ") + (androidxDatabindingViewDataBindingSafeUnboxViewModelDataTitle);
        }
        // Same mask as the block above, so the views are written exactly when their values were
        // recomputed and never from the untouched null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription);
            // Called after setText on the same view, with a cap of 4, a fixed label, the
            // description, the model's expander action and null as the last argument.
            ir.telraro.dunro.util.DataBindingUtilKt.maximumLineShow(this.mboundView2, 4, ("بیشتر بخوانید"), androidxDatabindingViewDataBindingSafeUnboxViewModelDataDescription, viewModelDescriptionExpanderAction, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
