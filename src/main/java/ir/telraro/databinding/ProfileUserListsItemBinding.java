/*
 * Exposes the views and view-model slot of the profile_user_lists_item layout, and the static ways
 * to get a binding for it. Every inflate overload ends in inflateInternal with that layout id, and
 * the bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component. A subclass supplies setViewModel, and it must store
 * the model in mViewModel for getViewModel to return it.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel;

public abstract class ProfileUserListsItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Written only through the subclass's setViewModel. Read back by getViewModel, and by the
   * subclass when it rebinds or handles a click.
   */
  @Bindable
  protected UserListsItemViewModel mViewModel;

  protected ProfileUserListsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img1, ImageView img2, ImageView img3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
  }

  /**
   * Abstract so the concrete binding can register the model for change tracking and request a
   * rebind when it stores it.
   */
  public abstract void setViewModel(@Nullable UserListsItemViewModel viewModel);

  @Nullable
  public UserListsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUserListsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileUserListsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass an explicit binding component in place of the
    // default one.
    return ViewDataBinding.<ProfileUserListsItemBinding>inflateInternal(inflater, R.layout.profile_user_lists_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUserListsItemBinding>inflateInternal(inflater, R.layout.profile_user_lists_item, null, false, component);
  }

  public static ProfileUserListsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUserListsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a ProfileUserListsItemBinding.
    return (ProfileUserListsItemBinding)bind(component, view, R.layout.profile_user_lists_item);
  }
}
