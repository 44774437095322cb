/*
 * Declares the typed binding for the business-register notification row. It exposes the icon, date
 * and title views and holds three bindable inputs: the row data, its list position and the shared
 * view model. The setters are abstract, so a subclass stores each value and schedules the view
 * update; the getters only return what was last stored. The static inflate methods build the row
 * from R.layout.notification_center_business_register_item, and bind wraps an existing view of
 * that layout, using the default binding component when none is passed.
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

public abstract class NotificationCenterBusinessRegisterItemBinding extends ViewDataBinding {
  /**
   * Gets both a drawable and icon styling from the data's icon whenever the data is rebound.
   */
  @NonNull
  public final RoundedImageView imgNotificationCenterBusinessEditRegisterIconBackground;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessEditRegisterDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessEditRegisterTitle;

  /**
   * Last value passed to setData, null until then.
   */
  @Bindable
  protected NotificationCenterUiModel.BusinessRegisterUiModel mData;

  /**
   * Boxed and nullable; the implementation binds 0 in place of null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Observed by the implementation, so its change notifications also rebind the title.
   */
  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * The implementation passes 1 as _localFieldCount, one slot for the observed view model.
   */
  protected NotificationCenterBusinessRegisterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RoundedImageView imgNotificationCenterBusinessEditRegisterIconBackground,
      TextViewPlus tvNotificationCenterBusinessEditRegisterDate,
      TextViewPlus tvNotificationCenterBusinessEditRegisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationCenterBusinessEditRegisterIconBackground = imgNotificationCenterBusinessEditRegisterIconBackground;
    this.tvNotificationCenterBusinessEditRegisterDate = tvNotificationCenterBusinessEditRegisterDate;
    this.tvNotificationCenterBusinessEditRegisterTitle = tvNotificationCenterBusinessEditRegisterTitle;
  }

  /**
   * Implementations must store the value and request a rebind; setting mData alone would not
   * refresh the views.
   */
  public abstract void setData(@Nullable
      NotificationCenterUiModel.BusinessRegisterUiModel data);

  @Nullable
  public NotificationCenterUiModel.BusinessRegisterUiModel getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationCenterBusinessRegisterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterBusinessRegisterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row with no parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessRegisterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<NotificationCenterBusinessRegisterItemBinding>inflateInternal(inflater, R.layout.notification_center_business_register_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessRegisterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<NotificationCenterBusinessRegisterItemBinding>inflateInternal(inflater, R.layout.notification_center_business_register_item, null, false, component);
  }

  public static NotificationCenterBusinessRegisterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterBusinessRegisterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view of this layout and casts the result to this type.
    return (NotificationCenterBusinessRegisterItemBinding)bind(component, view, R.layout.notification_center_business_register_item);
  }
}
