/*
 * Declares the typed view holder for the business_activity_gallery layout. It holds four named
 * views as final fields and the bound BusinessViewModel in mViewModel. The concrete subclass
 * implements setViewModel. Callers get an instance from the static inflate overloads, which all
 * reach inflateInternal with the gallery layout id, or from bind on an existing view.
 * DataBindingUtil's default component is used when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus add;

  @NonNull
  public final TextViewPlus rateTitle;

  @NonNull
  public final RecyclerView rvBusinessGalleryItems;

  @NonNull
  public final TextViewPlus withoutImage;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * Stores the views that the subclass located in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected BusinessActivityGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus add, TextViewPlus rateTitle,
      RecyclerView rvBusinessGalleryItems, TextViewPlus withoutImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.rateTitle = rateTitle;
    this.rvBusinessGalleryItems = rvBusinessGalleryItems;
    this.withoutImage = withoutImage;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityGalleryBinding>inflateInternal(inflater, R.layout.business_activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated hierarchy detached from any
    // parent.
    return ViewDataBinding.<BusinessActivityGalleryBinding>inflateInternal(inflater, R.layout.business_activity_gallery, null, false, component);
  }

  public static BusinessActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from business_activity_gallery.
    return (BusinessActivityGalleryBinding)bind(component, view, R.layout.business_activity_gallery);
  }
}
