/*
 * Binds the highlight chooser screen to a StoryViewModel. The model's highlight collection feeds
 * the list, and its adding-to-highlight flag shows or hides a text view and toggles whether an
 * image view is clickable. A click on that image asks the model to switch from the chooser back to
 * the story player. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings takes the bits, re-reads the affected model properties, re-registers
 * listeners and updates the views, and the constructor's invalidateAll makes the first pass bind
 * everything.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

public class StoryHighlightChooserFragmentBindingImpl extends StoryHighlightChooserFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table puts the container at slot 4 and the title at slot 5; slots 0 to 3 are
        // located through view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_stories_highlight_chooser, 4);
        sViewsWithIds.put(R.id.tv_stories_highlight_chooser_title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StoryHighlightChooserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, are scanned from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoryHighlightChooserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the highlights collection, the adding flag and the view model
        // itself; the list's tag is cleared too because the list was located by tag at slot 2.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvStoryHighlightChooserHighlights.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone lies in every mask tested in executeBindings, so this forces a full
                // refresh.
                mDirtyFlags = 0x10L;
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
        // Id 48 sets the story and id 62 the view model; any other id returns false.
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
            // Bit 0x8 appears in no mask in executeBindings, so a new story changes no view; only
            // the click callback reads mStory, at the moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel) {
        // Registers the model itself under slot 2 before storing it, so a whole-object change on
        // it sets 0x4 and re-reads its properties; setting 0x4 here also moves the inner
        // registrations to the new model's observables.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the highlights collection, 1 the adding flag and 2 the view model, matching
        // the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onHighlightsChange((ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item>) object, fieldId);
            case 1 :
                return onAddingToHighlightChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChange((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHighlightsChange(ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item> mViewModelHighlights, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false, as in the two handlers that
        // follow.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddingToHighlightChange(androidx.databinding.ObservableBoolean mViewModelAddingStoryToHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change during binding sets a new bit
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelAddingStoryToHighlight = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAddingStoryToHighlight = false;
        ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item> viewModelHighlights = null;
        int viewModelAddingStoryToHighlight1View = 0;
        boolean viewModelAddingStoryToHighlightGet1 = false;
        boolean viewModelAddingStoryToHighlightGet = false;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1; the story bit 0x8 is left out.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is 0x10 | 0x4 | 0x1: highlights are re-read on a full refresh, a new model, or
            // a collection change, and a null model registers null, which drops the old listener.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.highlights
                        viewModelHighlights = viewModel.getHighlights();
                    }
                    updateRegistration(0, viewModelHighlights);
            }
            // 0x16 is 0x10 | 0x4 | 0x2; with no model or no flag the value is false, so the text
            // view is GONE and the image view is clickable.
            if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.addingStoryToHighlight
                            viewModelAddingStoryToHighlight = viewModel.getAddingStoryToHighlight();
                        }
                        updateRegistration(1, viewModelAddingStoryToHighlight);


                        if (viewModelAddingStoryToHighlight != null) {
                            // read ViewModel.addingStoryToHighlight.get()
                            viewModelAddingStoryToHighlightGet = viewModelAddingStoryToHighlight.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.addingStoryToHighlight.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAddingStoryToHighlight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddingStoryToHighlightGet);
                        // the back button is clickable only while no story is being added
                        viewModelAddingStoryToHighlightGet1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelAddingStoryToHighlight;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.addingStoryToHighlight.get()) ? View.VISIBLE : View.GONE
                        viewModelAddingStoryToHighlight1View = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAddingStoryToHighlight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0x16L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelAddingStoryToHighlight) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }
        // Example: while a story is being added the text view is VISIBLE and clicks on the image
        // are disabled; once the flag turns false the text goes GONE and clicks work again.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback2, viewModelAddingStoryToHighlightGet1);
            this.mboundView3.setVisibility(viewModelAddingStoryToHighlight1View);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The list receives whatever collection was read, null included.
            ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt.setPropertyChangedNotifier(this.rvStoryHighlightChooserHighlights, viewModelHighlights);
        }
    }
    /**
     * sourceId is ignored because only one callback, id 1, exists; copying the fields to locals
     * keeps a concurrent setter from swapping them between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        // story
        ir.telraro.dunro.ui.story.StoryUiModel story = mStory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing; the story may be null and is passed as it
        // is.
        if (viewModelJavaLangObjectNull) {


            viewModel.changeStoryViewState(story, ir.telraro.dunro.ui.story.StoryViewState.HIGHLIGHT_CHOOSER, ir.telraro.dunro.ui.story.StoryViewState.STORY_PLAYER);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.highlights
        flag 1 (0x2L): viewModel.addingStoryToHighlight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): story
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.addingStoryToHighlight ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.addingStoryToHighlight ? View.VISIBLE : View.GONE
    flag mapping end*/
}
