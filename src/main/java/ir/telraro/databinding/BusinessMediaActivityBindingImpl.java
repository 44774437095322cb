/*
 * Binds a BusinessMediaViewModel to a media screen made of a ViewPager, a cover image, back and
 * more buttons, a close image and progress bar that share one visibility, and a horizontal strip
 * of thumbnail views. When an observed property of the view model changes, onFieldChange ORs a bit
 * into mDirtyFlags. executeBindings later takes and clears those bits under the lock, calls only
 * the getters whose bits are set, and pushes the values into the views. Button clicks come back
 * through _internalCallbackOnClick, keyed by the id each listener was built with, and go to
 * whatever view model is current at that moment.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BusinessMediaActivityBindingImpl extends BusinessMediaActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds each of the nine views by its layout tag
     * and not by an id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton moreButton;
    @NonNull
    private final android.widget.ImageView closeImage;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    @NonNull
    private final android.widget.HorizontalScrollView thumbnailScroll;
    @NonNull
    private final android.widget.LinearLayout thumbnailContainer;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusinessMediaActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a nine-slot array with the layout's views, indexed as the private constructor
        // casts them: 0 is the root, 1 the pager, and 2 to 8 the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusinessMediaActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model, which
        // setViewModel registers at slot 0. The pager in slot 1 goes to the parent constructor and
        // is used below as pv.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate this view, now that the reference is held.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.backButton.setTag(null);
        this.moreButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.moreButton.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[5];
        this.closeImage.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.thumbnailScroll = (android.widget.HorizontalScrollView) bindings[7];
        this.thumbnailScroll.setTag(null);
        this.thumbnailContainer = (android.widget.LinearLayout) bindings[8];
        this.thumbnailContainer.setTag(null);
        this.pv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Listener id 1 belongs to the back button and id 2 to the more button;
        // _internalCallbackOnClick switches on these ids. Both listeners are attached only in a
        // pass that carries bit 0x20.
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x20 alone is enough because every mask tested
                // in executeBindings contains it, so all views are rebound and the click listeners
                // are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a view model change or a full refresh, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this layout accepts. Any other id returns false and changes
        // nothing.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel ViewModel) {
        // Moves the observed object at local slot 0 to the new model, so its property changes
        // reach onFieldChange. Bit 0x1 then makes every group reread it, except the one-time
        // listener setup.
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
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel ViewModel, int fieldId) {
        // Field id 0, a change to the whole object, marks bit 0x1 just as setViewModel does. Ids
        // 89, 167, 37 and 151 mark bits 0x2, 0x4, 0x8 and 0x10. An unknown id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 151) {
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<android.view.View> viewModelThumbnail = null;
        boolean viewModelInProgress = false;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageListener = null;
        int viewModelPageIndex = 0;
        boolean viewModelShowThumbnail = false;
        int viewModelShowThumbnailViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel viewModel = mViewModel;
        int viewModelItemIndex = 0;
        ir.telraro.dunro.ui.business.view.BusinessMediaPageAdapter viewModelPageAdapter = null;

        // 0x3f is the union of all six bits, so a pass with none of them set skips every view
        // model read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a field 37 change leaves only 0x8 set. Of the groups below, only the item
            // index read passes (0x29 & 0x8), so only scrollToPosition runs. With a null view
            // model each value keeps its default: null adapter, list and listener, index 0, and
            // GONE for both visibility groups.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageIndex
                    viewModelPageIndex = viewModel.getPageIndex();
                    // read viewModel.pageAdapter
                    viewModelPageAdapter = viewModel.getPageAdapter();
                    // read viewModel.pageListener
                    viewModelPageListener = viewModel.getPageListener();
                }
            }
            // showThumbnail has no field bit of its own. It is reread only when the model is
            // replaced or everything is refreshed.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showThumbnail
                    viewModelShowThumbnail = viewModel.getShowThumbnail();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelShowThumbnail) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showThumbnail ? VISIBLE : GONE
                    viewModelShowThumbnailViewVISIBLEViewGONE = ((viewModelShowThumbnail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemIndex
                    viewModelItemIndex = viewModel.getItemIndex();
                }
            }
            // Field 167 (bit 0x4) drives the in-progress flag, which sets closeImage and
            // progressBar to the same VISIBLE or GONE value.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelInProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.inProgress ? VISIBLE : GONE
                    viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.getThumbnail();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The cover gradient call and the button listeners do not depend on the view model, so
            // they run only on a full refresh.
            ir.telraro.dunro.ui.business.view.BusinessMediaActivity.mediaGradient(this.coverImage, true);
            this.backButton.setOnClickListener(mCallback2);
            this.moreButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.closeImage.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.thumbnailScroll.setVisibility(viewModelShowThumbnailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.scrollToPosition(this.thumbnailScroll, viewModelItemIndex);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Replaces the strip's children with the model's thumbnail list. This runs when the
            // model changes, when field 151 changes, or on a full refresh.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.thumbnailContainer, viewModelThumbnail, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Pushes the page adapter, the current page index and the page listener together,
            // since all three are read under the same bits. The other arguments are fixed values.
            ir.telraro.dunro.util.DataBindingUtilKt.setPageAdapter(this.pv, viewModelPageAdapter, viewModelPageIndex, 5, false, false, 0, viewModelPageListener, false, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // mViewModel is read at click time, so a model set after the listeners were attached still
        // receives the click. With no model the click is dropped.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // Passes the clicked button and the pager to more.
                    viewModel.more(callbackArg_0, pv);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }
}
