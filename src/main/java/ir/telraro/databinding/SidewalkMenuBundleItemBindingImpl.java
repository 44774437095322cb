/*
 * Binds one menu item model to a row that shows a picture, a business logo and title, a validity
 * date, an actual price, a discounted price and a nested discount badge. setData stores the model
 * and sets dirty flag 0x1. invalidateAll sets flag 0x2 and also invalidates the badge. Both then
 * request a rebind. executeBindings takes and clears the flags under the lock, reads each value
 * from the model once, pushes the values into the views, and then runs the badge's own bindings.
 * mDirtyFlags is the state these methods share, and it is guarded by synchronizing on the binding
 * itself.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class SidewalkMenuBundleItemBindingImpl extends SidewalkMenuBundleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are passed to mapBindings. The included badge layout is recorded under
        // slot 2, its parent FrameLayout, and its binding will sit in slot 9 of the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"menu_item_discount_badge_small"},
            new int[] {9},
            new int[] {R.layout.menu_item_discount_badge_small});
        // Views that have an id but no binding expression get the fixed slots 10 to 12, which the
        // constructor hands on to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgPrice, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBusiness, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final MenuItemDiscountBadgeSmallBinding discountBadge;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;

    public SidewalkMenuBundleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its view type and clears the tags on the bound views once they are
     * found. The final invalidateAll schedules the first full bind.
     */
    private SidewalkMenuBundleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.ivPicture.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.discountBadge = (MenuItemDiscountBadgeSmallBinding) bindings[9];
        // Registers the badge as a child of this binding so that it takes part in this binding's
        // rebind cycle.
        setContainedBinding(this.discountBadge);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[8];
        this.mboundView3.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending flags are replaced by the catch-all
                // flag 0x2. executeBindings treats this flag like a model change because it tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // The badge is invalidated as well, so its own views refresh on the next pass.
        discountBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts too, so this returns true even when this
        // binding's own flags are clear.
        if (discountBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 140 is accepted, and it is cast to the menu item model. Any other
            // id returns false, so the caller can tell that the variable is not used by this
            // layout.
            if (140 == variableId) {
                setData((ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel Data) {
        // Null is allowed, and executeBindings then falls back to null texts and zero numbers.
        // Flag 0x1 is set before the rebind is requested, so the scheduled pass sees the new
        // model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the badge observes the same lifecycle as this binding.
        discountBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setData that arrives during the
        // pass sets fresh flags and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel data = mData;
        java.lang.String dataBusinessLogoUrl = null;
        java.lang.String dataBusinessTitle = null;
        java.lang.String dataTitle = null;
        java.lang.String stringValueOfDataActualPrice = null;
        java.lang.String dataStringValueOfDiscountedPriceToma = null;
        java.lang.String dataFirstImageUrl = null;
        int dataPercentage = 0;
        java.lang.String validityText = null;
        long longDataDiscountExpireAt = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel dataBusiness = null;
        long longDataActualPrice = 0;
        long longDataDiscountedPrice = 0;

        // Mask 0x3 matches either a new model (0x1) or a full invalidate (0x2). After the
        // constructor the flags are 0x2, so the first pass always reads the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null strings, and zero for the
                // prices, percentage and expire time.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.business
                    dataBusiness = data.getBusiness();
                    // read data.discountExpireAt
                    longDataDiscountExpireAt = data.getDiscountExpireAt();
                    // read data.firstImageUrl
                    dataFirstImageUrl = data.getFirstImageUrl();
                    // read data.percentage
                    dataPercentage = data.getPercentage();
                    // read data.actualPrice
                    longDataActualPrice = data.getActualPrice();
                    // read data.discountedPrice
                    longDataDiscountedPrice = data.getDiscountedPrice();
                }


                if (dataBusiness != null) {
                    // read data.business.logoUrl
                    dataBusinessLogoUrl = dataBusiness.getLogoUrl();
                    // read data.business.title
                    dataBusinessTitle = dataBusiness.getTitle();
                }

                // read KutilKt.getDateFormattedAsNumbers(data.discountExpireAt)
                validityText = ir.telraro.android.util.KutilKt.getDateFormattedAsNumbers(longDataDiscountExpireAt);
            // read String.valueOf(data.actualPrice)
            stringValueOfDataActualPrice = java.lang.String.valueOf(longDataActualPrice);
            // read (data.discountedPrice) + (" تومان")
            dataStringValueOfDiscountedPriceToma = (longDataDiscountedPrice) + (" تومان");
            // read ("اعتبار تا ") + (KutilKt.getDateFormattedAsNumbers(data.discountExpireAt))
            validityText = ("اعتبار تا ") + (validityText);


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images go through the loadUrl helper. When the model or its business is null,
            // the null URL is passed to it unchanged.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.ivPicture, dataFirstImageUrl, false, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logo, dataBusinessLogoUrl, false, null);
            // The percentage is handed to the badge before executeBindingsOn below, so the badge
            // can apply it within the same pass.
            this.discountBadge.setPercentage(dataPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, validityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBusinessTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, stringValueOfDataActualPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountedPrice, dataStringValueOfDiscountedPriceToma);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // Runs the badge's pending bindings on every pass, even when this binding itself had
        // nothing dirty.
        executeBindingsOn(discountBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
