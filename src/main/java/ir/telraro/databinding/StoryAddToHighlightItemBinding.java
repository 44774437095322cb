/*
 * Declares the bindable state of story_add_to_highlight_item: a story, a story page and a
 * StoryItemListener. Each is held in a protected field that subclasses write through the abstract
 * setters and callers read through the getters. The static bind and inflate methods pass this
 * layout's id to the data binding base class and cast the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryPageUiModel;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.view.StoryItemListener;

public abstract class StoryAddToHighlightItemBinding extends ViewDataBinding {

  /**
   * The getters return these fields exactly as the last setter stored them, null included.
   */
  @Bindable
  protected StoryUiModel mStory;

  @Bindable
  protected StoryPageUiModel mStoryPage;

  @Bindable
  protected StoryItemListener mViewModel;

  /**
   * This class holds no views, so the constructor only forwards the component, the root and the
   * observed field count to the base class.
   */
  protected StoryAddToHighlightItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStory(@Nullable StoryUiModel story);

  @Nullable
  public StoryUiModel getStory() {
    return mStory;
  }

  public abstract void setStoryPage(@Nullable StoryPageUiModel storyPage);

  @Nullable
  public StoryPageUiModel getStoryPage() {
    return mStoryPage;
  }

  public abstract void setViewModel(@Nullable StoryItemListener viewModel);

  @Nullable
  public StoryItemListener getViewModel() {
    return mViewModel;
  }

  public static StoryAddToHighlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static StoryAddToHighlightItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from story_add_to_highlight_item; a binding of
    // another type fails here with ClassCastException.
    return (StoryAddToHighlightItemBinding)bind(component, view, R.layout.story_add_to_highlight_item);
  }

  @NonNull
  public static StoryAddToHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static StoryAddToHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StoryAddToHighlightItemBinding)inflateInternal(inflater, R.layout.story_add_to_highlight_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoryAddToHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static StoryAddToHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (StoryAddToHighlightItemBinding)inflateInternal(inflater, R.layout.story_add_to_highlight_item, null, false, component);
  }
}
