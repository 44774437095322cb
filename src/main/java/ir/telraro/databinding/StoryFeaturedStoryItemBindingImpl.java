/*
 * Binds one featured story entry from a story page model whose observable title, cover URL and
 * seen flag become the title text, the rounded cover image, and a circular background drawable
 * plus the cover's opacity. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads just the affected values,
 * re-registers listeners on the current observables and pushes the results to the views. Bit 0x10
 * means refresh everything; invalidateAll sets it, and the constructor calls invalidateAll so the
 * first pass fills every view.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class StoryFeaturedStoryItemBindingImpl extends StoryFeaturedStoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the id table maps the logo frame to slot 4 of the array
        // that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_story_logo, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvTitle;

    /**
     * Scans the inflated tree into five slots, indices 0 to 4, matching the count passed to
     * mapBindings.
     */
    public StoryFeaturedStoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoryFeaturedStoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one for each watched observable (title, cover URL,
        // seen); slots 0 to 3 are found through view tags, so each tag is cleared once its view is
        // captured.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x10 alone lies inside
                // every mask tested in executeBindings and so forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work; the read is locked because observable callbacks may
        // set bits from another thread.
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
        // Only id 79 belongs to this layout; any other id returns false so the caller knows the
        // variable is not used here, and a value of the wrong type fails the cast.
        if (79 == variableId) {
            setStoryPage((ir.telraro.dunro.ui.story.StoryPageUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoryPage(@Nullable ir.telraro.dunro.ui.story.StoryPageUiModel StoryPage) {
        this.mStoryPage = StoryPage;
        synchronized(this) {
            // Bit 0x8 is part of all three masks, so a new page re-reads title, cover and seen
            // state and moves the listener registrations to the new page's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateRegistration back to its handler: slot 0 is the title, 1
        // the cover URL, 2 the seen flag; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCoverUrlChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSeenChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> mStoryPageTitle, int fieldId) {
        // Only field id 0 marks the bit; any other id is reported as unhandled, and the two
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrlChange(androidx.databinding.ObservableField<java.lang.String> mStoryPageCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeenChange(androidx.databinding.ObservableBoolean mStoryPageSeen, int fieldId) {
        if (fieldId == 0) {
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
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        java.lang.String storyPageTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageTitle = null;
        float androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeenViewAlphaAndroidFloat = 0f;
        android.graphics.drawable.Drawable mboundView1MStoryPageSeenBooleanViewViewBackgroundAndroidDrawableOvalSeenStoryDrawableOvalUnseenFeaturedStory = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeen = false;
        boolean storyPageSeen_get = false;
        java.lang.String storyPageCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageCoverUrl = null;
        androidx.databinding.ObservableBoolean storyPageSeen = null;

        // 0x1f covers bits 0 to 4, so nothing is computed when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1: the title is re-read on a full refresh, a new page, or a
            // title change.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (storyPage != null) {
                        // read StoryPage.title
                        storyPageTitle = storyPage.getTitle();
                    }
                    // Registering even when the value is null drops the listener on the previous
                    // page's title, so an old page can no longer trigger rebinds.
                    updateRegistration(0, storyPageTitle);


                    if (storyPageTitle != null) {
                        // read StoryPage.title.get()
                        storyPageTitleGet = storyPageTitle.get();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the same three triggers applied to the cover URL.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (storyPage != null) {
                        // read StoryPage.coverUrl
                        storyPageCoverUrl = storyPage.getCoverUrl();
                    }
                    updateRegistration(1, storyPageCoverUrl);


                    if (storyPageCoverUrl != null) {
                        // read StoryPage.coverUrl.get()
                        storyPageCoverUrlGet = storyPageCoverUrl.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4; with a null page or a null observable the flag stays false
            // and the entry is drawn as unseen.
            if ((dirtyFlags & 0x1cL) != 0) {
                        if (storyPage != null) {
                            // read StoryPage.seen
                            storyPageSeen = storyPage.isSeen();
                        }
                        updateRegistration(2, storyPageSeen);


                        if (storyPageSeen != null) {
                            // read StoryPage.seen.get()
                            storyPageSeen_get = storyPageSeen.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(StoryPage.seen.get())
                        androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeen = androidx.databinding.ViewDataBinding.safeUnbox(storyPageSeen_get);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeen) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(StoryPage.seen.get()) ? 0.7f : 1f
                        androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeenViewAlphaAndroidFloat = ((androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeen) ? (0.7f) : (1f));


                        // read androidx.databinding.ViewDataBinding.safeUnbox(StoryPage.seen.get()) ? @drawable/oval_seen_story : @drawable/oval_unseen_featured_story
                        mboundView1MStoryPageSeenBooleanViewViewBackgroundAndroidDrawableOvalSeenStoryDrawableOvalUnseenFeaturedStory = androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeen ? getDrawableFromResource(mboundView1, R.drawable.oval_seen_story) : getDrawableFromResource(mboundView1, R.drawable.oval_unseen_featured_story);
            }
        }
        // Example: a seen story gets the oval_seen_story background and 0.7 alpha on the cover,
        // while an unseen or missing one gets oval_unseen_featured_story and alpha 1.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1MStoryPageSeenBooleanViewViewBackgroundAndroidDrawableOvalSeenStoryDrawableOvalUnseenFeaturedStory);
            // Opacity is applied only when getBuildSdkInt() reports 11 or higher; below that only
            // the background changes.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(androidxDatabindingViewDataBindingSafeUnboxMStoryPageSeenViewAlphaAndroidFloat);
            }
        }
        // loadUrl runs whenever the cover bit is set, even with a null URL (for example after
        // setStoryPage(null)), and always receives false and null as its last two arguments.
        if ((dirtyFlags & 0x1aL) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView2, storyPageCoverUrlGet, false, null);
        }
        // The text comes from the value read above, so a null page or title sets null text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, storyPageTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyPage.title
        flag 1 (0x2L): storyPage.coverUrl
        flag 2 (0x4L): storyPage.seen
        flag 3 (0x8L): storyPage
        flag 4 (0x10L): null
        flag 5 (0x20L): storyPage.seen ? @drawable/oval_seen_story : @drawable/oval_unseen_featured_story
        flag 6 (0x40L): storyPage.seen ? @drawable/oval_seen_story : @drawable/oval_unseen_featured_story
        flag 7 (0x80L): storyPage.seen ? 0.7f : 1f
        flag 8 (0x100L): storyPage.seen ? 0.7f : 1f
    flag mapping end*/
}
