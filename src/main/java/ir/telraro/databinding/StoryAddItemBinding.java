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
import ir.telraro.dunro.ui.story.view.StoryItemListener;

/**
 * Binding for story_add_item. Its only variable is the StoryItemListener that handles the add
 * click.
 */
public abstract class StoryAddItemBinding extends ViewDataBinding {

  @Bindable
  protected StoryItemListener mViewModel;

  protected StoryAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the listener and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable StoryItemListener viewModel);

  @Nullable
  public StoryItemListener getViewModel() {
    return mViewModel;
  }

  /**
   * Binds to an inflated view using the default component from DataBindingUtil.
   */
  public static StoryAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static StoryAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from story_add_item.
    return (StoryAddItemBinding)bind(component, view, R.layout.story_add_item);
  }

  @NonNull
  public static StoryAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static StoryAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StoryAddItemBinding)inflateInternal(inflater, R.layout.story_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoryAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static StoryAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StoryAddItemBinding)inflateInternal(inflater, R.layout.story_add_item, null, false, component);
  }
}
