/*
 * Binds a ProfileViewModel to a profile-detail layout and to an included skeleton layout that is
 * shown while details load. Changes arrive in two ways: setViewModel stores the model, or a
 * registered observable calls onFieldChange. Either way a bit is set in mDirtyFlags and a rebind
 * is requested. executeBindings later takes and clears those bits under the object lock, reads
 * only the model values that the set bits cover, and pushes text, visibility, alpha, progress and
 * tint into the views. Click listeners on nine views all send a numeric source id into
 * _internalCallbackOnClick, which calls the matching view-model action.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.BR;
import ir.telraro.R;
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel;
import ir.telraro.dunro.ui.profile.ProfileStatus;
import ir.telraro.dunro.ui.profile.ProfileUserDetailModel;
import ir.telraro.dunro.ui.profile.ProfileUserLevel;
import ir.telraro.dunro.ui.profile.RelationManagerBindingAdapterKt;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Serves as its own click listener target, so the nine listener fields below can share one
 * dispatch method, keyed by source id.
 */
public class ProfileFragmentDetailBindingImpl extends ProfileFragmentDetailBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets 33 binding slots, one for every view or include that mapBindings locates. Slot 0,
        // the root, holds an include of the skeleton layout, and that include's binding is stored
        // in slot 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"profile_fragment_detail_skeleton"},
            new int[] {30},
            new int[] {R.layout.profile_fragment_detail_skeleton});
        // Views that have ids but no expressions still get slots, 31 and 32, so the base class can
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 31);
        sViewsWithIds.put(R.id.dummy, 32);
    }

    /**
     * Holds the detail content, which is set INVISIBLE while loadingDetail is true; the skeleton
     * root is shown in its place.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The binding of the included skeleton layout. Invalidation, pending-binding checks, lifecycle
     * owner and execution are all forwarded to it, so it updates together with this binding.
     */
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentDetailSkeletonBinding mboundView30;

    @NonNull
    private final android.widget.FrameLayout rootFrame;

    @NonNull
    private final TextViewPlus tvLevelLabel;

    @NonNull
    private final TextViewPlus tvLevelDescription;

    @NonNull
    private final TextViewPlus tvCommentsAndRatesCount;

    @NonNull
    private final TextViewPlus tvImagesAndVideosCount;

    @NonNull
    private final TextViewPlus tvEditSuggestionsCount;

    @NonNull
    private final TextViewPlus tvRegisteredBusinessesCount;

    @NonNull
    private final TextViewPlus tvBlocked;

    @NonNull
    private final TextViewPlus tvLevelTitle;

    @NonNull
    private final TextViewPlus tvUserLabel;

    /**
     * Each callback field wraps this binding with a fixed source id, from 1 to 9. The number in
     * the field name does not match the id, so _internalCallbackOnClick must be read through the
     * assignments in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Bits 0x1 to 0x20 mark the six nested observables, bit 0x40 marks the view model itself, and
     * bits 0x80, 0x100, 0x200 and 0x400 mark loadingDetail, user, blockedByOwner and
     * profileStatusActionInProgress. Bit 0x800 means rebind everything. Starting at -1 keeps all
     * bits set until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and fills the 33-slot array, using the include table and
     * id table above, before the private constructor takes the views out of it.
     */
    public ProfileFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of local observable field ids this binding tracks, 0
        // through 6, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[27]
            , (android.view.View) bindings[32]
            , (android.widget.FrameLayout) bindings[28]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (ir.telraro.dunro.widget.RateProgressBar) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[13]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[14]
            , (android.view.View) bindings[31]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[17]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[11]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[12]
            );
        // Clears the tags that were used to find each bound view, so the views' tags are free once
        // their references have been captured.
        this.btnProfileRelationStatusAction.setTag(null);
        this.frameLayout2.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgProfileLevelBadge.setTag(null);
        this.imgScore.setTag(null);
        // Registers the skeleton binding as contained, so the base class treats it as a child of
        // this one.
        this.mboundView30 = (ir.telraro.databinding.ProfileFragmentDetailSkeletonBinding) bindings[30];
        setContainedBinding(this.mboundView30);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLevelLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[15];
        this.tvLevelLabel.setTag(null);
        this.tvLevelDescription = (ir.telraro.dunro.widget.TextViewPlus) bindings[16];
        this.tvLevelDescription.setTag(null);
        this.tvCommentsAndRatesCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[20];
        this.tvCommentsAndRatesCount.setTag(null);
        this.tvImagesAndVideosCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[22];
        this.tvImagesAndVideosCount.setTag(null);
        this.tvEditSuggestionsCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[24];
        this.tvEditSuggestionsCount.setTag(null);
        this.tvRegisteredBusinessesCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[26];
        this.tvRegisteredBusinessesCount.setTag(null);
        this.tvBlocked = (ir.telraro.dunro.widget.TextViewPlus) bindings[29];
        this.tvBlocked.setTag(null);
        this.tvLevelTitle = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.tvLevelTitle.setTag(null);
        this.tvUserLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.tvUserLabel.setTag(null);
        this.rpb.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tvDot.setTag(null);
        this.tvFolloweesCount.setTag(null);
        this.tvFollowersCount.setTag(null);
        this.tvFollowersText.setTag(null);
        this.tvLevelText.setTag(null);
        this.tvNextLevel.setTag(null);
        this.tvNickname.setTag(null);
        this.tvScore.setTag(null);
        this.tvScoreText.setTag(null);
        // Links the root view back to this binding, so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        // Source ids: 1 and 2 show followers, 3 and 4 show followees, 5 to 8 open activity pages,
        // and 9 unfollows. Each id is dispatched in _internalCallbackOnClick.
        mCallback20 = new ir.telraro.generated.callback.OnClickListener(this, 8);
        mCallback13 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback17 = new ir.telraro.generated.callback.OnClickListener(this, 9);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback9 = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback10 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        // Runs last, so every field and listener is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x800 is in every mask that
                // executeBindings tests, so all blocks run and all listeners are attached.
                mDirtyFlags = 0x800L;
        }
        // Keeps the included skeleton in step, so it also rebinds fully on the next pass.
        mboundView30.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the contained skeleton binding still has
     * dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the skeleton binding guards its own flags.
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers the model as local field 6. Its property changes then come back through
        // onFieldChange into onChangeViewModel, and any model registered before is replaced.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model bit. Because 0x40 is in every mask tested in executeBindings,
            // all model-derived values are read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        // Calls super directly so the request goes through the base class's scheduling; the new
        // values are applied in executeBindings, not here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the skeleton binding observe the same lifecycle, so both rebind under the same
        // owner.
        mboundView30.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its handler. The dirty bit each handler sets is 1 shifted
        // left by the id; for example, id 3 (meToOther) sets 0x8. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherToMe((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowersCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCommentsAndRatesCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMeToOther((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentScore((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFolloweesCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtherToMe(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> ViewModelOtherToMe, int fieldId) {
        // Only a whole-object change (BR._all) counts for the nested observables. Any other field
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowersCount(androidx.databinding.ObservableInt ViewModelFollowersCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentsAndRatesCount(androidx.databinding.ObservableInt ViewModelCommentsAndRatesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeToOther(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> ViewModelMeToOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentScore(androidx.databinding.ObservableInt ViewModelCurrentScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFolloweesCount(androidx.databinding.ObservableInt ViewModelFolloweesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        // A whole-model change sets 0x40, which reaches every binding block. Each named property
        // sets its own bit, so only the views that depend on it are touched. For example, a
        // loadingDetail change sets 0x80 and runs only the 0x8c0 block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // loadingDetail
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // user
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // blockedByOwner
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // profileStatusActionInProgress
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value starts at its default, so a null view model or user leaves counts at "0", nulls
     * in the text fields, the content visible and the blocked label gone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive during this
            // pass set fresh bits and cause another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        boolean viewModelBlockedByOwner = false;
        boolean viewModelLoadingDetail = false;
        boolean viewModelProfileStatusActionInProgress = false;
        ProfileUserDetailModel viewModelUser = null;
        ProfileRelationStatusModel viewModelUserRelationStatus = null;
        ObservableField<ProfileStatus> viewModelOtherToMe = null;
        ObservableField<ProfileStatus> viewModelMeToOther = null;
        ProfileStatus viewModelOtherToMeGet = null;
        ProfileStatus viewModelMeToOtherGet = null;
        boolean viewModelUserIsPrivate = false;
        ProfileUserLevel viewModelUserNextLevel = null;
        ProfileUserLevel viewModelUserCurrentLevel = null;
        ObservableInt viewModelUserFollowersCount = null;
        ObservableInt viewModelUserCommentsAndRatesCount = null;
        ObservableInt viewModelUserCurrentScore = null;
        ObservableInt viewModelUserFolloweesCount = null;
        String viewModelUserStatus = null;
        String viewModelUserAvatarUrl = null;
        int viewModelUserEditSuggestionsCount = 0;
        int viewModelUserImagesAndVideosCount = 0;
        int viewModelUserRegisteredBusinessesCount = 0;
        int viewModelUserStatusLength = 0;
        int viewModelUserNextLevelGetPoint = 0;
        int viewModelUserCurrentLevelGetPoint = 0;
        int viewModelUserCurrentScoreGet = 0;
        String userEditSuggestionsCountToString = null;
        String userImagesAndVideosCountToString = null;
        String userRegisteredBusinessesCountToString = null;
        String userFollowersCountToString = null;
        String userCommentsAndRatesCountToString = null;
        String userFolloweesCountToString = null;
        String viewModelCurrentScoreToString = null;
        String viewModelUserNextLevelLabel = null;
        String viewModelUserNextLevelText = null;
        String viewModelUserCurrentLevelLabel = null;
        String userLevelText = null;
        int userLevelColor = 0;
        float userCurrentScoreGetPointFloat = 0;
        int userCurrentScoreMax = 0;
        int viewModelBlockedByOwnerViewVISIBLEViewGONE = 0;
        int viewModelBlockedByOwnerViewGONEViewVISIBLE = 0;
        int viewModelLoadingDetailViewVISIBLEViewGONE = 0;
        int viewModelLoadingDetailViewINVISIBLEViewVISIBLE = 0;
        int nicknameVisibility = 0;
        int profileStatusActionInProgressViewVISIBLEViewGONE = 0;
        float profileStatusActionInProgressFloat07Float10 = 0;
        boolean hideStatusAction = false;
        int statusActionVisibility = 0;

        // 0xfff covers bits 0x1 through 0x800, so the read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0xb48 covers meToOther, the model, user, blockedByOwner and full invalidation,
            // which are all the inputs that the relation action button's visibility depends on.
            if ((dirtyFlags & 0xb48L) != 0) {
                // read viewModel.blockedByOwner
                if (viewModel != null) {
                    viewModelBlockedByOwner = viewModel.isBlockedByOwner();
                }
                // Records which branch was taken in bits above 0x800. Only 0x2000, the blocked
                // branch, is tested again below, to gate the meToOther check.
                if ((dirtyFlags & 0xb48L) != 0) {
                    if (viewModelBlockedByOwner) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0xa40 is the narrower set (model, blockedByOwner, full) that drives the twelve
                // blocked-state visibilities applied later.
                if ((dirtyFlags & 0xa40L) != 0) {
                    if (viewModelBlockedByOwner) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                    // read viewModel.blockedByOwner ? View.VISIBLE : View.GONE
                    viewModelBlockedByOwnerViewVISIBLEViewGONE = viewModelBlockedByOwner ? View.VISIBLE : View.GONE;
                    // read viewModel.blockedByOwner ? View.GONE : View.VISIBLE
                    viewModelBlockedByOwnerViewGONEViewVISIBLE = viewModelBlockedByOwner ? View.GONE : View.VISIBLE;
                }
            }

            // Mask 0x8c0 responds to the model, loadingDetail or full invalidation. The two
            // visibilities are opposites, so the skeleton and the content swap places.
            if ((dirtyFlags & 0x8c0L) != 0) {
                // read viewModel.loadingDetail
                if (viewModel != null) {
                    viewModelLoadingDetail = viewModel.getLoadingDetail();
                }
                if ((dirtyFlags & 0x8c0L) != 0) {
                    if (viewModelLoadingDetail) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read viewModel.loadingDetail ? View.INVISIBLE : View.VISIBLE
                viewModelLoadingDetailViewINVISIBLEViewVISIBLE = viewModelLoadingDetail ? View.INVISIBLE : View.VISIBLE;
                // read viewModel.loadingDetail ? View.VISIBLE : View.GONE
                viewModelLoadingDetailViewVISIBLEViewGONE = viewModelLoadingDetail ? View.VISIBLE : View.GONE;
            }

            // Mask 0x97f is the union of all user-derived masks below, so user is read once
            // whenever any of its nested observables or the user itself changed.
            if ((dirtyFlags & 0x97fL) != 0) {
                // read viewModel.user
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }

                // Mask 0x940 is for plain user fields, which carry no observable of their own, so
                // they are read again only when the model, the user or everything changed.
                if ((dirtyFlags & 0x940L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserStatus = viewModelUser.getStatus();
                        viewModelUserEditSuggestionsCount = viewModelUser.getEditSuggestionsCount();
                        viewModelUserNextLevel = viewModelUser.getNextLevel();
                        viewModelUserImagesAndVideosCount = viewModelUser.getImagesAndVideosCount();
                        viewModelUserAvatarUrl = viewModelUser.getAvatarUrl();
                        viewModelUserRegisteredBusinessesCount = viewModelUser.getRegisteredBusinessesCount();
                    }
                    // A null status counts as length 0. For example, "" and null both give GONE
                    // for the nickname, while "hi" gives VISIBLE.
                    viewModelUserStatusLength = viewModelUserStatus != null ? viewModelUserStatus.length() : 0;
                    userEditSuggestionsCountToString = String.valueOf(viewModelUserEditSuggestionsCount);
                    userImagesAndVideosCountToString = String.valueOf(viewModelUserImagesAndVideosCount);
                    userRegisteredBusinessesCountToString = String.valueOf(viewModelUserRegisteredBusinessesCount);
                    if (viewModelUserNextLevel != null) {
                        viewModelUserNextLevelLabel = viewModelUserNextLevel.getLabel();
                        viewModelUserNextLevelText = viewModelUserNextLevel.getText();
                        viewModelUserNextLevelGetPoint = viewModelUserNextLevel.getPoint();
                    }
                    if ((dirtyFlags & 0x940L) != 0) {
                        dirtyFlags |= viewModelUserStatusLength > 0 ? 0x8000000L : 0x4000000L;
                    }
                    if ((dirtyFlags & 0x940L) != 0) {
                        dirtyFlags |= 0x10000L;
                    }
                    nicknameVisibility = viewModelUserStatusLength > 0 ? View.VISIBLE : View.GONE;
                }

                // Mask 0x949 adds otherToMe (0x1) and meToOther (0x8), so the relation button is
                // updated when either side's status object changes.
                if ((dirtyFlags & 0x949L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserIsPrivate = viewModelUser.isPrivate();
                        viewModelUserRelationStatus = viewModelUser.getRelationStatus();
                    }
                    if (viewModelUserRelationStatus != null) {
                        viewModelOtherToMe = viewModelUserRelationStatus.getOtherToMe();
                        viewModelMeToOther = viewModelUserRelationStatus.getMeToOther();
                    }
                    // Moves the listeners to the current relation observables. When the user or
                    // its relation status is null, null is passed here, which drops the earlier
                    // registration.
                    updateRegistration(0, viewModelOtherToMe);
                    updateRegistration(3, viewModelMeToOther);
                    viewModelOtherToMeGet = viewModelOtherToMe != null ? viewModelOtherToMe.get() : null;
                    if (viewModelMeToOther != null) {
                        viewModelMeToOtherGet = viewModelMeToOther.get();
                    }
                }

                // Follower count uses local field 1 (bit 0x2). A missing user or observable shows
                // "0".
                if ((dirtyFlags & 0x942L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserFollowersCount = viewModelUser.getFollowersCount();
                    }
                    updateRegistration(1, viewModelUserFollowersCount);
                    userFollowersCountToString = String.valueOf(viewModelUserFollowersCount != null ? viewModelUserFollowersCount.get() : 0);
                }

                if ((dirtyFlags & 0x944L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserCommentsAndRatesCount = viewModelUser.getCommentsAndRatesCount();
                    }
                    updateRegistration(2, viewModelUserCommentsAndRatesCount);
                    userCommentsAndRatesCountToString = String.valueOf(viewModelUserCommentsAndRatesCount != null ? viewModelUserCommentsAndRatesCount.get() : 0);
                }

                // Mask 0x950 adds currentScore (0x10), so a score change alone updates the
                // progress value and score text, without reading the level labels again.
                if ((dirtyFlags & 0x950L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserCurrentScore = viewModelUser.getCurrentScore();
                        viewModelUserCurrentLevel = viewModelUser.getCurrentLevel();
                    }
                    updateRegistration(4, viewModelUserCurrentScore);
                    if (viewModelUserCurrentScore != null) {
                        viewModelUserCurrentScoreGet = viewModelUserCurrentScore.get();
                    }
                    if (viewModelUserCurrentLevel != null) {
                        viewModelUserCurrentLevelGetPoint = viewModelUserCurrentLevel.getPoint();
                    }
                    viewModelCurrentScoreToString = String.valueOf(viewModelUserCurrentScoreGet);
                    // progress within the current level
                    userCurrentScoreGetPointFloat = viewModelUserCurrentScoreGet - viewModelUserCurrentLevelGetPoint;
                    if ((dirtyFlags & 0x940L) != 0) {
                        // The bar's range is the gap between level thresholds. For example, a
                        // current level at 100 points and a next level at 250 give a max of 150,
                        // and a score of 180 gives a progress value of 80.
                        userCurrentScoreMax = viewModelUserNextLevelGetPoint - viewModelUserCurrentLevelGetPoint;
                    }
                    // Label, color and text are read only on the 0x940 bits, matching the block
                    // that applies them. A score-only pass leaves them as they were.
                    if ((dirtyFlags & 0x940L) != 0 && viewModelUserCurrentLevel != null) {
                        viewModelUserCurrentLevelLabel = viewModelUserCurrentLevel.getLabel();
                        userLevelColor = viewModelUserCurrentLevel.getColor();
                        userLevelText = viewModelUserCurrentLevel.getText();
                    }
                }

                if ((dirtyFlags & 0x960L) != 0) {
                    if (viewModelUser != null) {
                        viewModelUserFolloweesCount = viewModelUser.getFolloweesCount();
                    }
                    // Followee count uses local field 5 (bit 0x20) and, like the other counts,
                    // falls back to "0".
                    updateRegistration(5, viewModelUserFolloweesCount);
                    userFolloweesCountToString = String.valueOf(viewModelUserFolloweesCount != null ? viewModelUserFolloweesCount.get() : 0);
                }
            }

            // Mask 0xc40 responds to profileStatusActionInProgress. While it is true, the button
            // is dimmed to 0.7 alpha and the overlay frame is shown; otherwise the button is at
            // full alpha and the frame is gone.
            if ((dirtyFlags & 0xc40L) != 0) {
                // read viewModel.profileStatusActionInProgress
                if (viewModel != null) {
                    viewModelProfileStatusActionInProgress = viewModel.getProfileStatusActionInProgress();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelProfileStatusActionInProgress) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.profileStatusActionInProgress ? View.VISIBLE : View.GONE
                profileStatusActionInProgressViewVISIBLEViewGONE = viewModelProfileStatusActionInProgress ? View.VISIBLE : View.GONE;
                // read viewModel.profileStatusActionInProgress ? 0.7f : 1.0f
                profileStatusActionInProgressFloat07Float10 = viewModelProfileStatusActionInProgress ? 0.7f : 1.0f;
            }
        }

        // set only when blocked by the owner: hide the action unless this user blocked them as well
        if ((dirtyFlags & 0x2000L) != 0) {
            // Reads the values again here because this block can run when only blockedByOwner
            // (0x200) is dirty. That bit is not in 0x97f, so the user block above did not run and
            // these locals would still be null.
            if (viewModel != null) {
                viewModelUser = viewModel.getUser();
            }
            if (viewModelUser != null) {
                viewModelUserRelationStatus = viewModelUser.getRelationStatus();
            }
            if (viewModelUserRelationStatus != null) {
                viewModelMeToOther = viewModelUserRelationStatus.getMeToOther();
            }
            updateRegistration(3, viewModelMeToOther);
            if (viewModelMeToOther != null) {
                viewModelMeToOtherGet = viewModelMeToOther.get();
            }
            // While blocked by the owner, the button is hidden unless meToOther is BLOCKED. If
            // meToOther is null, the button is hidden as well.
            hideStatusAction = viewModelMeToOtherGet != ProfileStatus.BLOCKED;
        }
        if ((dirtyFlags & 0xb48L) != 0) {
            // Without the owner's block, the button is always shown, whatever the meToOther result
            // was.
            if (!viewModelBlockedByOwner) {
                hideStatusAction = false;
            }
            if ((dirtyFlags & 0xb48L) != 0) {
                dirtyFlags |= hideStatusAction ? 0x2000000L : 0x1000000L;
            }
            statusActionVisibility = hideStatusAction ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc40L) != 0) {
            // setAlpha is applied only when the build SDK is 11 or higher; below that, the
            // button's alpha is left unchanged.
            if(getBuildSdkInt() >= 11) {
                    this.btnProfileRelationStatusAction.setAlpha(profileStatusActionInProgressFloat07Float10);
            }
                this.frameLayout2.setVisibility(profileStatusActionInProgressViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only on full invalidation (0x800), not
        // on every property change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnProfileRelationStatusAction.setOnClickListener(mCallback17);
            this.tvUserLabel.setOnClickListener(mCallback6);
            this.tv1.setOnClickListener(mCallback9);
            this.tv2.setOnClickListener(mCallback13);
            this.tv3.setOnClickListener(mCallback10);
            this.tv4.setOnClickListener(mCallback20);
            this.tvFolloweesCount.setOnClickListener(mCallback1);
            this.tvFollowersCount.setOnClickListener(mCallback4);
            this.tvFollowersText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xb48L) != 0) {
            // Uses the same 0xb48 mask as the hideStatusAction computation, so the visibility is
            // applied in every pass that computes it.
            this.btnProfileRelationStatusAction.setVisibility(statusActionVisibility);
        }
        if ((dirtyFlags & 0x949L) != 0) {
            // Receives both relation directions, the privacy flag and the model, and runs after
            // the click listener was attached in this pass.
            RelationManagerBindingAdapterKt.relationManagerButton(this.btnProfileRelationStatusAction, viewModelMeToOtherGet, viewModelOtherToMeGet, viewModelUserIsPrivate, mViewModel);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            // The avatar URL is null when there is no user; R.drawable.ic_default_profile_pic is
            // passed along with it.
            DataBindingUtilKt.loadUrl(this.imgAvatar, viewModelUserAvatarUrl, false, R.drawable.ic_default_profile_pic);
            TextViewBindingAdapter.setText(this.tvLevelLabel, viewModelUserCurrentLevelLabel);
            TextViewBindingAdapter.setText(this.tvLevelDescription, viewModelUserNextLevelText);
            TextViewBindingAdapter.setText(this.tvImagesAndVideosCount, userImagesAndVideosCountToString);
            TextViewBindingAdapter.setText(this.tvEditSuggestionsCount, userEditSuggestionsCountToString);
            TextViewBindingAdapter.setText(this.tvRegisteredBusinessesCount, userRegisteredBusinessesCountToString);
            // The current level label is used for both the level label and the level title.
            TextViewBindingAdapter.setText(this.tvLevelTitle, viewModelUserCurrentLevelLabel);
            // The max is set in the 0x940 pass, while the value is set in the 0x950 pass below, so
            // a score-only change keeps the last max.
            this.rpb.setMax(userCurrentScoreMax);
            TextViewBindingAdapter.setText(this.tvLevelText, userLevelText);
            TextViewBindingAdapter.setText(this.tvNextLevel, viewModelUserNextLevelLabel);
            TextViewBindingAdapter.setText(this.tvNickname, viewModelUserStatus);
                // Hidden when the status is null or empty, so there is no blank line in its place.
                this.tvNickname.setVisibility(nicknameVisibility);
            // Image tint lists need SDK 21 or higher; on older builds, the badge keeps its
            // untinted image.
            if(getBuildSdkInt() >= 21) {
                    this.imgProfileLevelBadge.setImageTintList(Converters.convertColorToColorStateList(userLevelColor));
            }
        }
        // While blocked, the score, level and activity views are hidden, and only tvBlocked is
        // shown in their place.
        if ((dirtyFlags & 0xa40L) != 0) {
            this.imgScore.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvLevelLabel.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvBlocked.setVisibility(viewModelBlockedByOwnerViewVISIBLEViewGONE);
            this.rpb.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tv1.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tv2.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tv3.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tv4.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvDot.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvLevelText.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvScore.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
            this.tvScoreText.setVisibility(viewModelBlockedByOwnerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            // The skeleton is shown (VISIBLE) only while loading. The content uses INVISIBLE
            // rather than GONE, so it keeps its place in the layout.
            this.mboundView30.getRoot().setVisibility(viewModelLoadingDetailViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelLoadingDetailViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x944L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentsAndRatesCount, userCommentsAndRatesCountToString);
        }
        if ((dirtyFlags & 0x950L) != 0) {
            // The value is the score minus the current level threshold. For example, 180 - 100
            // gives 80, not the raw score.
            this.rpb.setValue(userCurrentScoreGetPointFloat);
            TextViewBindingAdapter.setText(this.tvScore, viewModelCurrentScoreToString);
        }
        if ((dirtyFlags & 0x960L) != 0) {
            TextViewBindingAdapter.setText(this.tvFolloweesCount, userFolloweesCountToString);
        }
        if ((dirtyFlags & 0x942L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollowersCount, userFollowersCountToString);
        }
        // Runs the skeleton binding's pending work at the end of this pass, so both layouts show
        // the same state.
        executeBindingsOn(mboundView30);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;



        // The model is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call. When there is no model, every click is ignored.
        switch(sourceId) {
            // Id 1 is attached to tvFollowersCount.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showFollowers();
                }
                break;
            }
            // Id 9 is attached to the relation status action button.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.unfollow();
                }
                break;
            }
            // Id 5 is attached to tv2.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserActivities(ir.telraro.dunro.ui.profile.view.UserActivityPageType.REVIEWS_AND_PHOTOS);
                }
                break;
            }
            // Id 2 is attached to tvFollowersText.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showFollowers();
                }
                break;
            }
            // Id 8 is attached to tv4.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserActivities(ir.telraro.dunro.ui.profile.view.UserActivityPageType.REGISTERED_BUSINESSES);
                }
                break;
            }
            // Id 3 is attached to tvFolloweesCount.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showFollowees();
                }
                break;
            }
            // Id 6 is attached to tv3, which opens the same activity page as tv2.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserActivities(ir.telraro.dunro.ui.profile.view.UserActivityPageType.REVIEWS_AND_PHOTOS);
                }
                break;
            }
            // Id 4 is attached to tvUserLabel.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showFollowees();
                }
                break;
            }
            // Id 7 is attached to tv1.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserActivities(ir.telraro.dunro.ui.profile.view.UserActivityPageType.EDIT_SUGGESTIONS);
                }
                break;
            }
        }
    }
}
