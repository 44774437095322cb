/*
 * Binds one category row: the category's icon and title, a loading state that swaps the action
 * icon for a progress bar, and a child container filled from the view model's child item views.
 * mDirtyFlags holds one bit per source: 0x1 for the view model, 0x2 for loading (field 113), 0x4
 * for child views (field 19) and 0x8 for invalidateAll. executeBindings tests each group of views
 * against its own mask, so a single property change redraws only what depends on it. A tap on the
 * root layout calls loadGuilds with the parent, child and action views.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NearMeCategoryItemBindingImpl extends NearMeCategoryItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleView;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar loadingProgress;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public NearMeCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 llParent, 1 rootLayout, 2 ivIcon, 3 titleView, 4 ivAction, 5
        // loadingProgress and 6 llChild, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NearMeCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout's top view, is llParent; rootLayout, the row that gets the click
        // listener, sits in slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivAction.setTag(null);
        this.ivIcon.setTag(null);
        this.llChild.setTag(null);
        this.llParent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.titleView.setTag(null);
        this.loadingProgress = (ir.telraro.android.view.MaterialProgressBar) bindings[5];
        this.loadingProgress.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0xf, 0xb, 0xd, 0x9 and 0x8),
                // so this one bit refreshes every view and attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel ViewModel) {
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
                return markViewModelDirty((ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markViewModelDirty(ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel object, int fieldId) {
        // fieldId 0 is the all-properties notification and dirties everything that reads the view
        // model; 113 and 19 are the single properties for loading and child views. Category has no
        // id here, so the title and icon change only on a whole-object notification or a new view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.loading
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.categoryChildItemViews
        else if (fieldId == 19) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisibilityAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelLoading = false;
        java.lang.String viewModelCategoryTitle = null;
        java.lang.String viewModelCategoryIconUrl = null;
        ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel viewModel = mViewModel;
        int ivActionAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        java.util.List<android.view.View> viewModelCategoryChildItemViews = null;
        ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel viewModelCategory = null;

        // Mask 0xf accepts any of the four bits; the inner blocks then narrow it per group.
        if ((dirtyFlags & 0xfL) != 0) {

                    // 0xb is 0x1 | 0x2 | 0x8, so the loading state is re-read on a new view model,
                    // a loading notification or an invalidate, but not on a child-views
                    // notification.
                    if ((dirtyFlags & 0xbL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.loading
                                viewModelLoading = viewModel.getLoading();
                            }
                        if((dirtyFlags & 0xbL) != 0) {
                            // Example: loading true gives ivAction INVISIBLE and the progress bar
                            // VISIBLE; false gives ivAction VISIBLE and the progress bar GONE, so
                            // the action icon keeps its space while hidden.
                            if(viewModelLoading) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.loading ? View.INVISIBLE : View.VISIBLE
                        ivActionAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((viewModelLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.loading ? View.VISIBLE : View.GONE
                        viewModelLoadingVisibilityAndroidViewViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // 0xd is 0x1 | 0x4 | 0x8; a loading notification alone does not refetch the
                    // child list.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.categoryChildItemViews
                                viewModelCategoryChildItemViews = viewModel.getCategoryChildItemViews();
                            }
                    }
                    // 0x9 is 0x1 | 0x8; with no view model or no category, the title and icon URL
                    // stay null and are passed on as null.
                    if ((dirtyFlags & 0x9L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.category
                                viewModelCategory = viewModel.getCategory();
                            }


                            if (viewModelCategory != null) {
                                // read viewModel.category.title
                                viewModelCategoryTitle = viewModelCategory.getTitle();
                                // read viewModel.category.iconUrl
                                viewModelCategoryIconUrl = viewModelCategory.getIconUrl();
                            }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a notification for field 113 sets 0x2; 0x2 & 0xb is nonzero, so the
            // visibilities update, while 0x2 & 0x9 and 0x2 & 0xd are zero, so the icon, title and
            // children are left as they were.
            this.ivAction.setVisibility(ivActionAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
            this.loadingProgress.setVisibility(viewModelLoadingVisibilityAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.ivIcon, viewModelCategoryIconUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCategoryTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // addGuildViews is a static method on the view model class and receives llChild with
            // the list, which is null when there is no view model.
            ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel.addGuildViews(this.llChild, viewModelCategoryChildItemViews);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on passes with bit 0x8, which only invalidateAll sets; the listener
            // reads mViewModel at click time, so swapping the view model needs no reattach.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel viewModel = mViewModel;



        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object; with no view model a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // loadGuilds gets llParent, llChild and ivAction directly, outside the dirty-flag
            // pass.
            viewModel.loadGuilds(this.llParent, this.llChild, this.ivAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.categoryChildItemViews
        flag 3 (0x8L): null
    flag mapping end*/
}
