/*
 * Declares the binding for a loading-or-retry row. It exposes the progress bar and the retry image
 * view, keeps the bindable view model, and offers static inflate and bind entry points that all
 * resolve to the same layout resource. Subclasses supply setViewModel; getViewModel returns
 * whatever that setter stored in mViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.helper.LoadingItemViewModel;

public abstract class RecyclreviewLoadingRetryViewDatabindingBinding extends ViewDataBinding {
  /**
   * The progress bar and the retry image are handed in by the subclass constructor from its mapped
   * view array.
   */
  @NonNull
  public final MaterialProgressBar loadingMoreResult;

  @NonNull
  public final AppCompatImageView retryLoadingMoreResult;

  @Bindable
  protected LoadingItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass may register with
   * updateRegistration.
   */
  protected RecyclreviewLoadingRetryViewDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialProgressBar loadingMoreResult,
      AppCompatImageView retryLoadingMoreResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreResult = loadingMoreResult;
    this.retryLoadingMoreResult = retryLoadingMoreResult;
  }

  public abstract void setViewModel(@Nullable LoadingItemViewModel viewModel);

  @Nullable
  public LoadingItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclreviewLoadingRetryViewDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component; the
    // deprecated overloads take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclreviewLoadingRetryViewDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclreviewLoadingRetryViewDatabindingBinding>inflateInternal(inflater, R.layout.recyclreview_loading_retry_view_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclreviewLoadingRetryViewDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclreviewLoadingRetryViewDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the row is inflated detached, and the
    // caller adds it to a parent later.
    return ViewDataBinding.<RecyclreviewLoadingRetryViewDatabindingBinding>inflateInternal(inflater, R.layout.recyclreview_loading_retry_view_databinding, null, false, component);
  }

  public static RecyclreviewLoadingRetryViewDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclreviewLoadingRetryViewDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view that has already been inflated from this layout and casts the result to
    // this type.
    return (RecyclreviewLoadingRetryViewDatabindingBinding)bind(component, view, R.layout.recyclreview_loading_retry_view_databinding);
  }
}
