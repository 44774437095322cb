/*
 * Declares the data-binding contract for the story highlight options layout. It has two bindable
 * variables, a StoryViewModel and the StoryPageUiModel being acted on; a subclass supplies the
 * setters, and the getters return the stored fields. Every static inflate and bind overload ends
 * in a call that names R.layout.story_highlight_options_fragment, so they return this type only
 * for that layout.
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
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel;

public abstract class StoryHighlightOptionsFragmentBinding extends ViewDataBinding {
  @Bindable
  protected StoryViewModel mViewModel;

  @Bindable
  protected StoryPageUiModel mHighlight;

  protected StoryHighlightOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  public abstract void setHighlight(@Nullable StoryPageUiModel highlight);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public StoryPageUiModel getHighlight() {
    return mHighlight;
  }

  @NonNull
  public static StoryHighlightOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and then fall
    // through to the deprecated variants, which do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryHighlightOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryHighlightOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryHighlightOptionsFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_options_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryHighlightOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<StoryHighlightOptionsFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_options_fragment, null, false, component);
  }

  public static StoryHighlightOptionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryHighlightOptionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the binding is chosen
    // by that layout id.
    return (StoryHighlightOptionsFragmentBinding)bind(component, view, R.layout.story_highlight_options_fragment);
  }
}
