/*
 * Holds typed references to ten views of the main edit-suggestion dialog layout, among them three
 * phone-number inputs, two flow layouts and a working-hours container, together with the
 * EditSuggestionViewModel bound to it. Static factories either inflate the layout or attach to a
 * view already built from it; the overloads without a binding component fetch the default from
 * DataBindingUtil and delegate, so every path ends in inflateInternal or bind with the same layout
 * resource. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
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

import com.wefika.flowlayout.FlowLayout;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;

/**
 * Abstract so that model observation and value binding can be supplied by a subclass while callers
 * depend only on these view fields.
 */
public abstract class BusinessEditSuggestionDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomEditText etTel1;

  @NonNull
  public final CustomEditText etTel2;

  @NonNull
  public final CustomEditText etTel3;

  @NonNull
  public final FrameLayout tvSend;

  @NonNull
  public final FlowLayout vgGuilds;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final FlowLayout vgKeywords;

  @NonNull
  public final LinearLayout vgWorkingHours;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; stays null until a model is
   * bound.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * The subclass passes views already found in the inflated hierarchy; they are assigned once and
   * never replaced.
   */
  protected BusinessEditSuggestionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, ImageView close, CustomEditText etTel1,
      CustomEditText etTel2, CustomEditText etTel3, FrameLayout tvSend, FlowLayout vgGuilds,
      RelativeLayout vgHeader, FlowLayout vgKeywords, LinearLayout vgWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.etTel1 = etTel1;
    this.etTel2 = etTel2;
    this.etTel3 = etTel3;
    this.tvSend = tvSend;
    this.vgGuilds = vgGuilds;
    this.vgHeader = vgHeader;
    this.vgKeywords = vgKeywords;
    this.vgWorkingHours = vgWorkingHours;
  }

  /**
   * Implementations must write mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever the app registered with DataBindingUtil, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<BusinessEditSuggestionDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static BusinessEditSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Passing a non-null root with attachToRoot true adds the dialog's views to that root during
    // inflation.
    return ViewDataBinding.<BusinessEditSuggestionDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_dialog, root, attachToRoot, _bindingComponent);
  }

  public static BusinessEditSuggestionDialogBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate, for a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionDialogBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast narrows the base binding to this type; the layout id selects which binding class is
    // created for the view.
    return (BusinessEditSuggestionDialogBinding)bind(_bindingComponent, view, R.layout.business_edit_suggestion_dialog);
  }
}
