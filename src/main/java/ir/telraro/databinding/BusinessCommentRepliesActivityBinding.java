/*
 * Declares the view handles and view-model slot for the business_comment_replies_activity layout,
 * together with static inflate and bind entry points. The four views are public final fields set
 * once by the constructor. The view model lives in mViewModel, is changed only through the
 * abstract setViewModel that a subclass implements, and is read through getViewModel. Every
 * inflate and bind overload funnels into ViewDataBinding's helpers with this layout's id, using
 * the default component when none is passed, and casts the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentRepliesViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessCommentRepliesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final TextViewPlus textViewPlus;

  @NonNull
  public final TextViewPlus textViewPlus2;

  @Bindable
  protected BusinessCommentRepliesViewModel mViewModel;

  /**
   * The subclass supplies the located views in this parameter order; _localFieldCount sizes the
   * base class's observer slots.
   */
  protected BusinessCommentRepliesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton appCompatImageButton, ConstraintLayout bar,
      TextViewPlus textViewPlus, TextViewPlus textViewPlus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageButton = appCompatImageButton;
    this.bar = bar;
    this.textViewPlus = textViewPlus;
    this.textViewPlus2 = textViewPlus2;
  }

  public abstract void setViewModel(@Nullable BusinessCommentRepliesViewModel viewModel);

  @Nullable
  public BusinessCommentRepliesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessCommentRepliesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessCommentRepliesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut that also supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentRepliesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, taking layout parameters from root, and attaches it to root only when
    // attachToRoot is true.
    return (BusinessCommentRepliesActivityBinding)ViewDataBinding.<BusinessCommentRepliesActivityBinding>inflateInternal(inflater, R.layout.business_comment_replies_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessCommentRepliesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is created detached and takes no layout parameters from a
    // container.
    return (BusinessCommentRepliesActivityBinding)ViewDataBinding.<BusinessCommentRepliesActivityBinding>inflateInternal(inflater, R.layout.business_comment_replies_activity, null, false, component);
  }

  public static BusinessCommentRepliesActivityBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCommentRepliesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessCommentRepliesActivityBinding)bind(component, view, R.layout.business_comment_replies_activity);
  }
}
