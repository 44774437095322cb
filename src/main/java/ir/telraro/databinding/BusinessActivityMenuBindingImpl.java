/*
 * Binds a BusinessViewModel to a menu section made of six views: a root RelativeLayout, a
 * show-menu ActionButtonPlus, a TextViewPlus and a RecyclerView shown for the "menu" type, a
 * TextViewPlus holding a URL shown for the "url" type, and a MaterialProgressBar. Setters and
 * model change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and recomputes only the groups of views they cover. Clicks on the
 * root and on the button both reach _internalCallbackOnClick, which calls openMenu on whatever
 * model is set at that moment. The model has to be set through setViewModel so that its change
 * notifications are observed.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.android.PiwikTrackAction;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessActivityMenuAdapter;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessActivityMenuBindingImpl extends BusinessActivityMenuBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout includes no other binding layouts and has no extra id-only
     * views for mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits read in this class are 0x1 for a model set or a whole-model change, 0x2 for a change of
     * model field 110, and 0x4 for a full invalidate, which also attaches the click listeners. The
     * constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextViewPlus mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final TextViewPlus mboundView4;
    @NonNull
    private final MaterialProgressBar mboundView5;
    @Nullable
    private final View.OnClickListener mRootClickListener;
    @Nullable
    private final View.OnClickListener mShowMenuClickListener;

    /**
     * mapBindings walks root and returns the six views by layout position, where 0 is the root and
     * 1 is the show-menu button.
     */
    public BusinessActivityMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusinessActivityMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the view model, and bindings[1]
        // becomes the inherited btnBusinessShowMenu.
        super(bindingComponent, root, 1
            , (ActionButtonPlus) bindings[1]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.btnBusinessShowMenu.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new OnClickListener(this, 1);
        mShowMenuClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass also attaches the click listeners guarded by
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 alone makes executeBindings run every
                // block, because it lies in both the 0x7 and 0x5 masks and has its own listener
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending; executeBindings clears all of them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted. Any other id returns false so the caller knows nothing
        // was set, and a value for 62 that is not a BusinessViewModel fails the cast.
        if (62 == variableId) {
            setViewModel((BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessViewModel ViewModel) {
        // Moves the observation in slot 0 from the old model to the new one. The new model's
        // property notifications then arrive in onFieldChange with localFieldId 0. A null model
        // leaves the slot with nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that this binding's own id-62 property changed, then schedules executeBindings
        // instead of binding immediately.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessViewModel ViewModel, int fieldId) {
        // Field id 0 refreshes every model-derived value, setting the same bit as a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            // Field id 110 sets only 0x2, which makes executeBindings re-read just the progress
            // flag. Any other field id is ignored and returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessViewModel viewModel = mViewModel;
        LinearLayoutManager viewModelMenuLayoutManager = null;
        BusinessActivityMenuAdapter viewModelMenuAdapter = null;
        StandardBusinessModel viewModelData = null;
        String viewModelDataMenuTitle = null;
        String viewModelDataMenuUrl = null;
        String viewModelDataMenuType = null;
        boolean viewModelDataHasMenu = false;
        boolean viewModelDataMenuTypeEqualsMenu = false;
        boolean viewModelDataMenuTypeEqualsUrl = false;
        boolean viewModelLoadMenuProgress = false;
        int hasMenuVisibility = 0;
        int menuTypeMenuVisibility = 0;
        int menuTypeUrlVisibility = 0;
        int menuTypeCenterLeftDrawable = 0;
        int showMenuButtonVisibility = 0;
        int menuProgressVisibility = 0;

        // The 0x7 mask matches any of the three bits. The inner 0x5 test limits the data reads to
        // a model swap or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves every value at its default: no title, no adapter or layout
                // manager, hasMenu false, and both type checks false.
                if (viewModel != null) {
                    // read viewModel.getMenuLayoutManager()
                    viewModelMenuLayoutManager = viewModel.getMenuLayoutManager();
                    // read viewModel.getMenuAdapter()
                    viewModelMenuAdapter = viewModel.getMenuAdapter();
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }

                if (viewModelData != null) {
                    // read viewModel.getData().getMenuTitle()
                    viewModelDataMenuTitle = viewModelData.getMenuTitle();
                    // read viewModel.getData().getHasMenu()
                    viewModelDataHasMenu = viewModelData.getHasMenu();
                    // read viewModel.getData().getMenuUrl()
                    viewModelDataMenuUrl = viewModelData.getMenuUrl();
                    // read viewModel.getData().getMenuType()
                    viewModelDataMenuType = viewModelData.getMenuType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelDataHasMenu) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.getData().getHasMenu() ? View.VISIBLE : View.GONE
                hasMenuVisibility = viewModelDataHasMenu ? View.VISIBLE : View.GONE;

                // The type comparison is exact and case-sensitive. For example, "menu" shows
                // mboundView2 and the list, hides the URL text and uses the transparent drawable.
                // "url" shows only the URL text and uses the expand-left arrow. A null type or any
                // other string leaves both groups GONE.
                if (viewModelDataMenuType != null) {
                    // read viewModel.getData().getMenuType().equals("menu")
                    viewModelDataMenuTypeEqualsMenu = viewModelDataMenuType.equals("menu");
                    // read viewModel.getData().getMenuType().equals("url")
                    viewModelDataMenuTypeEqualsUrl = viewModelDataMenuType.equals("url");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelDataMenuTypeEqualsMenu) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= viewModelDataMenuTypeEqualsUrl ? 0x100L : 0x80L;
            }

                // read viewModel.getData().getMenuType().equals("menu") ? R.drawable.transparent : R.drawable.ic_expand_left_black_20dp
                menuTypeCenterLeftDrawable = viewModelDataMenuTypeEqualsMenu ? R.drawable.transparent : R.drawable.ic_expand_left_black_20dp;
                // read viewModel.getData().getMenuType().equals("url") ? View.VISIBLE : View.GONE
                menuTypeUrlVisibility = viewModelDataMenuTypeEqualsUrl ? View.VISIBLE : View.GONE;
                // read viewModel.getData().getMenuType().equals("menu") ? View.VISIBLE : View.GONE
                menuTypeMenuVisibility = viewModelDataMenuTypeEqualsMenu ? View.VISIBLE : View.GONE;
            }

                // This is read on every pass inside the 0x7 block, so a lone 0x2 change still
                // refreshes it. A true value gives the button GONE and the progress bar VISIBLE;
                // false, or no model, gives the reverse.
                if (viewModel != null) {
                    // read viewModel.getLoadMenuProgress()
                    viewModelLoadMenuProgress = viewModel.getLoadMenuProgress();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadMenuProgress) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read viewModel.getLoadMenuProgress() ? View.GONE : View.VISIBLE
                showMenuButtonVisibility = viewModelLoadMenuProgress ? View.GONE : View.VISIBLE;
                // read viewModel.getLoadMenuProgress() ? View.VISIBLE : View.GONE
                menuProgressVisibility = viewModelLoadMenuProgress ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidate, since the same two listener objects
        // are reused for the binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBusinessShowMenu.setOnClickListener(mShowMenuClickListener);
            this.mboundView0.setOnClickListener(mRootClickListener);
        }
        // For example, a lone 0x2 from field 110 passes this test but not the 0x5 test below. Only
        // the button and the progress bar change, while the title, list and URL keep their last
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnBusinessShowMenu.setVisibility(showMenuButtonVisibility);
            this.mboundView5.setVisibility(menuProgressVisibility);
        }
        // Model-derived content is applied only for 0x1 or 0x4. When hasMenu is false, the root
        // RelativeLayout is GONE whatever the menu type.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBusinessShowMenu.setText(viewModelDataMenuTitle);
                this.btnBusinessShowMenu.setCenterLeftDrawable(menuTypeCenterLeftDrawable);
            this.mboundView0.setVisibility(hasMenuVisibility);
            this.mboundView2.setVisibility(menuTypeMenuVisibility);
            this.mboundView3.setVisibility(menuTypeMenuVisibility);
                // The model's adapter and layout manager are handed to loadAdapter for the list;
                // both are null when there is no model.
                DataBindingUtilKt.loadAdapter(this.mboundView3, viewModelMenuAdapter, null, false, viewModelMenuLayoutManager, null);
                TextViewBindingAdapter.setText(this.mboundView4, viewModelDataMenuUrl);
            this.mboundView4.setVisibility(menuTypeUrlVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BusinessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both sources act the same way: a click on the root (1) or on the button (2) calls
        // openMenu with the BUSINESS_INFO_MENU tracking action. mViewModel is read once into a
        // local, and with no model the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU);
                }
                break;
            }
            case 2: {
                // viewModel.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU);
                }
                break;
            }
        }
    }
}
