/*
 * Declares the typed view holder for the business_activity_detail layout. Its nine named views are
 * held as final fields, set once by the constructor, and the bound BusinessViewModel is held in
 * mViewModel. A concrete subclass implements setViewModel and so controls how the views refresh
 * when the model changes. Instances come from the static inflate overloads, which all end in
 * inflateInternal with this layout id, or from bind on an already inflated view. Overloads without
 * a component use DataBindingUtil's default one.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BusinessActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus btnBusinessBookmark;

  @NonNull
  public final FrameLayout flBusinessStoryListContainer;

  @NonNull
  public final ImageView imgBusinessLastMedia;

  @NonNull
  public final LinearLayout llBusinessActions;

  /**
   * Typed as a FlowLayout from the org.apmem layouts library, not as a LinearLayout.
   */
  @NonNull
  public final FlowLayout llBusinessGuilds;

  @NonNull
  public final TextViewPlus rateCount;

  @NonNull
  public final AppCompatRatingBar rbBusinessDetail;

  @NonNull
  public final TextViewPlus tvBusinessRegion;

  @NonNull
  public final TextViewPlus tvBusinessTitle;

  /**
   * Stays null until the subclass's setViewModel stores a model. getViewModel returns it as it is.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * Receives each view already located in the inflated hierarchy. The base constructor gets the
   * binding component, the root, and the number of observed fields the subclass tracks.
   */
  protected BusinessActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus btnBusinessBookmark,
      FrameLayout flBusinessStoryListContainer, ImageView imgBusinessLastMedia,
      LinearLayout llBusinessActions, FlowLayout llBusinessGuilds, TextViewPlus rateCount,
      AppCompatRatingBar rbBusinessDetail, TextViewPlus tvBusinessRegion,
      TextViewPlus tvBusinessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessBookmark = btnBusinessBookmark;
    this.flBusinessStoryListContainer = flBusinessStoryListContainer;
    this.imgBusinessLastMedia = imgBusinessLastMedia;
    this.llBusinessActions = llBusinessActions;
    this.llBusinessGuilds = llBusinessGuilds;
    this.rateCount = rateCount;
    this.rbBusinessDetail = rbBusinessDetail;
    this.tvBusinessRegion = tvBusinessRegion;
    this.tvBusinessTitle = tvBusinessTitle;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityDetailBinding>inflateInternal(inflater, R.layout.business_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the hierarchy is returned without
    // being added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityDetailBinding>inflateInternal(inflater, R.layout.business_activity_detail, null, false, component);
  }

  /**
   * Attaches to a hierarchy that is already inflated instead of creating a new one.
   */
  public static BusinessActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from business_activity_detail; a view from another layout
    // does not yield this type.
    return (BusinessActivityDetailBinding)bind(component, view, R.layout.business_activity_detail);
  }
}
