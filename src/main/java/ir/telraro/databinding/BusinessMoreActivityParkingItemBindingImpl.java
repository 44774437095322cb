/*
 * Fills one parking item row from a StandardBusinessModel: title, address, logo image, distance
 * text and icon, rating view and vote count. It registers no observable, so onFieldChange always
 * returns false. The row updates only when setViewModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, then reads
 * every needed value from the model in one pass. It derives the two visibility states and the two
 * suffixed strings, and then writes all views together.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.R;

public class BusinessMoreActivityParkingItemBindingImpl extends BusinessMoreActivityParkingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo frame is located by id, at index 8; indices 0 to 7 are filled from the
        // views' layout tags, giving nine entries.
        sViewsWithIds.put(R.id.logo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView logoImage;
    @NonNull
    private final android.widget.ImageView distanceIcon;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus distanceText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleText;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public BusinessMoreActivityParkingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityParkingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observable, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (ir.telraro.android.view.BusinessRateView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // Each mapped view except the logo frame has its lookup tag cleared once the reference is
        // held.
        this.address.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.logoImage.setTag(null);
        this.distanceIcon = (android.widget.ImageView) bindings[3];
        this.distanceIcon.setTag(null);
        this.distanceText = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.distanceText.setTag(null);
        this.titleText = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.titleText.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit falls inside the 0x3 mask in executeBindings, so it forces a full
                // refresh.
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
            setViewModel((ir.telraro.dunro.dataaccess.model.StandardBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel ViewModel) {
        // Only stores the model; with no updateRegistration, later changes inside the model are
        // not observed, so a refresh needs another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModel = mViewModel;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelRate = null;
        java.lang.String viewModelLogoUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelDistanceText = null;
        java.lang.String viewModelRateCountText = null;
        int addressVisibility = 0;
        int distanceVisibility = 0;


        // Either bit causes every derived value to be recomputed; there is no per-property path
        // because only the whole model is tracked.
        if ((dirtyFlags & 0x3L) != 0) {
                // Stays 0 when the model is null, so the distance views are hidden and the
                // distance text becomes 0 followed by the suffix.
                int viewModelDistance = 0;

                // With a null model every string and the rate stay null, so the rate count below
                // falls back to 0.
                if (viewModel != null) {
                    // read viewModel.rate
                    viewModelRate = viewModel.getRate();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }

                // read viewModel.rate.count
                int viewModelRateCount = viewModelRate != null ? viewModelRate.getCount() : 0;
                // read viewModel.distance > 0
                boolean viewModelDistanceGreaterThanZero = (viewModelDistance) > (0);
                // read viewModel.distance + " متری این مکان"
                viewModelDistanceText = (viewModelDistance) + (" متری این مکان");
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDistanceGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.address.length()
                int viewModelAddressLength = viewModelAddress != null ? viewModelAddress.length() : 0;
                // read viewModel.rate.count + " رای"
                viewModelRateCountText = (viewModelRateCount) + (" رای");
                // read (viewModel.distance > 0) ? VISIBLE : GONE
                distanceVisibility = ((viewModelDistanceGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
                // An address that is null or of length 0 counts as empty; for example, a
                // 12-character address is VISIBLE and an empty one is GONE.
                boolean viewModelAddressNotEmpty = viewModelAddressLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAddressNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (viewModel.address.length() > 0) ? VISIBLE : GONE
                addressVisibility = ((viewModelAddressNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only after all values are derived, and null values are written too, so
        // a null model does not leave the old texts in place.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.address, viewModelAddress);
                this.address.setVisibility(addressVisibility);
                // The logo goes to the rounded image view held as logoImage, not to the public
                // logo frame; the two trailing arguments are fixed at false and null.
                ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logoImage, viewModelLogoUrl, false, null);
                // Icon and text share one visibility: a distance of 250 shows both, with the text
                // 250 plus the suffix, while 0 or a negative value hides both even though the text
                // is still set.
                this.distanceIcon.setVisibility(distanceVisibility);
                TextViewBindingAdapter.setText(this.distanceText, viewModelDistanceText);
                this.distanceText.setVisibility(distanceVisibility);
                TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
                // The rate view receives the rate object itself, which is null when the model or
                // its rate is null.
                this.rateBusiness.update(viewModelRate);
                // A rate count of 17 yields 17 followed by the vote suffix; a missing rate yields
                // 0 with the suffix.
                TextViewBindingAdapter.setText(this.rateCount, viewModelRateCountText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
