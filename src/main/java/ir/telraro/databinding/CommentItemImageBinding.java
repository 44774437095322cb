/*
 * Declares the typed binding for the comment_item_image layout, whose only bindable state is the
 * URL string held in mUrl, with no view fields exposed. The concrete subclass implements setUrl,
 * and the static inflate and bind helpers resolve to the library's inflateInternal or bind with
 * R.layout.comment_item_image.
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

public abstract class CommentItemImageBinding extends ViewDataBinding {
  /**
   * Null until setUrl stores a value; read back by getUrl.
   */
  @Bindable
  protected String mUrl;

  /**
   * No views are passed, so the base class holds only the root view.
   */
  protected CommentItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static CommentItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentItemImageBinding>inflateInternal(inflater, R.layout.comment_item_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return ViewDataBinding.<CommentItemImageBinding>inflateInternal(inflater, R.layout.comment_item_image, null, false, component);
  }

  public static CommentItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from comment_item_image.
    return (CommentItemImageBinding)bind(component, view, R.layout.comment_item_image);
  }
}
