/*
 * Exposes the progress bar and the retry text of the profile_user_lists_loading_item layout, two
 * bindable variables, and the static ways to get a binding for it. mShowSkeleton and mViewModel
 * are written only through abstract setters that a subclass supplies. The getters return whatever
 * was last stored there, which is null before any set. Every inflate overload ends in
 * inflateInternal with that layout id. The bind overloads wrap an existing view, and those without
 * a component use DataBindingUtil's default.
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

import ir.telraro.R;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.helper.LoadingItemViewModel;

public abstract class ProfileUserListsLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar loadingMoreResult;

  @NonNull
  public final CustomTextView retryLoadingMoreResult;

  /**
   * A boxed Boolean, so null is a possible value besides true and false, and callers of
   * getShowSkeleton must handle it before unboxing.
   */
  @Bindable
  protected Boolean mShowSkeleton;

  @Bindable
  protected LoadingItemViewModel mViewModel;

  protected ProfileUserListsLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialProgressBar loadingMoreResult,
      CustomTextView retryLoadingMoreResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreResult = loadingMoreResult;
    this.retryLoadingMoreResult = retryLoadingMoreResult;
  }

  /**
   * Implemented by a subclass; getShowSkeleton reads mShowSkeleton, so the implementation has to
   * store the value there for it to be returned.
   */
  public abstract void setShowSkeleton(@Nullable Boolean showSkeleton);

  @Nullable
  public Boolean getShowSkeleton() {
    return mShowSkeleton;
  }

  /**
   * Same contract as setShowSkeleton, with mViewModel backing getViewModel.
   */
  public abstract void setViewModel(@Nullable LoadingItemViewModel viewModel);

  @Nullable
  public LoadingItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUserListsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileUserListsLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass an explicit binding component instead of
    // DataBindingUtil's default one.
    return ViewDataBinding.<ProfileUserListsLoadingItemBinding>inflateInternal(inflater, R.layout.profile_user_lists_loading_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUserListsLoadingItemBinding>inflateInternal(inflater, R.layout.profile_user_lists_loading_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ProfileUserListsLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUserListsLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a
    // ProfileUserListsLoadingItemBinding.
    return (ProfileUserListsLoadingItemBinding)bind(component, view, R.layout.profile_user_lists_loading_item);
  }
}
