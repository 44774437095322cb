/*
 * Declares the binding type for the near_me_category_item layout. It exposes the action and icon
 * images, the child and parent LinearLayouts, and the bindable NearMeCategoryItemViewModel. The
 * static inflate overloads and bind resolve to the near_me_category_item layout id and fall back
 * to the default binding component. The subclass maps the views and implements setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel;

public abstract class NearMeCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; null until set.
   */
  @Bindable
  protected NearMeCategoryItemViewModel mViewModel;

  /**
   * The four views come already mapped and are stored in the public final fields; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected NearMeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, ImageView ivIcon, LinearLayout llChild, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.llChild = llChild;
    this.llParent = llParent;
  }

  public abstract void setViewModel(@Nullable NearMeCategoryItemViewModel viewModel);

  @Nullable
  public NearMeCategoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater apply the root's layout
    // parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearMeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<NearMeCategoryItemBinding>inflateInternal(inflater, R.layout.near_me_category_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearMeCategoryItemBinding>inflateInternal(inflater, R.layout.near_me_category_item, root, attachToRoot, component);
  }

  public static NearMeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from near_me_category_item, cast to this type.
    return (NearMeCategoryItemBinding)bind(component, view, R.layout.near_me_category_item);
  }
}
