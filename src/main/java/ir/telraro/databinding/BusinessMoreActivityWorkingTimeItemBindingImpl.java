/*
 * Fills one working-hours row from a DaysAndHoursInfo and a separator flag: the day name, the two
 * shift texts, shift visibility from isAvailable and hasSecondShift, and separator visibility from
 * the flag. Each input has its own dirty bit, 0x1 for showSeparator and 0x2 for data, and
 * invalidateAll sets 0x4. executeBindings tests mask 0x5 to redo only the separator and mask 0x6
 * to redo only the day and shift views, so setting one input leaves the other's views alone.
 * Neither input is observed, so a change inside the data object needs a new setData call.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusinessMoreActivityWorkingTimeItemBindingImpl extends BusinessMoreActivityWorkingTimeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is the shifts container, which the private constructor passes to the parent.
        sViewsWithIds.put(ir.telraro.R.id.ll_business_more_working_time_item_shifts, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public BusinessMoreActivityWorkingTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6; slots 0 to 5 are located through their tags and are
        // kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityWorkingTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidation redoes the
                // separator as well as the day and shift views.
                mDirtyFlags = 0x4L;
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
        // Accepts two ids, 134 for the separator flag and 140 for the data; any other id returns
        // false.
        if (134 == variableId) {
            setShowSeparator((java.lang.Boolean) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSeparator(@Nullable java.lang.Boolean ShowSeparator) {
        this.mShowSeparator = ShowSeparator;
        synchronized(this) {
            // Bit 0x1 reaches only the separator update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 reaches only the day name and shift views in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call made during this pass sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSeparator = mShowSeparator;
        java.lang.String dataFirstShift = null;
        java.lang.String dataDayName = null;
        boolean dataHasSecondShift = false;
        java.lang.String dataSecondShift = null;
        boolean dataIsAvailable = false;
        boolean dataIsNotAvailable = false;
        boolean showSeparatorBoolean = false;
        int mboundView4Vis = 0;
        int mboundView2Vis = 0;
        int mboundView5Vis = 0;
        int mboundView3Vis = 0;
        ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper.DaysAndHoursInfo data = mData;

        if ((dirtyFlags & 0x5L) != 0) {


            // read safeUnbox(showSeparator)
            showSeparatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showSeparator);
            if((dirtyFlags & 0x5L) != 0) {
                if(showSeparatorBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showSeparator ? View.VISIBLE : View.GONE
                mboundView5Vis = ((showSeparatorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every local keeps its default: the texts stay null, and
                // isAvailable and hasSecondShift stay false.
                if (data != null) {
                    // read data.firstShift
                    dataFirstShift = data.getFirstShift();
                    // read data.dayName
                    dataDayName = data.getDayName();
                    // read data.isAvailable()
                    dataIsAvailable = data.isAvailable();
                    // read data.hasSecondShift
                    dataHasSecondShift = data.getHasSecondShift();
                    // read data.secondShift
                    dataSecondShift = data.getSecondShift();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataHasSecondShift) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read !data.isAvailable()
                dataIsNotAvailable = !dataIsAvailable;


                // read data.isAvailable() ? View.VISIBLE : View.GONE
                mboundView2Vis = ((dataIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.hasSecondShift ? View.VISIBLE : View.GONE
                mboundView3Vis = ((dataHasSecondShift) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsNotAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !data.isAvailable() ? View.VISIBLE : View.GONE
                mboundView4Vis = ((dataIsNotAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The day name goes to mboundView1 and the first shift to mboundView2. mboundView3
            // takes the not-available visibility, and mboundView4 takes the second-shift text with
            // the second-shift visibility. With null data, only mboundView3 ends up VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataDayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFirstShift);
            this.mboundView2.setVisibility(mboundView2Vis);
            this.mboundView3.setVisibility(mboundView4Vis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataSecondShift);
            this.mboundView4.setVisibility(mboundView3Vis);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when the separator bit or a full invalidation is present, so setData alone
            // leaves the separator as it was.
            this.mboundView5.setVisibility(mboundView5Vis);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
