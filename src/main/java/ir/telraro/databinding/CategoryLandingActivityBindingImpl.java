/*
 * Keeps the category landing screen's views in step with a CategoryLandingViewModel. The view
 * model and the five observables it exposes each own a bit in mDirtyFlags, and a change to any of
 * them sets that bit and requests a rebind. executeBindings later takes and clears the flags under
 * the object's lock, re-reads and re-registers only the observables whose bits are set, then
 * pushes their values into the title, comment box, list and snackbar. The close button's listener
 * is set only on a full invalidation and forwards clicks to the view model's close method. Until
 * setViewModel or setVariable supplies a model, the views are bound with nulls.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated OnClickListener.Listener so the close button's listener can call back
 * into _internalCallbackOnClick with its source id.
 */
public class CategoryLandingActivityBindingImpl extends CategoryLandingActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each mapped to the slot of the bindings
     * array that mapBindings should fill.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is later handed to the base constructor as the plain View.
        sViewsWithIds.put(ir.telraro.android.R.id.v_category_landing_dummy_status_bar, 6);
        // Slot 7 is later handed to the base constructor as the RelativeLayout.
        sViewsWithIds.put(ir.telraro.R.id.bar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    private final ir.telraro.android.view.SidewalkAddCommentView addCommentView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public CategoryLandingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into an 8-slot array: slots 0 to 5 come from tagged views
        // and slots 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CategoryLandingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange;
        // the cast array entries become the public view fields declared in the base class.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ir.telraro.android.view.CustomSnackbar) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings matched this view by, now that the view is held
        // in a field.
        this.rootLayout.setTag(null);
        this.titleView = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.addCommentView = (ir.telraro.android.view.SidewalkAddCommentView) bindings[4];
        this.addCommentView.setTag(null);
        this.rvCategoryLanding.setTag(null);
        this.snackbar.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass so the click listener and all values are applied.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x40, but every mask in executeBindings includes 0x40, so a full pass
     * re-reads everything; e.g. 0x43 & 0x40 is nonzero. Assigning instead of OR-ing drops other
     * bits, which 0x40 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; executeBindings zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 62 is the same id setViewModel announces through notifyPropertyChanged; any other id
     * returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel ViewModel) {
        // Moves the listener in slot 1 from the old view model to the new one, or drops it when
        // null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every mask except the close-button one, so all five observables
            // are re-read from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by the slot it was registered in, matching the
     * updateRegistration calls. Returning true marks the binding dirty so a rebind is scheduled;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel) object, fieldId);
            case 2 :
                return onChangeScrollPosition((androidx.databinding.ObservableField<ir.telraro.dunro.util.ScrollToParams>) object, fieldId);
            case 3 :
                return onChangeItems((ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel>) object, fieldId);
            case 4 :
                return onChangeSnackbarParams((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 5 :
                return onChangeSendReplyParams((androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0, a change of the whole observable, sets a bit; any other property id
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel ViewModel, int fieldId) {
        // A change to a single property of the view model is ignored here, because the observables
        // it exposes are watched in their own slots.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollPosition(androidx.databinding.ObservableField<ir.telraro.dunro.util.ScrollToParams> ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarParams(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelSnackbarParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendReplyParams(androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams> ViewModelSendReplyParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock so a change arriving mid-pass sets a fresh bit
     * for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<ir.telraro.dunro.util.ScrollToParams> viewModelScrollPosition = null;
        ir.telraro.dunro.util.ScrollToParams viewModelScrollPositionGet = null;
        ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel> viewModelItems = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams> viewModelSendReplyParams = null;
        // Read once so every branch in this pass uses the same view model instance.
        ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelSnackbarParams = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelSnackbarParamsGet = null;
        ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParamsGet = null;

        // 0x7f covers all seven bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is full invalidation (0x40), a new view model (0x2) or a title change (0x1). A
            // title change alone gives 0x1, which enters only this branch because no other mask
            // has 0x1.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering each pass keeps slot 0 watching the view model's current
                    // title field; a null field drops the old listener.
                    updateRegistration(0, viewModelTitle);


                    // With a null view model or field the text stays null, and that null is still
                    // pushed to the view below.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
                    updateRegistration(2, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollPosition.get()
                        viewModelScrollPositionGet = viewModelScrollPosition.get();
                    }
            }
            // The collection itself is handed to the list without get(), so only slot 3 or the
            // view model bit brings it back here.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snackbarParams
                        viewModelSnackbarParams = viewModel.getSnackbarParams();
                    }
                    updateRegistration(4, viewModelSnackbarParams);


                    if (viewModelSnackbarParams != null) {
                        // read viewModel.snackbarParams.get()
                        viewModelSnackbarParamsGet = viewModelSnackbarParams.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendReplyParams
                        viewModelSendReplyParams = viewModel.getSendReplyParams();
                    }
                    updateRegistration(5, viewModelSendReplyParams);


                    if (viewModelSendReplyParams != null) {
                        // read viewModel.sendReplyParams.get()
                        viewModelSendReplyParamsGet = viewModelSendReplyParams.get();
                    }
            }
        }
        // Views are updated only after all reads, each gated by the same mask as its read so a
        // view is touched only when its value may have changed.
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // Only bit 0x40 sets the listener, so a new view model does not re-attach it; the callback
        // reads mViewModel at click time instead.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null ReplyModeParams is passed on as is when the view model or its field is null.
            this.addCommentView.show(viewModelSendReplyParamsGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt.setPropertyChangedNotifier(this.rvCategoryLanding, viewModelItems);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The list is scrolled using the current ScrollToParams, which is null when unset.
            ir.telraro.dunro.util.DataBindingUtilKt.scrollTo(this.rvCategoryLanding, viewModelScrollPositionGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.snackbar.show(viewModelSnackbarParamsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // ViewModel
        ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a model set after binding is used; with no model
        // the click does nothing. The source id is not checked because only listener id 1 exists
        // here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.scrollPosition
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel.snackbarParams
        flag 5 (0x20L): viewModel.sendReplyParams
        flag 6 (0x40L): null
    flag mapping end*/
}
