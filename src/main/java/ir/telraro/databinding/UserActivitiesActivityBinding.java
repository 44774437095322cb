/*
 * Declares the binding for the user activities screen. It exposes the bar layout, the FabMenuView,
 * the TabLayoutPlus and the ViewPager as final fields, plus one bindable UserActivitiesViewModel.
 * The setter is abstract, and getViewModel only returns the stored field. The inflate and bind
 * overloads all resolve to inflateInternal or bind with R.layout.user_activities_activity,
 * substituting DataBindingUtil.getDefaultComponent() when no component is passed.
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
import androidx.viewpager.widget.ViewPager;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel;
import ir.telraro.dunro.widget.FabMenuView;
import ir.telraro.dunro.widget.TabLayoutPlus;

public abstract class UserActivitiesActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final FabMenuView fab;

  @NonNull
  public final TabLayoutPlus tabLayout;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected UserActivitiesViewModel mViewModel;

  /**
   * Each view reference is assigned once here in a final field, so callers can keep these
   * references for the life of the binding.
   */
  protected UserActivitiesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bar, FabMenuView fab, TabLayoutPlus tabLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable UserActivitiesViewModel viewModel);

  @Nullable
  public UserActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivitiesActivityBinding>inflateInternal(inflater, R.layout.user_activities_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the returned root stays detached until the caller
    // places it.
    return ViewDataBinding.<UserActivitiesActivityBinding>inflateInternal(inflater, R.layout.user_activities_activity, null, false, component);
  }

  public static UserActivitiesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitiesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivitiesActivityBinding)bind(component, view, R.layout.user_activities_activity);
  }
}
