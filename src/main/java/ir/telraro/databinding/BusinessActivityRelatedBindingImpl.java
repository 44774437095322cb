/*
 * Binds a section that lists related businesses to a BusinessViewModel: it puts the view model's
 * related business views inside a LinearLayout, and shows the seeAll view only when more than
 * three related businesses exist. setViewModel and change notifications from the registered view
 * model set bits in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings
 * takes and clears those bits under the instance lock, then refreshes only the views whose bits
 * are set. A click on seeAll reaches _internalCallbackOnClick, which forwards it to the current
 * view model if there is one.
 */
package ir.telraro.databinding;

public class BusinessActivityRelatedBindingImpl extends BusinessActivityRelatedBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rateTitle has an id but no binding expression, so it is listed here to make mapBindings
        // place it at slot 3 of the bindings array.
        sViewsWithIds.put(ir.telraro.R.id.rateTitle, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    // buffer is fully updated only if there is no pending bindings
    private long mDirtyFlags = -1;

    public BusinessActivityRelatedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated tree and fills an array of four views, indexed 0 to 3,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusinessActivityRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.seeAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; without it the click listener and the seeAll
        // visibility would stay unset until the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit instead of OR-ing it in, because bit 0x8 alone meets every
                // mask tested in executeBindings (0xb, 0xd and 0x8), so one pass refreshes the
                // list, the visibility and the listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    public void setViewModel(@androidx.annotation.Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Moves observable slot 0 to the new view model, so its change notifications now arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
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
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified field id to its own dirty bit: 0 to 0x1, 158 to 0x2 and 101 to 0x4.
     * Returning true asks the base class for a rebind, and any other id is ignored.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        int viewModelRelatedBusinessSize = 0;
        java.util.List<android.view.View> viewModelRelatedBusinessViews = null;
        java.util.List<ir.telraro.dunro.dataaccess.model.StandardBusinessModel> viewModelRelatedBusiness = null;
        boolean viewModelRelatedBusinessSizeIsInt3 = false;
        int viewModelRelatedBusinessSizeIsInt3Int8Int0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers a new view model, field 158 and a full invalidate, which are the cases
            // that can change the related business list and so the seeAll visibility.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relatedBusiness
                        viewModelRelatedBusiness = viewModel.getRelatedBusiness();
                    }


                    // read (viewModel.relatedBusiness) != null
                    boolean viewModelRelatedBusinessSizeIsInt3RoViewModelRelatedBusinessSizeIsInt3 = (viewModelRelatedBusiness) != null;
                    // read (viewModel.relatedBusiness) != null ? (viewModel.relatedBusiness.size()) : (0)
                    viewModelRelatedBusinessSize = viewModelRelatedBusinessSizeIsInt3RoViewModelRelatedBusinessSizeIsInt3 ? (viewModelRelatedBusiness.size()) : (0);
                    // read ((viewModel.relatedBusiness) != null ? (viewModel.relatedBusiness.size()) : (0)) > (3)
                    viewModelRelatedBusinessSizeIsInt3 = (viewModelRelatedBusinessSize) > (3);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelRelatedBusinessSizeIsInt3) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ((viewModel.relatedBusiness) != null ? (viewModel.relatedBusiness.size()) : (0)) > (3) ? 0 : 8
                    viewModelRelatedBusinessSizeIsInt3Int8Int0 = ((viewModelRelatedBusinessSizeIsInt3) ? (0) : (8));
            }
            // 0xd covers a new view model, field 101 and a full invalidate, which are the cases
            // that can change the list of related business views.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relatedBusinessViews
                        viewModelRelatedBusinessViews = viewModel.getRelatedBusinessViews();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, replaceChildren receives a null list.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.mboundView2, viewModelRelatedBusinessViews, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on a full invalidate because it does not depend on the view
            // model; the handler reads mViewModel when the click happens.
            this.seeAll.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The value is 0 (View.VISIBLE) only when the list has more than three entries. Five
            // entries give size 5 > 3 and show the view; three entries, an empty list or a null
            // list (size 0) give 8 (View.GONE).
            this.seeAll.setVisibility(viewModelRelatedBusinessSizeIsInt3Int8Int0);
        }
    }
    // callback impls
    // callback 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // When no view model is bound, a click does nothing.
            viewModel.showAllRelatedBusiness();
        }
    }
}
