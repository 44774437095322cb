/*
 * Typed access to the search_filter_fragment layout, exposing btnAccept, guildList, openFilter and
 * popularFilter, with a SearchFilterViewModel as its binding input. The implementing class assigns
 * these fields through the protected constructor and supplies setViewModel. Callers create
 * instances through the static inflate or bind helpers, which pass R.layout.search_filter_fragment
 * to ViewDataBinding.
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
import ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel;
import ir.telraro.dunro.widget.CheckBoxPlus;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SearchFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus btnAccept;

  /**
   * The implementing binding refills this container from the view model's guild view list and
   * hands it to clearPage.
   */
  @NonNull
  public final LinearLayout guildList;

  /**
   * openFilter and popularFilter are the clicked views the implementing binding passes to
   * onToggleClick, and both are also passed to clearPage.
   */
  @NonNull
  public final CheckBoxPlus openFilter;

  @NonNull
  public final CheckBoxPlus popularFilter;

  @Bindable
  protected SearchFilterViewModel mViewModel;

  /**
   * The base class records the component, root and observed field count; the four views arrive
   * already looked up and are only stored.
   */
  protected SearchFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus btnAccept, LinearLayout guildList, CheckBoxPlus openFilter,
      CheckBoxPlus popularFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.guildList = guildList;
    this.openFilter = openFilter;
    this.popularFilter = popularFilter;
  }

  public abstract void setViewModel(@Nullable SearchFilterViewModel viewModel);

  @Nullable
  public SearchFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.search_filter_fragment.
   */
  @NonNull
  @Deprecated
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller places the returned root view itself.
    return ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, null, false, component);
  }

  public static SearchFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from search_filter_fragment.
    return (SearchFilterFragmentBinding)bind(component, view, R.layout.search_filter_fragment);
  }
}
