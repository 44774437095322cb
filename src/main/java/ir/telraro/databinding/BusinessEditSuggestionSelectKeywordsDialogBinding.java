/*
 * Declares the typed view handles and the view-model slot for the keyword-selection dialog layout,
 * plus static factories that inflate that layout or attach to an existing view. Factories without
 * a component argument pass DataBindingUtil's default component to their deprecated twins. Those
 * twins call ViewDataBinding.inflateInternal or bind with the keyword dialog's layout id, and the
 * subclass returned fills the final fields through the protected constructor and implements
 * setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessEditSuggestionSelectKeywordsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rcvKeywords;

  @NonNull
  public final TextViewPlus tvDescription;

  @NonNull
  public final FrameLayout vgBtnSelectKeywords;

  @NonNull
  public final RelativeLayout vgHeader;

  /**
   * Holds the last view model handed to setViewModel, and is null until one is set; the subclass
   * reads it when binding and on clicks.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding tracks, and the subclass
   * passes 3.
   */
  protected BusinessEditSuggestionSelectKeywordsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View bottomDivider, ImageView close,
      RecyclerView rcvKeywords, TextViewPlus tvDescription, FrameLayout vgBtnSelectKeywords,
      RelativeLayout vgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.rcvKeywords = rcvKeywords;
    this.tvDescription = tvDescription;
    this.vgBtnSelectKeywords = vgBtnSelectKeywords;
    this.vgHeader = vgHeader;
  }

  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionSelectKeywordsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessEditSuggestionSelectKeywordsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectKeywordsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessEditSuggestionSelectKeywordsDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_select_keywords_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectKeywordsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessEditSuggestionSelectKeywordsDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_select_keywords_dialog, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from the keyword dialog layout rather than inflating a new
   * one.
   */
  public static BusinessEditSuggestionSelectKeywordsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionSelectKeywordsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the keyword-selection layout id and casts it to this type.
    return (BusinessEditSuggestionSelectKeywordsDialogBinding)bind(component, view, R.layout.business_edit_suggestion_select_keywords_dialog);
  }
}
