/*
 * Binds the loading_item layout and exposes its loadingMoreResult progress bar and
 * retryLoadingMoreResult text view as final fields set once in the constructor. All inflate
 * overloads end in inflateInternal with the loading_item layout id, and bind wraps a view already
 * inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MaterialProgressBar;

public abstract class LoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar loadingMoreResult;

  @NonNull
  public final CustomTextView retryLoadingMoreResult;

  /**
   * Takes views already found by a subclass, and forwards the root and local field count to
   * ViewDataBinding without change.
   */
  protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar loadingMoreResult, CustomTextView retryLoadingMoreResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreResult = loadingMoreResult;
    this.retryLoadingMoreResult = retryLoadingMoreResult;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload, so the layout id appears only in the deprecated methods.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, ir.telraro.R.layout.loading_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false leaves the returned root detached, and
    // the caller must add it to a parent.
    return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, ir.telraro.R.layout.loading_item, null, false, component);
  }

  public static LoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from loading_item, because bind resolves the binding type
    // from that layout id.
    return (LoadingItemBinding)bind(component, view, ir.telraro.R.layout.loading_item);
  }
}
