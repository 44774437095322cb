/*
 * Binds one comment row of a list to a CommentItemViewModel through the Android data binding
 * library. It locates the row's 45 views, watches the view model and three of its
 * ObservableBoolean flags, and copies derived text, images, margins and visibilities onto the
 * views. Changes arrive through setViewModel or onFieldChange; each of these only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and recomputes only the groups whose masks they touch. Clicks go through numbered
 * OnClickListener stubs back into _internalCallbackOnClick, which forwards each one to a single
 * view model action.
 */
package ir.telraro.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardCommentModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel;
import ir.telraro.dunro.dataaccess.model.StandardRateModel;
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel;
import ir.telraro.dunro.dataaccess.model.StandardUserModel;
import ir.telraro.dunro.ui.business.view.CommentImagesAdapter;
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyAdapter;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.ui.comment.viewmodel.CommentType;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.util.EnumUtilKt;
import ir.telraro.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that every click stub built in the constructor reports
 * back here with its source id. Inherited fields such as like, content, replies and option come
 * from CommentItemBinding. The private finals below hold the views the base type does not expose.
 */
public class CommentItemBindingImpl extends CommentItemBinding implements OnClickListener.Listener {

    /**
     * Null because the row includes no other layouts, so mapBindings has nothing to splice in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings still places them in the
     * bindings array, at the slots given in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work in the low byte: 0x1 expanded, 0x2 action progress, 0x4 the view
     * model or its whole-object change, and 0x8 liking progress. 0x10, 0x20 and 0x40 stand for
     * three single properties of the view model, and 0x80 for a full rebind. Every read and write
     * of the field happens inside synchronized(this). Higher bits are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. Outside executeBindings it is only ever reset to zero, so its bits matter
     * only on the local copy that executeBindings fills in while it chooses branches.
     */
    private long mDirtyFlags_1 = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 43 holds the user-info group and slot 44 the divider. Both are handed to the base
        // constructor but receive no bound values.
        sViewsWithIds.put(ir.telraro.R.id.vgUserInfo, 43);
        sViewsWithIds.put(ir.telraro.R.id.divider, 44);
    }

    /**
     * The fields from here down to commentLayout are views the base binding does not expose. They
     * are filled from fixed slots of the bindings array in the private constructor and are
     * reachable only through this class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView pointerIcon;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus createdAtText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus createdAtLabel;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus ratingText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus repliesCountText;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView firstLikeImage;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView secondLikeImage;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView thirdLikeImage;
    @NonNull
    private final android.view.View firstSeparator;
    @NonNull
    private final android.view.View secondSeparator;
    @NonNull
    private final android.view.View neighbourhoodSeparator;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus neighbourhoodName;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout neighbourhoodLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout businessLayout;
    @NonNull
    private final android.widget.LinearLayout commentLayout;
    /**
     * Each callback field wraps one source id, and the field suffix does not always match that id:
     * mCallback1 carries id 3 and mCallback3 carries id 1. Trace a click by the id passed at
     * construction, not by the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 45-slot array, one slot
     * per tagged or id-listed view. The private constructor then casts those slots into typed
     * fields.
     */
    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to the base constructor is the number of observable slots, matching
     * localFieldId 0 to 3 in onFieldChange. The order of the cast slots must match the base class
     * constructor's parameter order. Reordering either side hands views to the wrong fields, which
     * binds the wrong widget or throws ClassCastException where the types differ.
     */
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[22]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[16]
                , (android.view.View) bindings[44]
                , (android.view.View) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (ir.telraro.android.view.BusinessRateView) bindings[4]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[39]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[21]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
                , (ir.telraro.android.view.MaterialProgressBar) bindings[33]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[14]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[23]
                , (android.view.View) bindings[6]
                , (android.widget.RelativeLayout) bindings[43]
        );
        // Clearing each tag removes the markers mapBindings used to find the view, so any later
        // use of view tags does not see them.
        this.back.setTag(null);
        this.businessLogo.setTag(null);
        this.content.setTag(null);
        this.detail.setTag(null);
        this.end.setTag(null);
        this.like.setTag(null);
        // Slot 0 is the row's root LinearLayout, so commentLayout is the whole item.
        this.commentLayout = (android.widget.LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.neighbourhoodLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.neighbourhoodLayout.setTag(null);
        this.businessLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.businessLayout.setTag(null);
        this.pointerIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.pointerIcon.setTag(null);
        this.createdAtText = (ir.telraro.dunro.widget.TextViewPlus) bindings[15];
        this.createdAtText.setTag(null);
        this.createdAtLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[17];
        this.createdAtLabel.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.ratingText = (ir.telraro.dunro.widget.TextViewPlus) bindings[25];
        this.ratingText.setTag(null);
        this.repliesCountText = (ir.telraro.dunro.widget.TextViewPlus) bindings[31];
        this.repliesCountText.setTag(null);
        this.firstLikeImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[35];
        this.firstLikeImage.setTag(null);
        this.secondLikeImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[36];
        this.secondLikeImage.setTag(null);
        this.thirdLikeImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[37];
        this.thirdLikeImage.setTag(null);
        this.firstSeparator = (android.view.View) bindings[40];
        this.firstSeparator.setTag(null);
        this.secondSeparator = (android.view.View) bindings[42];
        this.secondSeparator.setTag(null);
        this.neighbourhoodSeparator = (android.view.View) bindings[8];
        this.neighbourhoodSeparator.setTag(null);
        this.neighbourhoodName = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.neighbourhoodName.setTag(null);
        this.multiImage.setTag(null);
        this.option.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        this.rateNumber.setTag(null);
        this.replies.setTag(null);
        this.reply.setTag(null);
        this.replyCount.setTag(null);
        this.rq01.setTag(null);
        this.rq02.setTag(null);
        this.rq03.setTag(null);
        this.share.setTag(null);
        this.showAllComment.setTag(null);
        this.title.setTag(null);
        this.tvBusinessTitle.setTag(null);
        this.tvCommentProgress.setTag(null);
        this.tvDistance.setTag(null);
        this.tvUserName.setTag(null);
        this.userAvatar.setTag(null);
        this.userRateBusiness.setTag(null);
        this.vDistanceSeparator.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Starts with every group dirty, so the first executeBindings fills all views even before
        // setViewModel is called. In that case the view model is null and every value falls back
        // to its null default.
        invalidateAll();
    }

    /**
     * Sets only 0x80, which is part of every mask tested in executeBindings. This forces each
     * group to recompute and also reattaches the click listeners. mDirtyFlags_1 is zeroed because
     * its bits are derived afresh on each pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains in either word. executeBindings clears both, so this
     * turns false right after a pass unless a change arrived during it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 62, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id is refused with false so the caller can report an unknown variable. A value of the
     * wrong type for id 62 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(2, ...) moves the slot-2 listener from the old view model to the new one,
     * so property changes on it reach onViewModelChanged. Setting 0x4 dirties every group, because
     * 0x4 is part of every mask and every value is read from the view model.
     */
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Dispatches a change notice by the registration slot it came from. Slots 0, 1 and 3 are the
     * ObservableBoolean fields fetched inside executeBindings, and slot 2 is the view model
     * itself. Returning true tells the base class to schedule a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onActionInProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel) object, fieldId);
            case 3 :
                return onLikingInProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notice an ObservableBoolean sends when set. It marks 0x1,
     * which only masks 0x85 and 0xff test, so only the expanded state and the content text are
     * redone.
     */
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which masks 0x86 and 0x8e test. As a result only the action progress bar, the
     * second separator, the option button and the rate-only check are redone.
     */
    private boolean onActionInProgressChanged(androidx.databinding.ObservableBoolean ViewModelActionInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 means the whole view model changed, and it dirties everything through 0x4. The three
     * named fields get narrower bits. 36 sets 0x10, caught by mask 0x94 (the replies group). 56
     * sets 0x20, caught by 0xa4 (the like tint). 143 sets 0x40, caught by 0xc4 (the like count
     * text). Any other field id returns false and schedules nothing.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 36: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 143: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x8, which masks 0x8c and 0x8e test, so the visibilities of like, replyCount and
     * tvCommentProgress are redone.
     */
    private boolean onLikingInProgressChanged(androidx.databinding.ObservableBoolean ViewModelLikingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the view model into locals for each dirty group, derive
     * visibilities and texts, then push them to views under the same masks. Each two-way choice
     * records its outcome as one of a pair of high bits in the local dirtyFlags or dirtyFlags_1.
     * Later stages test those bits to decide whether a lookup such as get(1) is needed at all.
     * These high bits live only in the locals and vanish when the method returns.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        // Takes a snapshot and clears the fields in one locked step. A change that arrives while
        // views are being updated therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once into a local so the whole pass works on one view model, even if setViewModel
        // runs meanwhile.
        CommentItemViewModel viewModel = mViewModel;
        // 8 is View.GONE. Throughout this method 0 is VISIBLE and 4 is INVISIBLE, which hides a
        // view but keeps its space.
        int goneVisibility = 8;
        CommentItemViewModel.UiSettings viewModelUiSettings;
        int viewModelRepliesCount;
        double userRateAverage;
        int likeTintColor;
        String commentContent;
        int hasShowBusiness;
        boolean showCreatedAt;
        boolean showHelpedUsersCount;
        StandardRateModel commentUserRate;
        int hasSecondLike;
        boolean showDistance;
        boolean showNeighbourhoodName;
        boolean hideHelpedUsersCount;
        int noUserRate;
        int hasFirstLike;
        int hasThirdLike;
        int hasFirstQuestion;
        int likeItemsSize;
        int hasThirdQuestion;
        int replyItemsSize;
        int hasReplies;
        int hasReplyItems;
        int hasSecondQuestion;
        int hasMoreReplies;
        boolean notRateOnly;
        boolean rateOnly;
        boolean actionInProgress;
        CommentReplyAdapter commentReplyAdapter;
        long commentCreatedAt;
        CommentImagesAdapter imagesAdapter;
        String commentTitle;
        LinearLayoutManager imagesLayoutManager;
        String businessTitle;
        StandardRateModel businessRate;
        String repliesCountString;
        String userName;
        String likeCountString;
        String avatarThumbnail;
        int contentVisibility;
        int pointerVisibility;
        boolean likingInProgress;
        float backMargin;
        int hasBusiness;
        int titleVisibility;
        boolean expanded;
        int secondQuestionVisibility;
        float businessLayoutFirstMargin;
        int repliesModeNone;
        int thirdQuestionVisibility;
        int firstQuestionVisibility;
        int repliesVisibility;
        int likingProgressVisibility;
        String helpedUserCountString;
        List<StandardRateQuestionModel> userRateQuestions;
        String rateCountString;
        StandardCommentModel viewModelComment;
        String businessLogoUrl;
        float businessLayoutLastMargin;
        int multiImageVisibility;
        String businessNeighbourhoodName;
        String businessNormalDistance;
        int actionProgressVisibility;
        int rateOnlyVisibility;
        int userRateVisibility;
        List<StandardMediaModel> commentLikeItems;
        // At this point only low-byte bits can be set. When none are set, every local takes the
        // default assigned in the final else branch and no view is touched.
        if ((0xffL & dirtyFlags) != 0L) {
            // Mask 0x85 covers expanded, the view model and a full rebind.
            long expandedDirty = 0x85L & dirtyFlags;
            if (expandedDirty != 0L) {
                ObservableBoolean viewModelExpanded;
                if (viewModel != null) {
                    viewModelExpanded = viewModel.getExpanded();
                } else {
                    viewModelExpanded = null;
                }
                // Re-registers slot 0 on the current expanded observable, or drops the
                // registration when the view model or the field is null. Toggling expansion later
                // then calls onExpandedChanged.
                updateRegistration(0, viewModelExpanded);
                if (viewModelExpanded != null) {
                    expanded = viewModelExpanded.get();
                } else {
                    expanded = false;
                }
                if (expandedDirty != 0L) {
                    // Records the outcome in the second word. 128 (0x80) means expanded, which
                    // makes the content be re-read from the comment. 64 (0x40) means collapsed,
                    // which selects the view model's short text.
                    dirtyFlags_1 |= expanded ? 128L : 64L;
                }
            } else {
                expanded = false;
            }
            // Business data depends only on the view model as a whole, hence mask 0x84: the view
            // model bit plus a full rebind.
            long businessDirty = dirtyFlags & 0x84L;
            if (businessDirty != 0L) {
                StandardBusinessModel business;
                boolean showPointer;
                if (viewModel != null) {
                    business = viewModel.getBusiness();
                    commentReplyAdapter = viewModel.getCommentReplyAdapter();
                    imagesAdapter = viewModel.getImagesAdapter();
                    helpedUserCountString = viewModel.getHelpedUserCountString();
                    showPointer = viewModel.getShowPointer();
                    imagesLayoutManager = viewModel.getImagesLayoutManager();
                } else {
                    business = null;
                    commentReplyAdapter = null;
                    imagesAdapter = null;
                    helpedUserCountString = null;
                    showPointer = false;
                    imagesLayoutManager = null;
                }
                if (businessDirty != 0L) {
                    long pointerFlags;
                    long pointerMarginFlag;
                    if (showPointer) {
                        // These bits only record whether the pointer is shown; its visibility and
                        // the back margin are computed from showPointer a few lines below.
                        pointerFlags = dirtyFlags_1 | 2L;
                        pointerMarginFlag = 8L;
                    } else {
                        pointerFlags = dirtyFlags_1 | 1L;
                        pointerMarginFlag = 4L;
                    }
                    dirtyFlags_1 = pointerFlags | pointerMarginFlag;
                }
                StandardNeighbourhoodModel neighbourhood;
                if (business != null) {
                    neighbourhood = business.getNeighbourhood();
                    businessTitle = business.getTitle();
                    businessRate = business.getRate();
                    businessNormalDistance = business.getNormalDistance();
                    businessLogoUrl = business.getLogoUrl();
                } else {
                    neighbourhood = null;
                    businessTitle = null;
                    businessRate = null;
                    businessNormalDistance = null;
                    businessLogoUrl = null;
                }
                if (business != null) {
                    hasBusiness = 1;
                } else {
                    hasBusiness = 0;
                }
                // With showPointer true, back gets dimen dp12 as its first margin and pointerIcon
                // is VISIBLE. With false, the margin is dp0 and the pointer is GONE.
                backMargin = back.getResources()
                        .getDimension(showPointer ? ir.telraro.R.dimen.dp12 : ir.telraro.R.dimen.dp0);
                pointerVisibility = showPointer ? 0 : 8;
                if (businessDirty != 0L) {
                    long businessFlag;
                    if (hasBusiness != 0) {
                        dirtyFlags |= 0x200000000L;
                        businessFlag = 137438953472L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        businessFlag = 68719476736L;
                    }
                    dirtyFlags_1 |= businessFlag;
                }
                if (neighbourhood != null) {
                    businessNeighbourhoodName = neighbourhood.getName();
                } else {
                    businessNeighbourhoodName = null;
                }
                // A missing rate counts as zero votes, so rateCountString becomes 0 plus the
                // suffix instead of failing.
                int businessRateCount = businessRate != null ? businessRate.getCount() : 0;
                Resources marginResources;
                int marginDimenId;
                // With a business, businessLayout gets dp4 as its first margin and dp10 as its
                // last. Without one both are dp0, so an absent business leaves no gap.
                if (hasBusiness != 0) {
                    marginResources = businessLayout.getResources();
                    marginDimenId = ir.telraro.R.dimen.dp10;
                } else {
                    marginResources = businessLayout.getResources();
                    marginDimenId = ir.telraro.R.dimen.dp0;
                }
                businessLayoutLastMargin = marginResources.getDimension(marginDimenId);
                if (hasBusiness != 0) {
                    businessLayoutFirstMargin = businessLayout.getResources().getDimension(ir.telraro.R.dimen.dp4);
                } else {
                    businessLayoutFirstMargin = businessLayout.getResources().getDimension(ir.telraro.R.dimen.dp0);
                }
                // Appends a fixed suffix to the vote count. For 12 votes the text is 12, a space,
                // then that suffix.
                rateCountString = (businessRateCount) + (" \u0631\u0627\u06cc");
            } else {
                // Defaults for when the business group is not dirty. They never reach a view,
                // because the apply step below runs under the same 0x84 mask.
                pointerVisibility = 0;
                commentReplyAdapter = null;
                businessNeighbourhoodName = null;
                hasBusiness = 0;
                imagesAdapter = null;
                rateCountString = null;
                businessLayoutLastMargin = 0.0F;
                backMargin = 0.0F;
                businessLayoutFirstMargin = 0.0F;
                helpedUserCountString = null;
                imagesLayoutManager = null;
                businessTitle = null;
                businessRate = null;
                businessNormalDistance = null;
                businessLogoUrl = null;
            }
            // Mask 0x94 adds bit 0x10 (view model field 36) to the view model bits. A change of
            // that field alone reruns the replies part of this block while the inner 0x84 part is
            // skipped.
            if ((dirtyFlags & 0x94L) != 0L) {
                if (viewModel != null) {
                    viewModelUiSettings = viewModel.getUiSettings();
                    viewModelComment = viewModel.getComment();
                    viewModelRepliesCount = viewModel.getRepliesCount();
                } else {
                    viewModelUiSettings = null;
                    viewModelComment = null;
                    viewModelRepliesCount = 0;
                }
                // The comment, its author and its rate questions are read only when the whole view
                // model changed (0x84). A pass caused only by field 36 takes the else branch and
                // keeps defaults.
                long commentDirty = dirtyFlags & 0x84L;
                if (commentDirty != 0L) {
                    CommentItemViewModel.ShowBusiness showBusiness;
                    if (viewModelUiSettings != null) {
                        showBusiness = viewModelUiSettings.getShowBusiness();
                        showCreatedAt = viewModelUiSettings.getShowCreatedAt();
                        showHelpedUsersCount = viewModelUiSettings.getShowHelpedUsersCount();
                    } else {
                        showBusiness = null;
                        showCreatedAt = false;
                        showHelpedUsersCount = false;
                    }
                    if (commentDirty != 0L) {
                        long createdAtFlags;
                        long createdAtExtraFlag;
                        if (showCreatedAt) {
                            createdAtFlags = dirtyFlags | 0x80000000000000L;
                            createdAtExtraFlag = 2305843009213693952L;
                        } else {
                            createdAtFlags = dirtyFlags | 0x40000000000000L;
                            createdAtExtraFlag = 1152921504606846976L;
                        }
                        dirtyFlags = createdAtFlags | createdAtExtraFlag;
                    }
                    List<StandardMediaModel> commentImages;
                    StandardUserModel commentUser;
                    if (viewModelComment != null) {
                        commentContent = viewModelComment.getContent();
                        commentImages = viewModelComment.getImages();
                        commentUserRate = viewModelComment.getUserRate();
                        commentCreatedAt = viewModelComment.getCreatedAt();
                        commentUser = viewModelComment.getUser();
                        commentLikeItems = viewModelComment.getLikeItems();
                        commentTitle = viewModelComment.getTitle();
                    } else {
                        commentContent = null;
                        commentImages = null;
                        commentUserRate = null;
                        commentUser = null;
                        commentLikeItems = null;
                        commentTitle = null;
                        commentCreatedAt = 0L;
                    }
                    // A null showBusiness turns off both distance and neighbourhood name. Through
                    // hasShowBusiness it also forces the neighbourhood layout GONE further down.
                    if (showBusiness != null) {
                        showDistance = showBusiness.getShowDistance();
                        showNeighbourhoodName = showBusiness.getShowNeighbourhoodName();
                    } else {
                        showDistance = false;
                        showNeighbourhoodName = false;
                    }
                    if ((dirtyFlags & 0x84L) != 0L) {
                        dirtyFlags |= showDistance ? 32768L : 16384L;
                    }
                    if ((dirtyFlags & 0x84L) != 0L) {
                        dirtyFlags |= showNeighbourhoodName ? 35184372088832L : 17592186044416L;
                    }
                    if (showBusiness != null) {
                        hasShowBusiness = 1;
                    } else {
                        hasShowBusiness = 0;
                    }
                    // Derived once so later steps can test hiding directly. A hidden helped-users
                    // count makes detail GONE and lets createdAtLabel show.
                    hideHelpedUsersCount = !showHelpedUsersCount;
                    long settingsDirty = dirtyFlags & 0x84L;
                    if (settingsDirty != 0L) {
                        dirtyFlags_1 |= hasShowBusiness != 0 ? 524288L : 262144L;
                    }
                    if (settingsDirty != 0L) {
                        dirtyFlags |= hideHelpedUsersCount ? 131072L : 65536L;
                    }
                    // Null texts and lists count as length zero. Each two-way test below turns a
                    // size or length into a 0 or 1 flag used for visibility.
                    int contentLength = commentContent != null ? commentContent.length() : 0;
                    int imagesSize = commentImages != null ? commentImages.size() : 0;
                    if (commentUserRate != null) {
                        userRateAverage = commentUserRate.getAverage();
                        userRateQuestions = commentUserRate.getQuestions();
                    } else {
                        userRateAverage = 0.0;
                        userRateQuestions = null;
                    }
                    StandardMediaModel commentUserAvatar;
                    if (commentUser != null) {
                        commentUserAvatar = commentUser.getAvatar();
                        userName = commentUser.getName();
                    } else {
                        userName = null;
                        commentUserAvatar = null;
                    }
                    if (commentLikeItems != null) {
                        likeItemsSize = commentLikeItems.size();
                    } else {
                        likeItemsSize = 0;
                    }
                    int titleLength = commentTitle != null ? commentTitle.length() : 0;
                    int hasContent;
                    if (contentLength > 0) {
                        hasContent = 1;
                    } else {
                        hasContent = 0;
                    }
                    int hasImages;
                    if (imagesSize > 0) {
                        hasImages = 1;
                    } else {
                        hasImages = 0;
                    }
                    // An average below 1.0 counts as no rating, including the 0.0 used when the
                    // comment carries no user rate. In that case rateNumber and userRateBusiness
                    // become GONE and ratingText shows a dash.
                    if (userRateAverage < 1.0) {
                        noUserRate = 1;
                    } else {
                        noUserRate = 0;
                    }
                    // Like slots follow the list size. For example, 2 like items give first and
                    // second slots 1 and third 0, so thirdLikeImage ends GONE with an empty
                    // thumbnail.
                    if (likeItemsSize > 2) {
                        hasThirdLike = 1;
                    } else {
                        hasThirdLike = 0;
                    }
                    if (likeItemsSize > 1) {
                        hasSecondLike = 1;
                    } else {
                        hasSecondLike = 0;
                    }
                    if (likeItemsSize > 0) {
                        hasFirstLike = 1;
                    } else {
                        hasFirstLike = 0;
                    }
                    int hasTitle;
                    if (titleLength > 0) {
                        hasTitle = 1;
                    } else {
                        hasTitle = 0;
                    }
                    if ((dirtyFlags & 0x84L) != 0L) {
                        if (hasContent != 0) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    long imagesDirty = dirtyFlags & 0x84L;
                    if (imagesDirty != 0L) {
                        dirtyFlags_1 |= hasImages != 0 ? 549755813888L : 274877906944L;
                    }
                    if (imagesDirty != 0L) {
                        long rateExtraFlag;
                        if (noUserRate != 0) {
                            dirtyFlags |= 0x2000000000000L;
                            rateExtraFlag = 2147483648L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                            rateExtraFlag = 1073741824L;
                        }
                        dirtyFlags_1 |= rateExtraFlag;
                    }
                    long likesDirty = dirtyFlags & 0x84L;
                    if (likesDirty != 0L) {
                        dirtyFlags_1 |= hasThirdLike != 0 ? 2048L : 1024L;
                    }
                    if (likesDirty != 0L) {
                        if (hasSecondLike != 0) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    long titleDirty = dirtyFlags & 0x84L;
                    if (titleDirty != 0L) {
                        dirtyFlags_1 |= hasFirstLike != 0 ? 32L : 16L;
                    }
                    if (titleDirty != 0L) {
                        dirtyFlags_1 |= hasTitle != 0 ? 8388608L : 4194304L;
                    }
                    // Question slots work the same way: 3 or more questions show rq01 to rq03, and
                    // 1 question shows only rq01. The flags recorded below gate get(0), get(1) and
                    // get(2), so each runs only when the list holds that index.
                    int questionsSize;
                    if (userRateQuestions != null) {
                        questionsSize = userRateQuestions.size();
                    } else {
                        questionsSize = 0;
                    }
                    // The avatar thumbnail stays null when the user or avatar is missing, and
                    // loadUrl receives that null as it is.
                    avatarThumbnail = commentUserAvatar != null ? commentUserAvatar.getThumbnail() : null;
                    contentVisibility = hasContent != 0 ? 0 : 8;
                    multiImageVisibility = hasImages != 0 ? 0 : 8;
                    userRateVisibility = noUserRate != 0 ? 8 : 0;
                    titleVisibility = hasTitle != 0 ? 0 : 8;
                    if (questionsSize > 0) {
                        hasFirstQuestion = 1;
                    } else {
                        hasFirstQuestion = 0;
                    }
                    if (questionsSize > 1) {
                        hasSecondQuestion = 1;
                    } else {
                        hasSecondQuestion = 0;
                    }
                    if (questionsSize > 2) {
                        hasThirdQuestion = 1;
                    } else {
                        hasThirdQuestion = 0;
                    }
                    if (titleDirty != 0L) {
                        long firstQuestionFlags;
                        long firstQuestionExtraFlag;
                        if (hasFirstQuestion != 0) {
                            firstQuestionFlags = dirtyFlags | 0x8000000L;
                            firstQuestionExtraFlag = 576460752303423488L;
                        } else {
                            firstQuestionFlags = dirtyFlags | 0x4000000L;
                            firstQuestionExtraFlag = 288230376151711744L;
                        }
                        dirtyFlags = firstQuestionFlags | firstQuestionExtraFlag;
                    }
                    if ((dirtyFlags & 0x84L) != 0L) {
                        long secondQuestionFlag;
                        if (hasSecondQuestion != 0) {
                            dirtyFlags |= 0x80000000000L;
                            secondQuestionFlag = 536870912L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                            secondQuestionFlag = 268435456L;
                        }
                        dirtyFlags_1 |= secondQuestionFlag;
                    }
                    if ((dirtyFlags & 0x84L) != 0L) {
                        long thirdQuestionFlags;
                        long thirdQuestionExtraFlag;
                        if (hasThirdQuestion != 0) {
                            thirdQuestionFlags = dirtyFlags | 0x80000L;
                            thirdQuestionExtraFlag = 144115188075855872L;
                        } else {
                            thirdQuestionFlags = dirtyFlags | 0x40000L;
                            thirdQuestionExtraFlag = 72057594037927936L;
                        }
                        dirtyFlags = thirdQuestionFlags | thirdQuestionExtraFlag;
                    }
                    firstQuestionVisibility = hasFirstQuestion != 0 ? 0 : 8;
                    secondQuestionVisibility = hasSecondQuestion != 0 ? 0 : 8;
                    thirdQuestionVisibility = hasThirdQuestion != 0 ? 0 : 8;
                } else {
                    hasThirdQuestion = 0;
                    hasSecondQuestion = 0;
                    firstQuestionVisibility = 0;
                    userRateAverage = 0.0;
                    commentContent = null;
                    multiImageVisibility = 0;
                    showCreatedAt = false;
                    showHelpedUsersCount = false;
                    commentUserRate = null;
                    commentCreatedAt = 0L;
                    userName = null;
                    commentLikeItems = null;
                    commentTitle = null;
                    showDistance = false;
                    showNeighbourhoodName = false;
                    hideHelpedUsersCount = false;
                    noUserRate = 0;
                    hasFirstLike = 0;
                    secondQuestionVisibility = 0;
                    thirdQuestionVisibility = 0;
                    hasFirstQuestion = 0;
                    userRateQuestions = null;
                    avatarThumbnail = null;
                    hasShowBusiness = 0;
                    contentVisibility = 0;
                    titleVisibility = 0;
                    userRateVisibility = 0;
                    likeItemsSize = 0;
                    hasThirdLike = 0;
                    hasSecondLike = 0;
                }
                // Everything from here on runs for the 0x84 bits and for 0x10 alike. A change to
                // field 36 alone therefore refreshes the replies count and the see-all button.
                CommentItemViewModel.ShowRepliesMode repliesMode = viewModelUiSettings != null ? viewModelUiSettings.getShowRepliesMode() : null;
                List<StandardCommentModel> replyItems;
                if (viewModelComment != null) {
                    replyItems = viewModelComment.getReplyItems();
                } else {
                    replyItems = null;
                }
                // The count text uses the full count; the decrement below then gives the number of
                // further replies. For example, 3 replies show 3 in repliesCountText, and the
                // see-all label is later formatted with 2.
                repliesCountString = String.valueOf(viewModelRepliesCount);
                if (viewModelRepliesCount > 0) {
                    hasReplies = 1;
                } else {
                    hasReplies = 0;
                }
                // From here the variable holds the replies beyond the first. One reply leaves 0,
                // so hasMoreReplies is 0.
                viewModelRepliesCount--;
                long repliesDirty = dirtyFlags & 0x94L;
                if (repliesDirty != 0L) {
                    dirtyFlags_1 |= hasReplies != 0 ? 8796093022208L : 4398046511104L;
                }
                // Only ShowRepliesMode.NONE can make the see-all button visible. The bit recorded
                // here gates the reply-item test further on.
                if (repliesMode == CommentItemViewModel.ShowRepliesMode.NONE) {
                    repliesModeNone = 1;
                } else {
                    repliesModeNone = 0;
                }
                if (hasReplies != 0) {
                    repliesVisibility = 0;
                } else {
                    repliesVisibility = 8;
                }
                if (viewModelRepliesCount > 0) {
                    hasMoreReplies = 1;
                } else {
                    hasMoreReplies = 0;
                }
                if (repliesDirty != 0L) {
                    if (repliesModeNone != 0) {
                        dirtyFlags_1 |= 0x800000000L;
                    } else {
                        dirtyFlags_1 |= 0x400000000L;
                    }
                }
                if (repliesDirty != 0L) {
                    dirtyFlags |= hasMoreReplies != 0 ? 137438953472L : 68719476736L;
                }
                if (replyItems != null) {
                    replyItemsSize = replyItems.size();
                } else {
                    replyItemsSize = 0;
                }
                // hasReplyItems tracks whether the comment already carries reply objects,
                // separately from the numeric count. end and firstSeparator need both to be
                // visible.
                if (replyItemsSize > 0) {
                    hasReplyItems = 1;
                } else {
                    hasReplyItems = 0;
                }
                if ((dirtyFlags & 0x94L) != 0L) {
                    dirtyFlags_1 |= hasReplyItems != 0 ? 134217728L : 67108864L;
                }
            } else {
                repliesModeNone = 0;
                commentCreatedAt = 0L;
                repliesVisibility = 0;
                viewModelUiSettings = null;
                userRateAverage = 0.0;
                viewModelComment = null;
                viewModelRepliesCount = 0;
                commentContent = null;
                multiImageVisibility = 0;
                hasShowBusiness = 0;
                showCreatedAt = false;
                showHelpedUsersCount = false;
                commentUserRate = null;
                hasSecondLike = 0;
                firstQuestionVisibility = 0;
                userName = null;
                commentLikeItems = null;
                commentTitle = null;
                showDistance = false;
                showNeighbourhoodName = false;
                hideHelpedUsersCount = false;
                contentVisibility = 0;
                userRateQuestions = null;
                avatarThumbnail = null;
                noUserRate = 0;
                hasFirstLike = 0;
                secondQuestionVisibility = 0;
                thirdQuestionVisibility = 0;
                hasThirdLike = 0;
                userRateVisibility = 0;
                hasFirstQuestion = 0;
                likeItemsSize = 0;
                titleVisibility = 0;
                repliesCountString = null;
                hasReplies = 0;
                hasReplyItems = 0;
                hasSecondQuestion = 0;
                hasMoreReplies = 0;
                replyItemsSize = 0;
                hasThirdQuestion = 0;
            }
            // rateOnly is needed by every group that sets option, like or reply visibility. Hence
            // the wider mask 0x8e, which covers the view model, action and liking bits.
            if ((dirtyFlags & 0x8eL) != 0L) {
                // Decided by EnumUtilKt.hasOnly on the comment type with CommentType.RATE. A null
                // view model passes null as the type.
                rateOnly = EnumUtilKt.hasOnly(viewModel != null ? viewModel.getCommentType() : null, CommentType.RATE);
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= rateOnly ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x8cL) != 0L) {
                    dirtyFlags |= rateOnly ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x86L) != 0L) {
                    dirtyFlags |= rateOnly ? Long.MIN_VALUE : 4611686018427387904L;
                }
                long rateOnlyDirty = dirtyFlags & 0x84L;
                if (rateOnlyDirty != 0L) {
                    // A rate-only comment hides repliesCountText, reply and share. Through
                    // notRateOnly it also rules out the like thumbnails.
                    rateOnlyVisibility = rateOnly ? 8 : 0;
                    notRateOnly = !rateOnly;
                    if (rateOnlyDirty != 0L) {
                        long likesFlags;
                        long likesExtraFlag;
                        if (notRateOnly) {
                            // Bit 0x2000000 in the first word and 0x2000 in the second both mean
                            // the comment is not rate-only. The like section further down reads
                            // them to decide whether to fetch showLikes.
                            dirtyFlags |= 0x2000000L;
                            likesFlags = dirtyFlags_1 | 0x2000L;
                            likesExtraFlag = 2251799813685248L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                            likesFlags = dirtyFlags_1 | 0x1000L;
                            likesExtraFlag = 1125899906842624L;
                        }
                        dirtyFlags_1 = likesExtraFlag | likesFlags;
                    }
                } else {
                    notRateOnly = false;
                    rateOnlyVisibility = 0;
                }
            } else {
                rateOnly = false;
                notRateOnly = false;
                rateOnlyVisibility = 0;
            }
            // Re-registers slot 1 on actionInProgress whenever the view model or a full rebind is
            // dirty, so later toggles call onActionInProgressChanged.
            long actionDirty = dirtyFlags & 0x86L;
            if (actionDirty != 0L) {
                ObservableBoolean viewModelActionInProgress = viewModel != null ? viewModel.getActionInProgress() : null;
                updateRegistration(1, viewModelActionInProgress);
                if (viewModelActionInProgress != null) {
                    actionInProgress = viewModelActionInProgress.get();
                } else {
                    actionInProgress = false;
                }
                if (actionDirty != 0L) {
                    dirtyFlags = (actionInProgress ? 512L : 256L) | dirtyFlags;
                }
                // While an action runs, progressBar and secondSeparator are VISIBLE; otherwise
                // they are GONE.
                if (!actionInProgress) {
                    actionProgressVisibility = 8;
                } else {
                    actionProgressVisibility = 0;
                }
            } else {
                actionInProgress = false;
                actionProgressVisibility = 0;
            }
            // The like count text reruns for view model field 143 (0x40) as well as for a
            // whole-model change. A null view model shows 0.
            if ((dirtyFlags & 0xc4L) != 0L) {
                likeCountString = String.valueOf(viewModel != null ? viewModel.getCommentLikeCount() : 0);
            } else {
                likeCountString = null;
            }
            // The like tint reruns for field 56 (0x20). A comment liked by the user tints like
            // with primary_pink; otherwise it uses primary_icon_color_light.
            long likedDirty = dirtyFlags & 0xa4L;
            if (likedDirty != 0L) {
                boolean likedByUser;
                if (viewModel != null) {
                    likedByUser = viewModel.isLikedByUser();
                } else {
                    likedByUser = false;
                }
                if (likedDirty != 0L) {
                    if (likedByUser) {
                        dirtyFlags_1 |= 0x2000000L;
                    } else {
                        dirtyFlags_1 |= 0x1000000L;
                    }
                }
                AppCompatImageView likeView;
                int likeColorId;
                if (likedByUser) {
                    likeView = this.like;
                    likeColorId = ir.telraro.R.color.primary_pink;
                } else {
                    likeView = this.like;
                    likeColorId = ir.telraro.R.color.primary_icon_color_light;
                }
                likeTintColor = ViewDataBinding.getColorFromResource(likeView, likeColorId);
            } else {
                likeTintColor = 0;
            }
            // Same registration pattern for slot 3, so liking-progress changes call
            // onLikingInProgressChanged.
            long likingDirty = dirtyFlags & 0x8cL;
            if (likingDirty != 0L) {
                ObservableBoolean viewModelLikingInProgress;
                if (viewModel != null) {
                    viewModelLikingInProgress = viewModel.getLikingInProgress();
                } else {
                    viewModelLikingInProgress = null;
                }
                updateRegistration(3, viewModelLikingInProgress);
                if (viewModelLikingInProgress != null) {
                    likingInProgress = viewModelLikingInProgress.get();
                } else {
                    likingInProgress = false;
                }
                if (likingDirty != 0L) {
                    dirtyFlags_1 |= likingInProgress ? 35184372088832L : 17592186044416L;
                }
                // tvCommentProgress is VISIBLE only while a like is in progress.
                if (!likingInProgress) {
                    likingProgressVisibility = 8;
                } else {
                    likingProgressVisibility = 0;
                }
            } else {
                likingInProgress = false;
                likingProgressVisibility = 0;
            }
        } else {
            // Nothing was dirty. Every local gets a value so Java's definite-assignment rule is
            // met. None of these reach a view, because every apply step below is guarded by a mask
            // that is zero here.
            businessNeighbourhoodName = null;
            viewModelUiSettings = null;
            viewModelRepliesCount = 0;
            userRateAverage = 0.0;
            likeTintColor = 0;
            commentContent = null;
            hasShowBusiness = 0;
            showCreatedAt = false;
            showHelpedUsersCount = false;
            commentUserRate = null;
            hasSecondLike = 0;
            commentLikeItems = null;
            showDistance = false;
            showNeighbourhoodName = false;
            hideHelpedUsersCount = false;
            noUserRate = 0;
            hasFirstLike = 0;
            hasThirdLike = 0;
            hasFirstQuestion = 0;
            likeItemsSize = 0;
            hasThirdQuestion = 0;
            replyItemsSize = 0;
            hasReplies = 0;
            hasReplyItems = 0;
            hasSecondQuestion = 0;
            hasMoreReplies = 0;
            notRateOnly = false;
            rateOnly = false;
            actionInProgress = false;
            commentReplyAdapter = null;
            businessNormalDistance = null;
            commentCreatedAt = 0L;
            imagesAdapter = null;
            commentTitle = null;
            imagesLayoutManager = null;
            businessTitle = null;
            businessRate = null;
            repliesCountString = null;
            userName = null;
            likeCountString = null;
            avatarThumbnail = null;
            contentVisibility = 0;
            pointerVisibility = 0;
            multiImageVisibility = 0;
            likingInProgress = false;
            backMargin = 0.0F;
            hasBusiness = 0;
            titleVisibility = 0;
            expanded = false;
            secondQuestionVisibility = 0;
            businessLayoutFirstMargin = 0.0F;
            repliesModeNone = 0;
            thirdQuestionVisibility = 0;
            userRateVisibility = 0;
            firstQuestionVisibility = 0;
            repliesVisibility = 0;
            likingProgressVisibility = 0;
            actionProgressVisibility = 0;
            helpedUserCountString = null;
            userRateQuestions = null;
            rateCountString = null;
            viewModelComment = null;
            businessLogoUrl = null;
            rateOnlyVisibility = 0;
            businessLayoutLastMargin = 0.0F;
        }
        int secondQuestionEmoji;
        // Bit 0x80000000000 was set only when the rate has at least two questions, so get(1) is in
        // range. Without that bit the emoji stays 0.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            StandardRateQuestionModel secondQuestion;
            if (userRateQuestions != null) {
                secondQuestion = userRateQuestions.get(1);
            } else {
                secondQuestion = null;
            }
            if (secondQuestion != null) {
                secondQuestionEmoji = secondQuestion.getEmojiIcon();
            } else {
                secondQuestionEmoji = 0;
            }
        } else {
            secondQuestionEmoji = 0;
        }
        int firstQuestionEmoji;
        // Bit 0x8000000 was set only when the rate has at least one question, so get(0) runs only
        // on a non-empty list.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            StandardRateQuestionModel firstQuestion;
            if (userRateQuestions != null) {
                firstQuestion = userRateQuestions.get(0);
            } else {
                firstQuestion = null;
            }
            if (firstQuestion != null) {
                firstQuestionEmoji = firstQuestion.getEmojiIcon();
            } else {
                firstQuestionEmoji = 0;
            }
        } else {
            firstQuestionEmoji = 0;
        }
        long repliesTextDirty = dirtyFlags & 0x94L;
        String showAllRepliesText;
        int endVisibility;
        // Before formatting, a zero hasMoreReplies forces the see-all number to 0. A comment with
        // a count but no reply items counts as having no replies, which hides end and
        // firstSeparator. Example: count 2 with an empty reply list shows 2 in repliesCountText
        // but keeps end GONE.
        if (repliesTextDirty != 0L) {
            if (hasMoreReplies == 0) {
                viewModelRepliesCount = 0;
            }
            if (hasReplyItems == 0) {
                hasReplies = 0;
            }
            if (repliesTextDirty != 0L) {
                dirtyFlags |= hasReplies != 0 ? 2147483648L : 1073741824L;
            }
            String moreRepliesCount = String.valueOf(viewModelRepliesCount);
            endVisibility = hasReplies != 0 ? 0 : 8;
            // The see-all text is the string resource business_comments_see_all_replies filled
            // with the further-replies count.
            showAllRepliesText = String.format(showAllComment.getResources()
                    .getString(ir.telraro.R.string.business_comments_see_all_replies), moreRepliesCount);
        } else {
            showAllRepliesText = null;
            endVisibility = 0;
        }
        boolean showLikes;
        // showLikes is read only when a later step needs it, which is when the comment was found
        // not rate-only; otherwise it stays false.
        if ((dirtyFlags & 0x2000000L) == 0L && (dirtyFlags_1 & 0x8000000002000L) == 0L) {
            showLikes = false;
        } else {
            if (viewModelUiSettings != null) {
                showLikes = viewModelUiSettings.getShowLikes();
            } else {
                showLikes = false;
            }
            if ((dirtyFlags_1 & 0x2000L) != 0L) {
                dirtyFlags |= showLikes ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (showLikes) {
                    dirtyFlags_1 |= 0x20000000000L;
                } else {
                    dirtyFlags_1 |= 0x10000000000L;
                }
            }
        }
        long likeVisibilityDirty = dirtyFlags & 0x8cL;
        int likeVisibility;
        if (likeVisibilityDirty != 0L) {
            // A rate-only comment behaves as if a like were in progress, so like and replyCount
            // become INVISIBLE. Unlike GONE, they keep their space.
            if (rateOnly) {
                likingInProgress = true;
            }
            if (likeVisibilityDirty != 0L) {
                dirtyFlags |= likingInProgress ? 536870912L : 268435456L;
            }
            if (likingInProgress) {
                likeVisibility = 4;
            } else {
                likeVisibility = 0;
            }
        } else {
            likeVisibility = 0;
        }
        int userRateEmoji;
        // The comment's own rate emoji is fetched only if some question slot is empty; bits
        // 0x4000000, 0x40000000000 and 0x100000000000000 record the missing first, second and
        // third question. The emoji feeds whichever of rq01 to rq03 lacks a question, though each
        // such view is GONE.
        if ((dirtyFlags & 0x100040004000000L) != 0L && commentUserRate != null) {
            userRateEmoji = commentUserRate.getEmojiIcon();
        } else {
            userRateEmoji = 0;
        }
        int showNeighbourhood;
        // The neighbourhood name shows only when showNeighbourhoodName is on (bit 0x200000000000)
        // and the name is non-empty. The same result drives neighbourhoodSeparator.
        if ((dirtyFlags & 0x200000000000L) != 0L && (businessNeighbourhoodName != null ? businessNeighbourhoodName.length() : 0) > 0) {
            showNeighbourhood = 1;
        } else {
            showNeighbourhood = 0;
        }
        long createdAtDirty = dirtyFlags & 0x84L;
        int createdAtLabelVisibility;
        int createdAtTextVisibility;
        int businessVisibility;
        // createdAtLabel shows when created-at is wanted and the helped-users count is hidden;
        // createdAtText shows when both are wanted. Both get the same interval date string, so
        // exactly one is visible whenever showCreatedAt is true. The neighbourhood layout needs
        // both a business and a showBusiness setting.
        if (createdAtDirty != 0L) {
            boolean showCreatedAtLabel;
            if (showCreatedAt) {
                showCreatedAtLabel = hideHelpedUsersCount;
            } else {
                showCreatedAtLabel = false;
            }
            if (!showCreatedAt) {
                showHelpedUsersCount = false;
            }
            if (hasShowBusiness == 0) {
                hasBusiness = 0;
            }
            if (createdAtDirty != 0L) {
                dirtyFlags |= showCreatedAtLabel ? 8388608L : 4194304L;
            }
            long helpedCountDirty = dirtyFlags & 0x84L;
            if (helpedCountDirty != 0L) {
                dirtyFlags_1 |= showHelpedUsersCount ? 562949953421312L : 281474976710656L;
            }
            if (helpedCountDirty != 0L) {
                dirtyFlags_1 |= hasBusiness != 0 ? 2097152L : 1048576L;
            }
            createdAtLabelVisibility = showCreatedAtLabel ? 0 : 8;
            createdAtTextVisibility = showHelpedUsersCount ? 0 : 8;
            businessVisibility = hasBusiness != 0 ? 0 : 8;
        } else {
            createdAtLabelVisibility = 0;
            createdAtTextVisibility = 0;
            businessVisibility = 0;
        }
        long totalViewsFlag = dirtyFlags & 0x10000L;
        int hideDetail;
        CharSequence contentText;
        String firstLikeThumbnail;
        // Bit 0x10000 is the helped-users-shown outcome. In the second word, 0x80, 0x40 and 0x20
        // are expanded, collapsed and has-first-like. The comment is re-read here because these
        // steps may need it even when the earlier read was skipped.
        if (totalViewsFlag == 0L && (dirtyFlags_1 & 0xe0L) == 0L) {
            firstLikeThumbnail = null;
            contentText = null;
            hideDetail = 0;
        } else {
            if (totalViewsFlag == 0L && (dirtyFlags_1 & 0xa0L) == 0L) {
                firstLikeThumbnail = null;
                hideDetail = 0;
            } else {
                if (viewModel != null) {
                    viewModelComment = viewModel.getComment();
                }
                if ((dirtyFlags_1 & 0x80L) != 0L && viewModelComment != null) {
                    commentContent = viewModelComment.getContent();
                }
                // With the helped-users count shown, a comment with zero total views hides detail.
                // Example: totalViews 0 gives hideDetail 1 and detail GONE, while totalViews 5
                // keeps it VISIBLE.
                if (totalViewsFlag != 0L && (viewModelComment != null ? viewModelComment.getTotalViews() : 0) == 0) {
                    hideDetail = 1;
                } else {
                    hideDetail = 0;
                }
                if ((dirtyFlags_1 & 0x20L) != 0L) {
                    if (viewModelComment != null) {
                        commentLikeItems = viewModelComment.getLikeItems();
                    }
                    StandardMediaModel firstLike;
                    if (commentLikeItems != null) {
                        // get(0) runs only when bit 0x20 of the second word is set, which happens
                        // only for a non-empty like list.
                        firstLike = commentLikeItems.get(0);
                    } else {
                        firstLike = null;
                    }
                    if (firstLike != null) {
                        firstLikeThumbnail = firstLike.getThumbnail();
                    } else {
                        firstLikeThumbnail = null;
                    }
                } else {
                    firstLikeThumbnail = null;
                }
            }
            // While collapsed, contentText is the view model's short text. When expanded, it is
            // replaced further down by the full comment content.
            if ((dirtyFlags_1 & 0x40L) != 0L && viewModel != null) {
                contentText = viewModel.getShortText();
            } else {
                contentText = null;
            }
        }
        long optionDirty = dirtyFlags & 0x86L;
        int optionVisibility;
        // rateOnly forces the option button INVISIBLE, just as a running action does.
        if (optionDirty != 0L) {
            if (rateOnly) {
                actionInProgress = true;
            }
            if (optionDirty != 0L) {
                dirtyFlags_1 |= actionInProgress ? 9007199254740992L : 4503599627370496L;
            }
            optionVisibility = actionInProgress ? 4 : 0;
        } else {
            optionVisibility = 0;
        }
        int thirdQuestionEmoji;
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            StandardRateQuestionModel thirdQuestion;
            if (userRateQuestions != null) {
                thirdQuestion = userRateQuestions.get(2);
            } else {
                thirdQuestion = null;
            }
            if (thirdQuestion != null) {
                thirdQuestionEmoji = thirdQuestion.getEmojiIcon();
            } else {
                thirdQuestionEmoji = 0;
            }
        } else {
            thirdQuestionEmoji = 0;
        }
        int hasMoreReplyItems;
        // Applies only in ShowRepliesMode.NONE. The pre-decrement asks for at least two reply
        // items, so a single reply item leaves hasMoreReplyItems 0.
        if ((dirtyFlags_1 & 0x800000000L) != 0L && --replyItemsSize > 0) {
            hasMoreReplyItems = 1;
        } else {
            hasMoreReplyItems = 0;
        }
        int hasDistance;
        // Distance shows only when showDistance is on (bit 0x8000) and the distance text is
        // non-empty. tvDistance and vDistanceSeparator share the result.
        if ((dirtyFlags & 0x8000L) != 0L && (businessNormalDistance != null ? businessNormalDistance.length() : 0) > 0) {
            hasDistance = 1;
        } else {
            hasDistance = 0;
        }
        String averageText;
        if ((dirtyFlags_1 & 0x40000000L) != 0L) {
            // Formats the average with one decimal in the default locale; for example 3.46 becomes
            // 3.5. It runs only when the rate was found to count (bit 0x40000000 in the second
            // word).
            averageText = String.format("%.1f", Double.valueOf(userRateAverage));
        } else {
            averageText = null;
        }
        long businessInfoDirty = dirtyFlags & 0x84L;
        boolean showLikeItems;
        int detailVisibility;
        int neighbourhoodVisibility;
        int distanceVisibility;
        // Merges earlier outcomes with the UI settings, overwriting several locals in place.
        // Missing questions borrow the rate emoji, a missing first like becomes an empty
        // thumbnail, a missing rate turns the average into a dash, and a hidden helped-users count
        // hides detail.
        if (businessInfoDirty != 0L) {
            if (!showDistance) {
                hasDistance = 0;
            }
            if (hideHelpedUsersCount) {
                hideDetail = 1;
            }
            if (hasFirstQuestion == 0) {
                firstQuestionEmoji = userRateEmoji;
            }
            if (hasSecondQuestion == 0) {
                secondQuestionEmoji = userRateEmoji;
            }
            if (!showNeighbourhoodName) {
                showNeighbourhood = 0;
            }
            // userRateEmoji is reused as the value for rq03: the third question's emoji when one
            // exists, otherwise the comment's rate emoji.
            if (hasThirdQuestion != 0) {
                userRateEmoji = thirdQuestionEmoji;
            }
            if (hasFirstLike == 0) {
                firstLikeThumbnail = "";
            }
            if (noUserRate != 0) {
                averageText = "-";
            }
            // Like thumbnails are allowed only when the comment is not rate-only and the settings
            // ask for likes.
            if (notRateOnly) {
                showLikeItems = showLikes;
            } else {
                showLikeItems = false;
            }
            if (businessInfoDirty != 0L) {
                dirtyFlags |= hasDistance != 0 ? 2097152L : 1048576L;
            }
            long detailDirty = dirtyFlags & 0x84L;
            if (detailDirty != 0L) {
                dirtyFlags_1 |= hideDetail != 0 ? 131072L : 65536L;
            }
            if (detailDirty != 0L) {
                if (showNeighbourhood != 0) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags_1 |= showLikeItems ? 32768L : 16384L;
            }
            distanceVisibility = hasDistance != 0 ? 0 : 8;
            neighbourhoodVisibility = showNeighbourhood != 0 ? 0 : 8;
            detailVisibility = hideDetail != 0 ? 8 : 0;
        } else {
            showLikeItems = false;
            firstLikeThumbnail = null;
            neighbourhoodVisibility = 0;
            distanceVisibility = 0;
            secondQuestionEmoji = 0;
            userRateEmoji = 0;
            firstQuestionEmoji = 0;
            averageText = null;
            detailVisibility = 0;
        }
        // When expanded, the full content replaces the short text chosen earlier. When no relevant
        // bit is set, contentText is cleared and is not applied.
        if ((dirtyFlags & 0x85L) != 0L) {
            if (expanded) {
                contentText = commentContent;
            }
        } else {
            contentText = null;
        }
        long moreRepliesDirty = dirtyFlags & 0x94L;
        if (moreRepliesDirty != 0L) {
            // Outside ShowRepliesMode.NONE the see-all button never appears, whatever the counts.
            if (repliesModeNone == 0) {
                hasMoreReplyItems = 0;
            }
            if (moreRepliesDirty != 0L) {
                dirtyFlags_1 |= hasMoreReplyItems != 0 ? 140737488355328L : 70368744177664L;
            }
        } else {
            hasMoreReplyItems = 0;
        }
        long secondLikeFlag = dirtyFlags & 0x8000000000L;
        // The like list is re-read when the second or third like outcome is needed. If the comment
        // is now null, the earlier count is used instead.
        if (secondLikeFlag != 0L || (dirtyFlags_1 & 0x20000000000L) != 0L) {
            if (viewModel != null) {
                viewModelComment = viewModel.getComment();
            }
            if (viewModelComment != null) {
                commentLikeItems = viewModelComment.getLikeItems();
            }
            int likeItemsCount = commentLikeItems != null ? commentLikeItems.size() : likeItemsSize;
            if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
                if (likeItemsCount > 2) {
                    hasThirdLike = 1;
                } else {
                    hasThirdLike = 0;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags_1 |= hasThirdLike != 0 ? 2048L : 1024L;
                }
            }
            if (secondLikeFlag != 0L) {
                if (likeItemsCount > 1) {
                    hasSecondLike = 1;
                } else {
                    hasSecondLike = 0;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags = hasSecondLike != 0 ? dirtyFlags | 0x800000000L : dirtyFlags | 0x400000000L;
                }
            }
        }
        long firstLikeDirty = dirtyFlags & 0x84L;
        int firstLikeVisibility;
        if (firstLikeDirty != 0L) {
            // The first like image shows only when there is a first like and showLikeItems is
            // true.
            if (!showLikeItems) {
                hasFirstLike = 0;
            }
            if (firstLikeDirty != 0L) {
                dirtyFlags_1 |= hasFirstLike != 0 ? 8589934592L : 4294967296L;
            }
            if (hasFirstLike == 0) {
                firstLikeVisibility = 8;
            } else {
                firstLikeVisibility = 0;
            }
        } else {
            firstLikeVisibility = 0;
        }
        long showAllDirty = dirtyFlags & 0x94L;
        int showAllCommentVisibility;
        if (showAllDirty != 0L) {
            // See-all needs both a count above one and, in NONE mode, at least two reply items.
            // Example: count 3, mode NONE and 2 reply items give VISIBLE with the number 2. Count
            // 3 with 1 reply item gives GONE.
            if (hasMoreReplyItems == 0) {
                hasMoreReplies = 0;
            }
            if (showAllDirty != 0L) {
                dirtyFlags_1 |= hasMoreReplies != 0 ? 512L : 256L;
            }
            if (hasMoreReplies == 0) {
                showAllCommentVisibility = 8;
            } else {
                showAllCommentVisibility = 0;
            }
        } else {
            showAllCommentVisibility = 0;
        }
        int showSecondLike;
        // Second and third like images need showLikes and the not-rate-only bits. Rate-only
        // comments have both zeroed just below.
        if ((dirtyFlags_1 & 0x2000L) != 0L && showLikes) {
            showSecondLike = hasSecondLike;
        } else {
            showSecondLike = 0;
        }
        int showThirdLike;
        if ((dirtyFlags & 0x2000000L) != 0L && showLikes) {
            showThirdLike = hasThirdLike;
        } else {
            showThirdLike = 0;
        }
        int thirdLikeVisibility;
        int secondLikeVisibility;
        if (firstLikeDirty != 0L) {
            if (!notRateOnly) {
                showThirdLike = 0;
            }
            if (!notRateOnly) {
                showSecondLike = 0;
            }
            if (firstLikeDirty != 0L) {
                dirtyFlags |= showThirdLike != 0 ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= showSecondLike != 0 ? 2251799813685248L : 1125899906842624L;
            }
            thirdLikeVisibility = showThirdLike != 0 ? 0 : 8;
            secondLikeVisibility = showSecondLike != 0 ? 0 : goneVisibility;
        } else {
            secondLikeVisibility = 0;
            thirdLikeVisibility = 0;
        }
        String secondLikeThumbnail;
        // get(1) runs only when the second-like bit 0x800000000 was set, so the list holds at
        // least two items.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            StandardMediaModel secondLike;
            if (commentLikeItems != null) {
                secondLike = commentLikeItems.get(1);
            } else {
                secondLike = null;
            }
            if (secondLike != null) {
                secondLikeThumbnail = secondLike.getThumbnail();
            } else {
                secondLikeThumbnail = null;
            }
        } else {
            secondLikeThumbnail = null;
        }
        String thirdLikeThumbnail;
        // get(2) runs only when bit 0x800 of the second word was set, which required more than two
        // like items.
        if ((dirtyFlags_1 & 0x800L) != 0L) {
            StandardMediaModel thirdLike;
            if (commentLikeItems != null) {
                thirdLike = commentLikeItems.get(2);
            } else {
                thirdLike = null;
            }
            if (thirdLike != null) {
                thirdLikeThumbnail = thirdLike.getThumbnail();
            } else {
                thirdLikeThumbnail = null;
            }
        } else {
            thirdLikeThumbnail = null;
        }
        long thumbnailsDirty = dirtyFlags & 0x84L;
        // Missing like slots get an empty string rather than null, so loadUrl is handed an empty
        // address for them.
        if (thumbnailsDirty != 0L) {
            if (hasSecondLike == 0) {
                secondLikeThumbnail = "";
            }
            if (hasThirdLike == 0) {
                thirdLikeThumbnail = "";
            }
        } else {
            thirdLikeThumbnail = null;
            secondLikeThumbnail = null;
        }
        // Applies everything that depends on the whole view model in one go. These calls run only
        // when 0x4 or 0x80 was dirty.
        if (thumbnailsDirty != 0L) {
            DataBindingUtilKt.setMargin(back, Float.valueOf(backMargin), null, null);
            DataBindingUtilKt.loadUrl(businessLogo, businessLogoUrl, false, null);
            this.content.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(detail, helpedUserCountString);
            detail.setVisibility(detailVisibility);
            neighbourhoodLayout.setVisibility(businessVisibility);
            DataBindingUtilKt.setMargin(businessLayout, Float.valueOf(businessLayoutFirstMargin), null, null, Float.valueOf(businessLayoutLastMargin));
            pointerIcon.setVisibility(pointerVisibility);
            createdAtText.setVisibility(createdAtTextVisibility);
            DataBindingUtilKt.setTextAsIntervalDateString(createdAtText, commentCreatedAt);
            DataBindingUtilKt.setTextAsIntervalDateString(createdAtLabel, commentCreatedAt);
            createdAtLabel.setVisibility(createdAtLabelVisibility);
            TextViewBindingAdapter.setText(ratingText, averageText);
            repliesCountText.setVisibility(rateOnlyVisibility);
            firstLikeImage.setVisibility(firstLikeVisibility);
            DataBindingUtilKt.loadUrl(firstLikeImage, firstLikeThumbnail, false, null);
            secondLikeImage.setVisibility(secondLikeVisibility);
            DataBindingUtilKt.loadUrl(secondLikeImage, secondLikeThumbnail, false, null);
            thirdLikeImage.setVisibility(thirdLikeVisibility);
            DataBindingUtilKt.loadUrl(thirdLikeImage, thirdLikeThumbnail, false, null);
            neighbourhoodSeparator.setVisibility(neighbourhoodVisibility);
            TextViewBindingAdapter.setText(neighbourhoodName, businessNeighbourhoodName);
            neighbourhoodName.setVisibility(neighbourhoodVisibility);
            multiImage.setVisibility(multiImageVisibility);
            DataBindingUtilKt.loadAdapter(multiImage, imagesAdapter, null, false, imagesLayoutManager, null);
            // rateBusiness receives the business rate object, which is null when the row has no
            // business.
            rateBusiness.update(businessRate);
            TextViewBindingAdapter.setText(rateCount, rateCountString);
            rateNumber.setVisibility(userRateVisibility);
            DataBindingUtilKt.loadAdapter(replies, commentReplyAdapter, null, false, null, null);
            reply.setVisibility(rateOnlyVisibility);
            rq01.setVisibility(firstQuestionVisibility);
            // Each question view gets an emoji resource id. When its question is missing, the id
            // comes from the comment's own rate, but the view is GONE in that case.
            rq01.setImageResource(firstQuestionEmoji);
            rq02.setVisibility(secondQuestionVisibility);
            rq02.setImageResource(secondQuestionEmoji);
            rq03.setVisibility(thirdQuestionVisibility);
            rq03.setImageResource(userRateEmoji);
            share.setVisibility(rateOnlyVisibility);
            TextViewBindingAdapter.setText(this.title, commentTitle);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(tvBusinessTitle, businessTitle);
            TextViewBindingAdapter.setText(tvDistance, businessNormalDistance);
            tvDistance.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(tvUserName, userName);
            DataBindingUtilKt.loadUrl(userAvatar, avatarThumbnail, false, null);
            userRateBusiness.setVisibility(userRateVisibility);
            vDistanceSeparator.setVisibility(distanceVisibility);
        }
        // Listeners, the image list's fixed size and its centre snapping do not depend on data, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.content.setOnClickListener(mCallback6);
            this.like.setOnClickListener(mCallback9);
            neighbourhoodLayout.setOnClickListener(mCallback3);
            businessLayout.setOnClickListener(mCallback4);
            multiImage.setHasFixedSize(true);
            DataBindingUtilKt.snapToCenter(multiImage, true);
            option.setOnClickListener(mCallback5);
            reply.setOnClickListener(mCallback8);
            share.setOnClickListener(mCallback7);
            showAllComment.setOnClickListener(mCallback10);
            tvUserName.setOnClickListener(mCallback2);
            userAvatar.setOnClickListener(mCallback1);
        }
        // Content text is also applied for expansion changes alone, so toggling expansion swaps
        // short and full text without touching other views.
        if ((dirtyFlags & 0x85L) != 0L) {
            TextViewBindingAdapter.setText(this.content, contentText);
        }
        // Replies group, also applied when only field 36 changed.
        if ((dirtyFlags & 0x94L) != 0L) {
            end.setVisibility(endVisibility);
            TextViewBindingAdapter.setText(repliesCountText, repliesCountString);
            firstSeparator.setVisibility(endVisibility);
            replies.setVisibility(repliesVisibility);
            TextViewBindingAdapter.setText(showAllComment, showAllRepliesText);
            showAllComment.setVisibility(showAllCommentVisibility);
        }
        // setImageTintList exists from API 21, so older devices keep the default tint.
        if ((dirtyFlags & 0xa4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.like.setImageTintList(Converters.convertColorToColorStateList(likeTintColor));
        }
        // like and replyCount share likeVisibility; replyCount is the view that shows the like
        // count text.
        if ((dirtyFlags & 0x8cL) != 0L) {
            this.like.setVisibility(likeVisibility);
            replyCount.setVisibility(likeVisibility);
            tvCommentProgress.setVisibility(likingProgressVisibility);
        }
        // option goes INVISIBLE during an action or for rate-only comments, while the progress bar
        // and separator follow the action alone.
        if ((dirtyFlags & 0x86L) != 0L) {
            progressBar.setVisibility(actionProgressVisibility);
            secondSeparator.setVisibility(actionProgressVisibility);
            option.setVisibility(optionVisibility);
        }
        // Like count text, rerun when field 143 changes.
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(replyCount, likeCountString);
        }
    }

    // Listener Stub Implementations
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null, so clicks
        // before a view model is bound are ignored. Ids match the stubs built in the constructor:
        // 1 neighbourhoodLayout, 2 businessLayout, 3 userAvatar, 4 tvUserName, 5 option, 6
        // content, 7 share, 8 reply, 9 like, 10 showAllComment.
        switch (sourceId) {
        case 1:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.openBusiness();
            }
            break;
        }
        case 2:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.showAllReplies();
            }
            break;
        }
        case 3:
        {
            // The avatar and the user name (ids 3 and 4) both open the author's profile.
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.openUserProfile();
            }
            break;
        }
        case 4:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.openUserProfile();
            }
            break;
        }
        case 5:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // Passes the clicked option view along to openMenu.
                viewModel.openMenu(callbackArg_0);
            }
            break;
        }
        case 6:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.expandTextOrGoToSingle();
            }
            break;
        }
        case 7:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.share();
            }
            break;
        }
        case 8:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.showReplyView();
            }
            break;
        }
        case 9:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // The binding redraws the like tint, count and visibility only when the view model
                // reports field 56, field 143 or a liking-progress change.
                viewModel.likeComment();
            }
            break;
        }
        case 10:
        {
            CommentItemViewModel viewModel = mViewModel;
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModel.showMoreReplies();
            }
            break;
        }
        default:
            break;
        }
    }
}
