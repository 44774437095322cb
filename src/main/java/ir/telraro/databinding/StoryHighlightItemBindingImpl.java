/*
 * Binds one story-highlight row. A StoryPageUiModel supplies an observable title and cover URL,
 * which are pushed into a text view and a rounded image, and a tap on the row container goes to a
 * StoryItemListener. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object's lock and then request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask they hit. The title and cover URL observables hold
 * registration slots 0 and 1, and are registered again each time the page is read.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.dunro.util.DataBindingUtilKt;

public class StoryHighlightItemBindingImpl extends StoryHighlightItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logo frame is found by id. It goes to index 3 of the four-slot bindings array
        // and is handed to the superclass, while indices 0 to 2 are kept as private fields here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.fl_highlight_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout highlightContainer;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView coverImage;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleText;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public StoryHighlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoryHighlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]);
        this.highlightContainer = (android.widget.LinearLayout) bindings[0];
        this.highlightContainer.setTag(null);
        this.coverImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // This runs after the views and the click callback exist, so the first pass has a listener
        // to attach. It replaces the all-ones starting value of the flags with 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 is part of every mask in
                // executeBindings. This one bit makes every view refresh, including attaching the
                // click listener again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. Ids 79 and 62 are the same ids the two setters notify with.
        if (79 == variableId) {
            setStoryPage((ir.telraro.dunro.ui.story.StoryPageUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.view.StoryItemListener) variable);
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
            // Bit 0x4 is in both the title mask 0x15 and the cover mask 0x16, so a new page
            // re-reads and re-registers both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.view.StoryItemListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in none of the view masks, so a new listener changes no view; the click
            // handler reads mViewModel at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoryPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStoryPageCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoryPageTitle(androidx.databinding.ObservableField<java.lang.String> StoryPageTitle, int fieldId) {
        // ObservableField.set reports fieldId 0. Any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoryPageCoverUrl(androidx.databinding.ObservableField<java.lang.String> StoryPageCoverUrl, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a change that arrives
            // during the view updates sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyPageCoverUrlGet = null;
        java.lang.String storyPageTitleGet = null;
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        androidx.databinding.ObservableField<java.lang.String> storyPageTitle = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageCoverUrl = null;

        // 0x17 is the union of the title and cover masks, so a pass caused only by a new listener
        // (0x8) skips every read here.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (storyPage != null) {
                    // read storyPage.title
                    storyPageTitle = storyPage.getTitle();
                }
                // Registering even a null field replaces whatever observable held slot 0, so an
                // old page's title stops triggering rebinds.
                updateRegistration(0, storyPageTitle);


                if (storyPageTitle != null) {
                    // read storyPage.title.get()
                    storyPageTitleGet = storyPageTitle.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (storyPage != null) {
                    // read storyPage.coverUrl
                    storyPageCoverUrl = storyPage.getCoverUrl();
                }
                updateRegistration(1, storyPageCoverUrl);


                if (storyPageCoverUrl != null) {
                    // read storyPage.coverUrl.get()
                    storyPageCoverUrlGet = storyPageCoverUrl.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.highlightContainer.setOnClickListener(mCallback1);
        }
        // Example: title.set("x") sets 0x1, which hits 0x15 but not 0x16. Only the text view is
        // updated and the cover URL is not loaded again.
        if ((dirtyFlags & 0x16L) != 0) {

            DataBindingUtilKt.loadUrl(this.coverImage, storyPageCoverUrlGet, false, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storyPageTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // storyPage
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        // viewModel
        ir.telraro.dunro.ui.story.view.StoryItemListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a listener the tap does nothing. The page is passed on even when null, and
        // sourceId is not checked because this row has a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHighlightClick(storyPage);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyPage.title
        flag 1 (0x2L): storyPage.coverUrl
        flag 2 (0x4L): storyPage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
