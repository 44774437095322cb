/*
 * Binds a BusinessActivityMenuItemViewModel to a menu item row: picture, title, description,
 * actual and discounted price, an expiry line, and an included small discount badge showing a
 * percentage. The model is held but not observed, so views refresh only when setViewModel or
 * invalidateAll sets a dirty bit and executeBindings runs. Each pass also runs the badge's own
 * bindings. invalidateAll, hasPendingBindings and the lifecycle owner are forwarded to the badge.
 * A click on the row root calls openItem on the current model.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.util.KutilKt;
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessActivityMenuItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessActivityMenuItemBindingImpl extends BusinessActivityMenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten views in total. The FrameLayout at position 2 contains the
        // menu_item_discount_badge_small layout, whose binding lands at index 9.
        sIncludes =  new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"menu_item_discount_badge_small"},
            new int[] {9},
            new int[] {R.layout.menu_item_discount_badge_small});
        sViewsWithIds = null;
    }

    /**
     * Bits used are 0x1 for a model set and 0x2 for a full invalidate, which also attaches the row
     * click listener.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final MenuItemDiscountBadgeSmallBinding menuItemDiscountBadge;
    @NonNull
    private final TextViewPlus mboundView3;
    @NonNull
    private final TextViewPlus mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @Nullable
    private final View.OnClickListener mRootClickListener;

    public BusinessActivityMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusinessActivityMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing on the model is observed. bindings[1], [8], [7]
        // and [4] become ivPicture, tvActualPrice, tvDiscountedPrice and tvTitle.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextViewPlus) bindings[8]
            , (TextViewPlus) bindings[7]
            , (TextViewPlus) bindings[4]
            );
        this.ivPicture.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.menuItemDiscountBadge = (MenuItemDiscountBadgeSmallBinding) bindings[9];
        // Links the included badge binding to this binding as its container.
        setContainedBinding(this.menuItemDiscountBadge);
        this.mboundView3 = (TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The badge is invalidated too, so its own views are recomputed when this binding runs it.
        menuItemDiscountBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge also counts, because executeBindings here runs the badge's
        // bindings.
        if (menuItemDiscountBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is handled; any other id returns false.
        if (62 == variableId) {
            setViewModel((BusinessActivityMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessActivityMenuItemViewModel ViewModel) {
        // There is no updateRegistration here, so replacing the model is the only model-side event
        // that triggers a rebind.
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
        // Forwarded so the included badge binding uses the same lifecycle owner.
        menuItemDiscountBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so later changes set fresh bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessActivityMenuItemViewModel viewModel = mViewModel;
        StandardBusinessMenuItemModel viewModelData = null;
        String viewModelDataDescription = null;
        String viewModelDataFirstImageUrl = null;
        String viewModelDataTitle = null;
        long viewModelDataDiscountedPrice = 0;
        long viewModelDataDiscountExpireAt = 0;
        long viewModelDataActualPrice = 0;
        boolean viewModelDataHasDiscount = false;
        int viewModelDataPercentage = 0;
        String discountedPriceText = null;
        String actualPriceText = null;
        String discountExpireText = null;
        int hasDiscountVisibility = 0;
        int noDiscountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model or null data leaves the defaults: prices and percentage 0, no
                // discount, and null strings.
                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }

                if (viewModelData != null) {
                    // read viewModel.getData().getDescription()
                    viewModelDataDescription = viewModelData.getDescription();
                    // read viewModel.getData().getDiscountedPrice()
                    viewModelDataDiscountedPrice = viewModelData.getDiscountedPrice();
                    // read viewModel.getData().getHasDiscount()
                    viewModelDataHasDiscount = viewModelData.getHasDiscount();
                    // read viewModel.getData().getPercentage()
                    viewModelDataPercentage = viewModelData.getPercentage();
                    // read viewModel.getData().getFirstImageUrl()
                    viewModelDataFirstImageUrl = viewModelData.getFirstImageUrl();
                    // read viewModel.getData().getTitle()
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.getData().getDiscountExpireAt()
                    viewModelDataDiscountExpireAt = viewModelData.getDiscountExpireAt();
                    // read viewModel.getData().getActualPrice()
                    viewModelDataActualPrice = viewModelData.getActualPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataHasDiscount) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.getData().getDiscountedPrice() + " تومان"
                discountedPriceText = viewModelDataDiscountedPrice + " تومان";
                // read viewModel.getData().getHasDiscount() ? View.VISIBLE : View.GONE
                hasDiscountVisibility = viewModelDataHasDiscount ? View.VISIBLE : View.GONE;
                // read viewModel.getData().getHasDiscount() ? View.GONE : View.VISIBLE
                noDiscountVisibility = viewModelDataHasDiscount ? View.GONE : View.VISIBLE;
                // For example, discountedPrice 12000, actualPrice 15000 and hasDiscount true give
                // tvDiscountedPrice "12000" plus the fixed suffix and tvActualPrice plain "15000".
                // They also show the badge, the expiry line and mboundView6 while hiding the
                // description. With hasDiscount false, only the description among these is shown.
                // The expiry date is formatted even when there is no discount.
                String dateFormattedAsNumbers = KutilKt.getDateFormattedAsNumbers(viewModelDataDiscountExpireAt);
                // read String.valueOf(viewModel.getData().getActualPrice())
                actualPriceText = String.valueOf(viewModelDataActualPrice);
                // read "اعتبار تا " + the formatted expiry date
                discountExpireText = "اعتبار تا " + dateFormattedAsNumbers;
        }
        // Every model-derived view is written together on a model change or a full invalidate. The
        // badge root's visibility and percentage are set before the badge's own bindings run at
        // the end.
        if ((dirtyFlags & 0x3L) != 0) {

                // The picture URL goes through loadUrl and is null when there is no data.
                DataBindingUtilKt.loadUrl(this.ivPicture, viewModelDataFirstImageUrl, false, null);
                this.menuItemDiscountBadge.getRoot().setVisibility(hasDiscountVisibility);
                this.menuItemDiscountBadge.setPercentage(viewModelDataPercentage);
                this.mboundView3.setVisibility(hasDiscountVisibility);
                TextViewBindingAdapter.setText(this.mboundView3, discountExpireText);
                TextViewBindingAdapter.setText(this.mboundView5, viewModelDataDescription);
                this.mboundView5.setVisibility(noDiscountVisibility);
                this.mboundView6.setVisibility(hasDiscountVisibility);
                TextViewBindingAdapter.setText(this.tvActualPrice, actualPriceText);
                TextViewBindingAdapter.setText(this.tvDiscountedPrice, discountedPriceText);
                TextViewBindingAdapter.setText(this.tvTitle, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The row listener is attached only on a full invalidate.
            this.mboundView0.setOnClickListener(mRootClickListener);
        }
        // Runs the badge's pending bindings on every pass, picking up the percentage that was just
        // set.
        executeBindingsOn(menuItemDiscountBadge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BusinessActivityMenuItemViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a single listener, sourceId is not checked. mViewModel is read once, and a null
        // model means the click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.openItem();
        }
    }
}
