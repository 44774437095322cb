/*
 * Declares the binding for the sidewalk_blog_posts_item layout. It exposes the divider and the
 * blog-post RecyclerView as public fields, holds the bindable SidewalkBlogPostBundleViewModel, and
 * leaves setViewModel to a subclass. Every static inflate overload ends in inflateInternal with
 * that layout id, filling in DataBindingUtil's default component when none is given. bind does the
 * same for a view that is already inflated.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBlogPostBundleViewModel;

public abstract class SidewalkBlogPostsItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvBlogPosts;

  /**
   * Only a subclass's setViewModel writes this field. getViewModel returns it, and it is null
   * until a view model is set.
   */
  @Bindable
  protected SidewalkBlogPostBundleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views arrive
   * already located by the subclass's mapping.
   */
  protected SidewalkBlogPostsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvBlogPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvBlogPosts = rvBlogPosts;
  }

  public abstract void setViewModel(@Nullable SidewalkBlogPostBundleViewModel viewModel);

  @Nullable
  public SidewalkBlogPostBundleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SidewalkBlogPostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the root stays
    // detached, as LayoutInflater defines.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SidewalkBlogPostsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this resolves to the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SidewalkBlogPostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBlogPostsItemBinding>inflateInternal(inflater, R.layout.sidewalk_blog_posts_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SidewalkBlogPostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBlogPostsItemBinding>inflateInternal(inflater, R.layout.sidewalk_blog_posts_item, null, false, component);
  }

  public static SidewalkBlogPostsItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidewalkBlogPostsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for the view under this layout id and casts the result to this type.
    return (SidewalkBlogPostsItemBinding)bind(component, view, R.layout.sidewalk_blog_posts_item);
  }
}
