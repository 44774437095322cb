/*
 * Declares the typed binding for the business comments screen layout. Public final fields expose
 * the close button, the add-comment text, the comment list, the count view and the title view.
 * mViewModel holds the BusinessCommentsViewModel that the layout binds to. The static inflate and
 * bind factories all resolve to R.layout.business_comments_activity and return the concrete
 * subclass, so callers get an instance here and then supply the view model through setViewModel,
 * which subclasses implement.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessCommentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus addComment;

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final RecyclerView rvCommentContainer;

  @NonNull
  public final TextViewPlus tvCommentCount;

  @NonNull
  public final TextViewPlus tvCommentTitle;

  @Bindable
  protected BusinessCommentsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass will
   * register; the view arguments arrive already located and are stored as given.
   */
  protected BusinessCommentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus addComment, AppCompatImageButton appCompatImageButton,
      RecyclerView rvCommentContainer, TextViewPlus tvCommentCount, TextViewPlus tvCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.appCompatImageButton = appCompatImageButton;
    this.rvCommentContainer = rvCommentContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTitle = tvCommentTitle;
  }

  public abstract void setViewModel(@Nullable BusinessCommentsViewModel viewModel);

  @Nullable
  public BusinessCommentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessCommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessCommentsActivityBinding>inflateInternal(inflater, R.layout.business_comments_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCommentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<BusinessCommentsActivityBinding>inflateInternal(inflater, R.layout.business_comments_activity, null, false, component);
  }

  public static BusinessCommentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCommentsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a business_comments_activity layout.
    return (BusinessCommentsActivityBinding)bind(component, view, R.layout.business_comments_activity);
  }
}
