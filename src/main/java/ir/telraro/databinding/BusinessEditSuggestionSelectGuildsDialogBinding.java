/*
 * Declares the typed view handles and the view-model slot for the guild-selection dialog layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin calls ViewDataBinding.inflateInternal or bind
 * with the dialog's layout id, and the concrete subclass returned fills the final fields through
 * the protected constructor. Callers then pass an EditSuggestionViewModel to setViewModel, whose
 * body lives in the subclass and drives every bound expression.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wefika.flowlayout.FlowLayout;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessEditSuggestionSelectGuildsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcvGuilds;

  @NonNull
  public final TextViewPlus tvDescription;

  @NonNull
  public final FrameLayout vgBtnSelectGuilds;

  @NonNull
  public final FlowLayout vgGuilds;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final LinearLayout vgInput;

  /**
   * Holds the last view model passed to setViewModel, and stays null until one is set; the
   * subclass reads it both when binding and when a click arrives.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable slots to track, and the subclass passes 3.
   */
  protected BusinessEditSuggestionSelectGuildsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View bottomDivider, FrameLayout btnRemove,
      ImageView close, CustomEditText etSearch, ImageView ivSearch, RecyclerView rcvGuilds,
      TextViewPlus tvDescription, FrameLayout vgBtnSelectGuilds, FlowLayout vgGuilds,
      RelativeLayout vgHeader, LinearLayout vgInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.btnRemove = btnRemove;
    this.close = close;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rcvGuilds = rcvGuilds;
    this.tvDescription = tvDescription;
    this.vgBtnSelectGuilds = vgBtnSelectGuilds;
    this.vgGuilds = vgGuilds;
    this.vgHeader = vgHeader;
    this.vgInput = vgInput;
  }

  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionSelectGuildsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessEditSuggestionSelectGuildsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectGuildsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessEditSuggestionSelectGuildsDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_select_guilds_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectGuildsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessEditSuggestionSelectGuildsDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_select_guilds_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BusinessEditSuggestionSelectGuildsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionSelectGuildsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the guild-selection dialog layout id and casts the result to this
    // type.
    return (BusinessEditSuggestionSelectGuildsDialogBinding)bind(component, view, R.layout.business_edit_suggestion_select_guilds_dialog);
  }
}
