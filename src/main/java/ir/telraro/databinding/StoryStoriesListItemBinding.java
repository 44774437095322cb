/*
 * Declares the data-binding contract for the stories list item layout. It exposes the divider and
 * the stories RecyclerView as public final views, plus one bindable StoryViewModel whose setter a
 * subclass supplies. Every static inflate and bind overload ends in a call naming
 * R.layout.story_stories_list_item, and the default binding component is used when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel;

public abstract class StoryStoriesListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvStoriesList;

  @Bindable
  protected StoryViewModel mViewModel;

  protected StoryStoriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvStoriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two views arrive as arguments and are stored as given. The fields are final, so one
    // binding always refers to the same views.
    this.divider = divider;
    this.rvStoriesList = rvStoriesList;
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoryStoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryStoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryStoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<StoryStoriesListItemBinding>inflateInternal(inflater, R.layout.story_stories_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryStoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and the caller must attach it.
    return ViewDataBinding.<StoryStoriesListItemBinding>inflateInternal(inflater, R.layout.story_stories_list_item, null, false, component);
  }

  public static StoryStoriesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryStoriesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, because the binding is chosen
    // by the layout id.
    return (StoryStoriesListItemBinding)bind(component, view, R.layout.story_stories_list_item);
  }
}
