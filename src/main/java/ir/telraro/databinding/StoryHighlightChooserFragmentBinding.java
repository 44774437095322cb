/*
 * Abstract binding for the highlight chooser screen. It exposes the container, highlight list and
 * title views as public fields, holds story and view model variables whose setters a subclass
 * supplies, and offers static inflate and bind entry points. The overloads without a component add
 * the default binding component and forward to the component-taking versions, which inflate or
 * bind against the story_highlight_chooser_fragment layout.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class StoryHighlightChooserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlStoriesHighlightChooser;

  @NonNull
  public final RecyclerView rvStoryHighlightChooserHighlights;

  @NonNull
  public final TextViewPlus tvStoriesHighlightChooserTitle;

  @Bindable
  protected StoryUiModel mStory;

  @Bindable
  protected StoryViewModel mViewModel;

  /**
   * The subclass passes in the views it located, and the local field count goes unchanged to the
   * base class, so it must match the number of observables the subclass registers.
   */
  protected StoryHighlightChooserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlStoriesHighlightChooser,
      RecyclerView rvStoryHighlightChooserHighlights, TextViewPlus tvStoriesHighlightChooserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlStoriesHighlightChooser = rlStoriesHighlightChooser;
    this.rvStoryHighlightChooserHighlights = rvStoryHighlightChooserHighlights;
    this.tvStoriesHighlightChooserTitle = tvStoriesHighlightChooserTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; the getter below only
   * returns the stored field, which is null until set.
   */
  public abstract void setStory(@Nullable StoryUiModel story);

  @Nullable
  public StoryUiModel getStory() {
    return mStory;
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; root may be null.
   */
  @NonNull
  public static StoryHighlightChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryHighlightChooserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static StoryHighlightChooserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryHighlightChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal selects the XML by this layout id, so all three component methods must keep
    // naming story_highlight_chooser_fragment.
    return ViewDataBinding.<StoryHighlightChooserFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_chooser_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryHighlightChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryHighlightChooserFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_chooser_fragment, null, false, component);
  }

  @Deprecated
  public static StoryHighlightChooserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryHighlightChooserFragmentBinding)bind(component, view, R.layout.story_highlight_chooser_fragment);
  }
}
