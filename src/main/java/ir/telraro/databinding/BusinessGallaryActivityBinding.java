/*
 * Declares the typed binding for the business gallery activity layout. It exposes the bar view as
 * a public final field and a bindable BusinessGalleryViewModel through getViewModel and an
 * abstract setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout resource, and bind wraps a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and a subclass hands the bar view and its
 * local field count to the protected constructor.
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

import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryViewModel;

public abstract class BusinessGallaryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bar;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel just returns the current value.
   */
  @Bindable
  protected BusinessGalleryViewModel mViewModel;

  protected BusinessGallaryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(@Nullable BusinessGalleryViewModel viewModel);

  @Nullable
  public BusinessGalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessGallaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessGallaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessGallaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view
    // group.
    return ViewDataBinding.<BusinessGallaryActivityBinding>inflateInternal(inflater, ir.telraro.R.layout.business_gallary_activity, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BusinessGallaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BusinessGallaryActivityBinding>inflateInternal(inflater, ir.telraro.R.layout.business_gallary_activity, root, attachToRoot, bindingComponent);
  }

  public static BusinessGallaryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessGallaryActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns the binding for this layout on the view, and the cast narrows it to
    // this type.
    return (BusinessGallaryActivityBinding)bind(bindingComponent, view, ir.telraro.R.layout.business_gallary_activity);
  }
}
