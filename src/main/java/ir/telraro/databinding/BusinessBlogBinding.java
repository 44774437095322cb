/*
 * Declares the typed view handles and bindable slots for the business_blog layout, along with the
 * static entry points that produce a bound instance. Callers get an instance through inflate,
 * which builds the view tree from the layout resource, or through bind, which attaches to a view
 * tree that already exists. Both paths end in ViewDataBinding's internal helpers. Subclasses
 * supply setViewModel and setData, which decide how a new value reaches the views, while the
 * getters here just return the stored fields.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBlogModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessBlogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus date;

  @NonNull
  public final TextViewPlus description;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextViewPlus title;

  @Bindable
  protected BusinessViewModel mViewModel;

  @Bindable
  protected StandardBlogModel mData;

  /**
   * The four views arrive already located by the subclass, in this parameter order;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected BusinessBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus date, TextViewPlus description, RoundedImageView image, TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable StandardBlogModel data);

  @Nullable
  public StandardBlogModel getData() {
    return mData;
  }

  @NonNull
  public static BusinessBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers need not pass one, then delegates to the
    // four-argument overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same shortcut for the parentless case, forwarding to the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.business_blog, uses root for layout parameters, attaches
    // the tree only when attachToRoot is true, and returns the binding created for it, cast to
    // this type.
    return (BusinessBlogBinding)ViewDataBinding.<BusinessBlogBinding>inflateInternal(inflater, R.layout.business_blog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new tree is not attached anywhere and takes no layout parameters from a
    // container.
    return (BusinessBlogBinding)ViewDataBinding.<BusinessBlogBinding>inflateInternal(inflater, R.layout.business_blog, null, false, component);
  }

  public static BusinessBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from business_blog instead of inflating a new one.
    return (BusinessBlogBinding)bind(component, view, R.layout.business_blog);
  }
}
