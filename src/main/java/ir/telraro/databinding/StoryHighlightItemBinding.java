/*
 * Declares the abstract binding for one highlight item in story_highlight_item. It exposes the
 * flHighlightLogo frame, holds the story page and a StoryItemListener as bindable variables, and
 * offers static inflate and bind methods tied to that layout. How a new value reaches the views is
 * left to the abstract setters.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoryHighlightItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flHighlightLogo;
    @Bindable
    protected ir.telraro.dunro.ui.story.StoryPageUiModel mStoryPage;
    /**
     * Holds the StoryItemListener that getViewModel and setViewModel expose.
     */
    @Bindable
    protected ir.telraro.dunro.ui.story.view.StoryItemListener mViewModel;

    /**
     * _localFieldCount sets how many observables the concrete binding may register.
     */
    protected StoryHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flHighlightLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHighlightLogo = flHighlightLogo;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the item is not
     * added to it.
     */
    @NonNull
   public static StoryHighlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
   public static StoryHighlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StoryHighlightItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.story_highlight_item, root, attachToRoot, component);
    }
    @NonNull
   public static StoryHighlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
   public static StoryHighlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (StoryHighlightItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.story_highlight_item, null, false, component);
    }
    /**
     * Binds an already inflated view; the cast in the overload below assumes the view came from
     * story_highlight_item.
     */
    public static StoryHighlightItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryHighlightItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (StoryHighlightItemBinding)bind(component, view, ir.telraro.R.layout.story_highlight_item);
    }
    /**
     * Returns the last value given to setStoryPage, or null before any call.
     */
    @Nullable
    public ir.telraro.dunro.ui.story.StoryPageUiModel getStoryPage() {
        return mStoryPage;
    }
    public abstract void setStoryPage(@Nullable ir.telraro.dunro.ui.story.StoryPageUiModel storyPage);
    @Nullable
    public ir.telraro.dunro.ui.story.view.StoryItemListener getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.story.view.StoryItemListener viewModel);
}
