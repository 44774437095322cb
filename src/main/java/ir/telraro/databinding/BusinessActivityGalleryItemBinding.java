/*
 * Declares the binding for one gallery item layout: the thumbnail view, the two bindable values
 * imagesCount and viewModel, and factory methods that inflate the layout or wrap a view that is
 * already inflated. BusinessActivityGalleryItemBindingImpl implements the abstract setters and
 * turns the values into view updates, while the getters here return the last stored values.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel;

public abstract class BusinessActivityGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgBusinessActivityGalleryThumbnail;

  @Bindable
  protected Integer mImagesCount;

  @Bindable
  protected BusinessGalleryItemViewModel mViewModel;

  protected BusinessActivityGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgBusinessActivityGalleryThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessActivityGalleryThumbnail = imgBusinessActivityGalleryThumbnail;
  }

  @NonNull
  public static BusinessActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates business_activity_gallery_item and returns its binding; the component is passed
    // through as an untyped Object.
    return ViewDataBinding.<BusinessActivityGalleryItemBinding>inflateInternal(inflater, R.layout.business_activity_gallery_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityGalleryItemBinding>inflateInternal(inflater, R.layout.business_activity_gallery_item, null, false, component);
  }

  public static BusinessActivityGalleryItemBinding bind(@NonNull View view) {
    // For a view inflated from business_activity_gallery_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityGalleryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessActivityGalleryItemBinding)bind(component, view, R.layout.business_activity_gallery_item);
  }

  @Nullable
  public Integer getImagesCount() {
    return mImagesCount;
  }

  @Nullable
  public BusinessGalleryItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * BusinessActivityGalleryItemBindingImpl stores the count and schedules a rebind of the count
   * label, its visibility and the overlay.
   */
  public abstract void setImagesCount(@Nullable Integer imagesCount);

  /**
   * The implementing class also registers the view model for change notices.
   */
  public abstract void setViewModel(@Nullable BusinessGalleryItemViewModel viewModel);
}
