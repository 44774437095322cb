/*
 * Binding for the business_reservation_fragment layout. It keeps final references to the close
 * icon, the confirm text view, the divider, the info text, the three edit fields for first name,
 * last name and mobile, and the title, plus a bindable view model. The static inflate and bind
 * factories all pass R.layout.business_reservation_fragment to ViewDataBinding, and a subclass
 * supplies setViewModel and the binding logic. A caller creates the binding through a factory and
 * then sets the view model; only after that do view model values reach the views.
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
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessReservationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBusinessReservationClose;

  @NonNull
  public final TextViewPlus btnBusinessReservationConfirm;

  @NonNull
  public final View tvBusinessReservationDivider;

  @NonNull
  public final TextViewPlus tvBusinessReservationInfo;

  @NonNull
  public final CustomEditText tvBusinessReservationInfoFirstName;

  @NonNull
  public final CustomEditText tvBusinessReservationInfoLastName;

  @NonNull
  public final CustomEditText tvBusinessReservationInfoMobile;

  @NonNull
  public final TextViewPlus tvBusinessReservationTitle;

  /**
   * Written only by a subclass's setViewModel, so it stays null until then; getViewModel returns
   * it as is.
   */
  @Bindable
  protected BusinessReservationViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; each view argument
   * is stored in its field unchanged.
   */
  protected BusinessReservationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBusinessReservationClose,
      TextViewPlus btnBusinessReservationConfirm, View tvBusinessReservationDivider,
      TextViewPlus tvBusinessReservationInfo,
      CustomEditText tvBusinessReservationInfoFirstName,
      CustomEditText tvBusinessReservationInfoLastName,
      CustomEditText tvBusinessReservationInfoMobile,
      TextViewPlus tvBusinessReservationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessReservationClose = btnBusinessReservationClose;
    this.btnBusinessReservationConfirm = btnBusinessReservationConfirm;
    this.tvBusinessReservationDivider = tvBusinessReservationDivider;
    this.tvBusinessReservationInfo = tvBusinessReservationInfo;
    this.tvBusinessReservationInfoFirstName = tvBusinessReservationInfoFirstName;
    this.tvBusinessReservationInfoLastName = tvBusinessReservationInfoLastName;
    this.tvBusinessReservationInfoMobile = tvBusinessReservationInfoMobile;
    this.tvBusinessReservationTitle = tvBusinessReservationTitle;
  }

  public abstract void setViewModel(@Nullable BusinessReservationViewModel viewModel);

  @Nullable
  public BusinessReservationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; passing a parent with attachToRoot false gives the
   * view that parent's layout parameters without adding it.
   */
  @NonNull
  public static BusinessReservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, as the two-argument overload below shows.
   */
  @NonNull
  public static BusinessReservationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from business_reservation_fragment instead of inflating
   * a new one.
   */
  public static BusinessReservationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component do the actual work, and the component may be null.
   */
  @Deprecated
  @NonNull
  public static BusinessReservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessReservationFragmentBinding>inflateInternal(inflater, R.layout.business_reservation_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessReservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessReservationFragmentBinding>inflateInternal(inflater, R.layout.business_reservation_fragment, null, false, component);
  }

  @Deprecated
  public static BusinessReservationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessReservationFragmentBinding)bind(component, view, R.layout.business_reservation_fragment);
  }
}
