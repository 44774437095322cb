/*
 * Binds a ProfileViewModel to the latest-activities section of the profile. Changes are recorded
 * as bits in mDirtyFlags, and executeBindings turns those bits into view updates. onFieldChange
 * sets one low bit per changed property, while setViewModel and invalidateAll set bits and request
 * a rebind. The framework later runs executeBindings, which reads only the properties whose bits
 * are set and combines them into visibility choices for the loading skeleton, error icon,
 * hidden-contents text, list, empty state and show-all view. It then writes only the affected
 * views, and two click listeners route back through _internalCallbackOnClick to the view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel;
import ir.telraro.dunro.ui.profile.ProfileStatus;
import ir.telraro.dunro.ui.profile.ProfileUserDetailModel;
import ir.telraro.dunro.ui.profile.view.ProfileActivitiesAdapter;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

/**
 * Implementing Listener lets both ir.telraro.generated.callback.OnClickListener instances call
 * _internalCallbackOnClick with the source id they were created with.
 */
public class ProfileFragmentLatestActivitiesBindingImpl extends ProfileFragmentLatestActivitiesBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 13 binding slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 2, the FrameLayout, contains the included comment_item_skeleton layout, whose
        // binding is stored in slot 11 and becomes mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"comment_item_skeleton"},
            new int[] {11},
            new int[] {ir.telraro.R.layout.comment_item_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        // imgEmptyList is found by its id rather than by a binding tag and lands in slot 12, which
        // the constructor passes to the base class as its ImageView.
        sViewsWithIds.put(ir.telraro.R.id.imgEmptyList, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Binding of the included skeleton layout; its root visibility follows the loading flag, and
     * invalidation, pending-binding checks and the lifecycle owner are all forwarded to it.
     */
    @Nullable
    private final ir.telraro.databinding.CommentItemSkeletonBinding mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ProfileFragmentLatestActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 13-slot array with views and the
        // included binding, using sIncludes and sViewsWithIds for the slots that carry no binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentLatestActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are declared: slot 0 for the meToOther ObservableField and
        // slot 1 for the view model, matching the cases in onFieldChange. Array entries 12 and 1
        // become the base class's ImageView and tvTitle.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view; every bound
        // view below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView10 = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ir.telraro.databinding.CommentItemSkeletonBinding) bindings[11];
        // Links the included binding to this one, so rebind requests from the skeleton go through
        // this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Id 1 becomes case 1 and id 2 becomes case 2 in _internalCallbackOnClick. The listeners
        // read mViewModel only when clicked, so replacing the view model needs no new listeners.
        mCallback18 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means full rebind, and every mask tested in executeBindings includes
                // it. The next pass therefore recomputes and writes every view, which is why
                // overwriting the other pending bits loses nothing.
                mDirtyFlags = 0x100L;
        }
        // The included skeleton binding is invalidated too, so it also rebinds fully.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or the included binding has its own pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62, the view model, is accepted; any other id returns false, telling
        // the caller the variable does not belong to this layout.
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
        // Slot 1 now observes the new view model and drops any registration on the previous one; a
        // null model only removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model-derived mask, so all properties are reread from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the meToOther field registered in
        // executeBindings and 1 is the view model registered in setViewModel. Returning true marks
        // this binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeToOther((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeToOther(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> ViewModelMeToOther, int fieldId) {
        // fieldId 0 is a change of the whole observable, as when a new value is set on the field.
        // It sets bit 0x1, which only the user and title mask 0x107 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, and the masks in executeBindings show which input
        // each bit feeds: 0x4 the user chain, 0x8 the loading flag, 0x10 the error flag, 0x20
        // areContentsVisible, 0x40 the activity count and 0x80 userHasAnyActivity. Id 0, a change
        // of the whole model, sets 0x2 just as a new model does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a concurrent setViewModel cannot switch
        // models partway through the pass.
        ProfileViewModel viewModel = mViewModel;
        String viewModelIsMeTitle = null;
        String viewModelIsMeEmptyText = null;
        int viewModelIsMeVisibility = 0;
        ProfileUserDetailModel viewModelUser = null;
        ProfileRelationStatusModel viewModelUserRelationStatus = null;
        ObservableField<ProfileStatus> viewModelMeToOther = null;
        ProfileStatus viewModelMeToOtherGetValue = null;
        boolean viewModelIsMe = false;
        LinearLayoutManager viewModelLatestActivitiesLayoutManager = null;
        ProfileActivitiesAdapter viewModelLatestActivitiesAdapter = null;
        int viewModelLatestActivitiesCount = 0;
        boolean viewModelLatestActivitiesCountGreater0 = false;
        boolean viewModelLatestActivitiesCountEquals0 = false;
        boolean viewModelLatestActivitiesError = false;
        boolean viewModelLatestActivitiesErrorNot = false;
        int viewModelLatestActivitiesErrorVisibility = 0;
        boolean viewModelAreContentsVisible = false;
        boolean viewModelAreContentsVisibleNot = false;
        boolean viewModelLoadingLatestActivities = false;
        boolean viewModelLoadingLatestActivitiesNot = false;
        int viewModelLoadingLatestActivitiesVisibility = 0;
        boolean viewModelUserHasAnyActivity = false;
        boolean countGreater0AndContentsVisible = false;
        int listVisibility = 0;
        boolean hasAnyActivityAndContentsVisible = false;
        int showAllVisibility = 0;
        boolean contentsHiddenAndNotLoading = false;
        int contentsHiddenVisibility = 0;
        boolean contentsVisibleAndEmpty = false;
        boolean emptyOrLoading = false;
        boolean emptyAndNotLoading = false;
        boolean loadingOrError = false;
        int loadingOrErrorVisibility = 0;
        boolean emptyOrLoadingOrError = false;
        int activitiesVisibility = 0;
        boolean emptyNotLoadingNoError = false;
        int emptyVisibility = 0;

        // 0x1ff covers the eight observable bits and the full-rebind bit. This first phase reads
        // each property whose inputs changed, and each boolean read also sets a higher bit in the
        // local copy recording its outcome. Later blocks test those bits to decide which further
        // reads are needed.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latestActivitiesLayoutManager
                        viewModelLatestActivitiesLayoutManager = viewModel.getLatestActivitiesLayoutManager();
                        // read viewModel.latestActivitiesAdapter
                        viewModelLatestActivitiesAdapter = viewModel.getLatestActivitiesAdapter();
                    }
            }
            if ((dirtyFlags & 0x162L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latestActivitiesCount
                        viewModelLatestActivitiesCount = viewModel.getLatestActivitiesCount();
                    }

                    // read viewModel.latestActivitiesCount > 0
                viewModelLatestActivitiesCountGreater0 = (viewModelLatestActivitiesCount) > (0);
                // Outcome bit 0x4000 (count above zero) later causes areContentsVisible to be
                // reread for the second half of count > 0 && areContentsVisible; 0x2000 marks the
                // false case.
                if((dirtyFlags & 0x162L) != 0) {
                    if(viewModelLatestActivitiesCountGreater0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latestActivitiesError
                        viewModelLatestActivitiesError = viewModel.getLatestActivitiesError();
                    }
                if((dirtyFlags & 0x112L) != 0) {
                    if(viewModelLatestActivitiesError) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                    // read viewModel.latestActivitiesError ? View.VISIBLE : View.GONE
                viewModelLatestActivitiesErrorVisibility = ((viewModelLatestActivitiesError) ? (View.VISIBLE) : (View.GONE));
            }
            // The user chain is walked one link at a time. A null view model, user or relation
            // status leaves meToOther null, so the value stays null, isMe is false and the
            // "others" strings are chosen.
            if ((dirtyFlags & 0x107L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    if (viewModelUser != null) {
                        // read viewModel.user.relationStatus
                        viewModelUserRelationStatus = viewModelUser.getRelationStatus();
                    }
                    if (viewModelUserRelationStatus != null) {
                        // read viewModel.user.relationStatus.meToOther
                        viewModelMeToOther = viewModelUserRelationStatus.getMeToOther();
                    }
                    // Slot 0 is pointed at the current meToOther field so that setting a new value
                    // on it sets bit 0x1; passing null when the chain is broken drops the old
                    // registration.
                    updateRegistration(0, viewModelMeToOther);
                if (viewModelMeToOther != null) {
                    // read viewModel.user.relationStatus.meToOther.get()
                    viewModelMeToOtherGetValue = viewModelMeToOther.get();
                }

                // isMe holds only when the relation status is ProfileStatus.OWNER; it picks the
                // title, the empty-state text and whether mboundView10 is shown.
                viewModelIsMe = (viewModelMeToOtherGetValue) == (ProfileStatus.OWNER);
                if((dirtyFlags & 0x107L) != 0) {
                    if(viewModelIsMe) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                viewModelIsMeTitle = ((viewModelIsMe) ? (tvTitle.getResources().getString(R.string.profile_latest_activities_me)) : (tvTitle.getResources().getString(R.string.profile_latest_activities_others)));
                viewModelIsMeVisibility = ((viewModelIsMe) ? (View.VISIBLE) : (View.GONE));
                viewModelIsMeEmptyText = ((viewModelIsMe) ? (mboundView9.getResources().getString(R.string.profile_latest_activities_empty_me)) : (mboundView9.getResources().getString(R.string.profile_latest_activities_empty_others)));
            }
            // Outcome bit 0x100000 (contents visible) later triggers the count == 0 read, and
            // 0x400000000 (contents hidden) triggers reading the negated loading flag.
            if ((dirtyFlags & 0x17aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areContentsVisible
                        viewModelAreContentsVisible = viewModel.getAreContentsVisible();
                    }
                if((dirtyFlags & 0x17aL) != 0) {
                    if(viewModelAreContentsVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The negation feeds only the hidden-contents text, whose mask 0x12a leaves out
                // the count and error bits.
                if ((dirtyFlags & 0x12aL) != 0) {
                        // read !viewModel.areContentsVisible
                    viewModelAreContentsVisibleNot = !viewModelAreContentsVisible;
                    if((dirtyFlags & 0x12aL) != 0) {
                        if(viewModelAreContentsVisibleNot) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                }
            }
            // Outcome bit 0x200 (not loading) later causes the error flag to be read, because
            // loadingOrError falls back to the error value only when nothing is loading.
            if ((dirtyFlags & 0x11aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingLatestActivities
                        viewModelLoadingLatestActivities = viewModel.getLoadingLatestActivities();
                    }
                if((dirtyFlags & 0x11aL) != 0) {
                    if(viewModelLoadingLatestActivities) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(viewModelLoadingLatestActivities) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                        // read viewModel.loadingLatestActivities ? View.VISIBLE : View.GONE
                    viewModelLoadingLatestActivitiesVisibility = ((viewModelLoadingLatestActivities) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // A true result sets 0x400000, which later triggers rereading areContentsVisible for
            // the show-all view.
            if ((dirtyFlags & 0x1a2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userHasAnyActivity
                        viewModelUserHasAnyActivity = viewModel.getUserHasAnyActivity();
                    }
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(viewModelUserHasAnyActivity) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        // Either count above zero (0x4000) or any activity (0x400000) needs areContentsVisible for
        // the second half of an and, so it is reread here and its outcome bits refreshed.
        if ((dirtyFlags & 0x404000L) != 0) {
                if (viewModel != null) {
                    viewModelAreContentsVisible = viewModel.getAreContentsVisible();
                }
            if((dirtyFlags & 0x17aL) != 0) {
                if(viewModelAreContentsVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Contents hidden (0x400000000) needs the negated loading flag for
        // contentsHiddenAndNotLoading.
        if ((dirtyFlags & 0x400000000L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingLatestActivities = viewModel.getLoadingLatestActivities();
                }
            if((dirtyFlags & 0x11aL) != 0) {
                if(viewModelLoadingLatestActivities) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x10aL) != 0) {
                if(viewModelLoadingLatestActivities) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !viewModel.loadingLatestActivities
            viewModelLoadingLatestActivitiesNot = !viewModelLoadingLatestActivities;
        }
        if ((dirtyFlags & 0x162L) != 0) {
            // The list is VISIBLE only with at least one activity and visible contents; a count of
            // 0 or hidden contents gives GONE.
            countGreater0AndContentsVisible = ((viewModelLatestActivitiesCountGreater0) ? (viewModelAreContentsVisible) : (false));
            if((dirtyFlags & 0x162L) != 0) {
                if(countGreater0AndContentsVisible) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            listVisibility = ((countGreater0AndContentsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // The show-all view appears only if the user has any activity and contents are
            // visible.
            hasAnyActivityAndContentsVisible = ((viewModelUserHasAnyActivity) ? (viewModelAreContentsVisible) : (false));
            if((dirtyFlags & 0x1a2L) != 0) {
                if(hasAnyActivityAndContentsVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            showAllVisibility = ((hasAnyActivityAndContentsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12aL) != 0) {
            // The hidden-contents text shows only when contents are hidden and nothing is loading;
            // hidden while loading gives GONE.
            contentsHiddenAndNotLoading = ((viewModelAreContentsVisibleNot) ? (viewModelLoadingLatestActivitiesNot) : (false));
            if((dirtyFlags & 0x12aL) != 0) {
                if(contentsHiddenAndNotLoading) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            contentsHiddenVisibility = ((contentsHiddenAndNotLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // The count == 0 test is made only when contents are visible (0x100000), since
        // contentsVisibleAndEmpty is false otherwise whatever the count.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelLatestActivitiesCount = viewModel.getLatestActivitiesCount();
                }
                // read viewModel.latestActivitiesCount == 0
            viewModelLatestActivitiesCountEquals0 = (viewModelLatestActivitiesCount) == (0);
        }
        if ((dirtyFlags & 0x17aL) != 0) {
            // A false result sets 0x80000000 and a true one sets 0x4000000000; both later decide
            // how the loading flag is read.
            contentsVisibleAndEmpty = ((viewModelAreContentsVisible) ? (viewModelLatestActivitiesCountEquals0) : (false));
            if((dirtyFlags & 0x17aL) != 0) {
                if(contentsVisibleAndEmpty) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Loading is needed either as the fallback of emptyOrLoading (0x80000000) or negated for
        // emptyAndNotLoading (0x4000000000).
        if ((dirtyFlags & 0x4080000000L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingLatestActivities = viewModel.getLoadingLatestActivities();
                }
            if((dirtyFlags & 0x11aL) != 0) {
                if(viewModelLoadingLatestActivities) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x10aL) != 0) {
                if(viewModelLoadingLatestActivities) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                viewModelLoadingLatestActivitiesNot = !viewModelLoadingLatestActivities;
            }
        }
        if ((dirtyFlags & 0x17aL) != 0) {
            // emptyOrLoading is true when the visible list is empty or a load is running;
            // emptyAndNotLoading is true only when the visible list is empty and no load is
            // running.
            emptyOrLoading = ((contentsVisibleAndEmpty) ? (true) : (viewModelLoadingLatestActivities));
            emptyAndNotLoading = ((contentsVisibleAndEmpty) ? (viewModelLoadingLatestActivitiesNot) : (false));
            if((dirtyFlags & 0x17aL) != 0) {
                if(emptyOrLoading) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x17aL) != 0) {
                if(emptyAndNotLoading) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // The error flag is needed when loading is false (0x200), when emptyOrLoading is false
        // (0x2000000), or in negated form when the list is empty and idle (0x1000000000).
        if ((dirtyFlags & 0x1002000200L) != 0) {
                if (viewModel != null) {
                    viewModelLatestActivitiesError = viewModel.getLatestActivitiesError();
                }
            if((dirtyFlags & 0x112L) != 0) {
                if(viewModelLatestActivitiesError) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                    // read !viewModel.latestActivitiesError
                viewModelLatestActivitiesErrorNot = !viewModelLatestActivitiesError;
            }
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            // The frame holding the skeleton and the error icon is shown while loading or after an
            // error; with neither it is GONE.
            loadingOrError = ((viewModelLoadingLatestActivities) ? (true) : (viewModelLatestActivitiesError));
            if((dirtyFlags & 0x11aL) != 0) {
                if(loadingOrError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            loadingOrErrorVisibility = ((loadingOrError) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x17aL) != 0) {
            emptyOrLoadingOrError = ((emptyOrLoading) ? (true) : (viewModelLatestActivitiesError));
            emptyNotLoadingNoError = ((emptyAndNotLoading) ? (viewModelLatestActivitiesErrorNot) : (false));
            if((dirtyFlags & 0x17aL) != 0) {
                if(emptyOrLoadingOrError) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x17aL) != 0) {
                if(emptyNotLoadingNoError) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Worked case: count 3, contents visible, not loading and no error give
            // emptyOrLoadingOrError false, so the activities container is VISIBLE and the empty
            // state GONE. With count 0 instead, contentsVisibleAndEmpty is true, the container is
            // GONE, and emptyNotLoadingNoError makes the empty state VISIBLE.
            activitiesVisibility = ((emptyOrLoadingOrError) ? (View.GONE) : (View.VISIBLE));
            emptyVisibility = ((emptyNotLoadingNoError) ? (View.VISIBLE) : (View.GONE));
        }

        // Writing phase: each view is updated only when a bit of one of its inputs was set.
        if ((dirtyFlags & 0x107L) != 0) {
            this.mboundView10.setVisibility(viewModelIsMeVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelIsMeEmptyText);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelIsMeTitle);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            this.mboundView2.setVisibility(loadingOrErrorVisibility);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.mboundView21.getRoot().setVisibility(viewModelLoadingLatestActivitiesVisibility);
        }
        // Click listeners and nested scrolling are set only on a full rebind, because they depend
        // on no view-model value.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView3.setOnClickListener(mCallback17);
            this.mboundView7.setOnClickListener(mCallback18);

                // nested view scrolling supported from 21
                if (getBuildSdkInt() >= 21) {
                    // View.setNestedScrollingEnabled exists only from API 21.
                    this.mboundView6.setNestedScrollingEnabled(true);
                }
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.mboundView3.setVisibility(viewModelLatestActivitiesErrorVisibility);
        }
        if ((dirtyFlags & 0x12aL) != 0) {
            this.mboundView4.setVisibility(contentsHiddenVisibility);
        }
        if ((dirtyFlags & 0x17aL) != 0) {
            this.mboundView5.setVisibility(activitiesVisibility);
            this.mboundView8.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            this.mboundView6.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The adapter and layout manager are read and applied only for a new view model or a
            // full rebind; they are not observed for later changes.
            DataBindingUtilKt.loadAdapter(this.mboundView6, viewModelLatestActivitiesAdapter, null, false, viewModelLatestActivitiesLayoutManager, null);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            this.mboundView7.setVisibility(showAllVisibility);
        }
        // Runs the included skeleton binding's pending updates after this binding's own views are
        // written.
        executeBindingsOn(mboundView21);
    }

    /**
     * Both listeners call in here; mViewModel is copied to a local so the null check and the call
     * use the same instance.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Id 1 belongs to the error icon mboundView3, so tapping it calls
            // fetchLatestActivities(false) on the current model.
            case 1: {
                // viewModel.fetchLatestActivities(boolean)
                boolean viewModelFetchLatestActivitiesBoolean = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // A click with no view model bound does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModelFetchLatestActivitiesBoolean = false;

                    viewModel.fetchLatestActivities(viewModelFetchLatestActivitiesBoolean);
                }
                break;
            }
            // Id 2 belongs to mboundView7, the show-all view, which opens the user's activities
            // with the REVIEWS_AND_PHOTOS page type.
            case 2: {
                // viewModel.showUserActivities(ir.telraro.dunro.ui.profile.view.UserActivityPageType)
                ir.telraro.dunro.ui.profile.view.UserActivityPageType viewModelShowUserActivitiesUserActivityPageTypeReviewsAndPhotos = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModelShowUserActivitiesUserActivityPageTypeReviewsAndPhotos = ir.telraro.dunro.ui.profile.view.UserActivityPageType.REVIEWS_AND_PHOTOS;

                    viewModel.showUserActivities(viewModelShowUserActivitiesUserActivityPageTypeReviewsAndPhotos);
                }
                break;
            }
        }
    }
    // dirty flag: bits 0x1-0x80 mark changed observables, 0x100 requests a full rebind,
    // higher bits record intermediate results within executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
