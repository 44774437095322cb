/*
 * Binds the user-activities screen to a UserActivitiesViewModel. The constructor places the
 * inflated views into fields. setViewModel and the observable change callbacks then set bits in
 * mDirtyFlags. executeBindings later reads and clears those bits and pushes only the affected
 * values into the fab menu, snackbar and reply view. Each observable the view model exposes is
 * registered under a local id from 0 to 5 so that onFieldChange can map its change back to one
 * bit. A click on the image button reaches _internalCallbackOnClick with source id 1, which closes
 * the current view model. Every read or write of mDirtyFlags is synchronized on this instance.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class UserActivitiesActivityBindingImpl extends UserActivitiesActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by id. The values 5, 6 and 7 are the
        // slots of the bindings array that the private constructor reads for bar, tabLayout and
        // viewpager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.bar, 5);
        sViewsWithIds.put(ir.telraro.android.R.id.tabLayout, 6);
        sViewsWithIds.put(ir.telraro.android.R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton imageButton;
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final ir.telraro.android.view.SidewalkAddCommentView replyView;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public UserActivitiesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: 0 to 4 hold the bound views and 5 to 7 hold the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivitiesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the registration ids 0 to 5 used by executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[5]
            , (ir.telraro.dunro.widget.FabMenuView) bindings[2]
            , (ir.telraro.dunro.widget.TabLayoutPlus) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // fab comes from slot 2 through the super constructor, so only its tag is cleared here;
        // the other bound views are assigned and cleared below.
        this.fab.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.imageButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.replyView = (ir.telraro.android.view.SidewalkAddCommentView) bindings[4];
        this.replyView.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[3];
        this.snackbar.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Runs last because the rebind it schedules uses every view field and clickListener
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only flag 6. Every mask in
                // executeBindings includes 0x40, so this bit alone re-reads all values and is also
                // the only trigger for setting the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 6 left by invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. Any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel) {
        // Registers the view model under local id 3, so its notifications arrive at
        // onViewModelChanged.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every read mask (0x49, 0x58, 0x4a, 0x4c, 0x68, 0x48), so a new view
            // model makes the next pass re-read and re-register each of its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration, and each case casts object
        // to the type registered under that id. Unknown ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onFabMenuChanged((androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem>) object, fieldId);
            case 1 :
                return onSnackbarChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 2 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError>) object, fieldId);
            case 3 :
                return onViewModelChanged((ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel) object, fieldId);
            case 4 :
                return onShowFabMenuChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onSendReplyParamsChanged((androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id ObservableField reports when its value is set, marks 0x1. Returning
     * true lets the base class request a rebind.
     */
    private boolean onFabMenuChanged(androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem> ViewModelFabMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which only the snackbar mask 0x4a and the full-rebind masks contain.
     */
    private boolean onSnackbarChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelSnackbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, so the next pass re-reads the error and calls snackbar.showError.
     */
    private boolean onErrorChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification with fieldId 0 marks 0x8 and re-reads everything, as setViewModel does. Other
     * field ids return false and cause no rebind.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which only the 0x58 mask used for fabMenuVisibility contains.
     */
    private boolean onShowFabMenuChanged(androidx.databinding.ObservableBoolean ViewModelShowFabMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which re-reads sendReplyParams and calls replyView.show.
     */
    private boolean onSendReplyParamsChanged(androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams> ViewModelSendReplyParams, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while bindings run
        // sets a fresh bit and triggers another pass, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams> ViewModelSendReplyParams = null;
        ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParamsGet = null;
        androidx.databinding.ObservableField<ir.telraro.dunro.widget.FabMenuParentItem> ViewModelFabMenu = null;
        boolean viewModelShowFabMenuGet = false;
        ir.telraro.dunro.widget.FabMenuParentItem viewModelFabMenuGet = null;
        androidx.databinding.ObservableBoolean ViewModelShowFabMenu = null;
        int viewModelIsOwnerViewVISIBLEViewModelIsOwnerViewGONE = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelErrorGet = null;
        boolean viewModelIsOwner = false;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError> ViewModelError = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelSnackbarGet = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelSnackbar = null;

        // 0x7f covers flags 0 to 6. When none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is fabMenu (0x1), viewModel (0x8) and full rebind (0x40). For example, if only
            // fabMenu changed, dirtyFlags is 0x1: 0x1 & 0x49 is non-zero so the menu is read and
            // set, while 0x1 & 0x58 is zero so the showFabMenu value is left alone.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fabMenu
                        ViewModelFabMenu = viewModel.getFabMenu();
                    }
                    // Registers the fabMenu field under id 0, so later sets on it reach
                    // onFabMenuChanged.
                    updateRegistration(0, ViewModelFabMenu);


                    if (ViewModelFabMenu != null) {
                        // read viewModel.fabMenu.get()
                        viewModelFabMenuGet = ViewModelFabMenu.get();
                    }
            }
            // 0x58 adds showFabMenu (0x10) to the viewModel and full bits. The value stays false
            // if the view model or the field is null.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFabMenu
                        ViewModelShowFabMenu = viewModel.getShowFabMenu();
                    }
                    updateRegistration(4, ViewModelShowFabMenu);


                    if (ViewModelShowFabMenu != null) {
                        // read viewModel.showFabMenu.get()
                        viewModelShowFabMenuGet = ViewModelShowFabMenu.get();
                    }
            }
            // 0x4a adds snackbar (0x2). A missing view model or field leaves viewModelSnackbarGet
            // null.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snackbar
                        ViewModelSnackbar = viewModel.getSnackbar();
                    }
                    updateRegistration(1, ViewModelSnackbar);


                    if (ViewModelSnackbar != null) {
                        // read viewModel.snackbar.get()
                        viewModelSnackbarGet = ViewModelSnackbar.get();
                    }
            }
            // 0x4c adds error (0x4), read the same way as the snackbar params.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        ViewModelError = viewModel.getError();
                    }
                    updateRegistration(2, ViewModelError);


                    if (ViewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = ViewModelError.get();
                    }
            }
            // 0x68 adds sendReplyParams (0x20).
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendReplyParams
                        ViewModelSendReplyParams = viewModel.getSendReplyParams();
                    }
                    updateRegistration(5, ViewModelSendReplyParams);


                    if (ViewModelSendReplyParams != null) {
                        // read viewModel.sendReplyParams.get()
                        viewModelSendReplyParamsGet = ViewModelSendReplyParams.get();
                    }
            }
            // isOwner is a plain getter, not an observable, so it is re-read only on a new view
            // model or a full rebind (0x48).
            if ((dirtyFlags & 0x48L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwner
                        viewModelIsOwner = viewModel.isOwner();
                    }
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelIsOwner) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isOwner ? View.VISIBLE : View.GONE
                    viewModelIsOwnerViewVISIBLEViewModelIsOwnerViewGONE = ((viewModelIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // With no view model, viewModelIsOwner stays false and the fab is set to GONE.
        if ((dirtyFlags & 0x48L) != 0) {

            this.fab.setVisibility(viewModelIsOwnerViewVISIBLEViewModelIsOwnerViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Runs only after the visibility from isOwner has been set, so on a full rebind
            // showFabMenu is applied on top of it.
            ir.telraro.dunro.util.DataBindingUtilKt.fabMenuVisibility(this.fab, viewModelShowFabMenuGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.fab.setItems(viewModelFabMenuGet);
        }
        // The listener never changes, so it is attached only when flag 6 is set.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // show receives null when the view model, the field or its value is null.
            this.snackbar.show(viewModelSnackbarGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // show and showError are separate passes over the same snackbar, triggered by
            // different bits.
            this.snackbar.showError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Like the snackbar, the reply view is given null when nothing is available.
            replyView.show(viewModelSendReplyParamsGet);
        }
    }

    /**
     * Only one callback exists, so sourceId and the clicked view are ignored. mViewModel is copied
     * into a local first, so the null check and the close call see the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fabMenu
        flag 1 (0x2L): viewModel.snackbar
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.showFabMenu
        flag 5 (0x20L): viewModel.sendReplyParams
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isOwner ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isOwner ? View.VISIBLE : View.GONE
    flag mapping end*/
}
