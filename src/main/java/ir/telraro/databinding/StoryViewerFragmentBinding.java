/*
 * Declares the binding for the story viewer layout: one StoryPagerView plus three bindable
 * variables, a Lifecycle, a StoryType and a StoryViewerViewModel, whose setters
 * StoryViewerFragmentBindingImpl implements. Every static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.story_viewer_fragment, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.lifecycle.Lifecycle;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.viewmodel.StoryViewerViewModel;
import ir.telraro.dunro.widget.storyplayer.StoryPagerView;
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType;

public abstract class StoryViewerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StoryPagerView spvStories;

  @Bindable
  protected Lifecycle mLifecycle;

  @Bindable
  protected StoryType mStoryType;

  @Bindable
  protected StoryViewerViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class; the pager view reference is stored once in a
   * final field.
   */
  protected StoryViewerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoryPagerView spvStories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spvStories = spvStories;
  }

  /**
   * The implementation of each setter stores the value, marks a dirty bit and requests a rebind;
   * the getters below only return the stored field.
   */
  public abstract void setLifecycle(@Nullable Lifecycle lifecycle);

  @Nullable
  public Lifecycle getLifecycle() {
    return mLifecycle;
  }

  public abstract void setStoryType(@Nullable StoryType storyType);

  @Nullable
  public StoryType getStoryType() {
    return mStoryType;
  }

  public abstract void setViewModel(@Nullable StoryViewerViewModel viewModel);

  @Nullable
  public StoryViewerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoryViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryViewerFragmentBinding>inflateInternal(inflater, R.layout.story_viewer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoryViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not attached to any
    // parent until the caller adds it.
    return ViewDataBinding.<StoryViewerFragmentBinding>inflateInternal(inflater, R.layout.story_viewer_fragment, null, false, component);
  }

  public static StoryViewerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryViewerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryViewerFragmentBinding)bind(component, view, R.layout.story_viewer_fragment);
  }
}
