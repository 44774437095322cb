/*
 * Declares the binding for the related-business screen. It exposes the bar layout, keeps the
 * bindable view model, and provides static inflate and bind entry points for that one layout
 * resource. Subclasses implement setViewModel, and getViewModel returns the value they store.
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
import ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel;

public abstract class RelatedBusinessActivityBinding extends ViewDataBinding {
  /**
   * bar is the only public view. The subclass finds it by its id (R.id.bar at slot 3) rather than
   * by a binding tag.
   */
  @NonNull
  public final RelativeLayout bar;

  @Bindable
  protected RelatedBusinessViewModel mViewModel;

  protected RelatedBusinessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(@Nullable RelatedBusinessViewModel viewModel);

  @Nullable
  public RelatedBusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RelatedBusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses DataBindingUtil's default component; the deprecated overload accepts a component
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelatedBusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatedBusinessActivityBinding>inflateInternal(inflater, R.layout.related_business_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedBusinessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelatedBusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached; the caller decides where it goes.
    return ViewDataBinding.<RelatedBusinessActivityBinding>inflateInternal(inflater, R.layout.related_business_activity, null, false, component);
  }

  public static RelatedBusinessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedBusinessActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that was already inflated from this layout and casts the result to this
    // type.
    return (RelatedBusinessActivityBinding)bind(component, view, R.layout.related_business_activity);
  }
}
