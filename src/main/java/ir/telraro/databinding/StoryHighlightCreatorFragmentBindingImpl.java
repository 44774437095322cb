/*
 * Binds the highlight-creator layout to a story model and a StoryViewModel. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits so it refreshes only the views whose inputs changed. The view model's
 * creatingHighlight flag toggles the create button, the name field and a progress overlay, while
 * the story's thumbnail is loaded into the image. Three click listeners share one handler that
 * dispatches on a source id to the view model, reading the current story and view model at click
 * time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.generated.callback.OnClickListener;

public class StoryHighlightCreatorFragmentBindingImpl extends StoryHighlightCreatorFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions; 7 and 8 are their slots in the bindings
        // array, after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.rl_stories_highlight_creator, 7);
        sViewsWithIds.put(ir.telraro.R.id.tv_stories_highlight_creator_title, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final FrameLayout mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit map: 0x1 means the creatingHighlight flag changed, 0x2 the view model was set or
     * notified, 0x4 the story was set, and 0x8 requests a full pass that also attaches listeners;
     * higher bits are only ever set on the local copy in executeBindings. It starts nonzero so the
     * binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public StoryHighlightCreatorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot per view numbered 0 to 8, by walking the
        // inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoryHighlightCreatorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the creatingHighlight
        // ObservableBoolean and slot 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.android.view.CustomEditText) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view.
        this.btnHighlightCreatorCreate.setTag(null);
        this.edtStoriesHighlightName.setTag(null);
        this.imgStoriesHighlight.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies in both the 0xc and 0xb masks, so this one bit
                // makes the next pass re-read the story and the view model and also reattach the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (48 == variableId) {
            setStory((ir.telraro.dunro.ui.story.StoryUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStory(@Nullable ir.telraro.dunro.ui.story.StoryUiModel Story) {
        this.mStory = Story;
        synchronized(this) {
            // Only 0x4 is set, so the next pass reloads the thumbnail and leaves the
            // view-model-driven views alone: dirtyFlags 0x4 gives 0x4 & 0xc = 0x4 but 0x4 & 0xb =
            // 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel) {
        // Registers the view model itself as local field 1 so onChangeViewModel runs when it
        // notifies; passing null drops the earlier registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind, and any slot not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreatingHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreatingHighlight(androidx.databinding.ObservableBoolean ViewModelCreatingHighlight, int fieldId) {
        // Only fieldId 0 dirties the binding; notifications carrying any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel, int fieldId) {
        // Follows the same rule but sets 0x2, which the 0xb mask treats like a new view model, so
        // the flag is re-read and re-registered.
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
        // Copies and zeroes the flags under the lock, so changes that arrive mid-pass set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.story.StoryUiModel story = mStory;
        java.lang.String storyThumbnail = null;
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlight = false;
        boolean viewModelCreatingHighlight = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelCreatingHighlight1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;

        // 0xc covers the story bit 0x4 and the full-pass bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null story leaves storyThumbnail null, and that null is still passed to
                // loadUrl below.
                if (story != null) {
                    // read story.thumbnail
                    storyThumbnail = story.getThumbnail();
                }
        }
        // 0xb covers the flag bit 0x1, the view model bit 0x2 and the full-pass bit 0x8.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.creatingHighlight
                    viewModelCreatingHighlight1 = viewModel.getCreatingHighlight();
                }
                // Re-registers slot 0 on whatever ObservableBoolean the current view model
                // returns, so swapping view models moves the observation; with a null view model
                // it registers null.
                updateRegistration(0, viewModelCreatingHighlight1);


                // With no observable the flag stays false, which gives a visible button, an
                // enabled name field and an invisible overlay.
                if (viewModelCreatingHighlight1 != null) {
                    // read viewModel.creatingHighlight.get()
                    viewModelCreatingHighlight = viewModelCreatingHighlight1.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelCreatingHighlight) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.creatingHighlight.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreatingHighlight);

                // the create button hides and the progress overlay shows while a highlight is being created
                androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlight) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlight) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listener wiring runs only on a full pass, because the listener objects are final.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnHighlightCreatorCreate.setOnClickListener(mCallback3);
            DataBindingUtilKt.availabilityDependsOn(this.btnHighlightCreatorCreate, this.edtStoriesHighlightName);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnHighlightCreatorCreate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
            // The name field is disabled exactly while the create button is hidden.
            this.edtStoriesHighlightName.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlight);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCreatingHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs whenever the story or a full pass is dirty, even when the thumbnail is null.
            DataBindingUtilKt.loadUrl(this.imgStoriesHighlight, storyThumbnail, false, null);
        }
    }

    /**
     * The story is read from mStory and the view model from mViewModel when the click happens, so
     * a click made before the next rebind still sees the latest setter values; a null view model
     * turns every click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // story
        ir.telraro.dunro.ui.story.StoryUiModel story = mStory;



        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);




                if (viewModelJavaLangObjectNull) {




                    // Passes the name EditText itself, not its text.
                    viewModel1.createHighlight(story, this.edtStoriesHighlightName);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);




                if (viewModelJavaLangObjectNull) {




                    // Both back actions leave HIGHLIGHT_CREATOR: id 2 goes to HIGHLIGHT_CHOOSER
                    // and id 1 to STORY_PLAYER.
                    viewModel1.changeStoryViewState(story, ir.telraro.dunro.ui.story.StoryViewState.HIGHLIGHT_CREATOR, ir.telraro.dunro.ui.story.StoryViewState.HIGHLIGHT_CHOOSER);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);




                if (viewModelJavaLangObjectNull) {




                    viewModel1.changeStoryViewState(story, ir.telraro.dunro.ui.story.StoryViewState.HIGHLIGHT_CREATOR, ir.telraro.dunro.ui.story.StoryViewState.STORY_PLAYER);
                }
                break;
            }
        }
    }
}
