/*
 * Typed handle for the add-item view layout, holding only the bindable view model and declaring no
 * view fields; subclasses implement setViewModel. Its static inflate and bind overloads fill in
 * the default component and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.user_lists_add_item_view.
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
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddItemViewModel;

public abstract class UserListsAddItemViewBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel only returns it.
   */
  @Bindable
  protected UserListsAddItemViewModel mViewModel;

  protected UserListsAddItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UserListsAddItemViewModel viewModel);

  @Nullable
  public UserListsAddItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserListsAddItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserListsAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListsAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserListsAddItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_lists_add_item_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserListsAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent during inflation; the result
    // is cast to this type.
    return (UserListsAddItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_lists_add_item_view, root, attachToRoot, component);
  }

  public static UserListsAddItemViewBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated instead of creating one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListsAddItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserListsAddItemViewBinding)ViewDataBinding.bind(component, view, R.layout.user_lists_add_item_view);
  }
}
