/*
 * Binds a business detail screen to a BusinessViewModel. It copies the business title, guild
 * labels, rating, region, media count, last-media image and button states into views, and turns
 * eight button clicks into view-model calls. The view model and three of its observables each own
 * a dirty bit in mDirtyFlags, and one more bit follows a view-model field change. onFieldChange
 * sets a bit and lets the library schedule a pass; executeBindings then takes and clears all bits
 * at once, recomputes only the values whose masks match, and pushes them to the views. Values read
 * from the view model's data object refresh only when the view model is set again or reports a
 * whole-object change, and clicks are dropped while no view model is set.
 */
package ir.telraro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardGuildModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel;
import ir.telraro.dunro.dataaccess.model.StandardRateModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

/**
 * Implementing the click-callback Listener lets the single method _internalCallbackOnClick serve
 * all eight click listeners built in the constructor, told apart by their source ids.
 */
public class BusinessActivityDetailBindingImpl extends BusinessActivityDetailBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives two views with ids but no bound expressions fixed slots (19 and 20) in the bindings
     * array, so mapBindings still collects them; the constructor hands them to the parent cast as
     * a FrameLayout and a LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create for this root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.fl_business_story_list_container, 19);
        sViewsWithIds.put(ir.telraro.android.R.id.ll_business_actions, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Views held only here are taken from the bindings array by index in the private constructor;
     * views the parent exposes are passed through the super call instead.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvBusinessGuildSecond;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvBusinessGuildThird;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus btnBusinessAddMedia;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus btnBusinessAddComment;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus btnBusinessRate;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus btnBusinessCheckIn;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus btnBusinessFeature;
    @NonNull
    private final android.widget.ImageView imageSpecialVideo;
    @NonNull
    private final android.view.View viewLastMediaOverlay;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvBusinessMediaCount;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvBusinessGuildFirst;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener addMediaClickListener;
    @Nullable
    private final android.view.View.OnClickListener addCommentClickListener;
    @Nullable
    private final android.view.View.OnClickListener featureClickListener;
    @Nullable
    private final android.view.View.OnClickListener specialVideoClickListener;
    @Nullable
    private final android.view.View.OnClickListener bookmarkClickListener;
    @Nullable
    private final android.view.View.OnClickListener rateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mediaCountClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkInClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 21 slots, slot 0 being the
     * root ConstraintLayout; the private constructor then reads every view from it by fixed index.
     */
    public BusinessActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the parent is the number of observable slots, matching the four
     * localFieldIds (0 to 3) handled in onFieldChange and used in updateRegistration.
     */
    private BusinessActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (org.apmem.tools.layouts.FlowLayout) bindings[8]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[12]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // The layout tags only served to locate bound views during mapBindings; clearing them once
        // each reference is held leaves each view's tag free.
        this.btnBusinessBookmark.setTag(null);
        this.imgBusinessLastMedia.setTag(null);
        this.llBusinessGuilds.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.tvBusinessGuildSecond = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.tvBusinessGuildSecond.setTag(null);
        this.tvBusinessGuildThird = (ir.telraro.dunro.widget.TextViewPlus) bindings[11];
        this.tvBusinessGuildThird.setTag(null);
        this.btnBusinessAddMedia = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[13];
        this.btnBusinessAddMedia.setTag(null);
        this.btnBusinessAddComment = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[14];
        this.btnBusinessAddComment.setTag(null);
        this.btnBusinessRate = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[15];
        this.btnBusinessRate.setTag(null);
        this.btnBusinessCheckIn = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[16];
        this.btnBusinessCheckIn.setTag(null);
        this.btnBusinessFeature = (ir.telraro.dunro.widget.TextViewPlus) bindings[17];
        this.btnBusinessFeature.setTag(null);
        this.imageSpecialVideo = (android.widget.ImageView) bindings[18];
        this.imageSpecialVideo.setTag(null);
        this.viewLastMediaOverlay = (android.view.View) bindings[2];
        this.viewLastMediaOverlay.setTag(null);
        this.tvBusinessMediaCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.tvBusinessMediaCount.setTag(null);
        this.tvBusinessGuildFirst = (ir.telraro.dunro.widget.TextViewPlus) bindings[9];
        this.tvBusinessGuildFirst.setTag(null);
        this.rateCount.setTag(null);
        this.rbBusinessDetail.setTag(null);
        this.tvBusinessRegion.setTag(null);
        this.tvBusinessTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        addMediaClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Each listener carries a fixed source id from 1 to 8 that _internalCallbackOnClick
        // switches on; they are built once here and attached to views only in a pass where flag
        // 0x20 is set.
        addCommentClickListener = new ir.telraro.generated.callback.OnClickListener(this, 4);
        featureClickListener = new ir.telraro.generated.callback.OnClickListener(this, 7);
        specialVideoClickListener = new ir.telraro.generated.callback.OnClickListener(this, 8);
        bookmarkClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        rateClickListener = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mediaCountClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        checkInClickListener = new ir.telraro.generated.callback.OnClickListener(this, 6);
        // Sets flag 0x20 and requests a pass, so the first executeBindings computes every value
        // and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x20 appears in every mask tested by executeBindings, so this
     * single bit recomputes all values, and it is the only bit that reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed under the lock so a bit set here and one set by a concurrent field change are
            // both kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserHasCheckedInChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLastMediaUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onUserHasRatedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notice an ObservableBoolean sends when its value is set; it
     * marks 0x1, which only the check-in tint (mask 0x29) reads. Any other id returns false.
     */
    private boolean onUserHasCheckedInChanged(androidx.databinding.ObservableBoolean ViewModelUserHasCheckedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, so the next pass reloads the last-media image and overlay visibility (mask 0x2a);
     * other field ids are ignored.
     */
    private boolean onLastMediaUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLastMediaUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, read only by the rate-button tint block (mask 0x2c).
     */
    private boolean onUserHasRatedChanged(androidx.databinding.ObservableBoolean ViewModelUserHasRated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) marks 0x8 and redoes everything, including values from
     * getData, which has no observer of its own. fieldId 56 marks only 0x10, which only the
     * bookmark block (mask 0x38) tests, so likedByUser and the bookmark styling are all that get
     * recomputed.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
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
        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessViewModel viewModel = mViewModel;
        boolean viewModelDataGuildsSizeGreaterThan2 = false;
        boolean viewModelDataGuildsSizeGreaterThan0 = false;
        boolean viewModelDataGuildsSizeGreaterThan1 = false;
        int tvBusinessGuildThirdVisibility = 0;
        int tvBusinessMediaCountVisibility = 0;
        int btnBusinessCheckInTint = 0;
        String tvBusinessRegionText = null;
        int tvBusinessRegionVisibility = 0;
        String viewModelDataTitle = null;
        int viewLastMediaOverlayVisibility = 0;
        Drawable btnBusinessBookmarkBackground = null;
        int btnBusinessBookmarkColor = 0;
        String btnBusinessBookmarkText = null;
        int imageSpecialVideoVisibility = 0;
        String viewModelLastMediaUrlValue = null;
        Drawable btnBusinessBookmarkDrawableRight = null;
        List<StandardGuildModel> viewModelDataGuilds = null;
        int btnBusinessRateTint = 0;
        float viewModelDataRateAverageFloat = 0.0F;
        Drawable tvBusinessGuildSecondDrawableLeft = null;
        String tvBusinessMediaCountText = null;
        Drawable tvBusinessGuildFirstDrawableLeft = null;
        int tvBusinessGuildSecondVisibility = 0;
        String rateCountText = null;
        int btnBusinessFeatureVisibility = 0;
        int tvBusinessGuildFirstVisibility = 0;
        String viewModelDataButtonFeatureTitle = null;

        // 0x3f covers the six low bits; if none is set no value is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on a check-in change (0x1), a new view model (0x8) or a full rebind (0x20).
            if ((dirtyFlags & 0x29L) != 0) {
                    ObservableBoolean viewModelUserHasCheckedIn = null;
                    boolean viewModelUserHasCheckedInValue = false;

                    if (viewModel != null) {
                        // read viewModel.userHasCheckedIn
                        viewModelUserHasCheckedIn = viewModel.getUserHasCheckedIn();
                    }
                    // Re-registering on each pass keeps slot 0 on the current view model's
                    // observable, so after a view-model swap the listener follows the new one.
                    updateRegistration(0, viewModelUserHasCheckedIn);


                    if (viewModelUserHasCheckedIn != null) {
                        // read viewModel.userHasCheckedIn.get()
                        viewModelUserHasCheckedInValue = viewModelUserHasCheckedIn.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelUserHasCheckedInValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.userHasCheckedIn.get() ? @color/cool_green : @color/primary_icon_color_light
                    btnBusinessCheckInTint = ((viewModelUserHasCheckedInValue) ? (getColorFromResource(btnBusinessCheckIn, R.color.cool_green)) : (getColorFromResource(btnBusinessCheckIn, R.color.primary_icon_color_light)));
            }
            // Runs only on a new view model or a full rebind; each hop from viewModel through data
            // to lists and nested models is null-checked, so a missing piece leaves sizes at 0 and
            // strings null, which hides the matching views.
            if ((dirtyFlags & 0x28L) != 0) {
                    StandardBusinessModel viewModelData = null;
                    List<StandardMediaModel> viewModelDataMedia = null;
                    StandardNeighbourhoodModel viewModelDataNeighbourhood = null;
                    StandardRateModel viewModelDataRate = null;
                    String viewModelDataSpecialVideoThumbnail = null;
                    String viewModelDataButtonFeatureUrl = null;
                    int viewModelDataGuildsSize = 0;
                    int viewModelDataMediaSize = 0;
                    String viewModelDataNeighbourhoodName = null;
                    int viewModelDataRateCount = 0;
                    double viewModelDataRateAverage = 0.0;


                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }


                    // All eight data fields are read together here; with no data object every one
                    // keeps its default.
                    if (viewModelData != null) {
                        // read viewModel.data.guilds
                        viewModelDataGuilds = viewModelData.getGuilds();
                        // read viewModel.data.media
                        viewModelDataMedia = viewModelData.getMedia();
                        // read viewModel.data.buttonFeatureTitle
                        viewModelDataButtonFeatureTitle = viewModelData.getButtonFeatureTitle();
                        // read viewModel.data.neighbourhood
                        viewModelDataNeighbourhood = viewModelData.getNeighbourhood();
                        // read viewModel.data.rate
                        viewModelDataRate = viewModelData.getRate();
                        // read viewModel.data.specialVideoThumbnail
                        viewModelDataSpecialVideoThumbnail = viewModelData.getSpecialVideoThumbnail();
                        // read viewModel.data.title
                        viewModelDataTitle = viewModelData.getTitle();
                        // read viewModel.data.buttonFeatureUrl
                        viewModelDataButtonFeatureUrl = viewModelData.getButtonFeatureUrl();
                    }


                    if (viewModelDataGuilds != null) {
                        // read viewModel.data.guilds.size()
                        viewModelDataGuildsSize = viewModelDataGuilds.size();
                    }
                    if (viewModelDataMedia != null) {
                        // read viewModel.data.media.size()
                        viewModelDataMediaSize = viewModelDataMedia.size();
                    }
                    if (viewModelDataNeighbourhood != null) {
                        // read viewModel.data.neighbourhood.name
                        viewModelDataNeighbourhoodName = viewModelDataNeighbourhood.getName();
                    }
                    // Without a rate model the count and average stay 0, so the count text is
                    // formatted with 0 and the rating bar shows 0.
                    if (viewModelDataRate != null) {
                        // read viewModel.data.rate.count
                        viewModelDataRateCount = viewModelDataRate.getCount();
                        // read viewModel.data.rate.average
                        viewModelDataRateAverage = viewModelDataRate.getAverage();
                    }
                    // read viewModel.data.specialVideoThumbnail.length()
                    int viewModelDataSpecialVideoThumbnailLength = viewModelDataSpecialVideoThumbnail != null ? viewModelDataSpecialVideoThumbnail.length() : 0;
                    // read viewModel.data.buttonFeatureUrl.length()
                    int viewModelDataButtonFeatureUrlLength = viewModelDataButtonFeatureUrl != null ? viewModelDataButtonFeatureUrl.length() : 0;
                    // read viewModel.data.guilds.size() > 2
                    viewModelDataGuildsSizeGreaterThan2 = (viewModelDataGuildsSize) > (2);
                    // read viewModel.data.guilds.size() > 0
                    viewModelDataGuildsSizeGreaterThan0 = (viewModelDataGuildsSize) > (0);
                    // read viewModel.data.guilds.size() > 1
                    viewModelDataGuildsSizeGreaterThan1 = (viewModelDataGuildsSize) > (1);
                    // read viewModel.data.media.size() > 0
                    boolean viewModelDataMediaSizeGreaterThan0 = (viewModelDataMediaSize) > (0);
                    // read String.format(tvBusinessMediaCount.getResources().getString(R.string.business_media), viewModel.data.media.size())
                    tvBusinessMediaCountText = java.lang.String.format(tvBusinessMediaCount.getResources().getString(R.string.business_media), viewModelDataMediaSize);
                    // read String.format(tvBusinessRegion.getResources().getString(R.string.business_detail_region), viewModel.data.neighbourhood.name)
                    tvBusinessRegionText = java.lang.String.format(tvBusinessRegion.getResources().getString(R.string.business_detail_region), viewModelDataNeighbourhoodName);
                    // read String.format(rateCount.getResources().getString(R.string.business_rates), viewModel.data.rate.count)
                    rateCountText = java.lang.String.format(rateCount.getResources().getString(R.string.business_rates), viewModelDataRateCount);
                    // read (float) viewModel.data.rate.average
                    viewModelDataRateAverageFloat = (float) viewModelDataRateAverage;
                    // read viewModel.data.specialVideoThumbnail.length() > 0
                    boolean viewModelDataSpecialVideoThumbnailNotEmpty = (viewModelDataSpecialVideoThumbnailLength) > (0);
                    // read viewModel.data.buttonFeatureUrl.length() > 0
                    boolean viewModelDataButtonFeatureUrlNotEmpty = (viewModelDataButtonFeatureUrlLength) > (0);
                // Bit 0x80000 is set only for more than two guilds and later gates guilds.get(2).
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataGuildsSizeGreaterThan2) {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x800000 is set only for at least one guild and later gates guilds.get(0).
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataGuildsSizeGreaterThan0) {
                            dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Bit 0x80000000 is set only for at least two guilds and later gates
                // guilds.get(1).
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataGuildsSizeGreaterThan1) {
                            dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataMediaSizeGreaterThan0) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataSpecialVideoThumbnailNotEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataButtonFeatureUrlNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.data.neighbourhood.name.length()
                    int viewModelDataNeighbourhoodNameLength = viewModelDataNeighbourhoodName != null ? viewModelDataNeighbourhoodName.length() : 0;
                    // read viewModel.data.guilds.size() > 2 ? @drawable/ic_circle_white_12dp : @drawable/transparent
                    tvBusinessGuildSecondDrawableLeft = ((viewModelDataGuildsSizeGreaterThan2) ? (getDrawableFromResource(tvBusinessGuildSecond, R.drawable.ic_circle_white_12dp)) : (getDrawableFromResource(tvBusinessGuildSecond, R.drawable.transparent)));
                    // read viewModel.data.guilds.size() > 2 ? View.VISIBLE : View.GONE
                    tvBusinessGuildThirdVisibility = ((viewModelDataGuildsSizeGreaterThan2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.guilds.size() > 0 ? View.VISIBLE : View.GONE
                    tvBusinessGuildFirstVisibility = ((viewModelDataGuildsSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.guilds.size() > 1 ? View.VISIBLE : View.GONE
                    tvBusinessGuildSecondVisibility = ((viewModelDataGuildsSizeGreaterThan1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.guilds.size() > 1 ? @drawable/ic_circle_white_12dp : @drawable/transparent
                    tvBusinessGuildFirstDrawableLeft = ((viewModelDataGuildsSizeGreaterThan1) ? (getDrawableFromResource(tvBusinessGuildFirst, R.drawable.ic_circle_white_12dp)) : (getDrawableFromResource(tvBusinessGuildFirst, R.drawable.transparent)));
                    // read viewModel.data.media.size() > 0 ? View.VISIBLE : View.GONE
                    tvBusinessMediaCountVisibility = ((viewModelDataMediaSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.specialVideoThumbnail.length() > 0 ? View.VISIBLE : View.GONE
                    imageSpecialVideoVisibility = ((viewModelDataSpecialVideoThumbnailNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.buttonFeatureUrl.length() > 0 ? View.VISIBLE : View.GONE
                    btnBusinessFeatureVisibility = ((viewModelDataButtonFeatureUrlNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.data.neighbourhood.name.length() > 0
                    boolean viewModelDataNeighbourhoodNameNotEmpty = (viewModelDataNeighbourhoodNameLength) > (0);
                // A null or empty neighbourhood name gives length 0, so the region text is hidden.
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelDataNeighbourhoodNameNotEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read viewModel.data.neighbourhood.name.length() > 0 ? View.VISIBLE : View.GONE
                    tvBusinessRegionVisibility = ((viewModelDataNeighbourhoodNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs on a lastMediaUrl change (0x2), a new view model or a full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {
                    ObservableField<String> viewModelLastMediaUrl = null;


                    if (viewModel != null) {
                        // read viewModel.lastMediaUrl
                        viewModelLastMediaUrl = viewModel.getLastMediaUrl();
                    }
                    // Keeps slot 1 on the current view model's observable, as slot 0 is kept
                    // above.
                    updateRegistration(1, viewModelLastMediaUrl);


                    if (viewModelLastMediaUrl != null) {
                        // read viewModel.lastMediaUrl.get()
                        viewModelLastMediaUrlValue = viewModelLastMediaUrl.get();
                    }


                    // read viewModel.lastMediaUrl.get().length() > 0
                    boolean viewModelLastMediaUrlNotEmpty = (viewModelLastMediaUrlValue != null ? viewModelLastMediaUrlValue.length() : 0) > (0);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelLastMediaUrlNotEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.lastMediaUrl.get().length() > 0 ? View.VISIBLE : View.GONE
                    viewLastMediaOverlayVisibility = ((viewModelLastMediaUrlNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs on a userHasRated change (0x4), a new view model or a full rebind.
            if ((dirtyFlags & 0x2cL) != 0) {
                    ObservableBoolean viewModelUserHasRated = null;
                    boolean viewModelUserHasRatedValue = false;


                    if (viewModel != null) {
                        // read viewModel.userHasRated
                        viewModelUserHasRated = viewModel.getUserHasRated();
                    }
                    // Keeps slot 2 on the current view model's observable.
                    updateRegistration(2, viewModelUserHasRated);


                    if (viewModelUserHasRated != null) {
                        // read viewModel.userHasRated.get()
                        viewModelUserHasRatedValue = viewModelUserHasRated.get();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelUserHasRatedValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.userHasRated.get() ? @color/business_rate : @color/primary_icon_color_light
                    btnBusinessRateTint = ((viewModelUserHasRatedValue) ? (getColorFromResource(btnBusinessRate, R.color.business_rate)) : (getColorFromResource(btnBusinessRate, R.color.primary_icon_color_light)));
            }
            // Runs on bit 0x10, a new view model or a full rebind; likedByUser is read through a
            // plain boolean getter, so a change shows only after the view model reports field 56
            // or a whole-object change.
            if ((dirtyFlags & 0x38L) != 0) {
                    boolean viewModelLikedByUser = false;


                    if (viewModel != null) {
                        // read viewModel.likedByUser
                        viewModelLikedByUser = viewModel.getLikedByUser();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLikedByUser) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read viewModel.likedByUser ? @drawable/border_blue_3dp : @drawable/border_business_bookmark
                    btnBusinessBookmarkBackground = ((viewModelLikedByUser) ? (getDrawableFromResource(btnBusinessBookmark, R.drawable.border_blue_3dp)) : (getDrawableFromResource(btnBusinessBookmark, R.drawable.border_business_bookmark)));
                    // read viewModel.likedByUser ? saved label : save label
                    btnBusinessBookmarkText = ((viewModelLikedByUser) ? ("\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647") : ("\u0630\u062e\u06cc\u0631\u0647"));
                    // read viewModel.likedByUser ? @drawable/ic_bookmark_filled_black_24dp : @drawable/ic_bookmark_outline_black_24dp
                    btnBusinessBookmarkDrawableRight = ((viewModelLikedByUser) ? (getDrawableFromResource(btnBusinessBookmark, R.drawable.ic_bookmark_filled_black_24dp)) : (getDrawableFromResource(btnBusinessBookmark, R.drawable.ic_bookmark_outline_black_24dp)));
                    // read viewModel.likedByUser ? @color/secondary_blue : @color/business_bookmark
                    btnBusinessBookmarkColor = ((viewModelLikedByUser) ? (getColorFromResource(btnBusinessBookmark, R.color.secondary_blue)) : (getColorFromResource(btnBusinessBookmark, R.color.business_bookmark)));
            }
        }

        String viewModelDataGuildsGet0Title = null;
        String viewModelDataGuildsGet1Title = null;
        String viewModelDataGuildsGet2Title = null;
        // Each get(n) runs only when its bit shows more than n guilds, so the index stays in
        // range. Example with two guilds: 0x800000 and 0x80000000 are set and 0x80000 is clear, so
        // get(0) and get(1) run, get(2) is skipped and the third title stays null.
        if ((dirtyFlags & 0x800000L) != 0) {
                StandardGuildModel viewModelDataGuildsGet0 = null;
                if (viewModelDataGuilds != null) {
                    // read viewModel.data.guilds.get(0)
                    viewModelDataGuildsGet0 = viewModelDataGuilds.get(0);
                }
                if (viewModelDataGuildsGet0 != null) {
                    // read viewModel.data.guilds.get(0).title
                    viewModelDataGuildsGet0Title = viewModelDataGuildsGet0.getTitle();
                }
        }
        // Reached only with at least two guilds, per the bit set in the data block.
        if ((dirtyFlags & 0x80000000L) != 0) {
                StandardGuildModel viewModelDataGuildsGet1 = null;
                if (viewModelDataGuilds != null) {
                    // read viewModel.data.guilds.get(1)
                    viewModelDataGuildsGet1 = viewModelDataGuilds.get(1);
                }
                if (viewModelDataGuildsGet1 != null) {
                    // read viewModel.data.guilds.get(1).title
                    viewModelDataGuildsGet1Title = viewModelDataGuildsGet1.getTitle();
                }
        }
        // Reached only with more than two guilds.
        if ((dirtyFlags & 0x80000L) != 0) {
                StandardGuildModel viewModelDataGuildsGet2 = null;
                if (viewModelDataGuilds != null) {
                    // read viewModel.data.guilds.get(2)
                    viewModelDataGuildsGet2 = viewModelDataGuilds.get(2);
                }
                if (viewModelDataGuildsGet2 != null) {
                    // read viewModel.data.guilds.get(2).title
                    viewModelDataGuildsGet2Title = viewModelDataGuildsGet2.getTitle();
                }
        }

        String tvBusinessGuildThirdText = null;
        String tvBusinessGuildSecondText = null;
        String tvBusinessGuildFirstText = null;
        // A position with no guild gets an empty string; a present entry that is null or has no
        // title yields null text.
        if ((dirtyFlags & 0x28L) != 0) {
                // read viewModel.data.guilds.size() > 2 ? viewModel.data.guilds.get(2).title : ""
                tvBusinessGuildThirdText = ((viewModelDataGuildsSizeGreaterThan2) ? (viewModelDataGuildsGet2Title) : (""));
                // read viewModel.data.guilds.size() > 1 ? viewModel.data.guilds.get(1).title : ""
                tvBusinessGuildSecondText = ((viewModelDataGuildsSizeGreaterThan1) ? (viewModelDataGuildsGet1Title) : (""));
                // read viewModel.data.guilds.size() > 0 ? viewModel.data.guilds.get(0).title : ""
                tvBusinessGuildFirstText = ((viewModelDataGuildsSizeGreaterThan0) ? (viewModelDataGuildsGet0Title) : (""));
        }

        // Writing starts here; each block tests the same mask its values were computed under, so
        // no view receives an uncomputed default.
        if ((dirtyFlags & 0x2cL) != 0) {

            // Passes the tint chosen from userHasRated: business_rate when rated,
            // primary_icon_color_light when not.
            this.btnBusinessRate.setTopCenterStickyTint(btnBusinessRateTint);
        }
        // Text color and right-drawable color filter get the same color, so the bookmark icon and
        // label always match.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.btnBusinessBookmark, btnBusinessBookmarkBackground);
            TextViewBindingAdapter.setText(this.btnBusinessBookmark, btnBusinessBookmarkText);
            this.btnBusinessBookmark.setTextColor(btnBusinessBookmarkColor);
            this.btnBusinessBookmark.setDrawableRightColorFilterCompat(btnBusinessBookmarkColor);
            this.btnBusinessBookmark.setDrawableRightCompat(btnBusinessBookmarkDrawableRight);
        }
        // Listeners go on only in a full rebind; a view-model swap needs no reattach because each
        // click reads mViewModel when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBusinessBookmark.setOnClickListener(bookmarkClickListener);
            this.btnBusinessAddMedia.setOnClickListener(addMediaClickListener);
            this.btnBusinessAddComment.setOnClickListener(addCommentClickListener);
            this.btnBusinessRate.setOnClickListener(rateClickListener);
            this.btnBusinessCheckIn.setOnClickListener(checkInClickListener);
            this.btnBusinessFeature.setOnClickListener(featureClickListener);
            this.imageSpecialVideo.setOnClickListener(specialVideoClickListener);
            this.tvBusinessMediaCount.setOnClickListener(mediaCountClickListener);
        }
        // Passes the URL, false and the background_no_media drawable id to loadUrl; the overlay
        // shows only for a non-empty URL, so a null URL leaves it GONE.
        if ((dirtyFlags & 0x2aL) != 0) {

            DataBindingUtilKt.loadUrl(this.imgBusinessLastMedia, viewModelLastMediaUrlValue, false, R.drawable.background_no_media);
            this.viewLastMediaOverlay.setVisibility(viewLastMediaOverlayVisibility);
        }
        // Tint is cool_green when checked in, primary_icon_color_light otherwise.
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnBusinessCheckIn.setTopCenterStickyTint(btnBusinessCheckInTint);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The guild row takes the first label's visibility, so the whole row disappears when
            // the list is empty.
            this.llBusinessGuilds.setVisibility(tvBusinessGuildFirstVisibility);
            TextViewBindingAdapter.setText(this.tvBusinessGuildSecond, tvBusinessGuildSecondText);
            this.tvBusinessGuildSecond.setVisibility(tvBusinessGuildSecondVisibility);
            // The second label gets the circle drawable only when a third guild follows, and the
            // first only when a second follows. With two guilds, the first shows the circle, the
            // second a transparent drawable, and the third is GONE.
            this.tvBusinessGuildSecond.setDrawableLeftCompat(tvBusinessGuildSecondDrawableLeft);
            TextViewBindingAdapter.setText(this.tvBusinessGuildThird, tvBusinessGuildThirdText);
            this.tvBusinessGuildThird.setVisibility(tvBusinessGuildThirdVisibility);
            // The title comes from buttonFeatureTitle, but visibility depends on buttonFeatureUrl,
            // so a title without a URL stays hidden.
            TextViewBindingAdapter.setText(this.btnBusinessFeature, viewModelDataButtonFeatureTitle);
            this.btnBusinessFeature.setVisibility(btnBusinessFeatureVisibility);
            this.imageSpecialVideo.setVisibility(imageSpecialVideoVisibility);
            // With 3 media entries the business_media string is formatted with 3 and shown; with 0
            // the label is GONE.
            TextViewBindingAdapter.setText(this.tvBusinessMediaCount, tvBusinessMediaCountText);
            this.tvBusinessMediaCount.setVisibility(tvBusinessMediaCountVisibility);
            TextViewBindingAdapter.setText(this.tvBusinessGuildFirst, tvBusinessGuildFirstText);
            this.tvBusinessGuildFirst.setVisibility(tvBusinessGuildFirstVisibility);
            this.tvBusinessGuildFirst.setDrawableLeftCompat(tvBusinessGuildFirstDrawableLeft);
            TextViewBindingAdapter.setText(this.rateCount, rateCountText);
            // The double average is narrowed to float for the rating bar, e.g. 4.5 becomes 4.5f.
            this.rbBusinessDetail.setRating(viewModelDataRateAverageFloat);
            // The region text is formatted even for a null name, but in that case visibility was
            // set to GONE above.
            TextViewBindingAdapter.setText(this.tvBusinessRegion, tvBusinessRegionText);
            this.tvBusinessRegion.setVisibility(tvBusinessRegionVisibility);
            TextViewBindingAdapter.setText(this.tvBusinessTitle, viewModelDataTitle);
        }
    }

    /**
     * Maps the listener's source id to a view-model call: 1 media count to openGallery with the
     * BUSINESS_INFO_IMAGE_GALLERY action, 2 bookmark to addToFavorite, 3 to addMedia(true), 4 to
     * addComment, 5 to addRate(true), 6 to checkIn, 7 to openFeatureUrl, 8 to playSpecialVideo.
     * Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case checks the local copy for null, so a click with no view model set is ignored
        // instead of throwing.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFeatureUrl();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.playSpecialVideo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addMedia(true);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addComment();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGallery(ir.telraro.android.PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addRate(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addToFavorite();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Hands the clicked view to checkIn, with null as the second argument.
                    viewModel.checkIn(callbackView , null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userHasCheckedIn
        flag 1 (0x2L): viewModel.lastMediaUrl
        flag 2 (0x4L): viewModel.userHasRated
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.likedByUser
        flag 5 (0x20L): full rebind
        flag 19 (0x80000L): viewModel.data.guilds.size() > 2
        flag 23 (0x800000L): viewModel.data.guilds.size() > 0
        flag 31 (0x80000000L): viewModel.data.guilds.size() > 1
    flag mapping end*/
}
