/*
 * Binding for the category_activity layout. It holds the RelativeLayout bar and a bindable
 * CategoryViewModel, and its static inflate and bind factories pass R.layout.category_activity to
 * ViewDataBinding. A subclass supplies setViewModel, so callers create the binding first and then
 * set the view model.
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

import ir.telraro.R;
import ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel;

public abstract class CategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bar;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; bar is stored as given.
   */
  protected CategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from category_activity rather than inflating a new one.
   */
  public static CategoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object, which may be null, and do the
   * actual inflation.
   */
  @Deprecated
  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, R.layout.category_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, R.layout.category_activity, null, false, component);
  }

  @Deprecated
  public static CategoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryActivityBinding)bind(component, view, R.layout.category_activity);
  }
}
