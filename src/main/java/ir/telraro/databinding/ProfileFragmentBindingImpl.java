/*
 * Binds a ProfileViewModel to the profile screen's own views and to six section layouts included
 * inside contentContainer, recomputing only what has changed. Change callbacks and setViewModel
 * set bits in mDirtyFlags, and invalidateAll sets the full-refresh bit 0x80000, which every mask
 * in executeBindings contains. executeBindings takes a snapshot of the bits, reads the view model
 * values whose masks match, and records which branches it took as extra high bits in its local
 * copy so a second phase can derive combined values. It then updates visibility, text, listeners,
 * refresh and snackbar state, hands the same view model to each included binding and runs their
 * pending bindings. Clicks are routed by source id through _internalCallbackOnClick to whatever
 * view model is current at click time.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.SidewalkAddCommentView;
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel;
import ir.telraro.dunro.ui.profile.ProfileStatus;
import ir.telraro.dunro.ui.profile.ProfileUserDetailModel;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

/**
 * Holds the profile layout's views and included bindings in final fields and drives them from one
 * ProfileViewModel held in mViewModel. Eight observable slots, 0 to 7, are watched through
 * onFieldChange, and three click sources, 1 to 3, are watched through _internalCallbackOnClick.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slots of the 24-entry bindings array hold included layouts rather
     * than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIdsToIndex;
    static {
        // The count of 24 must equal the count passed to mapBindings and cover every index read in
        // the constructor, from 0 through 23.
        sIncludedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The six layouts are included under the view in slot 8, which is contentContainer, and
        // their bindings land in slots 16 to 21 in the order listed. The constructor casts exactly
        // these slots to the matching binding classes, so both lists must stay in step.
        sIncludedLayouts.setIncludes(8,
                new String[] {"profile_fragment_follow_request", "profile_fragment_detail", "profile_fragment_owned_businesses", "profile_fragment_leaderboard", "profile_fragment_user_lists", "profile_fragment_latest_activities"},
                new int[] {16, 17, 18, 19, 20, 21},
                new int[] {ir.telraro.R.layout.profile_fragment_follow_request, ir.telraro.R.layout.profile_fragment_detail, ir.telraro.R.layout.profile_fragment_owned_businesses, ir.telraro.R.layout.profile_fragment_leaderboard, ir.telraro.R.layout.profile_fragment_user_lists, ir.telraro.R.layout.profile_fragment_latest_activities});
        // Views found by id rather than by binding tag: ivShowConversations goes to slot 22 and
        // the toolbar divider id goes to slot 23. The constructor passes both to the superclass.
        sViewIdsToIndex = new android.util.SparseIntArray();
        sViewIdsToIndex.put(ir.telraro.R.id.ivShowConversations, 22);
        sViewIdsToIndex.put(ir.telraro.android.R.id.v_profile_toolbar_divider, 23);
    }
    /**
     * Slot 0, the root of the inflated layout. It is kept only so that its tag can be reset.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.view.View blockedNoticeView;
    @NonNull
    private final android.view.View mainSectionView;
    @NonNull
    private final android.view.View secondarySectionView;
    @NonNull
    private final ir.telraro.android.view.LoadingRetryWidget loadingRetryWidget;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    @NonNull
    private final ir.telraro.android.view.SidewalkAddCommentView addCommentView;
    @NonNull
    private final android.widget.ImageButton optionsButton;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    /**
     * The included section bindings, taken from slots 16 to 21. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings forward to each of them in turn.
     */
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentFollowRequestBinding followRequestBinding;
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentDetailBinding detailBinding;
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentOwnedBusinessesBinding ownedBusinessesBinding;
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentLeaderboardBinding leaderboardBinding;
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentUserListsBinding userListsBinding;
    @Nullable
    private final ir.telraro.databinding.ProfileFragmentLatestActivitiesBinding latestActivitiesBinding;
    @NonNull
    private final android.view.View toolbarDividerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener conversationsClickListener;
    /**
     * Sends clicks with source id 3. _internalCallbackOnClick turns that id into finish() on the
     * view model, and executeBindings attaches this listener to the view held in optionsButton.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Sends clicks with source id 1, which becomes openMenu(view) on the view model.
     * executeBindings attaches it to imgOptions.
     */
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a 24-entry array, using the view tags,
     * the include table and the id table above. The private constructor then unpacks that array.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewIdsToIndex));
    }
    /**
     * Casts each slot of the array to the type the layout places there. A change to the layout
     * that moves a view to another slot must be mirrored here.
     */
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local slots that onFieldChange can report, and it must
        // match the highest case there plus one. The view arguments are positional and must follow
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (android.view.View) bindings[23]
            );
        // Resets the tag that mapBindings used to locate each view, so the tag no longer marks a
        // binding target.
        this.imgOptions.setTag(null);
        this.llShowConversations.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.blockedNoticeView = (android.view.View) bindings[10];
        this.blockedNoticeView.setTag(null);
        this.mainSectionView = (android.view.View) bindings[11];
        this.mainSectionView.setTag(null);
        this.secondarySectionView = (android.view.View) bindings[12];
        this.secondarySectionView.setTag(null);
        this.loadingRetryWidget = (ir.telraro.android.view.LoadingRetryWidget) bindings[13];
        this.loadingRetryWidget.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[14];
        this.snackbar.setTag(null);
        this.addCommentView = (ir.telraro.android.view.SidewalkAddCommentView) bindings[15];
        this.addCommentView.setTag(null);
        this.optionsButton = (android.widget.ImageButton) bindings[5];
        this.optionsButton.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[8];
        this.contentContainer.setTag(null);
        // setContainedBinding makes each included binding a child of this one, so that a rebind
        // request from a child is scheduled through this parent.
        this.followRequestBinding = (ir.telraro.databinding.ProfileFragmentFollowRequestBinding) bindings[16];
        setContainedBinding(this.followRequestBinding);
        this.detailBinding = (ir.telraro.databinding.ProfileFragmentDetailBinding) bindings[17];
        setContainedBinding(this.detailBinding);
        this.ownedBusinessesBinding = (ir.telraro.databinding.ProfileFragmentOwnedBusinessesBinding) bindings[18];
        setContainedBinding(this.ownedBusinessesBinding);
        this.leaderboardBinding = (ir.telraro.databinding.ProfileFragmentLeaderboardBinding) bindings[19];
        setContainedBinding(this.leaderboardBinding);
        this.userListsBinding = (ir.telraro.databinding.ProfileFragmentUserListsBinding) bindings[20];
        setContainedBinding(this.userListsBinding);
        this.latestActivitiesBinding = (ir.telraro.databinding.ProfileFragmentLatestActivitiesBinding) bindings[21];
        setContainedBinding(this.latestActivitiesBinding);
        this.toolbarDividerView = (android.view.View) bindings[9];
        this.toolbarDividerView.setTag(null);
        this.srlProfile.setTag(null);
        this.svProfileSections.setTag(null);
        this.tvNewMessagesCount.setTag(null);
        this.tvProfileName.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // listeners
        conversationsClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // The number passed to each listener is the source id that _internalCallbackOnClick
        // receives. The three listeners use 2, 3 and 1, and the switch there must use the same
        // numbers.
        backClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        optionsClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and listener is set. It marks everything dirty and
        // schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forces the next executeBindings to recompute every value and to redo the one-time listener
     * and color setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value replaces the flags rather than adding to them. This works because
                // 0x80000 alone matches every mask tested in executeBindings.
                mDirtyFlags = 0x80000L;
        }
        // The included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        followRequestBinding.invalidateAll();
        detailBinding.invalidateAll();
        ownedBusinessesBinding.invalidateAll();
        leaderboardBinding.invalidateAll();
        userListsBinding.invalidateAll();
        latestActivitiesBinding.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its six included bindings has work queued. It checks
     * its own flags first and returns on the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the change callbacks take when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (followRequestBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (ownedBusinessesBinding.hasPendingBindings()) {
            return true;
        }
        if (leaderboardBinding.hasPendingBindings()) {
            return true;
        }
        if (userListsBinding.hasPendingBindings()) {
            return true;
        }
        if (latestActivitiesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is accepted, and it is the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
     */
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

    /**
     * Replaces the view model and queues a rebind of everything that depends on it. Passing null
     * is allowed: executeBindings then falls back to false, 0 and null defaults.
     */
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel) {
        // Watches the new view model in local slot 6, so that its property change events reach
        // onViewModelFieldChanged. Registering null drops the watch on the old model.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every view-model mask of executeBindings, so each value that
            // depends on the model is read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        // Calls the superclass version directly, so the rebind request is made by this binding
        // itself.
        super.requestRebind();
    }

    /**
     * Included bindings do not take on the owner on their own, so each one is given the same owner
     * here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        followRequestBinding.setLifecycleOwner(lifecycleOwner);
        detailBinding.setLifecycleOwner(lifecycleOwner);
        ownedBusinessesBinding.setLifecycleOwner(lifecycleOwner);
        leaderboardBinding.setLifecycleOwner(lifecycleOwner);
        userListsBinding.setLifecycleOwner(lifecycleOwner);
        latestActivitiesBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local slot to its handler. A handler returning true marks the binding dirty. Slots 0
     * to 7 match the updateRegistration calls in setViewModel and executeBindings, and an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMeToOtherChanged((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 1 :
                return onUserInitFailedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFullNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onOtherToMeChanged((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 5 :
                return onSendReplyParamsChanged((androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams>) object, fieldId);
            case 6 :
                return onViewModelFieldChanged((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
            case 7 :
                return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable value changed. Any other id is ignored. The slot-0 bit
     * 0x1 is tested in the conversations mask 0x80541.
     */
    private boolean onMeToOtherChanged(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> ViewModelMeToOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. That bit drives the visibility of svProfileSections and tvProfileName through
     * the mask 0x80042.
     */
    private boolean onUserInitFailedChanged(androidx.databinding.ObservableBoolean ViewModelUserInitFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
        return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which refreshes the profile name text through the mask 0x80144.
     */
    private boolean onFullNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which passes the loading state to loadingRetryWidget through the mask 0x80048.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which recomputes the follow-request visibility through the mask 0x80150.
     */
    private boolean onOtherToMeChanged(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> ViewModelOtherToMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
        return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which passes new reply parameters to addCommentView through the mask 0x80060.
     */
    private boolean onSendReplyParamsChanged(androidx.databinding.ObservableField<ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams> ViewModelSendReplyParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
        return true;
        }
        return false;
    }
    /**
     * Converts view model property ids into one dirty bit each. fieldId 0 means the whole model
     * changed and sets the same bit 0x40 as setViewModel.
     */
    private boolean onViewModelFieldChanged(ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Property ids not listed above leave the binding untouched.
        return false;
    }
    /**
     * Sets bit 0x80, which passes the refreshing state to srlProfile through the mask 0x800c0.
     */
    private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
        return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads source values for each matching mask and ORs bits above
     * 0xfffff into the local dirtyFlags to record which side of each condition was taken. The
     * second phase uses those bits to decide which combined values to compute, and then each view
     * setter runs only if its own mask matches. The high bits exist only in the local copy and are
     * never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Changes that arrive while binding runs set fresh bits in mDirtyFlags after it has been
        // cleared, so they are picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so that every value in this pass comes from the same instance
        // even if setViewModel runs at the same time.
        ProfileViewModel viewModel = mViewModel;
        boolean viewModelNotLoadingDetail;
        boolean viewModelNotBlockedByOwner;
        boolean viewModelLoading;
        int viewModelShowOptionButtonVisibility;
        String viewModelUserFullNameGet;
        int viewModelUnreadMessagesVisibility;
        String viewModelUnreadMessagesCountText;
        CustomSnackbar.CustomSnackbarError viewModelSnackbarError;
        int viewModelFocusDirection;
        int viewModelShowAsTabbedVisibility;
        CustomSnackbar.SnackBarParams viewModelSnackbarParams;
        ProfileUserDetailModel viewModelUser;
        int viewModelNotBlockedVisibility;
        SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParamsGet;
        int viewModelBlockedSectionVisibility;
        ProfileRelationStatusModel viewModelUserRelationStatus;
        boolean viewModelIsRefreshing;
        int viewModelFollowRequestVisibility;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener;
        int viewModelUserFailedToInitializeVisibility;

        // If none of the 20 source bits is set, every value takes the default in the else branch
        // further down.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // The mask covers the whole model (0x40), the user (0x100), loadingDetail (0x400) and
            // the meToOther slot (0x1). A null model counts as not loading, so the result is true.
            long loadingDetailFlags = dirtyFlags & 0x80541L;
            if (loadingDetailFlags != 0) {
                viewModelNotLoadingDetail = !(viewModel != null ? viewModel.getLoadingDetail() : false);
                if (loadingDetailFlags != 0) {
                    if (viewModelNotLoadingDetail) {
                        // Bit 0x8000000 tells the second phase to read meToOther. When
                        // loadingDetail is true, that read is skipped because the conversations
                        // view is hidden anyway.
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            else {
                viewModelNotLoadingDetail = false;
            }
            // The user object is read only when one of its dependents, the follow request (0x10)
            // or the full name (0x4), is dirty, or when the user itself (0x100) or the whole model
            // is dirty.
            if ((dirtyFlags & 0x80154L) != 0) {
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }
                else {
                    viewModelUser = null;
                }
                long otherToMeFlags = dirtyFlags & 0x80150L;
                if (otherToMeFlags != 0) {
                    if (viewModelUser != null) {
                        viewModelUserRelationStatus = viewModelUser.getRelationStatus();
                    }
                    else {
                        viewModelUserRelationStatus = null;
                    }
                    ObservableField<ProfileStatus> viewModelOtherToMe;
                    if (viewModelUserRelationStatus != null) {
                        viewModelOtherToMe = viewModelUserRelationStatus.getOtherToMe();
                    }
                    else {
                        viewModelOtherToMe = null;
                    }
                    // Moves the slot-4 watch to the current relation status, so that a new user or
                    // relation object is followed from now on. Registering null removes the old
                    // watch.
                    updateRegistration(4, viewModelOtherToMe);
                    // A null field or a null value compares unequal to PENDING. With otherToMe
                    // equal to PENDING the follow-request section becomes VISIBLE, and with a null
                    // user it becomes GONE.
                    boolean viewModelOtherToMePending = (viewModelOtherToMe != null ? viewModelOtherToMe.get() : null) == ProfileStatus.PENDING;
                    if (otherToMeFlags != 0) {
                        dirtyFlags |= viewModelOtherToMePending ? 0x80000000L : 0x40000000L;
                    }
                    viewModelFollowRequestVisibility = viewModelOtherToMePending ? View.VISIBLE : View.GONE;
                }
                else {
                    viewModelUserRelationStatus = null;
                    viewModelFollowRequestVisibility = 0;
                }
                if ((dirtyFlags & 0x80144L) != 0) {
                    ObservableField<String> viewModelUserFullName;
                    if (viewModelUser != null) {
                        viewModelUserFullName = viewModelUser.getFullName();
                    }
                    else {
                        viewModelUserFullName = null;
                    }
                    // Re-points slot 2 at the current user's name field, so that later name edits
                    // reach onFullNameChanged.
                    updateRegistration(2, viewModelUserFullName);
                    if (viewModelUserFullName != null) {
                        viewModelUserFullNameGet = viewModelUserFullName.get();
                    }
                    else {
                        viewModelUserFullNameGet = null;
                    }
                }
                else {
                    viewModelUserFullNameGet = null;
                }
            }
            else {
                viewModelUser = null;
                viewModelUserRelationStatus = null;
                viewModelUserFullNameGet = null;
                viewModelFollowRequestVisibility = 0;
            }
            long unreadMessagesFlags = dirtyFlags & 0x80840L;
            if (unreadMessagesFlags != 0) {
                int viewModelUnreadMessagesCount;
                if (viewModel != null) {
                    viewModelUnreadMessagesCount = viewModel.getUnreadMessagesCount();
                }
                else {
                    viewModelUnreadMessagesCount = 0;
                }
                // A null model gives a count of 0. For a count of 3 the text is "3" and the badge
                // is VISIBLE. For a count of 0 the text "0" is set but the badge is GONE.
                viewModelUnreadMessagesCountText = String.valueOf(viewModelUnreadMessagesCount);
                boolean viewModelHasUnreadMessages = viewModelUnreadMessagesCount > 0;
                if (unreadMessagesFlags != 0) {
                    dirtyFlags |= viewModelHasUnreadMessages ? 0x200000L : 0x100000L;
                }
                viewModelUnreadMessagesVisibility = viewModelHasUnreadMessages ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelUnreadMessagesVisibility = 0;
                viewModelUnreadMessagesCountText = null;
            }
            // The error is read only when the error bit (0x40000), the model bit or the
            // full-refresh bit is set. Otherwise null is passed on, and it is passed on only if
            // the matching setter mask also fires.
            if ((dirtyFlags & 0xc0040L) != 0 && viewModel != null) {
                viewModelSnackbarError = viewModel.getSnackbarError();
            }
            else {
                viewModelSnackbarError = null;
            }
            if ((dirtyFlags & 0x9e040L) != 0) {
                // A null model counts as not blocked, so the sections are shown.
                viewModelNotBlockedByOwner = !(viewModel != null ? viewModel.isBlockedByOwner() : false);
                if ((dirtyFlags & 0x82040L) != 0) {
                    if (viewModelNotBlockedByOwner) {
                        // These branch bits cover both visibility values that depend on the
                        // blocked state.
                        dirtyFlags |= 0x800000L | 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L | 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x9e040L) != 0) {
                    if (viewModelNotBlockedByOwner) {
                        // Bit 0x20000000 tells the second phase to read the owned businesses list,
                        // which matters only when the profile is not blocked.
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x8e040L) != 0) {
                    // Bit 0x800000000 is also part of the second-phase gate 0x828000000, so the
                    // list is read in that case as well.
                    dirtyFlags |= viewModelNotBlockedByOwner ? 0x800000000L : 0x400000000L;
                }
                long sectionsFlags = dirtyFlags & 0x82040L;
                if (sectionsFlags != 0) {
                    // mainSectionView, the leaderboard root, secondarySectionView, the user lists,
                    // the latest activities and the toolbar divider follow the not-blocked state.
                    viewModelNotBlockedVisibility = viewModelNotBlockedByOwner ? View.VISIBLE : View.GONE;
                    if (sectionsFlags != 0) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    viewModelBlockedSectionVisibility = viewModelNotBlockedByOwner ? View.VISIBLE : View.GONE;
                }
                else {
                    viewModelBlockedSectionVisibility = 0;
                    viewModelNotBlockedVisibility = 0;
                }
            }
            else {
                viewModelNotBlockedByOwner = false;
                viewModelBlockedSectionVisibility = 0;
                viewModelNotBlockedVisibility = 0;
            }
            // A null model or a clean mask gives a direction of 0, and that 0 is still passed to
            // focusTo when the mask 0x81040 fires.
            if ((dirtyFlags & 0x81040L) != 0 && viewModel != null) {
                viewModelFocusDirection = viewModel.getFocusDirection();
            }
            else {
                viewModelFocusDirection = 0;
            }
            // Watches the failure flag in slot 1 and inverts it: a value of true hides the
            // sections and the name.
            long userFailedFlags = dirtyFlags & 0x80042L;
            if (userFailedFlags != 0) {
                ObservableBoolean viewModelUserFailedToInitialize;
                if (viewModel != null) {
                    viewModelUserFailedToInitialize = viewModel.getUserFailedToInitialize();
                }
                else {
                    viewModelUserFailedToInitialize = null;
                }
                updateRegistration(1, viewModelUserFailedToInitialize);
                boolean viewModelUserFailedToInitializeGet;
                if (viewModelUserFailedToInitialize != null) {
                    viewModelUserFailedToInitializeGet = viewModelUserFailedToInitialize.get();
                }
                else {
                    viewModelUserFailedToInitializeGet = false;
                }
                if (userFailedFlags != 0) {
                    dirtyFlags |= viewModelUserFailedToInitializeGet ? 0x200000000L : 0x100000000L;
                }
                // The visibility is inverted: userFailedToInitialize equal to true gives GONE for
                // svProfileSections and tvProfileName, and false gives VISIBLE.
                viewModelUserFailedToInitializeVisibility = viewModelUserFailedToInitializeGet ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelUserFailedToInitializeVisibility = 0;
            }
            if ((dirtyFlags & 0x80048L) != 0) {
                ObservableBoolean viewModelLoadingField;
                if (viewModel != null) {
                    viewModelLoadingField = viewModel.getLoading();
                }
                else {
                    viewModelLoadingField = null;
                }
                // Slot 3 follows the current loading observable. When the model is null, loading
                // is passed on as false.
                updateRegistration(3, viewModelLoadingField);
                if (viewModelLoadingField != null) {
                    viewModelLoading = viewModelLoadingField.get();
                }
                else {
                    viewModelLoading = false;
                }
            }
            else {
                viewModelLoading = false;
            }
            long optionButtonFlags = dirtyFlags & 0x80240L;
            if (optionButtonFlags != 0) {
                boolean viewModelHideOptionButton = !(viewModel != null ? viewModel.getShowOptionButton() : false);
                if (optionButtonFlags != 0) {
                    dirtyFlags |= viewModelHideOptionButton ? 0x8000000000L : 0x4000000000L;
                }
                // Uses INVISIBLE rather than GONE, so imgOptions keeps its space in the toolbar
                // when hidden.
                viewModelShowOptionButtonVisibility = viewModelHideOptionButton ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                viewModelShowOptionButtonVisibility = 0;
            }
            // These values change only when the model is replaced or fully refreshed, because no
            // property id maps to them in onViewModelFieldChanged.
            long viewModelFlags = dirtyFlags & 0x80040L;
            if (viewModelFlags != 0) {
                boolean viewModelShowAsTabbed;
                if (viewModel != null) {
                    viewModelShowAsTabbed = viewModel.getShowAsTabbed();
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
                else {
                    viewModelShowAsTabbed = false;
                    viewModelRefreshListener = null;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags |= viewModelShowAsTabbed ? 0x2000000000000L : 0x1000000000000L;
                }
                // Tabbed display hides the view held in optionsButton: showAsTabbed equal to true
                // gives GONE.
                viewModelShowAsTabbedVisibility = viewModelShowAsTabbed ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelShowAsTabbedVisibility = 0;
                viewModelRefreshListener = null;
            }
            if ((dirtyFlags & 0xa0040L) != 0 && viewModel != null) {
                viewModelSnackbarParams = viewModel.getSnackbarParams();
            }
            else {
                viewModelSnackbarParams = null;
            }
            // Slot 5 follows the reply parameters, so that a new value set on the field reaches
            // addCommentView without a model change.
            if ((dirtyFlags & 0x80060L) != 0) {
                ObservableField<SidewalkAddCommentView.ReplyModeParams> viewModelSendReplyParams;
                if (viewModel != null) {
                    viewModelSendReplyParams = viewModel.getSendReplyParams();
                }
                else {
                    viewModelSendReplyParams = null;
                }
                updateRegistration(5, viewModelSendReplyParams);
                if (viewModelSendReplyParams != null) {
                    viewModelSendReplyParamsGet = viewModelSendReplyParams.get();
                }
                else {
                    viewModelSendReplyParamsGet = null;
                }
            }
            else {
                viewModelSendReplyParamsGet = null;
            }
            if ((dirtyFlags & 0x800c0L) != 0) {
                ObservableBoolean viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.isRefreshing();
                }
                else {
                    viewModelRefreshing = null;
                }
                // Slot 7 follows the refreshing flag, so that srlProfile's spinner tracks it.
                updateRegistration(7, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    viewModelIsRefreshing = viewModelRefreshing.get();
                }
                else {
                    viewModelIsRefreshing = false;
                }
            }
            else {
                viewModelIsRefreshing = false;
            }
        }
        else {
            // None of the source bits is set, so every value takes its default. Only setters whose
            // masks match run below, so none of these defaults reaches a view.
            viewModelBlockedSectionVisibility = 0;
            viewModelNotBlockedVisibility = 0;
            viewModelIsRefreshing = false;
            viewModelUserFailedToInitializeVisibility = 0;
            viewModelSnackbarParams = null;
            viewModelSnackbarError = null;
            viewModelSendReplyParamsGet = null;
            viewModelShowAsTabbedVisibility = 0;
            viewModelRefreshListener = null;
            viewModelLoading = false;
            viewModelFollowRequestVisibility = 0;
            viewModelShowOptionButtonVisibility = 0;
            viewModelNotLoadingDetail = false;
            viewModelUser = null;
            viewModelNotBlockedByOwner = false;
            viewModelUserRelationStatus = null;
            viewModelFocusDirection = 0;
            viewModelUnreadMessagesCountText = null;
            viewModelUnreadMessagesVisibility = 0;
            viewModelUserFullNameGet = null;
        }

        // values that depend on the branch bits recorded above
        boolean viewModelMeToOtherOwner;
        boolean viewModelHasOwnedBusinesses;
        // The second phase starts here. The gate combines the bits for "not loading detail"
        // (0x8000000), "not blocked" (0x20000000) and the extra owned-business bit (0x800000000).
        if ((dirtyFlags & 0x828000000L) != 0) {
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (viewModel != null) {
                    // This reads the user again even if the first phase skipped it. If the model
                    // is null, the value from the first phase is kept.
                    viewModelUser = viewModel.getUser();
                }
                if (viewModelUser != null) {
                    viewModelUserRelationStatus = viewModelUser.getRelationStatus();
                }
                ObservableField<ProfileStatus> viewModelMeToOther;
                if (viewModelUserRelationStatus != null) {
                    viewModelMeToOther = viewModelUserRelationStatus.getMeToOther();
                }
                else {
                    viewModelMeToOther = null;
                }
                // Slot 0 is registered only while detail is not loading, so changes to meToOther
                // are watched just when they can affect the conversations view.
                updateRegistration(0, viewModelMeToOther);
                viewModelMeToOtherOwner = (viewModelMeToOther != null ? viewModelMeToOther.get() : null) == ProfileStatus.OWNER;
            }
            else {
                viewModelMeToOtherOwner = false;
            }
            if ((dirtyFlags & 0x820000000L) != 0) {
                List<View> viewModelOwnedBusinesses;
                if (viewModel != null) {
                    viewModelOwnedBusinesses = viewModel.getOwnedBusinesses();
                }
                else {
                    viewModelOwnedBusinesses = null;
                }
                // A null list counts as size 0. A list of 2 gives true and a list of 0 gives
                // false.
                viewModelHasOwnedBusinesses = (viewModelOwnedBusinesses != null ? viewModelOwnedBusinesses.size() : 0) > 0;
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= viewModelHasOwnedBusinesses ? 0x2000000000L : 0x1000000000L;
                }
            }
            else {
                viewModelHasOwnedBusinesses = false;
            }
        }
        else {
            viewModelMeToOtherOwner = false;
            viewModelHasOwnedBusinesses = false;
        }
        long conversationsFlags = dirtyFlags & 0x80541L;
        int viewModelShowConversationsVisibility;
        if (conversationsFlags != 0) {
            // The meToOther result is discarded while detail loads. For example, with
            // loadingDetail true and meToOther equal to OWNER, the conversations view is still
            // GONE.
            if (!viewModelNotLoadingDetail) {
                viewModelMeToOtherOwner = false;
            }
            if (conversationsFlags != 0) {
                dirtyFlags |= viewModelMeToOtherOwner ? 0x2000000L : 0x1000000L;
            }
            // The view is VISIBLE only when detail is not loading and meToOther equals OWNER. With
            // a null user or relation status the result is GONE.
            viewModelShowConversationsVisibility = viewModelMeToOtherOwner ? View.VISIBLE : View.GONE;
        }
        else {
            viewModelShowConversationsVisibility = 0;
        }
        long ownedBusinessesFlags = dirtyFlags & 0x8e040L;
        boolean viewModelShowOwnedBusinesses;
        if (ownedBusinessesFlags != 0) {
            // The owned businesses are shown only when the profile is not blocked and the list has
            // at least one entry.
            if (viewModelNotBlockedByOwner) {
                viewModelShowOwnedBusinesses = viewModelHasOwnedBusinesses;
            }
            else {
                viewModelShowOwnedBusinesses = false;
            }
            if (ownedBusinessesFlags != 0) {
                dirtyFlags |= viewModelShowOwnedBusinesses ? 0x20000000000L : 0x10000000000L;
            }
        }
        else {
            viewModelShowOwnedBusinesses = false;
        }
        boolean viewModelOwnedBusinessesSectionShown;
        boolean viewModelNotLoadingOwnedBusinesses;
        // The loading flag is read only when the list is non-empty (0x2000000000) or when the
        // businesses are to be shown (0x20000000000).
        if ((dirtyFlags & 0x22000000000L) != 0) {
            boolean viewModelLoadingOwnedBusinesses = viewModel != null ? viewModel.getLoadingOwnedBusinesses() : false;
            // Starts as true in both branches. The steps below lower it to the error flag, to
            // false when the not-blocked bit is absent, or to false when the profile is blocked.
            viewModelOwnedBusinessesSectionShown = true;
            viewModelNotLoadingOwnedBusinesses = !viewModelLoadingOwnedBusinesses;
        }
        else {
            viewModelOwnedBusinessesSectionShown = true;
            viewModelNotLoadingOwnedBusinesses = false;
        }
        long notBlockedFlags = dirtyFlags & 0x20000000L;
        boolean viewModelOwnedBusinessesLoaded;
        if (notBlockedFlags != 0) {
            if (viewModelHasOwnedBusinesses) {
                // The list counts as loaded only if it is non-empty and not loading. Bit
                // 0x4000000000000 records the case where it is not loaded, so that the error flag
                // gets read.
                viewModelOwnedBusinessesLoaded = viewModelNotLoadingOwnedBusinesses;
            }
            else {
                viewModelOwnedBusinessesLoaded = false;
            }
            if (notBlockedFlags != 0) {
                dirtyFlags |= viewModelOwnedBusinessesLoaded ? 0x8000000000000L : 0x4000000000000L;
            }
        }
        else {
            viewModelOwnedBusinessesLoaded = false;
        }
        long blockedNoticeFlags = dirtyFlags & 0x8e040L;
        int viewModelBlockedNoticeVisibility;
        if (blockedNoticeFlags != 0) {
            // blockedNoticeView is VISIBLE only when the profile is not blocked, the owned list is
            // non-empty and loadingOwnedBusinesses is false. For example, with 2 businesses still
            // loading it is GONE.
            if (!viewModelShowOwnedBusinesses) {
                viewModelNotLoadingOwnedBusinesses = false;
            }
            if (blockedNoticeFlags != 0) {
                dirtyFlags |= viewModelNotLoadingOwnedBusinesses ? 0x20000000000000L : 0x10000000000000L;
            }
            viewModelBlockedNoticeVisibility = viewModelNotLoadingOwnedBusinesses ? View.VISIBLE : View.GONE;
        }
        else {
            viewModelBlockedNoticeVisibility = 0;
        }
        // getOwnedBusinessesError() is called only on the path where the list counts as not
        // loaded. Otherwise the flag stays false.
        boolean viewModelOwnedBusinessesError = (dirtyFlags & 0x4000000000000L) != 0 && viewModel != null ? viewModel.getOwnedBusinessesError() : false;
        // When the list is not loaded, the section's visibility depends on the error flag alone.
        // For example, with an empty list and an error equal to true the section is shown.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (!viewModelOwnedBusinessesLoaded) {
                viewModelOwnedBusinessesSectionShown = viewModelOwnedBusinessesError;
            }
        }
        else {
            // Without the not-blocked branch bit, the section is treated as hidden.
            viewModelOwnedBusinessesSectionShown = false;
        }
        long ownedBusinessesSectionFlags = dirtyFlags & 0x9e040L;
        int viewModelOwnedBusinessesVisibility;
        if (ownedBusinessesSectionFlags != 0) {
            if (!viewModelNotBlockedByOwner) {
                viewModelOwnedBusinessesSectionShown = false;
            }
            if (ownedBusinessesSectionFlags != 0) {
                dirtyFlags |= viewModelOwnedBusinessesSectionShown ? 0x80000000000L : 0x40000000000L;
            }
            // Traced results: not blocked with 2 loaded businesses gives VISIBLE; not blocked with
            // an empty list and no error gives GONE; blocked gives GONE in every case.
            viewModelOwnedBusinessesVisibility = viewModelOwnedBusinessesSectionShown ? View.VISIBLE : View.GONE;
        }
        else {
            viewModelOwnedBusinessesVisibility = 0;
        }

        // Runs only on the full-refresh bit, so the click listeners and the refresh colors are set
        // on the first bind and again after each invalidateAll.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.imgOptions.setOnClickListener(optionsClickListener);
            this.llShowConversations.setOnClickListener(conversationsClickListener);
            this.optionsButton.setOnClickListener(backClickListener);
            SwipeRefreshLayout srlProfile = this.srlProfile;
            // Resolves primary_pink from srlProfile's resources and passes it to the color scheme
            // helper.
            DataBindingUtilKt.setColorScheme(srlProfile,
                    ViewDataBinding.getColorFromResource(srlProfile, ir.telraro.R.color.primary_pink));
        }
        if ((dirtyFlags & 0x80240L) != 0) {
            this.imgOptions.setVisibility(viewModelShowOptionButtonVisibility);
        }
        // The conversations mask 0x80541 also includes slot 0, so a change to meToOther alone
        // updates this view.
        if ((dirtyFlags & 0x80541L) != 0) {
            this.llShowConversations.setVisibility(viewModelShowConversationsVisibility);
        }
        // blockedNoticeView uses 0x8e040, the same mask as the owned-business inputs, while the
        // owned-businesses section below also includes 0x10000.
        if ((dirtyFlags & 0x8e040L) != 0) {
            this.blockedNoticeView.setVisibility(viewModelBlockedNoticeVisibility);
        }
        // mainSectionView and the leaderboard root take one computed value, and the other four
        // views take another. Both come from the same not-blocked test.
        if ((dirtyFlags & 0x82040L) != 0) {
            this.mainSectionView.setVisibility(viewModelBlockedSectionVisibility);
            this.secondarySectionView.setVisibility(viewModelNotBlockedVisibility);
            this.leaderboardBinding.getRoot().setVisibility(viewModelBlockedSectionVisibility);
            this.userListsBinding.getRoot().setVisibility(viewModelNotBlockedVisibility);
            this.latestActivitiesBinding.getRoot().setVisibility(viewModelNotBlockedVisibility);
            this.toolbarDividerView.setVisibility(viewModelNotBlockedVisibility);
        }
        if ((dirtyFlags & 0x80048L) != 0) {
            this.loadingRetryWidget.setLoading(viewModelLoading);
        }
        // show and showError are driven by separate masks, so a change to only the params or only
        // the error does not replay the other.
        if ((dirtyFlags & 0xa0040L) != 0) {
            this.snackbar.show(viewModelSnackbarParams);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.snackbar.showError(viewModelSnackbarError);
        }
        if ((dirtyFlags & 0x80060L) != 0) {
            this.addCommentView.show(viewModelSendReplyParamsGet);
        }
        // The included bindings receive the model only when it is replaced or fully refreshed.
        // They watch its properties on their own after that.
        if ((dirtyFlags & 0x80040L) != 0) {
            this.optionsButton.setVisibility(viewModelShowAsTabbedVisibility);
            this.followRequestBinding.setViewModel(viewModel);
            this.detailBinding.setViewModel(viewModel);
            this.ownedBusinessesBinding.setViewModel(viewModel);
            this.leaderboardBinding.setViewModel(viewModel);
            this.userListsBinding.setViewModel(viewModel);
            this.latestActivitiesBinding.setViewModel(viewModel);
            // The refresh listener is taken from the model, so pulling to refresh calls back into
            // it. A null model removes the listener.
            this.srlProfile.setOnRefreshListener(viewModelRefreshListener);
        }
        // The follow-request root follows the user bit, the otherToMe bit, the model bit and the
        // full-refresh bit.
        if ((dirtyFlags & 0x80150L) != 0) {
            this.followRequestBinding.getRoot().setVisibility(viewModelFollowRequestVisibility);
        }
        // Bit 0x10000 is in this mask, so a change to the owned-business error flag can show or
        // hide the section.
        if ((dirtyFlags & 0x9e040L) != 0) {
            this.ownedBusinessesBinding.getRoot().setVisibility(viewModelOwnedBusinessesVisibility);
        }
        if ((dirtyFlags & 0x800c0L) != 0) {
            this.srlProfile.setRefreshing(viewModelIsRefreshing);
        }
        // Both views share the inverted failure visibility, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x80042L) != 0) {
            this.svProfileSections.setVisibility(viewModelUserFailedToInitializeVisibility);
            this.tvProfileName.setVisibility(viewModelUserFailedToInitializeVisibility);
        }
        if ((dirtyFlags & 0x81040L) != 0) {
            // The focus direction is passed on as read. A direction of 0 comes from a null model.
            DataBindingUtilKt.focusTo(this.svProfileSections, viewModelFocusDirection);
        }
        if ((dirtyFlags & 0x80840L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewMessagesCount, viewModelUnreadMessagesCountText);
            this.tvNewMessagesCount.setVisibility(viewModelUnreadMessagesVisibility);
        }
        if ((dirtyFlags & 0x80144L) != 0) {
            // A null name, from a null model, user or field, is passed to setText as null.
            TextViewBindingAdapter.setText(this.tvProfileName, viewModelUserFullNameGet);
        }
        // Runs after setViewModel has been called on the children above, so each child binds
        // against the current model in this same pass.
        executeBindingsOn(followRequestBinding);
        executeBindingsOn(detailBinding);
        executeBindingsOn(ownedBusinessesBinding);
        executeBindingsOn(leaderboardBinding);
        executeBindingsOn(userListsBinding);
        executeBindingsOn(latestActivitiesBinding);
    }
    /**
     * Handles clicks from the three listeners by source id. It does nothing when no model is set,
     * and ignores any other id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model when the click happens, so a click always reaches the current model and
        // not the one that was bound when the listener was attached.
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;

        switch (sourceId) {
            // Source 1 comes from imgOptions and passes the clicked view to openMenu.
            case 1: {
                if ((viewModel != null)) {
                    viewModel.openMenu(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from llShowConversations and opens the conversation screen through
            // the model.
            case 2: {
                if ((viewModel != null)) {
                    viewModel.openConversationActivity();
                }
                break;
            }
            // Source 3 comes from the view held in optionsButton and asks the model to finish.
            case 3: {
                if ((viewModel != null)) {
                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
