/*
 * Binds the business menu item page layout to a BusinessMenuPageViewModel. The view model's item
 * data fills the logo, titles, category, description, prices, discount badge and image pager,
 * while its inProgress, showError, title and error properties drive content and progress
 * visibility, the error row, a title text and the snackbar. Setters and property-change callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates just the views whose bits are set. Clicks on seven views go
 * through numbered listener wrappers into _internalCallbackOnClick, which reads the current view
 * model at click time. The included discount badge binding is invalidated, checked for pending
 * work, given the lifecycle owner and flushed along with this one.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import ir.telraro.android.util.KutilKt;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessMenuPageImageAdapter;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

/**
 * Implements the click Listener so every mCallback wrapper created in the constructor routes its
 * numeric id back into _internalCallbackOnClick on this instance.
 */
public class BusinessMenuPageActivityBindingImpl extends BusinessMenuPageActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 26 binding slots in all; slot 3, the FrameLayout, hosts the included discount
        // badge layout, whose binding is placed in slot 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(3, 
            new String[] {"menu_item_discount_badge_big"},
            new int[] {23},
            new int[] {ir.telraro.R.layout.menu_item_discount_badge_big});
        // Toolbar and vDot have ids but no bound expressions, so they are mapped to the last two
        // slots, 24 and 25, and handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.toolbar, 24);
        sViewsWithIds.put(ir.telraro.R.id.vDot, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView13;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final androidx.viewpager.widget.ViewPager mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView20;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView21;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView22;
    @Nullable
    private final ir.telraro.databinding.MenuItemDiscountBadgeBigBinding mboundView23;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView8;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 view model replaced or all its properties changed, 0x2 inProgress, 0x4 showError,
     * 0x8 title, 0x10 error, 0x20 full rebind. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x20, which on its own still selects every update block in
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusinessMenuPageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-slot array, using binding tags for
        // bound views and sIncludes and sViewsWithIds for the include and the id-only views; the
        // private constructor then casts slots to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BusinessMenuPageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel. The remaining arguments fill the base class's public view fields from
        // their slots.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[17]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[16]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[12]
            , (android.view.View) bindings[25]
            );
        // Each bound view's tag held its binding marker; it is cleared once the view is captured,
        // and setRootTag then records this binding on the root.
        this.logo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (ir.telraro.dunro.widget.TextViewPlus) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ir.telraro.dunro.widget.TextViewPlus) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (ir.telraro.dunro.widget.TextViewPlus) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.viewpager.widget.ViewPager) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ir.telraro.android.view.MaterialProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ir.telraro.android.view.CustomSnackbar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView23 = (ir.telraro.databinding.MenuItemDiscountBadgeBigBinding) bindings[23];
        // The included badge is a binding, not a plain view, so setContainedBinding makes it a
        // child of this binding for coordinated rebinds.
        setContainedBinding(this.mboundView23);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ir.telraro.dunro.widget.TextViewPlus) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.mboundView9.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvProductsAndServices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; the views stay unbound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 already selects every update
                // block; the badge is invalidated separately because its views belong to its own
                // binding.
                mDirtyFlags = 0x20L;
        }
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included badge counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is the view model, the same id setViewModel announces; any other id is left
        // unhandled and false tells the caller it was ignored.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel ViewModel) {
        // Moves observation under local field 0 to the new view model, so its later property
        // changes reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 selects every view-model-driven block (masks 0x21, 0x25, 0x27, 0x29, 0x31)
            // but not the click-listener block, which only a full rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included badge binding.
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id yields false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed view model property to its dirty flag
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of every property, so it sets the same bit as a new view
        // model and all view-model-driven views refresh; an unrecognised fieldId falls through to
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // inProgress
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // showError
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // error
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass. The bits above 0x20 OR-ed into the local copy
        // below only record which branch of a condition was taken and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessMenuPageViewModel viewModel = mViewModel;
        // These defaults stand whenever the view model or its data is null: false flags, null
        // strings and zero numbers.
        boolean viewModelShowError = false;
        String viewModelDataBusinessLogoUrl = null;
        String viewModelDataBusinessTitle = null;
        String viewModelDataDescription = null;
        String expirationDateText = null;
        int viewModelDataPercentage = 0;
        String actualPriceText = null;
        boolean viewModelInProgress = false;
        BusinessMenuPageImageAdapter viewModelItemPageAdapter = null;
        AppBarLayout.OnOffsetChangedListener viewModelOffsetChangeListener = null;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        String viewModelTitle = null;
        CustomSnackbar.CustomSnackbarError viewModelError = null;
        String viewModelDataTitle = null;
        String dataCategoryName = null;
        String discountedPriceText = null;
        int dataHasDiscountViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Item data feeds only views under mask 0x21; there is no per-property bit for data,
            // so a change inside the data object appears only after setViewModel, a fieldId 0
            // notification or invalidateAll.
            if ((dirtyFlags & 0x21L) != 0) {
                StandardBusinessMenuItemModel viewModelData = null;
                if (viewModel != null) {
                    viewModelOffsetChangeListener = viewModel.getOffsetChangeListener();
                    viewModelData = viewModel.getData();
                    viewModelItemPageAdapter = viewModel.getItemPageAdapter();
                }

                StandardBusinessModel viewModelDataBusiness = null;
                long dataDiscountExpireAt = 0;
                long dataActualPrice = 0;
                boolean dataHasDiscount = false;
                long dataDiscountedPrice = 0;
                // With null data every numeric field stays 0 and hasDiscount false, so the
                // discount views are GONE and the price texts show 0.
                if (viewModelData != null) {
                    viewModelDataBusiness = viewModelData.getBusiness();
                    dataDiscountExpireAt = viewModelData.getDiscountExpireAt();
                    dataActualPrice = viewModelData.getActualPrice();
                    viewModelDataDescription = viewModelData.getDescription();
                    dataDiscountedPrice = viewModelData.getDiscountedPrice();
                    dataHasDiscount = viewModelData.getHasDiscount();
                    viewModelDataPercentage = viewModelData.getPercentage();
                    viewModelDataTitle = viewModelData.getTitle();
                    dataCategoryName = viewModelData.getCategoryName();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (dataHasDiscount) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                if (viewModelDataBusiness != null) {
                    viewModelDataBusinessTitle = viewModelDataBusiness.getTitle();
                    viewModelDataBusinessLogoUrl = viewModelDataBusiness.getLogoUrl();
                }

                String discountExpireAtFormatted = KutilKt.getDateFormattedAsNumbers(dataDiscountExpireAt);
                // Example: actualPrice 150000 and discountedPrice 120000 give "150000" and
                // "120000" followed by a space and a fixed suffix; only the discounted text
                // carries the suffix.
                actualPriceText = String.valueOf(dataActualPrice);
                discountedPriceText = dataDiscountedPrice + " \u062a\u0648\u0645\u0627\u0646";
                dataHasDiscountViewVISIBLEViewGONE = ((dataHasDiscount) ? (View.VISIBLE) : (View.GONE));
                // The expiration instant is formatted by the helper above and substituted into the
                // menu_expiration_date format string; mboundView4's resources serve only to reach
                // the string table.
                expirationDateText = String.format(mboundView4.getResources().getString(ir.telraro.R.string.menu_expiration_date), discountExpireAtFormatted);
            }
            // This showError value is taken before the inProgress step below can overwrite
            // viewModelShowError, so the error row reflects the real flag.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelShowError = viewModel.getShowError();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModelShowError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                viewModelShowErrorViewVISIBLEViewGONE = ((viewModelShowError) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                }
            }
            // inProgress chooses between the 0x8000 and 0x40 helper bits; either one enables the
            // showError re-read below, so that block runs whenever this one does.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    viewModelInProgress = viewModel.getInProgress();
                }
                if ((dirtyFlags & 0x27L) != 0) {
                    if (viewModelInProgress) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        boolean showProgress = false;
        // showError is re-read because this block also runs when only inProgress changed, where
        // the 0x25 block above was skipped. While loading (0x8000), progress is wanted only when
        // no error is shown.
        if ((dirtyFlags & 0x8040L) != 0) {
            if (viewModel != null) {
                viewModelShowError = viewModel.getShowError();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModelShowError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                showProgress = !viewModelShowError;
            }
        }

        int contentVisibility = 0;
        int progressVisibility = 0;
        // Worked cases: inProgress true with showError false gives progress VISIBLE and content
        // GONE; inProgress false with showError true gives both GONE while the error row shows;
        // both false gives content VISIBLE and progress GONE; both true gives both GONE.
        if ((dirtyFlags & 0x27L) != 0) {
            // content is hidden while loading or when an error is shown
            if (viewModelInProgress) {
                // From here viewModelShowError means hide the content; the error row's visibility
                // was already computed from the original value under 0x25.
                viewModelShowError = true;
            }
            if (!viewModelInProgress) {
                showProgress = false;
            }
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModelShowError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                if (showProgress) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            contentVisibility = ((viewModelShowError) ? (View.GONE) : (View.VISIBLE));
            progressVisibility = ((showProgress) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on a full rebind; the wrappers read mViewModel at click
        // time, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.logo.setOnClickListener(mCallback4);
            this.mboundView13.setOnClickListener(mCallback6);
            this.mboundView20.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            this.tvProductsAndServices.setOnClickListener(mCallback5);
        }
        // mboundView15, the badge root and the expiration text share one visibility, VISIBLE only
        // when hasDiscount is true.
        if ((dirtyFlags & 0x21L) != 0) {
            DataBindingUtilKt.loadUrl(this.logo, viewModelDataBusinessLogoUrl, false, null);
            this.mboundView1.addOnOffsetChangedListener(viewModelOffsetChangeListener);
            TextViewBindingAdapter.setText(this.mboundView13, dataCategoryName);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelDataTitle);
            this.mboundView15.setVisibility(dataHasDiscountViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelDataDescription);
            DataBindingUtilKt.setPageAdapter(this.mboundView2, viewModelItemPageAdapter, 0, 5, false, false, 0, null, false, false);
            this.mboundView23.getRoot().setVisibility(dataHasDiscountViewVISIBLEViewGONE);
            this.mboundView23.setPercentage(viewModelDataPercentage);
            TextViewBindingAdapter.setText(this.mboundView4, expirationDateText);
            this.mboundView4.setVisibility(dataHasDiscountViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelDataBusinessTitle);
            TextViewBindingAdapter.setText(this.tvActualPrice, actualPriceText);
            TextViewBindingAdapter.setText(this.tvDiscountedPrice, discountedPriceText);
        }
        // The app bar mboundView1, mboundView11 and mboundView7 follow contentVisibility; only the
        // progress bar mboundView21 follows progressVisibility.
        if ((dirtyFlags & 0x27L) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
            this.mboundView11.setVisibility(contentVisibility);
            this.mboundView21.setVisibility(progressVisibility);
            this.mboundView7.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView19.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs whenever the error or the view model changes, including when the error is null,
            // and hands the value to CustomSnackbar.showError as is.
            this.mboundView22.showError(viewModelError);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTitle);
        }
        // Applies the badge's pending bindings now, including the percentage set above, so it
        // updates in the same pass as this layout.
        executeBindingsOn(mboundView23);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 7 (mboundView5, mboundView20) call close; 2, 3 and 4 (mboundView8,
        // mboundView9, logo) call openBusiness; 5 (tvProductsAndServices) calls openMenuList; 6
        // (mboundView13) calls openMenuListOfCategory. A click while no view model is set does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openBusiness();
                }
                break;
            }
            case 3: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openBusiness();
                }
                break;
            }
            case 4: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openBusiness();
                }
                break;
            }
            case 5: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openMenuList();
                }
                break;
            }
            case 6: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openMenuListOfCategory();
                }
                break;
            }
            case 7: {
                BusinessMenuPageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            default:
                break;
        }
    }
}
