/*
 * Abstract binding for the highlight creator screen. It keeps the create button, name field,
 * highlight image, container and title views as public fields, holds story and view model
 * variables whose setters a subclass implements, and provides static inflate and bind methods. The
 * overloads without a component add the default binding component and forward to the component
 * versions, which inflate or bind against the story_highlight_creator_fragment layout.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class StoryHighlightCreatorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus btnHighlightCreatorCreate;

  @NonNull
  public final CustomEditText edtStoriesHighlightName;

  @NonNull
  public final RoundedImageView imgStoriesHighlight;

  @NonNull
  public final RelativeLayout rlStoriesHighlightCreator;

  @NonNull
  public final TextViewPlus tvStoriesHighlightCreatorTitle;

  @Bindable
  protected StoryUiModel mStory;

  @Bindable
  protected StoryViewModel mViewModel;

  /**
   * The views arrive in the order the subclass passes them, and the local field count goes to the
   * base class unchanged, so it must match the number of observables the subclass registers.
   */
  protected StoryHighlightCreatorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus btnHighlightCreatorCreate,
      CustomEditText edtStoriesHighlightName, RoundedImageView imgStoriesHighlight,
      RelativeLayout rlStoriesHighlightCreator, TextViewPlus tvStoriesHighlightCreatorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHighlightCreatorCreate = btnHighlightCreatorCreate;
    this.edtStoriesHighlightName = edtStoriesHighlightName;
    this.imgStoriesHighlight = imgStoriesHighlight;
    this.rlStoriesHighlightCreator = rlStoriesHighlightCreator;
    this.tvStoriesHighlightCreatorTitle = tvStoriesHighlightCreatorTitle;
  }

  /**
   * A subclass decides how a new story marks the bindings dirty; the getter returns the stored
   * field, which stays null until a setter stores a value.
   */
  public abstract void setStory(@Nullable StoryUiModel story);

  @Nullable
  public StoryUiModel getStory() {
    return mStory;
  }

  /**
   * The view model follows the same rule: getViewModel returns null until a subclass setter stores
   * one.
   */
  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot chooses whether the new tree is added to root; root may be null.
   */
  @NonNull
  public static StoryHighlightCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout params of the root element are not resolved against
   * any container.
   */
  @NonNull
  public static StoryHighlightCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from this layout rather than inflating a new one.
   */
  public static StoryHighlightCreatorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryHighlightCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is used, so a rename has to be made in all three component
    // methods.
    return ViewDataBinding.<StoryHighlightCreatorFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_creator_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryHighlightCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryHighlightCreatorFragmentBinding>inflateInternal(inflater, R.layout.story_highlight_creator_fragment, null, false, component);
  }

  @Deprecated
  public static StoryHighlightCreatorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryHighlightCreatorFragmentBinding)bind(component, view, R.layout.story_highlight_creator_fragment);
  }
}
