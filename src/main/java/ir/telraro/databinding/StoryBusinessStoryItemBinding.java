/*
 * Declares the binding for the story_business_story_item layout. It exposes the fl_story_logo
 * frame and holds the StoryPageUiModel bound to the item. Its static factories either inflate the
 * layout or bind an already inflated view, all through the ViewDataBinding base, while the
 * concrete subclass supplies setStoryPage and updates the views.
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

public abstract class StoryBusinessStoryItemBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor and never reassigned afterwards.
   */
  @NonNull
  public final FrameLayout flStoryLogo;

  /**
   * Read back by getStoryPage; it stays null until setStoryPage stores a model.
   */
  @Bindable
  protected StoryPageUiModel mStoryPage;

  protected StoryBusinessStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStoryLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStoryLogo = flStoryLogo;
  }

  public abstract void setStoryPage(@Nullable StoryPageUiModel storyPage);

  @Nullable
  public StoryPageUiModel getStoryPage() {
    return mStoryPage;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of the
   * inflated view; the default component from DataBindingUtil is used.
   */
  @NonNull
  public static StoryBusinessStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryBusinessStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryBusinessStoryItemBinding>inflateInternal(inflater, R.layout.story_business_story_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static StoryBusinessStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryBusinessStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryBusinessStoryItemBinding>inflateInternal(inflater, R.layout.story_business_story_item, null, false, component);
  }

  /**
   * The view must be the root of a story_business_story_item layout, because that layout id is
   * what the base bind receives; the result is cast to this type.
   */
  public static StoryBusinessStoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryBusinessStoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryBusinessStoryItemBinding)bind(component, view, R.layout.story_business_story_item);
  }
}
