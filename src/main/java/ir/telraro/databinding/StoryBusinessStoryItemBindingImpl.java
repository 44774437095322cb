/*
 * Holds the concrete binding for a story item: it keeps a StoryPageUiModel and pushes its title,
 * cover URL and seen state into a text view, a rounded image and a background view. setStoryPage
 * and the three observable listeners only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose bits are set. Each pass re-registers listeners on the observables the model currently
 * returns, so replacing the model moves the listeners with it.
 */
package ir.telraro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryPageUiModel;
import ir.telraro.dunro.widget.TextViewPlus;

public class StoryBusinessStoryItemBindingImpl extends StoryBusinessStoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only fl_story_logo is found by id, at slot 4 of the five-slot array built by
        // mapBindings; slots 0 to 3 hold the bound views read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_story_logo, 4);
    }

    private final LinearLayout mboundView0;

    private final View mboundView1;

    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;

    private final TextViewPlus mboundView3;

    /**
     * Bits: 0x1 title, 0x2 coverUrl, 0x4 seen, 0x8 storyPage replaced, 0x10 full refresh; the
     * starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public StoryBusinessStoryItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoryBusinessStoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of tracked observables, matching registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll comes last so the first binding pass refreshes every view, with the view
        // references already in place.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 alone is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id this class pairs with storyPage, here and in setStoryPage; any other id
        // returns false so the caller knows the variable was not taken.
        if (79 == variableId) {
            setStoryPage((StoryPageUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStoryPage(@Nullable StoryPageUiModel StoryPage) {
        this.mStoryPage = StoryPage;
        synchronized (this) {
            // 0x8 is part of the 0x19, 0x1c and 0x1a masks, so a new model refreshes the title,
            // the seen state and the cover together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration: 0 is title, 1 is
        // coverUrl and 2 is seen; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCoverUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSeenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> StoryPageTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrlChanged(androidx.databinding.ObservableField<java.lang.String> StoryPageCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeenChanged(androidx.databinding.ObservableBoolean StoryPageSeen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyPageTitle = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageTitle1 = null;
        boolean storyPageSeen = false;
        androidx.databinding.ObservableBoolean storyPageSeen1 = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableOvalSeenStoryMboundView1AndroidDrawableOvalUnseenStory = null;
        java.lang.String storyPageCoverUrl = null;
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        androidx.databinding.ObservableField<java.lang.String> storyPageCoverUrl1 = null;
        float storyPageSeenViewAlphaNullStoryPageSeenViewAlphaSeen1 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers title, storyPage or full refresh; for example a title change alone sets
            // 0x1, so the seen and cover blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (storyPage != null) {
                        // read storyPage.title
                        storyPageTitle1 = storyPage.getTitle();
                    }
                    // Moves listener 0 onto the current title observable, which is null when the
                    // model is null, and then storyPageTitle also stays null.
                    updateRegistration(0, storyPageTitle1);


                    if (storyPageTitle1 != null) {
                        // read storyPage.title.get()
                        storyPageTitle = storyPageTitle1.get();
                    }
            }
            // 0x1c covers seen, storyPage or full refresh; when the model or its seen observable
            // is null, seen stays false, so the unseen drawable and alpha 1 are applied.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (storyPage != null) {
                        // read storyPage.seen
                        storyPageSeen1 = storyPage.isSeen();
                    }
                    updateRegistration(2, storyPageSeen1);


                    if (storyPageSeen1 != null) {
                        // read storyPage.seen.get()
                        storyPageSeen = storyPageSeen1.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(storyPageSeen) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read storyPage.seen ? 0.7f : 1f
                    storyPageSeenViewAlphaNullStoryPageSeenViewAlphaSeen1 = ((storyPageSeen) ? (0.7f) : (1f));
                    // read (storyPage.seen) ? (@drawable/oval_seen_story) : (@drawable/oval_unseen_story)
                    mboundView1AndroidDrawableOvalSeenStoryMboundView1AndroidDrawableOvalUnseenStory = ((storyPageSeen) ? (getDrawableFromResource(mboundView1, R.drawable.oval_seen_story)) : (getDrawableFromResource(mboundView1, R.drawable.oval_unseen_story)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (storyPage != null) {
                        // read storyPage.coverUrl
                        storyPageCoverUrl1 = storyPage.getCoverUrl();
                    }
                    updateRegistration(1, storyPageCoverUrl1);


                    if (storyPageCoverUrl1 != null) {
                        // read storyPage.coverUrl.get()
                        storyPageCoverUrl = storyPageCoverUrl1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableOvalSeenStoryMboundView1AndroidDrawableOvalUnseenStory);
        // View.setAlpha exists from API 11, so on older builds the alpha change is skipped.
        if (getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(storyPageSeenViewAlphaNullStoryPageSeenViewAlphaSeen1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs with a null URL when the model or its coverUrl is null, and only when bit 0x2,
            // 0x8 or 0x10 is set.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView2, storyPageCoverUrl, false, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title text is set only when a title-related bit is set, and a null title is
            // passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storyPageTitle);
        }
    }
}
