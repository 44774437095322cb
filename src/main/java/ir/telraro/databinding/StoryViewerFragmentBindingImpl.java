/*
 * Implements the story viewer binding. Each of the three setters stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings then hands the current lifecycle, the stories
 * for the current story type, the player configuration and the view model to
 * StoryPagerView.performInitialization. No observable is registered, so a new pass follows a
 * setter call or invalidateAll, not changes inside the view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoryViewerFragmentBindingImpl extends StoryViewerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoryViewerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates two views, index 0 the root ConstraintLayout and index 1 the
        // StoryPagerView; the 0 passed to the super constructor means there are no observable
        // slots, which matches onFieldChange always returning false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoryViewerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.storyplayer.StoryPagerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spvStories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full pass because the only group mask, 0xf, contains it.
                mDirtyFlags = 0x8L;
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
        // Ids 53, 62 and 33 select the lifecycle, the view model and the story type; any other id
        // returns false without changing state.
        if (53 == variableId) {
            setLifecycle((androidx.lifecycle.Lifecycle) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewerViewModel) variable);
        }
        else if (33 == variableId) {
            setStoryType((ir.telraro.dunro.widget.storyplayer.userstory.StoryType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.Lifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setStoryType(@Nullable ir.telraro.dunro.widget.storyplayer.userstory.StoryType StoryType) {
        this.mStoryType = StoryType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.Lifecycle lifecycle = mLifecycle;
        ir.telraro.dunro.ui.story.viewmodel.StoryViewerViewModel viewModel = mViewModel;
        java.util.List<ir.telraro.dunro.widget.storyplayer.userstory.StoryPage> viewModelProvideStoriesViewModelGetStoriesStoryType = null;
        ir.telraro.dunro.widget.storyplayer.userstory.StoryType storyType = mStoryType;
        ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration viewModelProvideStoriesViewModelGetStoryPlayerConfigurations = null;

        // All four bits fall in 0xf, so a change to any one variable rereads both view model
        // values and calls performInitialization again with every current value; with a null view
        // model, the stories list and the configuration passed are null.
        if ((dirtyFlags & 0xfL) != 0) {



                    // getStories receives the current storyType, which is null until setStoryType
                    // is called with a value.
                    if (viewModel != null) {
                        // read viewModel.getStoryPlayerConfigurations()
                        viewModelProvideStoriesViewModelGetStoryPlayerConfigurations = viewModel.getStoryPlayerConfigurations();
                        // read viewModel.getStories(storyType)
                        viewModelProvideStoriesViewModelGetStoriesStoryType = viewModel.getStories(storyType);
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ir.telraro.dunro.widget.storyplayer.StoryPagerView.performInitialization(this.spvStories, lifecycle, viewModelProvideStoriesViewModelGetStoriesStoryType, viewModelProvideStoriesViewModelGetStoryPlayerConfigurations, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): storyType
        flag 3 (0x8L): null
    flag mapping end*/
}
