/*
 * Declares the public face of the user-activities list binding: two view fields, a bindable page
 * handler and view model, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_activities_list_fragment. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, and
 * the getters return the protected fields that the subclass writes.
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

public abstract class UserActivitiesListFragmentBinding extends ViewDataBinding {

    @NonNull public final android.widget.ImageView imgEmptyList;

    @NonNull public final androidx.recyclerview.widget.RecyclerView rvUserActivitiesList;

    @Bindable
    protected ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler mPageHandler;

    @Bindable
    protected ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * UserActivitiesListFragmentBindingImpl passes 5.
   */
  protected UserActivitiesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgEmptyList, androidx.recyclerview.widget.RecyclerView rvUserActivitiesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmptyList = imgEmptyList;
    this.rvUserActivitiesList = rvUserActivitiesList;
  }

  public abstract void setPageHandler(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler pageHandler);

  @Nullable
  public ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler getPageHandler() {
    return mPageHandler;
  }

  public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel viewModel);

  @Nullable
  public ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding typed as this class.
    return ViewDataBinding.<UserActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.user_activities_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that has no parent layout
    // parameters.
    return ViewDataBinding.<UserActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.user_activities_list_fragment, null, false, component);
  }

  public static UserActivitiesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitiesListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type for the given layout id.
    return (UserActivitiesListFragmentBinding)bind(component, view, R.layout.user_activities_list_fragment);
  }
}
