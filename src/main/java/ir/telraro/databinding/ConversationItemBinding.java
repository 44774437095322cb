/*
 * Abstract binding for R.layout.conversation_item. It keeps that layout's seven located views as
 * final fields and the bound ConversationItemViewModel in mViewModel. Its static factories inflate
 * the layout or attach to a view that is already inflated. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). A subclass
 * must supply setViewModel and the code that writes model values into the views.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ConversationItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView dummy;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextViewPlus textViewPlus5;

  @NonNull
  public final TextViewPlus tvContent;

  @NonNull
  public final TextViewPlus tvNewMessagesCount;

  @NonNull
  public final TextViewPlus tvTitle;

  @NonNull
  public final TextViewPlus tvYou;

  /**
   * Protected so a subclass's setViewModel can store the model here. It is null until then, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected ConversationItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects it will track; the seven
   * views arrive already located and are only stored here.
   */
  protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dummy, RoundedImageView imgAvatar, TextViewPlus textViewPlus5,
      TextViewPlus tvContent, TextViewPlus tvNewMessagesCount, TextViewPlus tvTitle,
      TextViewPlus tvYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummy = dummy;
    this.imgAvatar = imgAvatar;
    this.textViewPlus5 = textViewPlus5;
    this.tvContent = tvContent;
    this.tvNewMessagesCount = tvNewMessagesCount;
    this.tvTitle = tvTitle;
    this.tvYou = tvYou;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind for the views to
   * reflect it.
   */
  public abstract void setViewModel(@Nullable ConversationItemViewModel viewModel);

  @Nullable
  public ConversationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, R.layout.conversation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, which suits callers that add
    // the view themselves, such as list adapters.
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, R.layout.conversation_item, null, false, component);
  }

  public static ConversationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a conversation_item layout.
    return (ConversationItemBinding)bind(component, view, R.layout.conversation_item);
  }
}
