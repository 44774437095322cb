/*
 * Abstract binding for the conversation screen layout. It keeps the views found in
 * R.layout.conversation_activity as final fields and keeps the bound ConversationViewModel in
 * mViewModel. Its static factories either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component argument forward to the component overloads with
 * DataBindingUtil.getDefaultComponent(). ConversationActivityBindingImpl passes the located views
 * in through the constructor and supplies setViewModel and the actual view updates.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel;
import ir.telraro.dunro.widget.ChatEditText;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ConversationActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final View divider;

  @NonNull
  public final ChatEditText edtMessage;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final TextViewPlus textViewPlus;

  @NonNull
  public final TextViewPlus textViewPlus2;

  /**
   * Protected so the subclass's setViewModel can store the model here. It stays null until a model
   * is set, and getViewModel returns it as stored, null included.
   */
  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the base class will track for change
   * callbacks; the subclass passes 1, for the view model.
   */
  protected ConversationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton appCompatImageButton, ConstraintLayout bar, View divider,
      ChatEditText edtMessage, ImageView imgSend, TextViewPlus textViewPlus,
      TextViewPlus textViewPlus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageButton = appCompatImageButton;
    this.bar = bar;
    this.divider = divider;
    this.edtMessage = edtMessage;
    this.imgSend = imgSend;
    this.textViewPlus = textViewPlus;
    this.textViewPlus2 = textViewPlus2;
  }

  /**
   * Implementations must store the model in mViewModel, register it for property callbacks and
   * schedule a rebind; otherwise the views never reflect it.
   */
  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, also becomes the parent of
    // the inflated view, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationActivityBinding>inflateInternal(inflater, R.layout.conversation_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout params.
    return ViewDataBinding.<ConversationActivityBinding>inflateInternal(inflater, R.layout.conversation_activity, null, false, component);
  }

  public static ConversationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a conversation_activity layout.
    return (ConversationActivityBinding)bind(component, view, R.layout.conversation_activity);
  }
}
