/*
 * Binds a BusinessMenuItemViewModel to a menu item row. It reads the model's data object and fills
 * the image, title, description, prices, expiry text and an included discount badge, switching
 * between a discounted and a plain presentation by hasDiscount. setViewModel and observed model
 * changes set bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the mask
 * under the lock, writes the views the bits select, then runs the badge binding. Clicks on the
 * image go through mCallback1 into _internalCallbackOnClick, which calls openItem on the current
 * model, and the badge binding shares invalidation, pending state and lifecycle owner with this
 * one.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.util.KutilKt;
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessMenuActivityItemBindingImpl extends BusinessMenuActivityItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the view in slot 2 includes menu_item_discount_badge_big, whose
        // binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"menu_item_discount_badge_big"},
            new int[] {9},
            new int[] {R.layout.menu_item_discount_badge_big});
        sViewsWithIds = new SparseIntArray();
        // vgData is mapped by its id into slot 10 rather than by a binding tag.
        sViewsWithIds.put(R.id.vgData, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final MenuItemDiscountBadgeBigBinding mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextViewPlus mboundView3;
    @NonNull
    private final TextViewPlus mboundView4;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextViewPlus mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public BusinessMenuActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusinessMenuActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the observed view model; the public views come from slots 1, 6, 5
        // and 10, in the order the superclass constructor expects.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (TextViewPlus) bindings[6]
            , (TextViewPlus) bindings[5]
            , (RelativeLayout) bindings[10]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 9 holds the included badge binding rather than a view, and setContainedBinding
        // links it as a child of this binding.
        this.mboundView1 = (MenuItemDiscountBadgeBigBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextViewPlus) bindings[8];
        this.mboundView8.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must follow every assignment above, because invalidateAll dereferences mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the badge also refreshes fully on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts as pending work for the row.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((BusinessMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMenuItemViewModel ViewModel) {
        // Registers the model as local observable 0, replacing whatever was registered there, so
        // its change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included badge on the same lifecycle owner, so its observations follow this
        // row's lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BusinessMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessMenuItemViewModel ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the model dirty and returns true;
        // notifications for other field ids are ignored.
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
        BusinessMenuItemViewModel viewModel = mViewModel;
        int ViewModelDataHasDiscountViewGONEViewVISIBLE = 0;
        long viewModelDataDiscountExpireAt = 0;
        String stringValueOfViewModelDataActualPrice = null;
        long viewModelDataActualPrice = 0;
        long viewModelDataDiscountedPrice = 0;
        String viewModelDataFormattedExpirationDate = null;
        String stringFormatMenuExpirationDate = null;
        String viewModelDataDescription = null;
        String viewModelDataFirstImageUrl = null;
        int ViewModelDataHasDiscountViewVISIBLEViewGONE = 0;
        StandardBusinessMenuItemModel viewModelData = null;
        boolean viewModelDataHasDiscount = false;
        String viewModelDataTitle = null;
        int viewModelDataPercentage = 0;
        String concatViewModelDataDiscountedPriceAndPriceUnit = null;

        // Both setViewModel (0x1) and a full invalidation (0x2) recompute every data-derived
        // value. With a null viewModel or null data the defaults stand: hasDiscount false, prices
        // 0 and texts null, so the plain presentation shows with the actual price text "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // Every read is skipped when data is null, leaving the defaults declared above.
                if (viewModelData != null) {
                    // read viewModel.data.description
                    viewModelDataDescription = viewModelData.getDescription();
                    // read viewModel.data.discountedPrice
                    viewModelDataDiscountedPrice = viewModelData.getDiscountedPrice();
                    // read viewModel.data.hasDiscount
                    viewModelDataHasDiscount = viewModelData.getHasDiscount();
                    // read viewModel.data.percentage
                    viewModelDataPercentage = viewModelData.getPercentage();
                    // read viewModel.data.firstImageUrl
                    viewModelDataFirstImageUrl = viewModelData.getFirstImageUrl();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.discountExpireAt
                    viewModelDataDiscountExpireAt = viewModelData.getDiscountExpireAt();
                    // read viewModel.data.actualPrice
                    viewModelDataActualPrice = viewModelData.getActualPrice();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataHasDiscount) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.data.discountedPrice followed by the currency unit
                concatViewModelDataDiscountedPriceAndPriceUnit = (viewModelDataDiscountedPrice) + " \u062a\u0648\u0645\u0627\u0646";

                // read viewModel.data.hasDiscount ? View.VISIBLE : View.GONE
                ViewModelDataHasDiscountViewGONEViewVISIBLE = ((viewModelDataHasDiscount) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.data.hasDiscount ? View.GONE : View.VISIBLE
                ViewModelDataHasDiscountViewVISIBLEViewGONE = ((viewModelDataHasDiscount) ? (View.GONE) : (View.VISIBLE));

                // read ir.telraro.android.util.KutilKt.getDateFormattedAsNumbers(viewModelDataDiscountExpireAt)
                viewModelDataFormattedExpirationDate = KutilKt.getDateFormattedAsNumbers(viewModelDataDiscountExpireAt);
                // read java.lang.String.valueOf(viewModelDataActualPrice)
                stringValueOfViewModelDataActualPrice = String.valueOf(viewModelDataActualPrice);
                // read @string/menu_expiration_date formatted with the expiration date
                stringFormatMenuExpirationDate = String.format(mboundView8.getResources().getString(R.string.menu_expiration_date), viewModelDataFormattedExpirationDate);
        }
        // The click listener is attached only on a full invalidation, not on setViewModel, because
        // mCallback1 never changes and reads the model when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL may be null when there is no data; false and ic_business_gallery_empty
            // are passed along to loadUrl unchanged.
            DataBindingUtilKt.loadUrl(this.image, viewModelDataFirstImageUrl, false, R.drawable.ic_business_gallery_empty);
            // When hasDiscount is true, the badge, mboundView7, the expiry text and both price
            // texts become VISIBLE and the description GONE; when it is false the reverse holds.
            this.mboundView1.getRoot().setVisibility(ViewModelDataHasDiscountViewGONEViewVISIBLE);
            // The badge receives the percentage even while it is hidden.
            this.mboundView1.setPercentage(viewModelDataPercentage);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDataTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDataDescription);
            this.mboundView4.setVisibility(ViewModelDataHasDiscountViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(ViewModelDataHasDiscountViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(ViewModelDataHasDiscountViewGONEViewVISIBLE);
            // The expiry text is menu_expiration_date formatted with the string from
            // getDateFormattedAsNumbers. Without data it is built from discountExpireAt 0, but it
            // stays hidden because hasDiscount is false.
            TextViewBindingAdapter.setText(this.mboundView8, stringFormatMenuExpirationDate);
            // Example: actualPrice 150000 shows "150000" with no unit, and this text shares the
            // discount visibility.
            TextViewBindingAdapter.setText(this.tvActualPrice, stringValueOfViewModelDataActualPrice);
            this.tvActualPrice.setVisibility(ViewModelDataHasDiscountViewGONEViewVISIBLE);
            // Example: discountedPrice 120000 shows "120000" followed by a space and the unit text
            // appended above.
            TextViewBindingAdapter.setText(this.tvDiscountedPrice, concatViewModelDataDiscountedPriceAndPriceUnit);
            this.tvDiscountedPrice.setVisibility(ViewModelDataHasDiscountViewGONEViewVISIBLE);
        }
        // Runs the badge's pending bindings after its percentage and visibility have been set
        // above.
        executeBindingsOn(mboundView1);
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. The model is read at click
     * time, so a later setViewModel takes effect without rebinding the listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BusinessMenuItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.openItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of viewModel.data.hasDiscount
    flag mapping end*/
}
