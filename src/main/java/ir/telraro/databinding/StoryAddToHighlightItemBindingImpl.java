/*
 * Binds a story page's title and cover URL into the title text and cover image of
 * story_add_to_highlight_item. A click on the root becomes onAddToHighlightClick with the current
 * page and story. executeBindings registers the page's two observable fields in separate local
 * slots, so a change to either comes back through onFieldChange, sets one dirty bit and requests
 * another pass. The page, view model and story setters also set bits, but only the page bit
 * changes any view; the other two values are read at click time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

public class StoryAddToHighlightItemBindingImpl extends StoryAddToHighlightItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView coverImage;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleText;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public StoryAddToHighlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are expected: bindings[0] is the root, bindings[1] the cover image and
        // bindings[2] the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoryAddToHighlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two observable slots used below: 0 for the title and 1
        // for the cover URL.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x27, 0x25, 0x26 and
                // 0x20). This single bit therefore refreshes the text, the image and the listener
                // together.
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
        // Unknown ids fall through and return false, so the caller can tell this layout has no
        // such variable.
        if (79 == variableId) {
            setStoryPage((ir.telraro.dunro.ui.story.StoryPageUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.view.StoryItemListener) variable);
        }
        else if (48 == variableId) {
            setStory((ir.telraro.dunro.ui.story.StoryUiModel) variable);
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
            // 0x4 lies in both 0x25 and 0x26. A new page therefore re-reads both title and cover
            // and moves both registrations to the new page's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.view.StoryItemListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls outside 0x27, so no view is touched. The listener is used only when a
            // click reads mViewModel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setStory(@Nullable ir.telraro.dunro.ui.story.StoryUiModel Story) {
        this.mStory = Story;
        synchronized(this) {
            // 0x10 is likewise never tested; the story is passed on only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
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
        // Only fieldId 0 marks the binding dirty. Any other id returns false and triggers no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside 0x25 but not 0x26, so a title change resets only the text and
                    // leaves the image alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoryPageCoverUrl(androidx.databinding.ObservableField<java.lang.String> StoryPageCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is inside 0x26 but not 0x25, so a cover change reloads only the image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a bit set by another thread during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyPageTitleGet = null;
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        java.lang.String storyPageCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageTitle = null;
        androidx.databinding.ObservableField<java.lang.String> storyPageCoverUrl = null;

        // Page reads are skipped when only the view model or story changed. For example, a
        // snapshot of 0x8 gives 0x8 & 0x27 = 0.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // A null page leaves storyPageTitle null, and the text ends up set to null.
                    if (storyPage != null) {
                        // read storyPage.title
                        storyPageTitle = storyPage.getTitle();
                    }
                    // Registering the field just read ties slot 0 to the current page's title, so
                    // that field's later changes come back through onFieldChange.
                    updateRegistration(0, storyPageTitle);


                    if (storyPageTitle != null) {
                        // read storyPage.title.get()
                        storyPageTitleGet = storyPageTitle.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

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
        // The listener is attached once per full invalidation. It reads the fields on each click,
        // so setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Runs on a cover change, a page change or a full invalidation. The URL is null when
            // the page or its cover field is null.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.coverImage, storyPageCoverUrlGet, false, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storyPageTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // storyPage
        ir.telraro.dunro.ui.story.StoryPageUiModel storyPage = mStoryPage;
        // viewModel
        ir.telraro.dunro.ui.story.view.StoryItemListener viewModel = mViewModel;
        // item
        ir.telraro.dunro.ui.story.StoryUiModel item = mStory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the listener is null-checked. The page and story are passed as they are at click
        // time, null included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddToHighlightClick(storyPage, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyPage.title
        flag 1 (0x2L): storyPage.coverUrl
        flag 2 (0x4L): storyPage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): story
        flag 5 (0x20L): null
    flag mapping end*/
}
