/*
 * Abstract binding for the business_activity_owner layout. It exposes fifteen views as public
 * final fields, thirteen AppCompatImageView images and two TextViewPlus texts, plus a bindable
 * BusinessViewModel. A subclass maps the views from the inflated tree, passes them to the
 * protected constructor, and implements setViewModel to store the model in mViewModel. The static
 * inflate and bind factories all resolve to ViewDataBinding with R.layout.business_activity_owner;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityOwnerBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned. The subclass binds
   * nothing to the images, so callers reach them only through these fields.
   */
  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img10;

  @NonNull
  public final AppCompatImageView img11;

  @NonNull
  public final AppCompatImageView img12;

  @NonNull
  public final AppCompatImageView img14;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final AppCompatImageView img6;

  @NonNull
  public final AppCompatImageView img7;

  @NonNull
  public final AppCompatImageView img8;

  @NonNull
  public final AppCompatImageView img9;

  /**
   * The subclass finds this view by resource id rather than by binding tag, using a different R
   * class than it uses for the images.
   */
  @NonNull
  public final TextViewPlus tv;

  /**
   * The subclass gives this view the click listener with source id 3, which calls
   * showPremiumFeatures.
   */
  @NonNull
  public final TextViewPlus tvBusinessOwnerReadMore;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * Arguments are positional and all the images share one type, so swapping two of them assigns
   * the wrong view without any error. The subclass passes bindings slots 7, 16–19, 8–15, 20 and 5,
   * in this order.
   */
  protected BusinessActivityOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img1, AppCompatImageView img10,
      AppCompatImageView img11, AppCompatImageView img12, AppCompatImageView img14,
      AppCompatImageView img2, AppCompatImageView img3, AppCompatImageView img4,
      AppCompatImageView img5, AppCompatImageView img6, AppCompatImageView img7,
      AppCompatImageView img8, AppCompatImageView img9, TextViewPlus tv,
      TextViewPlus tvBusinessOwnerReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img14 = img14;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.tv = tv;
    this.tvBusinessOwnerReadMore = tvBusinessOwnerReadMore;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the owner layout under root, attaching it only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<BusinessActivityOwnerBinding>inflateInternal(inflater, R.layout.business_activity_owner, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no parent layout parameters applied.
    return ViewDataBinding.<BusinessActivityOwnerBinding>inflateInternal(inflater, R.layout.business_activity_owner, null, false, component);
  }

  public static BusinessActivityOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityOwnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from business_activity_owner.
    return (BusinessActivityOwnerBinding)bind(component, view, R.layout.business_activity_owner);
  }
}
