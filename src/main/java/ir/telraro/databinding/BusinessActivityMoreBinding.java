/*
 * Holds typed references to the views of the business_activity_more layout, plus the bound
 * BusinessViewModel. It is an abstract ViewDataBinding, and a concrete subclass supplies
 * setViewModel. The static inflate overloads inflate R.layout.business_activity_more through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor receives every view already located and stores each one in a final field, so
 * mViewModel is the only mutable state here.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityMoreBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor from the argument of
   * the same name, so it cannot be reassigned later.
   */
  @NonNull
  public final TextViewPlus address;

  @NonNull
  public final View box;

  @NonNull
  public final TextViewPlus btnBusinessClaimedInstagram;

  @NonNull
  public final TextViewPlus btnBusinessClaimedTelegram;

  @NonNull
  public final ActionButtonPlus btnBusinessNotClaimedCall;

  @NonNull
  public final ImageButton btnBusinessNotClaimedInstagram;

  @NonNull
  public final ImageButton btnBusinessNotClaimedTelegram;

  @NonNull
  public final ImageButton btnBusinessNotClaimedTwitter;

  @NonNull
  public final TextViewPlus btnBusinessReserve;

  @NonNull
  public final AppCompatImageView imgBusinessAddressIcon;

  @NonNull
  public final ImageButton imgBusinessPhone;

  @NonNull
  public final LinearLayout llBusinessClaimedCallContainer;

  @NonNull
  public final RoundedImageView map;

  @NonNull
  public final ImageView more;

  @NonNull
  public final View moreAct;

  @NonNull
  public final TextViewPlus moreText;

  @NonNull
  public final RelativeLayout rlBusinessClaimedContactInfo;

  @NonNull
  public final View routingHelper;

  @NonNull
  public final TextViewPlus tvBusinessOtherInfoDsc;

  @NonNull
  public final TextViewPlus tvBusinessPhoneNumber;

  @NonNull
  public final TextViewPlus tvBusinessPlaceInformationTitle;

  @NonNull
  public final View vBusinessClaimedInstagramDivider;

  @NonNull
  public final View vBusinessClaimedTelegramDivider;

  @NonNull
  public final View vBusinessPhoneNumberDivider;

  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor, and each remaining
   * argument fills the field of the same name. Because many arguments share a type (View,
   * ImageButton, TextViewPlus), swapping two of them in a subclass call still compiles but wires
   * the wrong view to the field.
   */
  protected BusinessActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus address, View box, TextViewPlus btnBusinessClaimedInstagram,
      TextViewPlus btnBusinessClaimedTelegram, ActionButtonPlus btnBusinessNotClaimedCall,
      ImageButton btnBusinessNotClaimedInstagram, ImageButton btnBusinessNotClaimedTelegram,
      ImageButton btnBusinessNotClaimedTwitter, TextViewPlus btnBusinessReserve,
      AppCompatImageView imgBusinessAddressIcon, ImageButton imgBusinessPhone,
      LinearLayout llBusinessClaimedCallContainer, RoundedImageView map, ImageView more, View moreAct,
      TextViewPlus moreText, RelativeLayout rlBusinessClaimedContactInfo, View routingHelper,
      TextViewPlus tvBusinessOtherInfoDsc, TextViewPlus tvBusinessPhoneNumber,
      TextViewPlus tvBusinessPlaceInformationTitle, View vBusinessClaimedInstagramDivider,
      View vBusinessClaimedTelegramDivider, View vBusinessPhoneNumberDivider) {
    // Java requires the superclass call first, so the base binding is set up before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.box = box;
    this.btnBusinessClaimedInstagram = btnBusinessClaimedInstagram;
    this.btnBusinessClaimedTelegram = btnBusinessClaimedTelegram;
    this.btnBusinessNotClaimedCall = btnBusinessNotClaimedCall;
    this.btnBusinessNotClaimedInstagram = btnBusinessNotClaimedInstagram;
    this.btnBusinessNotClaimedTelegram = btnBusinessNotClaimedTelegram;
    this.btnBusinessNotClaimedTwitter = btnBusinessNotClaimedTwitter;
    this.btnBusinessReserve = btnBusinessReserve;
    this.imgBusinessAddressIcon = imgBusinessAddressIcon;
    this.imgBusinessPhone = imgBusinessPhone;
    this.llBusinessClaimedCallContainer = llBusinessClaimedCallContainer;
    this.map = map;
    this.more = more;
    this.moreAct = moreAct;
    this.moreText = moreText;
    this.rlBusinessClaimedContactInfo = rlBusinessClaimedContactInfo;
    this.routingHelper = routingHelper;
    this.tvBusinessOtherInfoDsc = tvBusinessOtherInfoDsc;
    this.tvBusinessPhoneNumber = tvBusinessPhoneNumber;
    this.tvBusinessPlaceInformationTitle = tvBusinessPlaceInformationTitle;
    this.vBusinessClaimedInstagramDivider = vBusinessClaimedInstagramDivider;
    this.vBusinessClaimedTelegramDivider = vBusinessClaimedTelegramDivider;
    this.vBusinessPhoneNumberDivider = vBusinessPhoneNumberDivider;
  }

  /**
   * Being abstract, the concrete subclass decides how a new view model is stored and applied to
   * the views, and null is accepted.
   */
  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  /**
   * Returns the field as it stands, so callers must handle null when no view model has been set.
   */
  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; the root view
   * joins root only when attachToRoot is true.
   */
  @NonNull
  public static BusinessActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null root and attachToRoot
   * false, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static BusinessActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static BusinessActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and builds the matching binding, typed here as
    // this class.
    return ViewDataBinding.<BusinessActivityMoreBinding>inflateInternal(inflater, R.layout.business_activity_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the inflated view without a parent.
    return ViewDataBinding.<BusinessActivityMoreBinding>inflateInternal(inflater, R.layout.business_activity_more, null, false, component);
  }

  @Deprecated
  public static BusinessActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to the inherited static bind and casts its generic ViewDataBinding
    // result to this type.
    return (BusinessActivityMoreBinding)bind(component, view, R.layout.business_activity_more);
  }
}
