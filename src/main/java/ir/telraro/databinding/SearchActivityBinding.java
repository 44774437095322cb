/*
 * Typed access to the views of the search_activity layout and to the SearchViewModel that its
 * layout expressions read. An implementing class fills the final view fields through the protected
 * constructor and supplies setViewModel. Callers get instances only through the static inflate and
 * bind helpers, which pass R.layout.search_activity to ViewDataBinding. getViewModel returns
 * whatever was last stored in mViewModel, or null before any model is set.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.search.viewmodel.SearchViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Abstract because setViewModel has no body here; the instance returned by inflate or bind
 * supplies it.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null: the constructor assigns it once, and callers
   * read it without null checks.
   */
  @NonNull
  public final LinearLayout areaFilterContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearAreaSearchText;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnTogglePresentation;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CustomEditText etAreaFilterSearch;

  @NonNull
  public final CustomEditText etSearchBox;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flGetLocationFragmentContainer;

  @NonNull
  public final FrameLayout flSearchListContainer;

  @NonNull
  public final FrameLayout flSearchMapContainer;

  @NonNull
  public final FrameLayout flSearchPreContainer;

  @NonNull
  public final ImageView imgAreaFilterClose;

  @NonNull
  public final ImageView imgExpandIcon;

  @NonNull
  public final ImageView imgFade;

  @NonNull
  public final ImageView imgSearchTypeIcon;

  @NonNull
  public final LinearLayout searchBoxContainer;

  @NonNull
  public final LinearLayout searchOrdersContainer;

  @NonNull
  public final LinearLayout titleSuggestionsContainer;

  @NonNull
  public final ScrollView titleSuggestionsScrollContainer;

  @NonNull
  public final TextViewPlus tvCurrentGuild;

  @NonNull
  public final TextViewPlus tvLabel;

  @NonNull
  public final TextViewPlus tvOrderingLbl;

  /**
   * Bindable slot read by the layout; it is returned by getViewModel and written by the
   * implementing setViewModel.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The base class records the binding component, root view and count of observed local fields
   * first; the views then arrive already looked up, in the order the caller passes them, and are
   * only stored.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaFilterContainer, ImageView btnBack, ImageView btnClearAreaSearchText,
      ImageView btnClearText, AppCompatImageView btnTogglePresentation, View divider,
      DrawerLayout drawer, CustomEditText etAreaFilterSearch, CustomEditText etSearchBox,
      FrameLayout flFilter, FrameLayout flGetLocationFragmentContainer,
      FrameLayout flSearchListContainer, FrameLayout flSearchMapContainer,
      FrameLayout flSearchPreContainer, ImageView imgAreaFilterClose, ImageView imgExpandIcon,
      ImageView imgFade, ImageView imgSearchTypeIcon, LinearLayout searchBoxContainer,
      LinearLayout searchOrdersContainer, LinearLayout titleSuggestionsContainer,
      ScrollView titleSuggestionsScrollContainer, TextViewPlus tvCurrentGuild,
      TextViewPlus tvLabel, TextViewPlus tvOrderingLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaFilterContainer = areaFilterContainer;
    this.btnBack = btnBack;
    this.btnClearAreaSearchText = btnClearAreaSearchText;
    this.btnClearText = btnClearText;
    this.btnTogglePresentation = btnTogglePresentation;
    this.divider = divider;
    this.drawer = drawer;
    this.etAreaFilterSearch = etAreaFilterSearch;
    this.etSearchBox = etSearchBox;
    this.flFilter = flFilter;
    this.flGetLocationFragmentContainer = flGetLocationFragmentContainer;
    this.flSearchListContainer = flSearchListContainer;
    this.flSearchMapContainer = flSearchMapContainer;
    this.flSearchPreContainer = flSearchPreContainer;
    this.imgAreaFilterClose = imgAreaFilterClose;
    this.imgExpandIcon = imgExpandIcon;
    this.imgFade = imgFade;
    this.imgSearchTypeIcon = imgSearchTypeIcon;
    this.searchBoxContainer = searchBoxContainer;
    this.searchOrdersContainer = searchOrdersContainer;
    this.titleSuggestionsContainer = titleSuggestionsContainer;
    this.titleSuggestionsScrollContainer = titleSuggestionsScrollContainer;
    this.tvCurrentGuild = tvCurrentGuild;
    this.tvLabel = tvLabel;
    this.tvOrderingLbl = tvOrderingLbl;
  }

  /**
   * Null is allowed by the annotation and leaves the layout with no model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot works as in LayoutInflater: when true the inflated layout is added under root,
   * and when false root only supplies layout parameters.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, using the default binding component.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next method, and inflateInternal inflates
   * R.layout.search_activity.
   */
  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  /**
   * The caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from search_activity, since ViewDataBinding.bind is told that
    // layout id.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
