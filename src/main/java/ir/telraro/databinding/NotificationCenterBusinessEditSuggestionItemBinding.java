/*
 * Declares the typed contract for the edit-suggestion notification row: three public views, three
 * bindable inputs with getters, and abstract setters that a subclass implements. The static
 * inflate and bind methods create or attach a binding from the layout
 * notification_center_business_edit_suggestion_item. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, which then calls
 * the ViewDataBinding helpers with the layout id.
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

public abstract class NotificationCenterBusinessEditSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgNotificationCenterBusinessEditRegisterIcon;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessEditRegisterDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessEditRegisterTitle;

  /**
   * Holds the value last stored by setPosition; getPosition returns it as is, and it is null until
   * a value is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterUiModel.EditSuggestionUiModel mData;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * The subclass constructor passes in views it has already located; this constructor only stores
   * them, so each final field is set once.
   */
  protected NotificationCenterBusinessEditSuggestionItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RoundedImageView imgNotificationCenterBusinessEditRegisterIcon,
      TextViewPlus tvNotificationCenterBusinessEditRegisterDate,
      TextViewPlus tvNotificationCenterBusinessEditRegisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationCenterBusinessEditRegisterIcon = imgNotificationCenterBusinessEditRegisterIcon;
    this.tvNotificationCenterBusinessEditRegisterDate = tvNotificationCenterBusinessEditRegisterDate;
    this.tvNotificationCenterBusinessEditRegisterTitle = tvNotificationCenterBusinessEditRegisterTitle;
  }

  /**
   * NotificationCenterBusinessEditSuggestionItemBindingImpl stores the value, marks it dirty and
   * schedules a rebind, while the getter below only reads the stored field.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable NotificationCenterUiModel.EditSuggestionUiModel data);

  @Nullable
  public NotificationCenterUiModel.EditSuggestionUiModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationCenterBusinessEditSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated row to root, while
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterBusinessEditSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationCenterBusinessEditSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessEditSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterBusinessEditSuggestionItemBinding>inflateInternal(inflater, R.layout.notification_center_business_edit_suggestion_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessEditSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what makes the one-argument inflate produce a detached row.
    return ViewDataBinding.<NotificationCenterBusinessEditSuggestionItemBinding>inflateInternal(inflater, R.layout.notification_center_business_edit_suggestion_item, null, false, component);
  }

  @Deprecated
  public static NotificationCenterBusinessEditSuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (NotificationCenterBusinessEditSuggestionItemBinding)bind(component, view, R.layout.notification_center_business_edit_suggestion_item);
  }
}
