/*
 * Declares the abstract binding for one business row in a user list's detail. It holds the six row
 * views as public fields and keeps the bound UserListsItemDetailItemViewModel in mViewModel, while
 * setViewModel is left to the subclass. The static inflate and bind methods create or attach the
 * binding for the layout user_lists_item_detail_item_view, using the default DataBindingComponent
 * when none is given.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.BusinessRateView;
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class UserListsItemDetailItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgBusinessIcon;

  @NonNull
  public final BusinessRateView rateView;

  @NonNull
  public final TextViewPlus tvAddress;

  @NonNull
  public final TextViewPlus tvDistanceVote;

  @NonNull
  public final TextViewPlus tvTitle;

  @NonNull
  public final ImageView vgMore;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected UserListsItemDetailItemViewModel mViewModel;

  /**
   * The subclass passes views already located in the inflated layout and the number of observed
   * local fields; the views are stored exactly as given.
   */
  protected UserListsItemDetailItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgBusinessIcon, BusinessRateView rateView,
      TextViewPlus tvAddress, TextViewPlus tvDistanceVote, TextViewPlus tvTitle, ImageView vgMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessIcon = imgBusinessIcon;
    this.rateView = rateView;
    this.tvAddress = tvAddress;
    this.tvDistanceVote = tvDistanceVote;
    this.tvTitle = tvTitle;
    this.vgMore = vgMore;
  }

  public abstract void setViewModel(@Nullable UserListsItemDetailItemViewModel viewModel);

  @Nullable
  public UserListsItemDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static UserListsItemDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static UserListsItemDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListsItemDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserListsItemDetailItemViewBinding>inflateInternal(inflater, R.layout.user_lists_item_detail_item_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserListsItemDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListsItemDetailItemViewBinding>inflateInternal(inflater, R.layout.user_lists_item_detail_item_view, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static UserListsItemDetailItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListsItemDetailItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserListsItemDetailItemViewBinding)bind(component, view, R.layout.user_lists_item_detail_item_view);
  }
}
