/*
 * Holds typed references to the views of the business_activity layout and a bindable
 * BusinessViewModel, and offers static factories that either inflate that layout or bind a view
 * already built from it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the matching overload that takes one. Those overloads
 * hand R.layout.business_activity to ViewDataBinding, which builds or binds the concrete subclass.
 * That subclass supplies setViewModel, and getViewModel reads back the mViewModel field.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.BottomSheetMenuView;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetMenuView bsmvBusiness;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivMore;

  @NonNull
  public final RelativeLayout rlBusinessToolbar;

  @NonNull
  public final CustomSnackbar snackbar;

  @NonNull
  public final ScrollView svBusinessMain;

  @NonNull
  public final TextViewPlus tvBusinessToolbarTitle;

  @NonNull
  public final View vBusinessDummyStatusBar;

  @NonNull
  public final View vBusinessToolbarBackground;

  /**
   * Starts as null, so getViewModel can return null until a model has been assigned here.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  protected BusinessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetMenuView bsmvBusiness, AppCompatImageButton ivBack,
      AppCompatImageButton ivMore, RelativeLayout rlBusinessToolbar, CustomSnackbar snackbar,
      ScrollView svBusinessMain, TextViewPlus tvBusinessToolbarTitle, View vBusinessDummyStatusBar,
      View vBusinessToolbarBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsmvBusiness = bsmvBusiness;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rlBusinessToolbar = rlBusinessToolbar;
    this.snackbar = snackbar;
    this.svBusinessMain = svBusinessMain;
    this.tvBusinessToolbarTitle = tvBusinessToolbarTitle;
    this.vBusinessDummyStatusBar = vBusinessDummyStatusBar;
    this.vBusinessToolbarBackground = vBusinessToolbarBackground;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the layout parameters from the XML resolve
    // against that parent while leaving the root view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one, so the view must
   * come from business_activity.
   */
  public static BusinessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityBinding>inflateInternal(inflater, R.layout.business_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached, and the
    // caller must add getRoot() to a hierarchy, for example through setContentView.
    return ViewDataBinding.<BusinessActivityBinding>inflateInternal(inflater, R.layout.business_activity, null, false, component);
  }

  @Deprecated
  public static BusinessActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view must have been inflated from, and the
    // result is cast to this binding type.
    return (BusinessActivityBinding)bind(component, view, R.layout.business_activity);
  }
}
