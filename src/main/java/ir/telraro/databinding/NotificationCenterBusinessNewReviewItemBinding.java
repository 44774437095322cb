/*
 * Declares the typed contract for the new-review notification row: four public views (two rounded
 * images and two text views), three bindable inputs with getters, and abstract setters left to a
 * subclass. The static inflate and bind methods build or attach a binding from the layout
 * notification_center_business_new_review_item. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NotificationCenterBusinessNewReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView flNotificationCenterBusinessNewReviewBusinessImage;

  @NonNull
  public final RoundedImageView imgNotificationCenterBusinessNewReviewUserAvatar;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessNewReviewDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessNewReviewTitle;

  /**
   * Each bindable field holds what the matching setter last stored; the getters return it
   * unchanged and give null before any value is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterUiModel.BusinessNewReviewUiModel mData;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * Receives views that the subclass has already located; they are stored once in final fields and
   * stay fixed for the life of this binding.
   */
  protected NotificationCenterBusinessNewReviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView flNotificationCenterBusinessNewReviewBusinessImage,
      RoundedImageView imgNotificationCenterBusinessNewReviewUserAvatar,
      TextViewPlus tvNotificationCenterBusinessNewReviewDate,
      TextViewPlus tvNotificationCenterBusinessNewReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotificationCenterBusinessNewReviewBusinessImage = flNotificationCenterBusinessNewReviewBusinessImage;
    this.imgNotificationCenterBusinessNewReviewUserAvatar = imgNotificationCenterBusinessNewReviewUserAvatar;
    this.tvNotificationCenterBusinessNewReviewDate = tvNotificationCenterBusinessNewReviewDate;
    this.tvNotificationCenterBusinessNewReviewTitle = tvNotificationCenterBusinessNewReviewTitle;
  }

  /**
   * This setter is abstract, so a subclass supplies the body, while getPosition only reads
   * mPosition.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable NotificationCenterUiModel.BusinessNewReviewUiModel data);

  @Nullable
  public NotificationCenterUiModel.BusinessNewReviewUiModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationCenterBusinessNewReviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterBusinessNewReviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationCenterBusinessNewReviewItemBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessNewReviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends in one of the two component-taking variants, which inflate by
    // layout id through inflateInternal.
    return ViewDataBinding.<NotificationCenterBusinessNewReviewItemBinding>inflateInternal(inflater, R.layout.notification_center_business_new_review_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessNewReviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterBusinessNewReviewItemBinding>inflateInternal(inflater, R.layout.notification_center_business_new_review_item, null, false, component);
  }

  @Deprecated
  public static NotificationCenterBusinessNewReviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bind result is cast to this type before it is returned.
    return (NotificationCenterBusinessNewReviewItemBinding)bind(component, view, R.layout.notification_center_business_new_review_item);
  }
}
