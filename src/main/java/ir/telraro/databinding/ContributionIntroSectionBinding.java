/*
 * Declares the typed holder for the contribution intro section layout. It exposes five views with
 * ids as final fields (header, main area, close group, title and action icon) and a bindable
 * ContributionIntroViewModel. The inflate overloads and bind all pass
 * R.layout.contribution_intro_section to ViewDataBinding, which returns the binding instance whose
 * setViewModel stores the model. Callers can adjust the exposed views directly, while data reaches
 * the layout through the view model.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ContributionIntroSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final TextViewPlus tvTitle;

  @NonNull
  public final LinearLayout vgClose;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final RelativeLayout vgMain;

  /**
   * Set only through setViewModel; null until one is assigned.
   */
  @Bindable
  protected ContributionIntroViewModel mViewModel;

  /**
   * Stores views the caller has already located; _localFieldCount is how many observables the base
   * class tracks.
   */
  protected ContributionIntroSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAction, TextViewPlus tvTitle, LinearLayout vgClose,
      RelativeLayout vgHeader, RelativeLayout vgMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.vgClose = vgClose;
    this.vgHeader = vgHeader;
    this.vgMain = vgMain;
  }

  public abstract void setViewModel(@Nullable ContributionIntroViewModel viewModel);

  @Nullable
  public ContributionIntroViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default component, so the root gets no parent layout params.
   */
  @NonNull
  public static ContributionIntroSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContributionIntroSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads call inflateInternal directly; the overloads without a component pass
   * DataBindingUtil's default component here.
   */
  @NonNull
  @Deprecated
  public static ContributionIntroSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ContributionIntroSectionBinding>inflateInternal(inflater, R.layout.contribution_intro_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionIntroSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ContributionIntroSectionBinding>inflateInternal(inflater, R.layout.contribution_intro_section, null, false, component);
  }

  /**
   * The result is cast, so the view must be the root of contribution_intro_section.
   */
  public static ContributionIntroSectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionIntroSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionIntroSectionBinding)bind(component, view, R.layout.contribution_intro_section);
  }
}
