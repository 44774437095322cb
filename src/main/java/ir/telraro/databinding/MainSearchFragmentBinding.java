/*
 * Abstract binding type for the main_search_fragment layout. It exposes the layout's views as
 * public final fields, so callers reach them without findViewById, along with the bound
 * MainSearchViewModel. The constructor only stores the views it is handed; a subclass supplies
 * them and implements setViewModel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones, which inflate or bind through
 * ViewDataBinding with R.layout.main_search_fragment.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ir.telraro.R;
import ir.telraro.dunro.ui.main.viewmodel.MainSearchViewModel;
import ir.telraro.dunro.widget.ActionButtonPlus;

public abstract class MainSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonPlus addPoint;

  @NonNull
  public final ActionButtonPlus cat1;

  @NonNull
  public final ActionButtonPlus cat2;

  @NonNull
  public final ActionButtonPlus cat3;

  @NonNull
  public final ActionButtonPlus cat4;

  @NonNull
  public final ActionButtonPlus cat5;

  @NonNull
  public final ActionButtonPlus moreCat;

  @NonNull
  public final ActionButtonPlus nearMe;

  @NonNull
  public final Space space;

  @NonNull
  public final RelativeLayout tv;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected MainSearchViewModel mViewModel;

  protected MainSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonPlus addPoint, ActionButtonPlus cat1, ActionButtonPlus cat2,
      ActionButtonPlus cat3, ActionButtonPlus cat4, ActionButtonPlus cat5,
      ActionButtonPlus moreCat, ActionButtonPlus nearMe, Space space, RelativeLayout tv,
      ViewPager vp) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPoint = addPoint;
    this.cat1 = cat1;
    this.cat2 = cat2;
    this.cat3 = cat3;
    this.cat4 = cat4;
    this.cat5 = cat5;
    this.moreCat = moreCat;
    this.nearMe = nearMe;
    this.space = space;
    this.tv = tv;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable MainSearchViewModel viewModel);

  @Nullable
  public MainSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSearchFragmentBinding>inflateInternal(inflater, R.layout.main_search_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree that is not attached to any parent.
    return ViewDataBinding.<MainSearchFragmentBinding>inflateInternal(inflater, R.layout.main_search_fragment, null, false, component);
  }

  @Deprecated
  public static MainSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainSearchFragmentBinding)bind(component, view, R.layout.main_search_fragment);
  }
}
