/*
 * Declares the binding type for the activity_user_list_item_detail layout: five public view
 * fields, the bindable view model, and an abstract setViewModel that the implementation supplies.
 * Each inflate and bind overload without a component argument passes DataBindingUtil's default
 * component on to its deprecated sibling. Those end in ViewDataBinding.inflateInternal or bind,
 * always with R.layout.activity_user_list_item_detail.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ActivityUserListItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus button;

  @NonNull
  public final ImageView imgEmptyList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextViewPlus tvEmptyList;

  @NonNull
  public final FrameLayout vgMore;

  /**
   * Written by the subclass's setViewModel, and returned as is by getViewModel.
   */
  @Bindable
  protected UserListsItemDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register;
   * ActivityUserListItemDetailBindingImpl passes 2.
   */
  protected ActivityUserListItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus button, ImageView imgEmptyList, RelativeLayout toolbar,
      TextViewPlus tvEmptyList, FrameLayout vgMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imgEmptyList = imgEmptyList;
    this.toolbar = toolbar;
    this.tvEmptyList = tvEmptyList;
    this.vgMore = vgMore;
  }

  public abstract void setViewModel(@Nullable UserListsItemDetailViewModel viewModel);

  @Nullable
  public UserListsItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the root supply layout parameters
    // without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserListItemDetailBinding>inflateInternal(inflater, R.layout.activity_user_list_item_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is detached.
    return ViewDataBinding.<ActivityUserListItemDetailBinding>inflateInternal(inflater, R.layout.activity_user_list_item_detail, null, false, component);
  }

  public static ActivityUserListItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because bind is called with
    // R.layout.activity_user_list_item_detail and the result is cast to this type.
    return (ActivityUserListItemDetailBinding)bind(component, view, R.layout.activity_user_list_item_detail);
  }
}
