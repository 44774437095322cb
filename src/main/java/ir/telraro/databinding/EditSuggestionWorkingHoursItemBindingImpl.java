/*
 * Binds one working-hours row: a DaysAndHoursInfo value supplies a day name, two shift strings and
 * availability flags, which are written into four text views inside a ConstraintLayout. setInfo or
 * invalidateAll raises a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the info once, and sets text and visibility. The
 * info object is not observed, so edits made inside it show only after setInfo or invalidateAll
 * runs again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditSuggestionWorkingHoursItemBindingImpl extends EditSuggestionWorkingHoursItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus availabilityView;

    public EditSuggestionWorkingHoursItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditSuggestionWorkingHoursItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 4 become the base class's dayNameView, dividerView and firstShiftView.
        // Zero local observable fields are declared, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // Each mapped view's tag is cleared once it has been found, and then the root is tagged
        // with this binding.
        this.dayNameView.setTag(null);
        this.dividerView.setTag(null);
        this.firstShiftView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.availabilityView = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.availabilityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. 0x2 still passes the
                // 0x3 mask, so the rebind refreshes every view anyway.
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
        // Only id 55 is accepted, and a value of another type under it fails the cast with
        // ClassCastException. Any other id returns false and changes nothing.
        if (55 == variableId) {
            setInfo((ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo Info) {
        // The field is written before the lock is taken; the lock guards only the flag word that
        // executeBindings reads and clears.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setInfo during this pass
            // raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayName = null;
        boolean hasSecondShift = false;
        java.lang.String firstShift = null;
        java.lang.String secondShift = null;
        ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo info = mInfo;
        boolean available = false;
        int firstShiftVisibility = 0;
        int secondShiftVisibility = 0;
        int unavailableVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null info every local keeps its default, meaning no second shift and not
                // available. Both shift views then become GONE and availabilityView becomes
                // VISIBLE.
                if (info != null) {
                    // read info.hasSecondShift
                    hasSecondShift = info.getHasSecondShift();
                    // read info.dayName
                    dayName = info.getDayName();
                    // read info.firstShift
                    firstShift = info.getFirstShift();
                    // read info.secondShift
                    secondShift = info.getSecondShift();
                    // read info.isAvailable
                    available = info.isAvailable();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasSecondShift) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(available) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: available true and hasSecondShift false give firstShiftVisibility
                // VISIBLE, secondShiftVisibility GONE and unavailableVisibility GONE.
                secondShiftVisibility = hasSecondShift ? View.VISIBLE : View.GONE;
                firstShiftVisibility = available ? View.VISIBLE : View.GONE;
                unavailableVisibility = available ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNameView, dayName);
            // The first shift string goes into dividerView and the second into firstShiftView,
            // each with that shift's visibility. availabilityView gets no text here, only the
            // inverse of available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividerView, firstShift);
            this.dividerView.setVisibility(firstShiftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstShiftView, secondShift);
            this.firstShiftView.setVisibility(secondShiftVisibility);
            this.availabilityView.setVisibility(unavailableVisibility);
        }
    }
    // dirty flags: 0x1L info changed, 0x2L invalidate all; higher bits record the branches taken
    private  long mDirtyFlags = -1L;
}
