/*
 * Declares the about-section binding: a title text view, a bindable view model slot, and static
 * factories that either inflate business_more_activity_about or attach to a view already inflated
 * from it. Each factory without a component argument passes the default component on, so every
 * path ends in inflateInternal or bind with that one layout id. setViewModel is abstract, and
 * BusinessMoreActivityAboutBindingImpl supplies it along with the binding logic.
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

import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMoreActivityAboutBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the mapped views, and final for the binding's
   * lifetime.
   */
  @NonNull
  public final TextViewPlus title;

  /**
   * Only the subclass's setViewModel writes this, and getViewModel returns it unchanged, so it is
   * null until a model is set.
   */
  @Bindable
  protected BusinessMoreViewModel mViewModel;

  protected BusinessMoreActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

  @Nullable
  public BusinessMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMoreActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers choose a parent and whether to attach, while the component stays the default
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessMoreActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the caller must place the returned root in a view
    // tree itself.
    return ViewDataBinding.<BusinessMoreActivityAboutBinding>inflateInternal(inflater, ir.telraro.R.layout.business_more_activity_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityAboutBinding>inflateInternal(inflater, ir.telraro.R.layout.business_more_activity_about, root, attachToRoot, component);
  }

  public static BusinessMoreActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from business_more_activity_about.
    return (BusinessMoreActivityAboutBinding)bind(component, view, ir.telraro.R.layout.business_more_activity_about);
  }
}
