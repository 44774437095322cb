/*
 * Declares the binding for the story_featured_story_item layout: it holds the flStoryLogo view and
 * a bindable StoryPageUiModel, and leaves setStoryPage to a concrete subclass. The static inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking versions, which call inflateInternal or bind with the layout id.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryPageUiModel;

public abstract class StoryFeaturedStoryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStoryLogo;

  /**
   * Returned by getStoryPage and written by subclass implementations of setStoryPage. It is null
   * until one of them runs.
   */
  @Bindable
  protected StoryPageUiModel mStoryPage;

  protected StoryFeaturedStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStoryLogo) {
    // _localFieldCount is passed on as the number of observable slots the concrete subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStoryLogo = flStoryLogo;
  }

  public abstract void setStoryPage(@Nullable StoryPageUiModel storyPage);

  @Nullable
  public StoryPageUiModel getStoryPage() {
    return mStoryPage;
  }

  @NonNull
  public static StoryFeaturedStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryFeaturedStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StoryFeaturedStoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryFeaturedStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryFeaturedStoryItemBinding>inflateInternal(inflater, R.layout.story_featured_story_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryFeaturedStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result, so the caller must add the root view
    // itself.
    return ViewDataBinding.<StoryFeaturedStoryItemBinding>inflateInternal(inflater, R.layout.story_featured_story_item, null, false, component);
  }

  @Deprecated
  public static StoryFeaturedStoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a story_featured_story_item layout.
    return (StoryFeaturedStoryItemBinding)bind(component, view, R.layout.story_featured_story_item);
  }
}
