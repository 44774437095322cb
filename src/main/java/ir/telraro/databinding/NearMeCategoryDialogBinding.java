/*
 * Declares the binding type for the near_me_category_dialog layout. It exposes the categories
 * container and the tv text view, holds the bindable dialog view model, and offers static inflate
 * and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, using the default binding component when none is passed. The concrete subclass
 * supplies the views and setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeCategoryDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NearMeCategoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoriesContainer;

  @NonNull
  public final TextViewPlus tv;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, null until one is
   * set.
   */
  @Bindable
  protected NearMeCategoryDialogViewModel mViewModel;

  /**
   * Views arrive already mapped from the subclass, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected NearMeCategoryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoriesContainer, TextViewPlus tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoriesContainer = llCategoriesContainer;
    this.tv = tv;
  }

  public abstract void setViewModel(@Nullable NearMeCategoryDialogViewModel viewModel);

  @Nullable
  public NearMeCategoryDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearMeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller adds the binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<NearMeCategoryDialogBinding>inflateInternal(inflater, R.layout.near_me_category_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearMeCategoryDialogBinding>inflateInternal(inflater, R.layout.near_me_category_dialog, root, attachToRoot, component);
  }

  public static NearMeCategoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeCategoryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from near_me_category_dialog;
    // the result is cast to this type.
    return (NearMeCategoryDialogBinding)bind(component, view, R.layout.near_me_category_dialog);
  }
}
