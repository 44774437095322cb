/*
 * Declares the typed binding for the most-visited landing page layout. It holds no variables, only
 * the title text view and the LinearLayout container found in that layout. Static inflate and bind
 * helpers resolve R.layout.landing_most_visited_page through ViewDataBinding and cast the result
 * to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public abstract class LandingMostVisitedPageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ir.telraro.dunro.widget.TextViewPlus tvTitle;
  /**
   * No binding code writes to this container or to tvTitle, since executeBindings in the concrete
   * class only clears flags.
   */
  @NonNull
  public final android.widget.LinearLayout vgMostVisited;

  /**
   * Stores the two views the subclass located by id; the subclass passes zero as the local field
   * count.
   */
  protected LandingMostVisitedPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ir.telraro.dunro.widget.TextViewPlus tvTitle,
      android.widget.LinearLayout vgMostVisited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vgMostVisited = vgMostVisited;
  }

  //region binding constructors
  @NonNull
  public static LandingMostVisitedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandingMostVisitedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LandingMostVisitedPageBinding) ViewDataBinding.inflateInternal(
    inflater, R.layout.landing_most_visited_page, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LandingMostVisitedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false.
    return (LandingMostVisitedPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.landing_most_visited_page, null, false, bindingComponent);
  }

  @NonNull
  public static LandingMostVisitedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LandingMostVisitedPageBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingMostVisitedPageBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Binds an existing view of this layout without inflating.
    return (LandingMostVisitedPageBinding) bind(bindingComponent, root, R.layout.landing_most_visited_page);
  }
  //endregion
}
