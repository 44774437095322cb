/*
 * Binds one row of a working-hours list. A DaysAndHoursInfo fills the day name, first-shift and
 * second-shift texts, and it decides whether the divider and second-shift text show. Two image
 * views forward clicks to an EditSuggestionViewModel. Setters record what changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and writes
 * only the affected views. Clicks go through _internalCallbackOnClick, which reads mInfo and
 * mViewModel at click time, so it acts on whatever was set last.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditSuggestionActiveWorkingHoursItemBindingImpl extends EditSuggestionActiveWorkingHoursItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EditSuggestionActiveWorkingHoursItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of the row layout into an array indexed 0 to 6, which
        // the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditSuggestionActiveWorkingHoursItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setViewModel uses as slot
        // 0.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDay.setTag(null);
        this.tvDivider.setTag(null);
        this.tvFirstShift.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit so the first executeBindings attaches the listeners and writes the
        // info-driven views, which read as empty when no info has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x4 alone still passes
                // both the 0x6 and the 0x4 checks in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 view-model bit, which changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 55 and 62 select info and viewModel; any other id leaves the binding
        // unchanged and returns false, so the caller knows this layout has no such variable.
        if (55 == variableId) {
            setInfo((ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rewrite the day, shift and divider views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row can be merged into one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel) {
        // Registering the view model in slot 0 routes its property-change notices to onFieldChange
        // with localFieldId 0, and a new object replaces the earlier registration.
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
                return onChangeViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        // 0 stands for "all properties"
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
        // Taking the flags and zeroing them inside the lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoFirstShift = null;
        java.lang.String infoDayName = null;
        java.lang.String infoSecondShift = null;
        boolean infoHasSecondShift = false;
        ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo info = mInfo;
        int infoHasSecondShiftViewVISIBLEViewGONE = 0;

        // The 0x6 mask covers info (0x2) and the full-pass bit (0x4). With info null, the texts
        // stay null and the flag stays false, so the divider and second-shift text become GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (info != null) {
                    // read info.firstShift
                    infoFirstShift = info.getFirstShift();
                    // read info.dayName
                    infoDayName = info.getDayName();
                    // read info.hasSecondShift
                    infoHasSecondShift = info.getHasSecondShift();
                    // read info.secondShift
                    infoSecondShift = info.getSecondShift();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoHasSecondShift) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read info.hasSecondShift ? View.VISIBLE : View.GONE
                infoHasSecondShiftViewVISIBLEViewGONE = ((infoHasSecondShift) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, infoDayName);
            this.tvDivider.setVisibility(infoHasSecondShiftViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstShift, infoFirstShift);
            this.mboundView4.setVisibility(infoHasSecondShiftViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoSecondShift);
        }
        // The listeners never change, so they are attached only on a pass marked by 0x4, the first
        // one or one after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo info = null;
        boolean viewModelNotNull = false;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = null;
        boolean viewModelNotNull_1 = false;

        switch(sourceId) {
            // Source id 1 comes from mboundView5 and asks the view model to remove the working
            // hours in mInfo. A null view model drops the click, and a null info is passed on as
            // it is.
            case 1: {
                // info
                info = mInfo;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.removeWorkingHoursOf(info);
                }
                break;
            }
            // Source id 2 comes from mboundView6 and asks the view model to edit the working hours
            // in mInfo, with the same null handling as id 1.
            case 2: {
                // info
                info = mInfo;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull_1 = (viewModel) != (null);
                if (viewModelNotNull_1) {



                    viewModel.editWorkingHoursFor(info);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
