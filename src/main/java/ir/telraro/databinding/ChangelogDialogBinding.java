/*
 * Declares the typed binding for the changelog_dialog layout: the header, title, divider, close
 * button and done text are held as public final views, and a ChangeLogDialogViewModel is the
 * @Bindable variable whose setter the concrete subclass implements. The static inflate and bind
 * methods all resolve to the library's inflateInternal or bind with R.layout.changelog_dialog,
 * filling in DataBindingUtil's default component when none is given.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ChangelogDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView tvDone;

  @NonNull
  public final TextViewPlus tvTitle;

  @NonNull
  public final RelativeLayout vgHeader;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected ChangeLogDialogViewModel mViewModel;

  /**
   * The views arrive already mapped from the layout; the local field count tells the base class
   * how many observable slots to keep.
   */
  protected ChangelogDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnClose, View divider, CustomTextView tvDone, TextViewPlus tvTitle,
      RelativeLayout vgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.divider = divider;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.vgHeader = vgHeader;
  }

  public abstract void setViewModel(@Nullable ChangeLogDialogViewModel viewModel);

  @Nullable
  public ChangeLogDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<ChangelogDialogBinding>inflateInternal(inflater, R.layout.changelog_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangelogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ChangelogDialogBinding>inflateInternal(inflater, R.layout.changelog_dialog, null, false, component);
  }

  public static ChangelogDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangelogDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from changelog_dialog.
    return (ChangelogDialogBinding)bind(component, view, R.layout.changelog_dialog);
  }
}
