/*
 * Binds a BusinessViewModel to the business screen layout. It looks up the views and nine included
 * sub-layout bindings once, then keeps their visibility, tint, title text, list adapter, bottom
 * sheet items and snackbar state in step with the view model. Notifications from the view model
 * and from three of its observable fields arrive through onFieldChange, which only sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, recomputes only the values whose
 * masks overlap them, writes them to views, and then runs each included binding. Clicks on the
 * back and more buttons come back through _internalCallbackOnClick, which calls the view model.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.SidewalkAddCommentView;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.BottomSheetMenuItem;

import java.util.List;

/**
 * Implements the click Listener so that the two OnClickListener objects built in the constructor,
 * tagged 1 and 2, route clicks back into _internalCallbackOnClick.
 */
public class BusinessActivityBindingImpl extends BusinessActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Describes the nine included layouts, each with the binding slot it fills and the layout it
     * is inflated from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the slot
     * given here so the constructor can pass it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 29 is the total number of binding slots, the same count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The three arrays are parallel and all hang under slot 2. business_activity_not_found
        // goes to slot 17 with its layout id, and so on up to business_activity_owner at slot 25.
        // Changing one array without the others puts an include in the wrong slot.
        sIncludes.setIncludes(2,
                new String[] {"business_activity_not_found", "business_activity_detail", "business_discount",
                        "business_activity_menu", "business_activity_more", "business_activity_gallery",
                        "business_activity_comment", "business_activity_related", "business_activity_owner"},
                new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25},
                new int[] {ir.telraro.R.layout.business_activity_not_found,
                        ir.telraro.R.layout.business_activity_detail,
                        ir.telraro.R.layout.business_discount,
                        ir.telraro.R.layout.business_activity_menu,
                        ir.telraro.R.layout.business_activity_more,
                        ir.telraro.R.layout.business_activity_gallery,
                        ir.telraro.R.layout.business_activity_comment,
                        ir.telraro.R.layout.business_activity_related,
                        ir.telraro.R.layout.business_activity_owner});
        // Slots 26 to 28 continue after the last include slot, so every index stays below 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.v_business_dummy_status_bar, 26);
        sViewsWithIds.put(ir.telraro.R.id.rl_business_toolbar, 27);
        sViewsWithIds.put(ir.telraro.android.R.id.v_business_toolbar_background, 28);
    }

    /**
     * Root layout at slot 0; it only has its tag cleared and receives no values.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Progress bar at slot 13, shown only while loading with no error showing.
     */
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView13;
    /**
     * Comment input at slot 15; executeBindings passes it the view model's send-reply params.
     */
    @NonNull
    private final ir.telraro.android.view.SidewalkAddCommentView mboundView15;
    /**
     * Read from slot 2, not 3; it is the parent under which sIncludes places all nine included
     * layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The included bindings at slots 17 to 25 are kept as fields. Every pass can then forward
     * invalidation, the lifecycle owner, the view model and pending-binding checks to them.
     */
    @Nullable
    private final ir.telraro.databinding.BusinessActivityNotFoundBinding mboundView17;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityDetailBinding mboundView18;
    @Nullable
    private final ir.telraro.databinding.BusinessDiscountBinding mboundView19;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityMenuBinding mboundView20;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityMoreBinding mboundView21;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityGalleryBinding mboundView22;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityCommentBinding mboundView23;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityRelatedBinding mboundView24;
    @Nullable
    private final ir.telraro.databinding.BusinessActivityOwnerBinding mboundView25;
    /**
     * Plain views at slots 3 to 6 whose only binding is visibility: slot 3 follows the menu flag,
     * slots 4 to 6 follow businessFound.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    /**
     * RecyclerView at slot 7 that receives the view model's adapter and layout manager.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    /**
     * Slot 8 follows the blog post flag.
     */
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Slot 9 is shown only when the business is found and has related businesses.
     */
    @NonNull
    private final android.view.View mboundView90;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callbacks 1 and 2 are attached to ivBack and ivMore; their ids select the branch taken in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // bit set of bindings that must be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 29-slot array with views and included bindings,
     * which the private constructor then reads by index.
     */
    public BusinessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private BusinessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 used with
        // updateRegistration and onFieldChange. The typed views from slots 16, 11, 12, 27, 14, 1,
        // 10, 26 and 28 become the base class's named fields.
        super(bindingComponent, root, 4
                , (ir.telraro.dunro.widget.BottomSheetMenuView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
                , (android.widget.RelativeLayout) bindings[27]
                , (ir.telraro.android.view.CustomSnackbar) bindings[14]
                , (android.widget.ScrollView) bindings[1]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[28]
                );
        // Tags are cleared after mapping so the views no longer carry the layout tags that were
        // used to find them.
        this.bsmvBusiness.setTag(null);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ir.telraro.android.view.MaterialProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ir.telraro.android.view.SidewalkAddCommentView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView17 = (ir.telraro.databinding.BusinessActivityNotFoundBinding) bindings[17];
        // setContainedBinding links the include to this binding as its parent.
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (ir.telraro.databinding.BusinessActivityDetailBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (ir.telraro.databinding.BusinessDiscountBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (ir.telraro.databinding.BusinessActivityMenuBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (ir.telraro.databinding.BusinessActivityMoreBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ir.telraro.databinding.BusinessActivityGalleryBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ir.telraro.databinding.BusinessActivityCommentBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (ir.telraro.databinding.BusinessActivityRelatedBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (ir.telraro.databinding.BusinessActivityOwnerBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView4 = (android.view.View) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[6];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[8];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.view.View) bindings[9];
        this.mboundView90.setTag(null);
        this.snackbar.setTag(null);
        this.svBusinessMain.setTag(null);
        this.tvBusinessToolbarTitle.setTag(null);
        // Stores this binding as the root view's tag so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Built once here; they are attached to the buttons only in passes where bit 0x400 is set,
        // which the invalidateAll call below sets.
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass fills in every view.
        invalidateAll();
    }

    /**
     * Assigning 0x400 instead of OR-ing replaces all pending bits with the one bit that every mask
     * in executeBindings contains, so the next pass recomputes every value. Bits 0x1, 0x2 and 0x4
     * stand for the businessFound, adapter and bottom sheet menu fields, 0x8 for the view model as
     * a whole, and 0x10 to 0x200 for single view model properties. Higher bits exist only in the
     * local copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own flags, so each must be invalidated as well.
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * True when this binding or any of the nine includes still has changes not yet applied; the
     * binding's own flags are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 62 is the only variable this layout handles. Any other id is left unset and reported as
     * false. The value is cast without a check, so an object of the wrong type for id 62 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Slot 3 subscribes to the new view model so its property notifications reach
        // onFieldChange case 3; passing null removes the subscription.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the one guarding the click listeners, so a new view
            // model recomputes nearly all values but does not reattach the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewModel variable, id 62, changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a registered observable fires. localFieldId is the slot
        // given to updateRegistration: 0 businessFound, 1 adapter, 2 bottom sheet menu, 3 view
        // model. Returning true records a change that needs a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onBusinessFoundChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onAdapterChanged((androidx.databinding.ObservableField<ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel.BlogAdapter>) object, fieldId);
            case 2 :
                return onBottomSheetMenuChanged((androidx.databinding.ObservableField<java.util.List<ir.telraro.dunro.widget.BottomSheetMenuItem>>) object, fieldId);
            case 3 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onBusinessFoundChanged(androidx.databinding.ObservableBoolean ViewModelBusinessFound, int fieldId) {
        // Only fieldId 0, the whole-object notification, counts for the single-value fields, since
        // an ObservableBoolean or ObservableField reports its changes that way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdapterChanged(androidx.databinding.ObservableField<ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel.BlogAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomSheetMenuChanged(androidx.databinding.ObservableField<java.util.List<ir.telraro.dunro.widget.BottomSheetMenuItem>> ViewModelBottomSheetMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        // Each view model property id gets its own bit, so a change to one property recomputes
        // only what depends on it. For example, id 101 sets 0x40, which among the masks that write
        // views only 0x448 and 0x449 contain. As a result, only the related section and its
        // separator are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // Ids 167 and 10, bits 0x10 and 0x20, both feed masks 0x438 and 0x439, which drive the
            // progress bar, the main scroll view and the more button.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Bit 0x80 from id 18 re-reads the snackbar params, 0x100 from id 173 re-reads the
            // error, and 0x200 from id 154 re-reads the send-reply params.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Other property ids do not affect this layout, so they ask for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each value is computed only when the snapshot shares a bit with that value's mask, and
        // each view is written only under the same mask.
        long dirtyFlags = 0;
        // Copying and clearing under the lock means notifications that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model reference, even if setViewModel
        // runs at the same time.
        BusinessViewModel viewModel = mViewModel;
        List<BottomSheetMenuItem> viewModelBottomSheetMenuValue = null;
        StandardBusinessModel viewModelData;
        int ivBackTintColor;
        int notFoundVisibility;
        boolean businessFound;
        List<View> viewModelRelatedBusinessViews;
        int relatedBusinessViewsSize;
        boolean inProgress;
        boolean notInProgress;
        LinearLayoutManager viewModelLm;
        BusinessViewModel.BlogAdapter adapter;
        CustomSnackbar.SnackBarParams viewModelSnackBarParams;
        CustomSnackbar.CustomSnackbarError viewModelError;
        SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParams;
        int businessFoundVisibility;
        int relatedVisibility;
        boolean hasRelatedBusinesses;
        String viewModelDataTitle;

        // 0x7ff covers all eleven stored bits; when none is set, everything falls to the defaults
        // in the final else.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x40a means the adapter field changed, the view model changed, or a full
            // invalidation happened.
            if ((dirtyFlags & 0x40aL) != 0) {
                ObservableField<BusinessViewModel.BlogAdapter> viewModelAdapter;
                if (viewModel != null) {
                    viewModelLm = viewModel.getLm();
                    viewModelAdapter = viewModel.getAdapter();
                } else {
                    viewModelLm = null;
                    viewModelAdapter = null;
                }
                // Re-registering slot 1 moves the subscription to the adapter field the current
                // view model returns; with null it is removed.
                updateRegistration(1, viewModelAdapter);
                if (viewModelAdapter != null) {
                    adapter = viewModelAdapter.get();
                } else {
                    adapter = null;
                }
            } else {
                viewModelLm = null;
                adapter = null;
            }
            // Data and its title are re-read only when the view model as a whole changed or on
            // full invalidation; no single property bit refreshes them.
            if ((dirtyFlags & 0x408L) != 0) {
                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                } else {
                    viewModelData = null;
                }
                if (viewModelData != null) {
                    viewModelDataTitle = viewModelData.getTitle();
                } else {
                    viewModelDataTitle = null;
                }
            } else {
                viewModelData = null;
                viewModelDataTitle = null;
            }
            if ((dirtyFlags & 0x508L) != 0 && viewModel != null) {
                viewModelError = viewModel.getError();
            } else {
                viewModelError = null;
            }
            // 0x479 is the union of 0x409, 0x439 and 0x449, the three masks whose values depend on
            // businessFound.
            if ((dirtyFlags & 0x479L) != 0) {
                ObservableBoolean viewModelBusinessFound;
                if (viewModel != null) {
                    viewModelBusinessFound = viewModel.getBusinessFound();
                } else {
                    viewModelBusinessFound = null;
                }
                // The slot 0 subscription follows the current businessFound field; a missing field
                // counts as not found.
                updateRegistration(0, viewModelBusinessFound);
                if (viewModelBusinessFound != null) {
                    businessFound = viewModelBusinessFound.get();
                } else {
                    businessFound = false;
                }
                // The high bits set here record which branch of businessFound was taken. They tell
                // later steps which operands they still need; for example, 0x1000, 0x1000000000
                // and 0x10000000000 ask for hasDiscount, hasBlogPost and hasMenu.
                if ((dirtyFlags & 0x409L) != 0) {
                    if (businessFound) {
                        dirtyFlags |= 0x1000L | 0x40000L | 0x400000000L | 0x1000000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L | 0x200000000L | 0x800000000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x439L) != 0) {
                    if (businessFound) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x449L) != 0) {
                    if (businessFound) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    boolean businessNotFound = !businessFound;
                    businessFoundVisibility = businessFound ? View.VISIBLE : View.GONE;
                    // Worked case: businessFound true makes the detail sections VISIBLE, the
                    // not-found section GONE and the back arrow white. False flips both
                    // visibilities and uses primary_icon_color.
                    ivBackTintColor = businessFound
                            ? ViewDataBinding.getColorFromResource(this.ivBack, ir.telraro.R.color.white)
                            : ViewDataBinding.getColorFromResource(this.ivBack, ir.telraro.R.color.primary_icon_color);
                    dirtyFlags |= businessNotFound ? 0x4000000000L : 0x2000000000L;
                    notFoundVisibility = businessNotFound ? View.VISIBLE : View.GONE;
                } else {
                    // These zeros are never written to views, because the views that use them are
                    // written only under 0x409, which is false on this path.
                    notFoundVisibility = 0;
                    ivBackTintColor = 0;
                    businessFoundVisibility = 0;
                }
            } else {
                notFoundVisibility = 0;
                ivBackTintColor = 0;
                businessFound = false;
                businessFoundVisibility = 0;
            }
            if ((dirtyFlags & 0x488L) != 0 && viewModel != null) {
                viewModelSnackBarParams = viewModel.getSnackBarParams();
            } else {
                viewModelSnackBarParams = null;
            }
            if ((dirtyFlags & 0x608L) != 0 && viewModel != null) {
                viewModelSendReplyParams = viewModel.getSendReplyParams();
            } else {
                viewModelSendReplyParams = null;
            }
            if ((dirtyFlags & 0x448L) != 0) {
                if (viewModel != null) {
                    viewModelRelatedBusinessViews = viewModel.getRelatedBusinessViews();
                } else {
                    viewModelRelatedBusinessViews = null;
                }
                if (viewModelRelatedBusinessViews != null) {
                    relatedBusinessViewsSize = viewModelRelatedBusinessViews.size();
                } else {
                    relatedBusinessViewsSize = 0;
                }
                // An empty list and a missing list both count as no related businesses.
                hasRelatedBusinesses = relatedBusinessViewsSize > 0;
                dirtyFlags |= hasRelatedBusinesses ? 0x100000L : 0x80000L;
                relatedVisibility = hasRelatedBusinesses ? View.VISIBLE : View.GONE;
            } else {
                viewModelRelatedBusinessViews = null;
                relatedVisibility = 0;
                relatedBusinessViewsSize = 0;
                hasRelatedBusinesses = false;
            }
            // When the field or its value is null, the bottom sheet gets null items.
            if ((dirtyFlags & 0x40cL) != 0) {
                ObservableField<List<BottomSheetMenuItem>> viewModelBottomSheetMenu;
                if (viewModel != null) {
                    viewModelBottomSheetMenu = viewModel.getBottomSheetMenu();
                } else {
                    viewModelBottomSheetMenu = null;
                }
                updateRegistration(2, viewModelBottomSheetMenu);
                if (viewModelBottomSheetMenu != null) {
                    viewModelBottomSheetMenuValue = viewModelBottomSheetMenu.get();
                }
            }
            // 0x438 covers property bits 0x10 and 0x20 plus the view model and full invalidation;
            // inProgress is false when there is no view model.
            if ((dirtyFlags & 0x438L) != 0) {
                if (viewModel != null) {
                    inProgress = viewModel.getInProgress();
                } else {
                    inProgress = false;
                }
                dirtyFlags |= inProgress ? 0x40000000000L : 0x20000000000L;
                notInProgress = !inProgress;
                dirtyFlags |= notInProgress ? 0x4000L : 0x2000L;
            } else {
                notInProgress = false;
                inProgress = false;
            }
        } else {
            viewModelBottomSheetMenuValue = null;
            viewModelDataTitle = null;
            viewModelSendReplyParams = null;
            viewModelData = null;
            viewModelRelatedBusinessViews = null;
            adapter = null;
            viewModelLm = null;
            viewModelSnackBarParams = null;
            viewModelError = null;
            notInProgress = false;
            businessFoundVisibility = 0;
            notFoundVisibility = 0;
            ivBackTintColor = 0;
            businessFound = false;
            inProgress = false;
            relatedBusinessViewsSize = 0;
            hasRelatedBusinesses = false;
            relatedVisibility = 0;
        }

        boolean viewModelDataHasDiscount;
        boolean viewModelDataHasMenu;
        boolean viewModelDataHasBlogPost;
        // Reached when businessFound was true under 0x409. viewModelData may still be null here if
        // only bit 0x1 changed, because the earlier data read runs only under 0x408, so it is
        // fetched again.
        if ((dirtyFlags & 0x11000001000L) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            if ((dirtyFlags & 0x1000L) != 0 && viewModelData != null) {
                viewModelDataHasDiscount = viewModelData.getHasDiscount();
            } else {
                viewModelDataHasDiscount = false;
            }
            if ((dirtyFlags & 0x10000000000L) != 0 && viewModelData != null) {
                viewModelDataHasMenu = viewModelData.getHasMenu();
            } else {
                viewModelDataHasMenu = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0 && viewModelData != null) {
                viewModelDataHasBlogPost = viewModelData.getHasBlogPost();
            } else {
                viewModelDataHasBlogPost = false;
            }
        } else {
            viewModelDataHasDiscount = false;
            viewModelDataHasMenu = false;
            viewModelDataHasBlogPost = false;
        }
        // 0x40000000 means businessFound was true under 0x449. If only bit 0x1 changed, 0x448 was
        // not set and the earlier step left the list null, so it is fetched again.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                viewModelRelatedBusinessViews = viewModel.getRelatedBusinessViews();
            }
            hasRelatedBusinesses = (viewModelRelatedBusinessViews != null
                    ? viewModelRelatedBusinessViews.size() : relatedBusinessViewsSize) > 0;
            if ((dirtyFlags & 0x448L) != 0) {
                dirtyFlags |= hasRelatedBusinesses ? 0x100000L : 0x80000L;
            }
        }
        // Same pattern for inProgress: when only bit 0x1 changed, 0x439 is set but 0x438 is not,
        // so the value has not been read yet.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                inProgress = viewModel.getInProgress();
            }
            if ((dirtyFlags & 0x438L) != 0) {
                dirtyFlags |= inProgress ? 0x40000000000L : 0x20000000000L;
            }
            notInProgress = !inProgress;
            if ((dirtyFlags & 0x438L) != 0) {
                dirtyFlags |= notInProgress ? 0x4000L : 0x2000L;
            }
        }

        int menuVisibility;
        int discountVisibility;
        int blogPostVisibility;
        // Each flag shows its section only for a found business. Found with hasMenu true but
        // hasDiscount false gives menu VISIBLE and discount GONE, while not found hides all three
        // whatever the data says.
        if ((dirtyFlags & 0x409L) != 0) {
            if (!businessFound) {
                viewModelDataHasDiscount = false;
                viewModelDataHasBlogPost = false;
                viewModelDataHasMenu = false;
            }
            dirtyFlags |= viewModelDataHasDiscount ? 0x1000000000000L : 0x800000000000L;
            dirtyFlags |= viewModelDataHasBlogPost ? 0x10000000L : 0x8000000L;
            dirtyFlags |= viewModelDataHasMenu ? 0x1000000L : 0x800000L;
            menuVisibility = viewModelDataHasMenu ? View.VISIBLE : View.GONE;
            discountVisibility = viewModelDataHasDiscount ? View.VISIBLE : View.GONE;
            blogPostVisibility = viewModelDataHasBlogPost ? View.VISIBLE : View.GONE;
        } else {
            menuVisibility = 0;
            blogPostVisibility = 0;
            discountVisibility = 0;
        }

        // the more button needs a found business that is not loading
        boolean canShowMore;
        if ((dirtyFlags & 0x439L) != 0) {
            canShowMore = businessFound ? notInProgress : false;
            dirtyFlags |= canShowMore ? 0x400000000000L : 0x200000000000L;
        } else {
            canShowMore = false;
        }

        int relatedSeparatorVisibility;
        // The related separator needs both a found business and at least one related business.
        if ((dirtyFlags & 0x449L) != 0) {
            if (!businessFound) {
                hasRelatedBusinesses = false;
            }
            dirtyFlags |= hasRelatedBusinesses ? 0x100000000000L : 0x80000000000L;
            relatedSeparatorVisibility = hasRelatedBusinesses ? View.VISIBLE : View.GONE;
        } else {
            relatedSeparatorVisibility = 0;
        }

        boolean noError;
        // showError is read only when some operand needs it: notInProgress true (0x4000),
        // inProgress true (0x40000000000) or canShowMore true (0x400000000000). With no view
        // model, noError is true.
        if ((dirtyFlags & 0x440000004000L) != 0) {
            noError = !(viewModel != null ? viewModel.getShowError() : false);
        } else {
            noError = false;
        }

        int mainVisibility;
        int progressVisibility;
        // While an error shows, both the main scroll view and the progress bar are GONE. Otherwise
        // exactly one of them is VISIBLE, chosen by inProgress.
        if ((dirtyFlags & 0x438L) != 0) {
            boolean showMain = notInProgress ? noError : false;
            boolean showProgress = inProgress ? noError : false;
            dirtyFlags |= showMain ? 0x4000000L : 0x2000000L;
            dirtyFlags |= showProgress ? 0x100000000L : 0x80000000L;
            mainVisibility = showMain ? View.VISIBLE : View.GONE;
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        } else {
            mainVisibility = 0;
            progressVisibility = 0;
        }

        int moreVisibility;
        if ((dirtyFlags & 0x439L) != 0) {
            // Worked case: a found, loaded business with showError true gives canShowMore true but
            // noError false, so the more button is GONE.
            if (!canShowMore) {
                noError = false;
            }
            dirtyFlags |= noError ? 0x400000L : 0x200000L;
            moreVisibility = noError ? View.VISIBLE : View.GONE;
        } else {
            moreVisibility = 0;
        }

        if ((dirtyFlags & 0x40cL) != 0) {
            // Receives null items when there is no view model or the field is empty.
            this.bsmvBusiness.setItems(viewModelBottomSheetMenuValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on full invalidation; the callbacks read mViewModel at click time, so
            // a new view model needs no new listener.
            this.ivBack.setOnClickListener(mCallback1);
            this.ivMore.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // setImageTintList needs API 21, so on older versions the back arrow keeps its
            // drawable's own color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivBack.setImageTintList(Converters.convertColorToColorStateList(ivBackTintColor));
            }
            // The slot 24 include is left out here; its visibility follows relatedVisibility under
            // 0x448 further down.
            this.mboundView17.getRoot().setVisibility(notFoundVisibility);
            this.mboundView18.getRoot().setVisibility(businessFoundVisibility);
            this.mboundView19.getRoot().setVisibility(discountVisibility);
            this.mboundView20.getRoot().setVisibility(menuVisibility);
            this.mboundView21.getRoot().setVisibility(businessFoundVisibility);
            this.mboundView22.getRoot().setVisibility(businessFoundVisibility);
            this.mboundView23.getRoot().setVisibility(businessFoundVisibility);
            this.mboundView25.getRoot().setVisibility(businessFoundVisibility);
            this.mboundView4.setVisibility(menuVisibility);
            this.mboundView5.setVisibility(businessFoundVisibility);
            this.mboundView6.setVisibility(businessFoundVisibility);
            this.mboundView7.setVisibility(businessFoundVisibility);
            this.mboundView9.setVisibility(blogPostVisibility);
        }
        if ((dirtyFlags & 0x439L) != 0) {
            this.ivMore.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x438L) != 0) {
            this.mboundView13.setVisibility(progressVisibility);
            this.svBusinessMain.setVisibility(mainVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Receives null params when there is no view model.
            this.mboundView15.show(viewModelSendReplyParams);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Passing the view model down lets each include bind its own expressions; their
            // executeBindings run at the end of this method.
            this.mboundView17.setViewModel(viewModel);
            this.mboundView18.setViewModel(viewModel);
            this.mboundView19.setViewModel(viewModel);
            this.mboundView20.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView23.setViewModel(viewModel);
            this.mboundView24.setViewModel(viewModel);
            this.mboundView25.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.tvBusinessToolbarTitle, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            this.mboundView24.getRoot().setVisibility(relatedVisibility);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // The RecyclerView gets the adapter and layout manager together; both are null when
            // there is no view model.
            DataBindingUtilKt.loadAdapter(this.mboundView8, adapter, null, false, viewModelLm, null);
        }
        if ((dirtyFlags & 0x449L) != 0) {
            this.mboundView90.setVisibility(relatedSeparatorVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            // Snackbar params and error sit under separate masks, so a change to one does not show
            // the other again.
            this.snackbar.show(viewModelSnackBarParams);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.snackbar.showError(viewModelError);
        }
        // Includes run after this binding's own writes, and each does work only if it has pending
        // changes.
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given when mCallback1 or mCallback2 was built. 1 is the back button,
        // which calls close, and 2 is the more button, which calls showMore. With no view model, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showMore();
                }
                break;
            }
        }
    }
}
