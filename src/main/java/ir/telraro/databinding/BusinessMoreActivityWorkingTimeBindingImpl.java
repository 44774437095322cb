/*
 * Binds a BusinessMoreViewModel to the working-time section. The model's open state drives the
 * visibility of three views, and its last-updated date fills and shows a text line. A click on a
 * fifth view asks the model for a working-hours edit suggestion. The model is registered as
 * observed field 0, so a change notified on it for field id 0 sets dirty bit 0x1 and causes a
 * rebind, just as setViewModel does. invalidateAll sets bit 0x2, which also runs the one-time
 * setup of the animation and the click listener in executeBindings.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class BusinessMoreActivityWorkingTimeBindingImpl extends BusinessMoreActivityWorkingTimeBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        // Slots 6 and 7 receive the title and the working-times container, which the private
        // constructor passes to the parent as title and llBusinessMoreWorkingTimesContainer.
        sViewsWithIds.put(ir.telraro.android.R.id.ll_business_more_working_times_container, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    /**
     * Created once in the constructor; it is attached to mboundView5 only in a binding pass where
     * bit 0x2 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BusinessMoreActivityWorkingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7. Slots 1 and 2 become isOpen and isOpenBase, and slots
        // 3 to 5 are kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityWorkingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves the single observed slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        this.isOpen.setTag(null);
        this.isOpenBase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Passes this binding as the Listener with id 1. It is built before invalidateAll, so the
        // field is set before the first pass can attach it.
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel ViewModel) {
        // Registers the new model as observed field 0 before storing it, which replaces any
        // earlier registration; passing null leaves nothing observed.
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
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the bindings dirty; a change reported for any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataLastUpdatedDate = null;
        int viewModelDataLastUpdatedDateLength = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourModel viewModelDataOpeningHour = null;
        boolean viewModelDataOpeningHourIsOpen = false;
        java.lang.String viewModelDataLastUpdatedDate2 = null;
        int viewModelDataOpeningHourIsOpenViewVISIBLEViewGONE = 0;
        int viewModelDataLastUpdatedDateLengthViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;

        // Walks viewModel, then data, then lastUpdatedDate and openingHour, with a null check at
        // each step. Any null link leaves isOpen false and the date length at 0, which hides all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.lastUpdatedDate
                    viewModelDataLastUpdatedDate = viewModelData.getLastUpdatedDate();
                    // read viewModel.data.openingHour
                    viewModelDataOpeningHour = viewModelData.getOpeningHour();
                }


                if (viewModelDataLastUpdatedDate != null) {
                    // read viewModel.data.lastUpdatedDate.length()
                    viewModelDataLastUpdatedDateLength = viewModelDataLastUpdatedDate.length();
                }
                if (viewModelDataOpeningHour != null) {
                    // read viewModel.data.openingHour.isOpen()
                    viewModelDataOpeningHourIsOpen = viewModelDataOpeningHour.isOpen();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataOpeningHourIsOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataLastUpdatedDateLength > 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Puts a fixed label in front of the date. A null date is joined as the text
                // "null", but the view is GONE in that case because the length counted is 0.
                viewModelDataLastUpdatedDate2 = ("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a: ") + (viewModelDataLastUpdatedDate);


                // read viewModel.data.openingHour.isOpen() ? View.VISIBLE : View.GONE
                viewModelDataOpeningHourIsOpenViewVISIBLEViewGONE = ((viewModelDataOpeningHourIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.data.lastUpdatedDate.length() > 0? View.VISIBLE : View.GONE
                viewModelDataLastUpdatedDateLengthViewVISIBLEViewGONE = ((viewModelDataLastUpdatedDateLength > 0)? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One visibility value drives isOpen, isOpenBase and mboundView3: all are VISIBLE when
            // isOpen() is true and all are GONE otherwise.
            this.isOpen.setVisibility(viewModelDataOpeningHourIsOpenViewVISIBLEViewGONE);
            this.isOpenBase.setVisibility(viewModelDataOpeningHourIsOpenViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelDataOpeningHourIsOpenViewVISIBLEViewGONE);
            // For example, a 10-character date gives the label followed by those characters, shown
            // VISIBLE; an empty date gives GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDataLastUpdatedDate2);
            this.mboundView4.setVisibility(viewModelDataLastUpdatedDateLengthViewVISIBLEViewGONE);
        }
        // one-time setup, only after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            // Because this sits under bit 0x2, a model change alone (bit 0x1) neither adds the
            // animation again nor sets the listener again.
            ir.telraro.dunro.util.DataBindingUtilKt.addAnimation(this.isOpenBase, R.anim.is_open);
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time rather than at bind time, so the latest setViewModel
        // applies. sourceId is not checked, because id 1 is the only callback, and a click with no
        // model does nothing.
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.editSuggest(ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionMode.WORKING_HOURS);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
