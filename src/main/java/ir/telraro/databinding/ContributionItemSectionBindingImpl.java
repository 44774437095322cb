/*
 * Binds one contribution entry to a ContributionItemViewModel: the business title, address and
 * logo, the next action label, four VISIBLE/GONE toggles for loading, done, strong action and weak
 * action, and five click callbacks. The view model is watched in one observer slot; each property
 * change it reports sets its own bit in mDirtyFlags. executeBindings takes and clears those bits,
 * reads only the getters their masks need and writes only the matching views. Clicks come back to
 * _internalCallbackOnClick, which picks the view model action by the source id fixed when each
 * listener was created. With no view model, every toggle is GONE and every text is null.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as the target of the five click wrappers built in the constructor, with ids 1 to 5.
 */
public class ContributionItemSectionBindingImpl extends ContributionItemSectionBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes; the two views with an id but no binding take the last
        // slots, 13 and 14, of the fifteen-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgAction, 13);
        sViewsWithIds.put(ir.telraro.R.id.tvWeakActionTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * tvNextAction, slot 10, is kept here rather than in the base class and is both bound to text
     * and clickable.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvNextAction;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContributionItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContributionItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 3, 14, 13, 1, 11, 9, 8 and 5 fill the ten public views in the base class's
        // order; slots 0, 6, 7, 10 and 12 stay private to this class.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ir.telraro.android.view.MaterialProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddress.setTag(null);
        this.tvNextAction = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.tvNextAction.setTag(null);
        this.tvTitle.setTag(null);
        this.vgBusiness.setTag(null);
        this.vgContributionDone.setTag(null);
        this.vgMore.setTag(null);
        this.vgStrongAction.setTag(null);
        this.vgWeakAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the one-time bit; every read and write mask includes it, so the
                // following pass rebinds every view and sets the click listeners, e.g. 0x40 & 0x45
                // = 0x40 updates the strong action visibility.
                mDirtyFlags = 0x40L;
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
        // Only variable id 62, also the id setViewModel notifies, is accepted; others return
        // false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel ViewModel) {
        // Moves the single observed slot to the new view model, so its field changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so a new view model refreshes all values while bits
            // already pending stay set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Defers executeBindings to a later pass, so consecutive changes are bound together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel ViewModel, int fieldId) {
        // Id 0 is a whole-object change and marks the same bit as a new view model. The other ids
        // map to one property each, as the read masks show: 183 to 0x2 weak action, 100 to 0x4
        // strong action, 78 to 0x8 next action text, 21 to 0x10 done state and 35 to 0x20 loading.
        // Anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so changes that arrive while views are being
        // written set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowStrongAction = false;
        java.lang.String viewModelNextActionButtonText = null;
        java.lang.String viewModelAddress = null;
        int viewModelShowStrongActionVgStrongActionAndroidVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelShowWeakAction = false;
        int viewModelShowCompleteVgContributionDoneAndroidVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLogoUrl = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel viewModel = mViewModel;
        int viewModelShowLoadingPbLoadingAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelShowLoading = false;
        int viewModelShowWeakActionVgWeakActionAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelShowComplete = false;
        ir.telraro.dunro.dataaccess.model.StandardContributionItemModel viewModelData = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelDataBusiness = null;

        // 0x7f spans the seven tracked bits; the branch bits 0x80 to 0x4000 are set only on this
        // local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is 0x40, 0x4 and 0x1; a weak action change alone (0x2) skips this block and the
            // strong action view, since 0x2 & 0x45 = 0.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel != null ? viewModel.getShowStrongAction() : false
                    viewModelShowStrongAction = (viewModel != null) ? viewModel.getShowStrongAction() : false;
                if((dirtyFlags & 0x45L) != 0) {
                    // Branch bits go to the local copy only; the visibility below comes from the
                    // boolean itself.
                    if(viewModelShowStrongAction) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showStrongAction ? View.VISIBLE : View.GONE
                    viewModelShowStrongActionVgStrongActionAndroidVisibilityViewVISIBLEViewGONE = ((viewModelShowStrongAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x43 is 0x40, 0x2 and 0x1: full refresh, weak action change or new view model.
            if ((dirtyFlags & 0x43L) != 0) {
                    // read viewModel != null ? viewModel.getShowWeakAction() : false
                    viewModelShowWeakAction = (viewModel != null) ? viewModel.getShowWeakAction() : false;
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelShowWeakAction) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showWeakAction ? View.VISIBLE : View.GONE
                    viewModelShowWeakActionVgWeakActionAndroidVisibilityViewVISIBLEViewGONE = ((viewModelShowWeakAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x61 is 0x40, 0x20 and 0x1; loading shows the progress bar in slot 12.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.getShowLoading() : false
                    viewModelShowLoading = (viewModel != null) ? viewModel.getShowLoading() : false;
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    viewModelShowLoadingPbLoadingAndroidVisibilityViewVISIBLEViewGONE = ((viewModelShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Business data has no bit of its own (mask 0x41), so title, address and logo are
            // re-read only for a new view model, an id 0 change or a full refresh.
            if ((dirtyFlags & 0x41L) != 0) {


                    // read viewModel != null ? viewModel.getData() : null
                    viewModelData = (viewModel != null) ? viewModel.getData() : null;


                    // read viewModel.data.business
                    viewModelDataBusiness = (viewModelData) != null ? viewModelData.getBusiness() : null;


                // A null view model, null data or null business leaves title, address and logo
                // null, and the setters below then apply those nulls.
                if (viewModelDataBusiness != null) {
                    // read viewModel.data.business.title
                    viewModelTitle = viewModelDataBusiness.getTitle();
                    // read viewModel.data.business.address
                    viewModelAddress = viewModelDataBusiness.getAddress();
                    // read viewModel.data.business.logoUrl
                    viewModelLogoUrl = viewModelDataBusiness.getLogoUrl();
                }
            }
            // 0x51 is 0x40, 0x10 and 0x1, the done state.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel != null ? viewModel.getShowComplete() : false
                    viewModelShowComplete = (viewModel != null) ? viewModel.getShowComplete() : false;
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowComplete) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showComplete ? View.VISIBLE : View.GONE
                    viewModelShowCompleteVgContributionDoneAndroidVisibilityViewVISIBLEViewGONE = ((viewModelShowComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x49 adds 0x8, so a label change re-reads only the label.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read viewModel != null ? viewModel.getNextActionButtonText() : null
                    viewModelNextActionButtonText = (viewModel != null) ? viewModel.getNextActionButtonText() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // The three business views share mask 0x41 with the read above, so they are written
            // only in the passes that re-read the business.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.ivLogo, viewModelLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextAction, viewModelNextActionButtonText);
        }
        // Listeners are set only on passes carrying 0x40, that is the first pass and after
        // invalidateAll; later view model swaps keep them working, because the click handler reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvNextAction.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.vgBusiness.setOnClickListener(mCallback1);
            this.vgMore.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Each visibility write uses the same mask as its read above, so it always applies a
            // value computed in this pass.
            this.mboundView12.setVisibility(viewModelShowLoadingPbLoadingAndroidVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.vgContributionDone.setVisibility(viewModelShowCompleteVgContributionDoneAndroidVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.vgStrongAction.setVisibility(viewModelShowStrongActionVgStrongActionAndroidVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.vgWeakAction.setVisibility(viewModelShowWeakActionVgWeakActionAndroidVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel viewModel = mViewModel;



        // mViewModel is read once into a local before the null check, so a concurrent setViewModel
        // cannot swap it between check and call; with no view model every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source ids match the wrappers: 1 vgBusiness, 2 mboundView6, 3 mboundView7, 4 vgMore
            // and 5 tvNextAction; 3 and 5 both lead to nextAction.
            switch(sourceId) {
                case 2: {


                    viewModel.reject();
                    break;
                }
                case 3: {


                    viewModel.nextAction();
                    break;
                }
                case 4: {


                    // Only showMore receives the clicked view, here vgMore.
                    viewModel.showMore(callbackArg_0);
                    break;
                }
                case 5: {


                    viewModel.nextAction();
                    break;
                }
                case 1: {


                    viewModel.openBusiness();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showWeakAction
        flag 2 (0x4L): viewModel.showStrongAction
        flag 3 (0x8L): viewModel.nextActionButtonText
        flag 4 (0x10L): viewModel.showComplete
        flag 5 (0x20L): viewModel.showLoading
        flag 6 (0x40L): null
        flags 7-14 (0x80L-0x4000L): View.VISIBLE / View.GONE branches of the visibility flags
    flag mapping end*/
}
