package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Base for the sent-message row. It exposes the three views and holds the three bindable
 * variables. The setters are abstract, and the implementation must mark each one dirty and
 * schedule a rebind.
 */
public abstract class ConversationMessageItemSentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessageContainer;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextViewPlus tvDateTime;

  @Bindable
  protected Boolean mShowAvatar;

  @Bindable
  protected Boolean mShowDateTime;

  @Bindable
  protected ConversationMessageItemViewModel mViewModel;

  /**
   * Views arrive as they were found in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ConversationMessageItemSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flMessageContainer, RoundedImageView imgAvatar,
      TextViewPlus tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessageContainer = flMessageContainer;
    this.imgAvatar = imgAvatar;
    this.tvDateTime = tvDateTime;
  }

  public abstract void setShowAvatar(@Nullable Boolean showAvatar);

  /**
   * Returns the last value set, which may be null. When bound, a null Boolean is treated as false.
   */
  @Nullable
  public Boolean getShowAvatar() {
    return mShowAvatar;
  }

  public abstract void setShowDateTime(@Nullable Boolean showDateTime);

  @Nullable
  public Boolean getShowDateTime() {
    return mShowDateTime;
  }

  public abstract void setViewModel(
      @Nullable ConversationMessageItemViewModel viewModel);

  @Nullable
  public ConversationMessageItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent   The parent ViewGroup of the inflated binding layout.
   * @param attachToParent Whether the inflated binding layout should be attached to the provided parent.
   * @param component The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of ConversationMessageItemSentBinding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static ConversationMessageItemSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Always inflates conversation_message_item_sent. The component is typed as Object, which is
    // why this overload is deprecated.
    return ViewDataBinding.<ConversationMessageItemSentBinding>inflateInternal(
      inflater, R.layout.conversation_message_item_sent, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component  The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of ConversationMessageItemSentBinding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static ConversationMessageItemSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationMessageItemSentBinding>inflateInternal(
      inflater, R.layout.conversation_message_item_sent, null, false, component);
  }

  @NonNull
  public static ConversationMessageItemSentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever default component is set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationMessageItemSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a conversation_message_item_sent layout.
   */
  public static ConversationMessageItemSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param view The view to be bound.
   * @param component  The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of ConversationMessageItemSentBinding to bind view.
   */
  @Deprecated
  public static ConversationMessageItemSentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up for this layout id.
    return (ConversationMessageItemSentBinding)bind(component, view, R.layout.conversation_message_item_sent);
  }
}
