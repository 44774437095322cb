/*
 * Maps the skeleton layout's views into binding slots and keeps the root visibility in step with
 * ProfileViewModel.loadingDetail. A replaced view model, any-property notices and loadingDetail
 * notices each set a bit in mDirtyFlags and request a rebind. executeBindings later consumes those
 * bits. Bit 0x4 comes only from invalidateAll and applies one-time setup: the skeleton container
 * call and hiding tvNickname.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ProfileFragmentDetailSkeletonBindingImpl extends ProfileFragmentDetailSkeletonBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array that mapBindings fills; slots 0 and 1
     * are absent, so those views are found another way and their tags are cleared afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvFollowersCount, 4);
        sViewsWithIds.put(R.id.dummy, 5);
        sViewsWithIds.put(R.id.imgScore, 6);
        sViewsWithIds.put(R.id.rpb, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.btn_profile_relation_status_action, 12);
    }
    /**
     * The layout's root view, held in slot 0, whose visibility the bindings switch.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 13 is the slot count, covering indexes 0 through 12 in the bindings array.
     */
    public ProfileFragmentDetailSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentDetailSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, for the view model; the indexes
        // map slots to parameters, for example slot 12 goes to btnProfileRelationStatusAction and
        // slot 1 goes to tvNickname.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[12]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[5]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[2]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[6]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[7]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[10]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[8]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[9]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[11]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[4]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[3]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname.setTag(null);
        // Stores this binding on the root view, so a later bind call on that root can find this
        // binding.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x4 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; it triggers both the visibility update and the one-time
                // setup in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one before the field
        // changes, so notices from the old view model stop causing rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        // 0: any property, 121: loadingDetail
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass uses one consistent reference.
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        boolean androidDatabindingDummyLetSkeletonViewModelLoadingDetail0 = false;
        int androidDatabindingDummyVisibility = 0;
        boolean viewModelLoadingDetail = false;

        // Any of the three trigger bits recomputes the visibility; a null view model counts as
        // loadingDetail false.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.loadingDetail
                    viewModelLoadingDetail = ((viewModel != null) ? viewModel.getLoadingDetail() : false);

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingDetail) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read !loadingDetail
                    androidDatabindingDummyLetSkeletonViewModelLoadingDetail0 = !(viewModelLoadingDetail);
                    // read !loadingDetail ? View.VISIBLE : View.INVISIBLE
                    androidDatabindingDummyVisibility = ((androidDatabindingDummyLetSkeletonViewModelLoadingDetail0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, loadingDetail true gives INVISIBLE, which keeps the root's space in the
        // layout, and false gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(androidDatabindingDummyVisibility);
        }
        // Runs only after invalidateAll, not on view model changes, so this setup is not repeated
        // on ordinary updates.
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes the root container with true, and then removes tvNickname from layout with
            // GONE.
            ir.telraro.dunro.util.DataBindingUtilKt.skeletonLoadingContainer(this.mboundView0, true);
            this.tvNickname.setVisibility(android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
