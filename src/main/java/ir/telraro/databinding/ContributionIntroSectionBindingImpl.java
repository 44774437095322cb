/*
 * Keeps a collapsible intro section in step with a ContributionIntroViewModel through the androidx
 * data binding runtime. It owns four child bindings for the included item views, passes
 * invalidation and the lifecycle owner on to them, checks them for pending work and runs their
 * bindings after its own. Property changes reported by the view model set bits in mDirtyFlags;
 * executeBindings takes and clears those bits under the lock, reads only the values the set bits
 * need and writes only the matching views. A click on vgClose ends in the view model's toggle, and
 * with no view model every read falls back to collapsed, zero height and null items.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContributionIntroSectionBindingImpl extends ContributionIntroSectionBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has twelve entries, matching the slot count given to mapBindings; slot 5, the
        // LinearLayout, hosts four includes of the item layout, whose bindings land in slots 6 to
        // 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"contribution_intro_item_view", "contribution_intro_item_view", "contribution_intro_item_view", "contribution_intro_item_view"},
            new int[] {6, 7, 8, 9},
            new int[] {ir.telraro.R.layout.contribution_intro_item_view, ir.telraro.R.layout.contribution_intro_item_view,
                ir.telraro.R.layout.contribution_intro_item_view, ir.telraro.R.layout.contribution_intro_item_view});
        // Views with an id but no bound expression take the last two slots, 10 and 11, so the
        // constructor can still pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 10);
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @Nullable
    private final ir.telraro.databinding.ContributionIntroItemViewBinding mboundView51;
    @Nullable
    private final ir.telraro.databinding.ContributionIntroItemViewBinding mboundView52;
    @Nullable
    private final ir.telraro.databinding.ContributionIntroItemViewBinding mboundView53;
    @Nullable
    private final ir.telraro.databinding.ContributionIntroItemViewBinding mboundView54;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContributionIntroSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContributionIntroSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used only for the view model as
        // slot 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ivAction.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.HorizontalScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (ir.telraro.databinding.ContributionIntroItemViewBinding) bindings[6];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (ir.telraro.databinding.ContributionIntroItemViewBinding) bindings[7];
        setContainedBinding(this.mboundView52);
        this.mboundView53 = (ir.telraro.databinding.ContributionIntroItemViewBinding) bindings[8];
        setContainedBinding(this.mboundView53);
        this.mboundView54 = (ir.telraro.databinding.ContributionIntroItemViewBinding) bindings[9];
        setContainedBinding(this.mboundView54);
        this.vgClose.setTag(null);
        this.vgMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Must come after the four child bindings are assigned, because invalidateAll calls into
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the one-time bit 0x8; every read mask (0xd, 0x9, 0xb)
                // contains it, so the next executeBindings redoes the whole section, e.g. 0x8 &
                // 0xd = 0x8 recomputes the label and rotation too.
                mDirtyFlags = 0x8L;
        }
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        mboundView53.invalidateAll();
        mboundView54.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        if (mboundView53.hasPendingBindings()) {
            return true;
        }
        if (mboundView54.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62, the same id setViewModel notifies, is handled; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel ViewModel) {
        // Moves the single observer slot to the new view model, so its later property changes come
        // back through onFieldChange with localFieldId 0; passing null leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1, which every read mask contains, so a new view model refreshes label,
            // rotation, items and height while bits already pending stay set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView53.setLifecycleOwner(lifecycleOwner);
        mboundView54.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and marks the same bit as a new view model;
        // 188 sets 0x2, which executeBindings reads as the container height, and 77 sets 0x4, read
        // as the expanded state. Unknown ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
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
        // Taking the flags and zeroing them in one locked step means a change that lands mid-pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpandedViewModelToggleIntroActionStrViewModelToggleIntroNextActionStr = null;
        boolean viewModelExpanded = false;
        int viewModelExpandedIvActionAndroidRotationR0d = 0;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem viewModelItemsGetItemFour = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem viewModelItemsGetItemThree = null;
        int viewModelContainerHeight = 0;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem viewModelItemsGetItemTwo = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem viewModelItemsGetItemOne = null;
        java.util.ArrayList<ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: a new view model, an expanded change or a full refresh. For
            // example an expanded change sets 0x4, so this block runs, while 0x4 & 0x9 = 0 leaves
            // the items untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.getExpanded() : false
                    viewModelExpanded = (viewModel != null) ? viewModel.getExpanded() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelExpanded) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // toggle label and arrow rotation follow the expanded state
                    viewModelExpandedViewModelToggleIntroActionStrViewModelToggleIntroNextActionStr = viewModelExpanded ?  "بستن" :  "نمایش" ;
                    // 180 degrees turns the action icon over while expanded and 0 restores it; a
                    // null view model counts as collapsed.
                    viewModelExpandedIvActionAndroidRotationR0d = viewModelExpanded ? 180 : 0;
            }

            // Items are read only for a new view model, a whole-object change or a full refresh,
            // not for ids 188 or 77, so a changed list is picked up only together with one of
            // those.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read viewModel != null ? viewModel.getItems() : null
                    viewModelItems = (viewModel != null) ? viewModel.getItems() : null;


                // A null view model or list leaves all four items null; otherwise the list must
                // hold at least four entries or get throws IndexOutOfBoundsException, and entries
                // past the fourth are ignored.
                if (viewModelItems != null) {
                    // read viewModel.items.get(0)
                    viewModelItemsGetItemOne = viewModelItems.get(0);
                    // read viewModel.items.get(1)
                    viewModelItemsGetItemTwo = viewModelItems.get(1);
                    // read viewModel.items.get(2)
                    viewModelItemsGetItemThree = viewModelItems.get(2);
                    // read viewModel.items.get(3)
                    viewModelItemsGetItemFour = viewModelItems.get(3);
                }
            }

            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModel != null ? viewModel.getContainerHeight() : 0
                    viewModelContainerHeight = (viewModel != null) ? viewModel.getContainerHeight() : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.ivAction.setRotation(viewModelExpandedIvActionAndroidRotationR0d);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExpandedViewModelToggleIntroActionStrViewModelToggleIntroNextActionStr);
        }
        // Bit 0x8 is only set by invalidateAll, so the scroll focus call and the click listener
        // are applied at construction and on full invalidation, not when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.focusTo(this.mboundView4, 66);
            this.vgClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Items go to the includes in reverse order, index 3 to the first include and index 0
            // to the fourth; each include also gets the view model itself.
            this.mboundView51.setItem(viewModelItemsGetItemFour);
            this.mboundView51.setViewModel(viewModel);
            this.mboundView52.setItem(viewModelItemsGetItemThree);
            this.mboundView52.setViewModel(viewModel);
            this.mboundView53.setItem(viewModelItemsGetItemTwo);
            this.mboundView53.setViewModel(viewModel);
            this.mboundView54.setItem(viewModelItemsGetItemOne);
            this.mboundView54.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.setViewHeight(this.vgMain, viewModelContainerHeight);
        }
        // Runs the children after their items were set above, so they show current values in this
        // same pass rather than a frame later.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView53);
        executeBindingsOn(mboundView54);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggle(vgMain, ivAction, tvTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.containerHeight
        flag 2 (0x4L): viewModel.expanded
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.expanded
    flag mapping end*/
}
