/*
 * Declares the typed view holder for the business_activity_comment layout. Its five named views
 * are handed in once through the constructor and kept as final fields, and the bound
 * BusinessViewModel is held in mViewModel. Callers get an instance by inflating the layout with
 * one of the static inflate overloads, or by attaching to an already inflated view with bind.
 * Overloads without a component pass DataBindingUtil's default component. setViewModel is
 * abstract, so the concrete subclass decides how a new model refreshes the views.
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

public abstract class BusinessActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus addComment;

  @NonNull
  public final RecyclerView rvCommentContainer;

  @NonNull
  public final TextViewPlus tvCommentCount;

  @NonNull
  public final TextViewPlus tvCommentTitle;

  @NonNull
  public final TextViewPlus tvShowAllComments;

  @Bindable
  protected BusinessViewModel mViewModel;

  protected BusinessActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus addComment, RecyclerView rvCommentContainer, TextViewPlus tvCommentCount,
      TextViewPlus tvCommentTitle, TextViewPlus tvShowAllComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.rvCommentContainer = rvCommentContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTitle = tvCommentTitle;
    this.tvShowAllComments = tvShowAllComments;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path ends in inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityCommentBinding>inflateInternal(inflater, R.layout.business_activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new hierarchy is not added to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityCommentBinding>inflateInternal(inflater, R.layout.business_activity_comment, null, false, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating one. The cast in the two-argument overload
   * assumes the view came from business_activity_comment.
   */
  public static BusinessActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessActivityCommentBinding)bind(component, view, R.layout.business_activity_comment);
  }
}
