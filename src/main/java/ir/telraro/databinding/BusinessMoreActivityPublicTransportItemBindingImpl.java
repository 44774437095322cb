/*
 * Binds one StandardBusinessModel to a list item: a RoundedImageView logo, a title text, and the
 * address and distance texts held by the parent binding. setViewModel stores the model, sets dirty
 * bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and
 * clears those bits under the lock and, if either is set, reads the model once and pushes text,
 * visibility and the logo URL to the views. The model is read but never observed, so a change
 * inside it shows only after setViewModel or invalidateAll is called again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusinessMoreActivityPublicTransportItemBindingImpl extends BusinessMoreActivityPublicTransportItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the logo id to slot 5 of the bindings array. The views in the other slots are
        // located by mapBindings through their tags, which is why the constructor clears each of
        // those tags afterwards.
        sViewsWithIds.put(ir.telraro.R.id.logo, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;

    public BusinessMoreActivityPublicTransportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 6, so every index from 0 to 5 used by the private
        // constructor is valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityPublicTransportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is registered, so onFieldChange has
        // nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.address.setTag(null);
        this.distance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so a later lookup from the root view returns this same
        // object.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough: executeBindings treats 0x1
                // and 0x2 alike through its 0x3 mask.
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
        // Only variable id 62 is accepted; any other id returns false, so callers learn that the
        // variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.dataaccess.model.StandardBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel ViewModel) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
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
            default :
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a setViewModel that arrives
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModel = mViewModel;
        // read viewModel.title
        java.lang.String viewModelTitle = null;
        // read viewModel.address
        java.lang.String viewModelAddress = null;
        // read viewModel.logoUrl
        java.lang.String viewModelLogoUrl = null;
        // distance label: (viewModel.distance) + suffix
        java.lang.String viewModelDistanceAndMatri = null;
        // viewModel.address.length() > 0 ? View.VISIBLE : View.GONE
        int viewModelAddressVisibility = 0;
        // viewModel.distance > 0 ? View.VISIBLE : View.GONE
        int viewModelDistanceVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.distance
            int viewModelDistance = 0;
            // read viewModel.address.length()
            int viewModelAddressLength = 0;
            // read viewModel.address.length() > 0
            boolean viewModelAddressLengthGt0 = false;
            // read viewModel.distance > 0
            boolean viewModelDistanceGt0 = false;

            // With a null model every local keeps its default: the texts stay null, the distance
            // stays 0 and the address length stays 0, so both the address and the distance views
            // end up GONE.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
                // read viewModel.logoUrl
                viewModelLogoUrl = viewModel.getLogoUrl();
                // read viewModel.distance
                viewModelDistance = viewModel.getDistance();
            }


            if(viewModelAddress != null) {
                // read viewModel.address.length()
                viewModelAddressLength = viewModelAddress.length();
            }
            // read viewModel.distance > 0
            viewModelDistanceGt0 = viewModelDistance > 0;
            // Joins the integer distance to a fixed suffix; for example, a distance of 250 gives
            // "250" followed by the suffix. The text is built even for 0 or a negative distance,
            // but the view is then hidden.
            viewModelDistanceAndMatri = (viewModelDistance) + ("\u0020\u0645\u062a\u0631\u06cc \u0627\u06cc\u0646 \u0645\u06a9\u0627\u0646");
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDistanceGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.address.length() > 0
            viewModelAddressLengthGt0 = viewModelAddressLength > 0;
            // A distance of 0 or less gives GONE; 1 or more gives VISIBLE.
            viewModelDistanceVisibility = viewModelDistanceGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAddressLengthGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A null address and an empty address both count as length 0 and therefore give GONE.
            viewModelAddressVisibility = viewModelAddressLengthGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All five view updates run together whenever either bit is set; no property is
            // checked on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddress);
            this.address.setVisibility(viewModelAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewModelDistanceAndMatri);
            this.distance.setVisibility(viewModelDistanceVisibility);
            // A null logoUrl is passed through to loadUrl unchanged, along with false and null as
            // the last two arguments.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView1, viewModelLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
