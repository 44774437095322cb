/*
 * Abstract binding for the latest-activities profile layout: it exposes its image and title views
 * and holds a ProfileViewModel that subclasses set. The static inflate and bind methods create
 * instances from R.layout.profile_fragment_latest_activities. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentLatestActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmptyList;

  @NonNull
  public final TextViewPlus tvTitle;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The subclass passes in the already-located views and its count of observable slots, and the
   * base ViewDataBinding keeps that count.
   */
  protected ProfileFragmentLatestActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEmptyList, TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmptyList = imgEmptyList;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses implement this to store mViewModel and schedule a rebind; getViewModel only returns
   * the stored value.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentLatestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentLatestActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentLatestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with a null parent and attachToRoot false, so the
    // caller must add the root view itself.
    return ViewDataBinding.<ProfileFragmentLatestActivitiesBinding>inflateInternal(inflater, R.layout.profile_fragment_latest_activities, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentLatestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentLatestActivitiesBinding>inflateInternal(inflater, R.layout.profile_fragment_latest_activities, root, attachToRoot, component);
  }

  public static ProfileFragmentLatestActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentLatestActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the lookup is keyed
    // by that layout id.
    return (ProfileFragmentLatestActivitiesBinding)bind(component, view, R.layout.profile_fragment_latest_activities);
  }
}
