/*
 * Binds one comment row's views to a CommentItemViewModel. setViewModel and the observable
 * callbacks only record what changed as bits in mDirtyFlags and mDirtyFlags2 and then request a
 * rebind. executeBindings later takes a snapshot of those bits, reads the view model and its
 * comment, and writes texts, images, visibilities, adapters and tint only for the groups whose
 * bits were set. Three observables are watched through registration slots 0, 1 and 2: the
 * liking-in-progress flag, the action-in-progress flag and the view model itself. Seven click
 * listeners route back into _internalCallbackOnClick by source id, which calls the matching
 * view-model action. The dirty words are shared between callers and the binding pass and are read
 * and written under synchronized(this).
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.telraro.dunro.dataaccess.model.StandardCommentModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.dataaccess.model.StandardRateModel;
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel;
import ir.telraro.dunro.dataaccess.model.StandardUserModel;
import ir.telraro.dunro.ui.business.view.CommentImagesAdapter;
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyAdapter;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

/**
 * Implements the generated OnClickListener.Listener so that each listener built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class SingleCommentItemBindingImpl extends SingleCommentItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no id-only views,
        // so mapBindings gets no extra data beyond the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags uses its low bits for inputs: 0x1 liking flag, 0x2 action flag, 0x4 view model,
     * 0x8, 0x10 and 0x20 for view-model properties 36, 56 and 143, and 0x40 for a full invalidate.
     * Its higher bits, and all of this second word, are set only inside executeBindings to record
     * which branch each condition took. In this word, 0x1 means the first like is shown, 0x2 means
     * there is no third question and 0x4 means there is one. Both words start as all ones, but
     * invalidateAll in the constructor replaces that value before any pass.
     */
    private long mDirtyFlags2 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundViewN fields hold views that the base binding class does not expose; N is the
     * view's index in the array built by mapBindings. mboundView13 shows the rating text: "-" or
     * the formatted average.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView13;
    /**
     * Shows the replies count inserted into a string resource; it is updated by its own group
     * (mask 0x4c), not by the main group.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView19;
    /**
     * mboundView23, 24 and 25 are the first, second and third like thumbnails; each is visible
     * only when likes are enabled in the UI settings and the list has enough items.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView23;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView24;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView25;
    /**
     * Visible only when the comment has at least one reply item, otherwise GONE.
     */
    @NonNull
    private final android.view.View mboundView27;
    /**
     * mboundView28 and mboundView7 share one visibility: VISIBLE while the action-in-progress flag
     * is true, GONE otherwise.
     */
    @NonNull
    private final android.view.View mboundView28;
    /**
     * Shows the comment's creation time as an interval string; it is hidden unless the UI settings
     * enable created-at.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Each listener is created once in the constructor and attached in executeBindings only on a
     * full invalidate (bit 0x40), so replacing the view model never needs to reattach them.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated root and fills a 29-slot array, indices 0 to 28, which the
     * private constructor then casts into each view field.
     */
    public SingleCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SingleCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots used by updateRegistration (0
        // liking, 1 action, 2 view model). The views that follow are handed to the base class by
        // fixed array index, so any renumbering of the layout's bound views must be matched in
        // these casts.
        super(bindingComponent, root, 3
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageButton) bindings[18]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[22]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[9]
            , (ir.telraro.android.view.MaterialProgressBar) bindings[21]
            );
        // The tags served only to locate the views during mapBindings, so clearing them leaves
        // each view's tag free for other uses.
        this.avatar.setTag(null);
        this.back.setTag(null);
        this.content.setTag(null);
        this.detail.setTag(null);
        this.like.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ir.telraro.dunro.widget.TextViewPlus) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (ir.telraro.dunro.widget.TextViewPlus) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (com.makeramen.roundedimageview.RoundedImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.makeramen.roundedimageview.RoundedImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.makeramen.roundedimageview.RoundedImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ir.telraro.android.view.MaterialProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.multiImage.setTag(null);
        this.name.setTag(null);
        this.option.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateNumber.setTag(null);
        this.replies.setTag(null);
        this.reply.setTag(null);
        this.replyCount.setTag(null);
        this.rq01.setTag(null);
        this.rq02.setTag(null);
        this.rq03.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        this.tvCommentProgress.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        // The field names do not match their source ids. Here mCallback4 gets 6, mCallback2 gets
        // 7, mCallback1 gets 4, mCallback5 gets 5, mCallback3 gets 2, mCallback6 gets 3 and
        // mCallback7 gets 1. _internalCallbackOnClick switches on these ids, not on the field
        // names.
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because the first pass it schedules is the
        // one that attaches them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x40 alone makes every group in executeBindings run, because each
     * group mask (0x45, 0x44, 0x46, 0x4c, 0x64, 0x54) contains it, and it is the only bit that
     * attaches the click listeners. The second word is cleared because its bits are recomputed
     * during the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports true while either word holds any bit. executeBindings zeroes both at its start, so
     * this turns false as soon as a pass begins, unless a change arrives during the pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 62 is accepted; any other id returns false and changes nothing. A value of
     * another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding id of viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel ViewModel) {
        // Moving slot 2 to the new object makes its later property changes arrive in
        // onViewModelChanged. Then bit 0x4 marks every view-model-dependent group dirty. Passing
        // null clears the slot, and the next pass binds defaults: null texts, a replies count of
        // "0", a like count of "0" and the optional views hidden.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Returning true tells the base
     * class to schedule a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLikingInProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onActionInProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the change notice an ObservableBoolean sends when its value changes. It only
     * sets bit 0x1, which reruns the like and progress visibility group (mask 0x45).
     */
    private boolean onLikingInProgressChanged(androidx.databinding.ObservableBoolean LikingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which reruns only the option and action-progress group (mask 0x46).
     */
    private boolean onActionInProgressChanged(androidx.databinding.ObservableBoolean ActionInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id maps to one bit and one narrow group: 36 sets 0x8 for the replies count
     * text (mask 0x4c), 56 sets 0x10 for the like tint (0x54) and 143 sets 0x20 for the like count
     * text (0x64). Any other property id is ignored and returns false.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel ViewModel, int fieldId) {
        // 0 is the whole object, the other ids are bindable properties of the view model
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass snapshots and zeroes both dirty words under the lock, so a change arriving
     * mid-pass schedules a new pass instead of being lost. It then computes every value into
     * locals and writes views group by group. Locals start at null, 0 or false, and a group whose
     * mask misses the snapshot leaves its views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Read once so that the whole pass works from one view model, even if setViewModel runs
        // meanwhile.
        CommentItemViewModel viewModel = mViewModel;
        int viewModelCommentLikeItemsSize = 0;
        StandardRateModel viewModelCommentUserRate = null;
        boolean viewModelUiSettingsShowLikes = false;
        double viewModelCommentUserRateAverage = 0;
        boolean averageBelowOne = false;
        boolean hasThreeLikes = false;
        boolean hasFirstQuestion = false;
        boolean hasThirdQuestion = false;
        boolean hasSecondQuestion = false;
        boolean hasTwoLikes = false;
        String viewModelCommentContent = null;
        boolean hasLikes = false;
        CommentReplyAdapter viewModelCommentReplyAdapter = null;
        float backMargin = 0;
        String repliesCountText = null;
        String commentLikeCountText = null;
        int repliesVisibility = 0;
        String viewModelHelpedUserCountString = null;
        int multiImageVisibility = 0;
        int detailVisibility = 0;
        String viewModelCommentUserName = null;
        List<StandardMediaModel> viewModelCommentLikeItems = null;
        long viewModelCommentCreatedAt = 0;
        String avatarThumbnail = null;
        int contentVisibility = 0;
        List<StandardRateQuestionModel> viewModelCommentUserRateQuestions = null;
        int rateNumberVisibility = 0;
        int titleVisibility = 0;
        int createdAtVisibility = 0;
        int rateBusinessVisibility = 0;
        int rq01Visibility = 0;
        int rq03Visibility = 0;
        int rq02Visibility = 0;
        CommentImagesAdapter viewModelImagesAdapter = null;
        LinearLayoutManager viewModelImagesLayoutManager = null;
        int likeTintColor = 0;
        int optionVisibility = 0;
        int commentProgressVisibility = 0;
        String viewModelCommentTitle = null;
        int likeVisibility = 0;
        int actionProgressVisibility = 0;

        // 0x7f covers all seven input bits; when none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs on a liking-flag change, a new view model or a full invalidate. The flag object
            // is re-registered in slot 0 on every run because a new view model may hold a
            // different instance; a missing instance clears the slot and the flag reads as false.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableBoolean viewModelLikingInProgress = null;
                boolean viewModelLikingInProgressGet = false;
                if (viewModel != null) {
                    // read viewModel.likingInProgress
                    viewModelLikingInProgress = viewModel.getLikingInProgress();
                }
                updateRegistration(0, viewModelLikingInProgress);
                if (viewModelLikingInProgress != null) {
                    // read viewModel.likingInProgress.get()
                    viewModelLikingInProgressGet = viewModelLikingInProgress.get();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelLikingInProgressGet) {
                        dirtyFlags |= 0x1000000000000000L | 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L | 0x2000000000000000L;
                    }
                }
                // INVISIBLE keeps the like button's layout space, while the progress view uses
                // GONE when idle and takes no space.
                likeVisibility = viewModelLikingInProgressGet ? View.INVISIBLE : View.VISIBLE;
                commentProgressVisibility = viewModelLikingInProgressGet ? View.VISIBLE : View.GONE;
            }
            // The main group runs only for bit 0x4 or 0x40: setViewModel, invalidateAll, or a
            // whole-object change (field id 0) on the view model. It reads the comment and UI
            // settings and derives every text, visibility and list-size condition. Edits inside
            // the comment object reach the views only through one of those triggers.
            if ((dirtyFlags & 0x44L) != 0) {
                StandardCommentModel viewModelComment = null;
                CommentItemViewModel.UiSettings viewModelUiSettings = null;
                boolean viewModelShowPointer = false;
                if (viewModel != null) {
                    // read viewModel.commentReplyAdapter
                    viewModelCommentReplyAdapter = viewModel.getCommentReplyAdapter();
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                    // read viewModel.helpedUserCountString
                    viewModelHelpedUserCountString = viewModel.getHelpedUserCountString();
                    // read viewModel.uiSettings
                    viewModelUiSettings = viewModel.getUiSettings();
                    // read viewModel.showPointer
                    viewModelShowPointer = viewModel.getShowPointer();
                    // read viewModel.imagesAdapter
                    viewModelImagesAdapter = viewModel.getImagesAdapter();
                    // read viewModel.imagesLayoutManager
                    viewModelImagesLayoutManager = viewModel.getImagesLayoutManager();
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= viewModelShowPointer ? 0x400000L : 0x200000L;
                }
                // Resolves the dp12 dimension to pixels when showPointer is true and dp0
                // otherwise. The value is passed to setMargin as its first margin argument, with
                // the other two left null.
                backMargin = back.getResources()
                        .getDimension(viewModelShowPointer ? ir.telraro.R.dimen.dp12 : ir.telraro.R.dimen.dp0);

                List<StandardMediaModel> viewModelCommentImages = null;
                int viewModelCommentTotalViews = 0;
                StandardUserModel viewModelCommentUser = null;
                List<StandardCommentModel> viewModelCommentReplyItems = null;
                // With no comment, every comment-derived value keeps its default: texts null,
                // sizes 0 and the average 0. That hides content, title, images, replies and likes,
                // and shows "-" for the rating.
                if (viewModelComment != null) {
                    viewModelCommentContent = viewModelComment.getContent();
                    viewModelCommentImages = viewModelComment.getImages();
                    viewModelCommentTotalViews = viewModelComment.getTotalViews();
                    viewModelCommentUserRate = viewModelComment.getUserRate();
                    viewModelCommentUser = viewModelComment.getUser();
                    viewModelCommentLikeItems = viewModelComment.getLikeItems();
                    viewModelCommentTitle = viewModelComment.getTitle();
                    viewModelCommentCreatedAt = viewModelComment.getCreatedAt();
                    viewModelCommentReplyItems = viewModelComment.getReplyItems();
                }
                boolean viewModelUiSettingsShowCreatedAt = false;
                if (viewModelUiSettings != null) {
                    viewModelUiSettingsShowCreatedAt = viewModelUiSettings.getShowCreatedAt();
                    viewModelUiSettingsShowLikes = viewModelUiSettings.getShowLikes();
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= viewModelUiSettingsShowCreatedAt ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (viewModelUiSettingsShowLikes) {
                        dirtyFlags |= 0x1000000000L | 0x100000000000L | 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L | 0x80000000000L | 0x80000000000000L;
                    }
                }
                // Only a total view count of exactly 0 hides detail; any other value, negative
                // included, shows it with helpedUserCountString as its text.
                boolean noViews = viewModelCommentTotalViews == 0;
                createdAtVisibility = viewModelUiSettingsShowCreatedAt ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= noViews ? 0x4000000000L : 0x2000000000L;
                }
                // A null content, image list, title or reply list counts as length or size 0 and
                // so is treated as absent.
                int viewModelCommentContentLength = viewModelCommentContent != null ? viewModelCommentContent.length() : 0;
                int viewModelCommentImagesSize = viewModelCommentImages != null ? viewModelCommentImages.size() : 0;
                if (viewModelCommentUserRate != null) {
                    viewModelCommentUserRateAverage = viewModelCommentUserRate.getAverage();
                    viewModelCommentUserRateQuestions = viewModelCommentUserRate.getQuestions();
                }
                StandardMediaModel viewModelCommentUserAvatar = null;
                if (viewModelCommentUser != null) {
                    viewModelCommentUserAvatar = viewModelCommentUser.getAvatar();
                    viewModelCommentUserName = viewModelCommentUser.getName();
                }
                if (viewModelCommentLikeItems != null) {
                    viewModelCommentLikeItemsSize = viewModelCommentLikeItems.size();
                }
                int viewModelCommentTitleLength = viewModelCommentTitle != null ? viewModelCommentTitle.length() : 0;
                int viewModelCommentReplyItemsSize = viewModelCommentReplyItems != null ? viewModelCommentReplyItems.size() : 0;
                detailVisibility = noViews ? View.GONE : View.VISIBLE;
                boolean hasContent = viewModelCommentContentLength > 0;
                boolean hasImages = viewModelCommentImagesSize > 0;
                // An average below 1.0, such as 0.99 or the 0 left by a missing user rate, counts
                // as unrated: rateBusiness becomes GONE, rateNumber INVISIBLE and mboundView13
                // shows "-". An average of 1.0 or more shows both views and the formatted number.
                averageBelowOne = viewModelCommentUserRateAverage < 1.0;
                // With 2 like items, hasLikes and hasTwoLikes are true and hasThreeLikes is false,
                // so only items 0 and 1 are read further down.
                hasLikes = viewModelCommentLikeItemsSize > 0;
                hasThreeLikes = viewModelCommentLikeItemsSize > 2;
                hasTwoLikes = viewModelCommentLikeItemsSize > 1;
                boolean hasTitle = viewModelCommentTitleLength > 0;
                boolean hasReplies = viewModelCommentReplyItemsSize > 0;
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasContent ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasImages ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    // Of these bits, 0x2000000000000 (average at least 1) is the one that later
                    // allows the average to be formatted.
                    if (averageBelowOne) {
                        dirtyFlags |= 0x10000000000L | 0x4000000000000L | 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L | 0x2000000000000L | 0x200000000000000L;
                    }
                }
                // The true-branch bits 0x40000000, 0x100000000 and 0x400000000 are what later
                // allow like items 0, 1 and 2 to be read.
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasLikes ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasThreeLikes ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasTwoLikes ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasTitle ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= hasReplies ? 0x4000L : 0x2000L;
                }
                int viewModelCommentUserRateQuestionsSize = 0;
                if (viewModelCommentUserRateQuestions != null) {
                    viewModelCommentUserRateQuestionsSize = viewModelCommentUserRateQuestions.size();
                }
                // A user with no avatar gives a null thumbnail, which is passed to loadUrl as is.
                avatarThumbnail = viewModelCommentUserAvatar != null ? viewModelCommentUserAvatar.getThumbnail() : null;
                contentVisibility = hasContent ? View.VISIBLE : View.GONE;
                multiImageVisibility = hasImages ? View.VISIBLE : View.GONE;
                rateNumberVisibility = averageBelowOne ? View.INVISIBLE : View.VISIBLE;
                rateBusinessVisibility = averageBelowOne ? View.GONE : View.VISIBLE;
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                repliesVisibility = hasReplies ? View.VISIBLE : View.GONE;
                // With 2 questions, rq01 and rq02 are VISIBLE and rq03 GONE; question items are
                // fetched later only for indices below the list size.
                hasFirstQuestion = viewModelCommentUserRateQuestionsSize > 0;
                hasThirdQuestion = viewModelCommentUserRateQuestionsSize > 2;
                hasSecondQuestion = viewModelCommentUserRateQuestionsSize > 1;
                // These bits gate the indexed question reads after this group. 0x4000000 covers
                // question 0, 0x10000000000000 question 1 and the second word's 0x4 question 2.
                // The absent bits 0x2000000, 0x8000000000000 and the second word's 0x2 instead
                // allow the user rate's own emoji icon to be read as a fallback.
                if ((dirtyFlags & 0x44L) != 0) {
                    if (hasFirstQuestion) {
                        dirtyFlags |= 0x100L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (hasThirdQuestion) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags2 |= 0x4L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags2 |= 0x2L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (hasSecondQuestion) {
                        dirtyFlags |= 0x1000000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L | 0x8000000000000L;
                    }
                }
                rq01Visibility = hasFirstQuestion ? View.VISIBLE : View.GONE;
                rq03Visibility = hasThirdQuestion ? View.VISIBLE : View.GONE;
                rq02Visibility = hasSecondQuestion ? View.VISIBLE : View.GONE;
            }
            // Runs on an action-flag change, a new view model or a full invalidate, re-registering
            // the flag in slot 1 for the same reason as slot 0. While the flag is true, the
            // progress views show and option turns INVISIBLE, keeping its space.
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableBoolean viewModelActionInProgress = null;
                boolean viewModelActionInProgressGet = false;
                if (viewModel != null) {
                    // read viewModel.actionInProgress
                    viewModelActionInProgress = viewModel.getActionInProgress();
                }
                updateRegistration(1, viewModelActionInProgress);
                if (viewModelActionInProgress != null) {
                    // read viewModel.actionInProgress.get()
                    viewModelActionInProgressGet = viewModelActionInProgress.get();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (viewModelActionInProgressGet) {
                        dirtyFlags |= 0x400L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800000L;
                    }
                }
                actionProgressVisibility = viewModelActionInProgressGet ? View.VISIBLE : View.GONE;
                optionVisibility = viewModelActionInProgressGet ? View.INVISIBLE : View.VISIBLE;
            }
            // Runs on property 36, a new view model or a full invalidate. The count is turned into
            // a String before formatting, for example 5 into "5", so the resource's placeholder
            // must accept a String; with no view model the count is 0.
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.repliesCount
                String viewModelRepliesCount = String.valueOf(viewModel != null ? viewModel.getRepliesCount() : 0);
                repliesCountText = String.format(mboundView19.getResources().getString(ir.telraro.R.string.business_comments_replies_count),
                        viewModelRepliesCount);
            }
            // Runs on property 143, a new view model or a full invalidate. The resulting text is
            // written into replyCount further down.
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.commentLikeCount
                commentLikeCountText = String.valueOf(viewModel != null ? viewModel.getCommentLikeCount() : 0);
            }
            // Runs on property 56, a new view model or a full invalidate. The tint colour is
            // resolved through the like view: primary_pink when liked by the user,
            // primary_icon_color_light otherwise.
            if ((dirtyFlags & 0x54L) != 0) {
                boolean viewModelIsLikedByUser = false;
                if (viewModel != null) {
                    // read viewModel.isLikedByUser
                    viewModelIsLikedByUser = viewModel.isLikedByUser();
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    dirtyFlags |= viewModelIsLikedByUser ? 0x400000000000L : 0x200000000000L;
                }
                likeTintColor = ViewDataBinding.getColorFromResource(this.like, viewModelIsLikedByUser
                        ? ir.telraro.R.color.primary_pink : ir.telraro.R.color.primary_icon_color_light);
            }
        }

        // the list items below are only read when the size checks above allowed it
        int secondQuestionEmojiIcon = 0;
        // Bit 0x10000000000000 is set only on the hasSecondQuestion branch. A null element at
        // index 1 leaves the icon at 0.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            StandardRateQuestionModel question = viewModelCommentUserRateQuestions != null ? viewModelCommentUserRateQuestions.get(1) : null;
            if (question != null) {
                secondQuestionEmojiIcon = question.getEmojiIcon();
            }
        }
        String firstLikeItemThumbnail = null;
        // Bit 0x40000000 is set only when there is at least one like item; a null element leaves
        // the thumbnail null.
        if ((dirtyFlags & 0x40000000L) != 0) {
            StandardMediaModel likeItem = viewModelCommentLikeItems != null ? viewModelCommentLikeItems.get(0) : null;
            if (likeItem != null) {
                firstLikeItemThumbnail = likeItem.getThumbnail();
            }
        }
        String secondLikeItemThumbnail = null;
        // Bit 0x100000000 is set only when there are at least two like items.
        if ((dirtyFlags & 0x100000000L) != 0) {
            StandardMediaModel likeItem = viewModelCommentLikeItems != null ? viewModelCommentLikeItems.get(1) : null;
            if (likeItem != null) {
                secondLikeItemThumbnail = likeItem.getThumbnail();
            }
        }
        int thirdQuestionEmojiIcon = 0;
        // The second word's bit 0x4 is set only when there are at least three questions.
        if ((dirtyFlags2 & 0x4L) != 0) {
            StandardRateQuestionModel question = viewModelCommentUserRateQuestions != null ? viewModelCommentUserRateQuestions.get(2) : null;
            if (question != null) {
                thirdQuestionEmojiIcon = question.getEmojiIcon();
            }
        }
        int firstQuestionEmojiIcon = 0;
        // Bit 0x4000000 is set only when there is at least one question.
        if ((dirtyFlags & 0x4000000L) != 0) {
            StandardRateQuestionModel question = viewModelCommentUserRateQuestions != null ? viewModelCommentUserRateQuestions.get(0) : null;
            if (question != null) {
                firstQuestionEmojiIcon = question.getEmojiIcon();
            }
        }

        int firstLikeVisibility = 0;
        int thirdLikeVisibility = 0;
        int secondLikeVisibility = 0;
        // A like slot is shown only when the UI settings allow likes and the list is long enough.
        // With showLikes false, all three thumbnails are GONE whatever the count.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean showFirstLike = viewModelUiSettingsShowLikes ? hasLikes : false;
            boolean showSecondLike = viewModelUiSettingsShowLikes ? hasTwoLikes : false;
            boolean showThirdLike = viewModelUiSettingsShowLikes ? hasThreeLikes : false;
            if ((dirtyFlags & 0x44L) != 0) {
                if (showFirstLike) {
                    dirtyFlags2 |= 0x1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= showSecondLike ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= showThirdLike ? 0x10000000L : 0x8000000L;
            }
            firstLikeVisibility = showFirstLike ? View.VISIBLE : View.GONE;
            thirdLikeVisibility = showThirdLike ? View.VISIBLE : View.GONE;
            secondLikeVisibility = showSecondLike ? View.VISIBLE : View.GONE;
        }
        String viewModelAverageRateText = null;
        // Formatted only for an average of at least 1. String.format uses the default locale, so
        // 3.46 gives "3.5" or "3,5" depending on it.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            viewModelAverageRateText = String.format("%.1f", Double.valueOf(viewModelCommentUserRateAverage));
        }
        String thirdLikeItemThumbnail = null;
        if ((dirtyFlags & 0x400000000L) != 0) {
            StandardMediaModel likeItem = viewModelCommentLikeItems != null ? viewModelCommentLikeItems.get(2) : null;
            if (likeItem != null) {
                thirdLikeItemThumbnail = likeItem.getThumbnail();
            }
        }
        int viewModelCommentUserRateEmojiIcon;
        // The user rate's own emoji icon is read only when some question slot lacks a question
        // (bit 0x2000000 or 0x8000000000000, or the second word's 0x2) and a user rate exists;
        // otherwise it stays 0.
        if ((dirtyFlags & 0x8000002000000L) == 0 && (dirtyFlags2 & 0x2L) == 0 || viewModelCommentUserRate == null) {
            viewModelCommentUserRateEmojiIcon = 0;
        } else {
            viewModelCommentUserRateEmojiIcon = viewModelCommentUserRate.getEmojiIcon();
        }

        String firstLikeThumbnail = null;
        String rateNumberText = null;
        String thirdLikeThumbnail = null;
        String secondLikeThumbnail = null;
        int rq03Icon = 0;
        int rq02Icon = 0;
        int rq01Icon = 0;
        // A like slot without an item gets "" rather than null. Each question slot without a
        // question falls back to the user rate's emoji icon: with one question, rq01 shows
        // question 0's icon, while rq02 and rq03 get the rate icon but stay GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            firstLikeThumbnail = hasLikes ? firstLikeItemThumbnail : "";
            rateNumberText = averageBelowOne ? "-" : viewModelAverageRateText;
            thirdLikeThumbnail = hasThreeLikes ? thirdLikeItemThumbnail : "";
            secondLikeThumbnail = hasTwoLikes ? secondLikeItemThumbnail : "";
            rq03Icon = hasThirdQuestion ? thirdQuestionEmojiIcon : viewModelCommentUserRateEmojiIcon;
            rq02Icon = hasSecondQuestion ? secondQuestionEmojiIcon : viewModelCommentUserRateEmojiIcon;
            rq01Icon = hasFirstQuestion ? firstQuestionEmojiIcon : viewModelCommentUserRateEmojiIcon;
        }

        // The listeners are attached only on a full invalidate. Each one reads mViewModel when
        // clicked, so a later setViewModel is picked up without reattaching.
        if ((dirtyFlags & 0x40L) != 0) {
            // listeners
            this.avatar.setOnClickListener(mCallback3);
            this.like.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback7);
            this.name.setOnClickListener(mCallback6);
            this.option.setOnClickListener(mCallback1);
            this.reply.setOnClickListener(mCallback4);
            this.share.setOnClickListener(mCallback5);
        }
        // Writes everything the main group computed. All of these views change together whenever
        // bit 0x4 or 0x40 was set.
        if ((dirtyFlags & 0x44L) != 0) {
            DataBindingUtilKt.loadUrl(this.avatar, avatarThumbnail, false, null);
            DataBindingUtilKt.setMargin(this.back, Float.valueOf(backMargin), null, null);
            TextViewBindingAdapter.setText(this.content, viewModelCommentContent);
            this.content.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.detail, viewModelHelpedUserCountString);
            this.detail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, rateNumberText);
            this.mboundView23.setVisibility(firstLikeVisibility);
            DataBindingUtilKt.loadUrl(this.mboundView23, firstLikeThumbnail, false, null);
            this.mboundView24.setVisibility(secondLikeVisibility);
            DataBindingUtilKt.loadUrl(this.mboundView24, secondLikeThumbnail, false, null);
            this.mboundView25.setVisibility(thirdLikeVisibility);
            DataBindingUtilKt.loadUrl(this.mboundView25, thirdLikeThumbnail, false, null);
            this.mboundView27.setVisibility(repliesVisibility);
            this.mboundView4.setVisibility(createdAtVisibility);
            DataBindingUtilKt.setTextAsIntervalDateString(this.mboundView4, viewModelCommentCreatedAt);
            this.multiImage.setVisibility(multiImageVisibility);
            // The images list gets both its adapter and its layout manager from the view model;
            // the replies list below gets only an adapter, with no layout manager passed.
            DataBindingUtilKt.loadAdapter(this.multiImage, viewModelImagesAdapter, null, false, viewModelImagesLayoutManager, null);
            TextViewBindingAdapter.setText(this.name, viewModelCommentUserName);
            this.rateBusiness.setVisibility(rateBusinessVisibility);
            this.rateNumber.setVisibility(rateNumberVisibility);
            DataBindingUtilKt.loadAdapter(this.replies, viewModelCommentReplyAdapter, null, false, null, null);
            this.rq01.setVisibility(rq01Visibility);
            // Each icon is set even when its slot is GONE, so the slot already holds the right
            // image when a later pass shows it.
            this.rq01.setImageResource(rq01Icon);
            this.rq02.setVisibility(rq02Visibility);
            this.rq02.setImageResource(rq02Icon);
            this.rq03.setVisibility(rq03Visibility);
            this.rq03.setImageResource(rq03Icon);
            TextViewBindingAdapter.setText(this.title, viewModelCommentTitle);
            this.title.setVisibility(titleVisibility);
        }
        // setImageTintList exists only from API 21, so on older builds the tint is skipped and the
        // icon keeps its own colour.
        if ((dirtyFlags & 0x54L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.like.setImageTintList(Converters.convertColorToColorStateList(likeTintColor));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.like.setVisibility(likeVisibility);
            // replyCount shares the like button's visibility, so both turn INVISIBLE while a like
            // is in progress.
            this.replyCount.setVisibility(likeVisibility);
            this.tvCommentProgress.setVisibility(commentProgressVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Changes only through property 36, a new view model or a full invalidate,
            // independently of the main group.
            TextViewBindingAdapter.setText(this.mboundView19, repliesCountText);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Uses the same visibility for both progress views, computed from the action flag.
            this.mboundView28.setVisibility(actionProgressVisibility);
            this.mboundView7.setVisibility(actionProgressVisibility);
            this.option.setVisibility(optionVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // replyCount shows the comment like count, while the replies count goes to
            // mboundView19.
            TextViewBindingAdapter.setText(this.replyCount, commentLikeCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CommentItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids map to actions: 1 root row shows all replies, 2 avatar and 3 name both open
        // the user profile, 4 option opens the menu, 5 share, 6 reply shows the reply view, and 7
        // like likes the comment. A click while no view model is bound does nothing, and an
        // unknown id falls through.
        switch (sourceId) {
            case 1: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAllReplies();
                }
                break;
            }
            case 2: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUserProfile();
                }
                break;
            }
            case 3: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUserProfile();
                }
                break;
            }
            case 4: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Of all the actions, only openMenu is passed the clicked view.
                    viewModel.openMenu(callbackArg_0);
                }
                break;
            }
            case 5: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.share();
                }
                break;
            }
            case 6: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showReplyView();
                }
                break;
            }
            case 7: {
                // inlined boolean for: viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.likeComment();
                }
                break;
            }
        }
    }
}
