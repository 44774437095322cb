/*
 * Gives typed access to the contribution comment dialog layout. It holds its views as public final
 * fields and keeps a bindable ContributionCommentDialogViewModel reference. Static inflate and
 * bind methods return an instance for R.layout.contribution_comment_dialog. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which do the work. The abstract setViewModel is implemented by
 * ContributionCommentDialogBindingImpl, which watches the view model and pushes its values into
 * these views.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ContributionCommentDialogBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor from views the subclass locates in the
   * inflated tree, and stay the same for the binding's lifetime.
   */
  @NonNull
  public final View bgPicturePicker;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final RecyclerView rcvCommentImages;

  @NonNull
  public final RecyclerView rcvCommentSelectedImages;

  @NonNull
  public final CustomTextView tvCamera;

  @NonNull
  public final TextViewPlus tvCancel;

  @NonNull
  public final TextViewPlus tvDialogTitle;

  @NonNull
  public final CustomTextView tvGallery;

  @NonNull
  public final TextViewPlus tvLabel;

  @NonNull
  public final FrameLayout tvSend;

  @NonNull
  public final LinearLayout vgBusiness;

  @NonNull
  public final FrameLayout vgCommentTextContainer;

  @NonNull
  public final RelativeLayout vgContainer;

  @NonNull
  public final ScrollView vgContent;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final RelativeLayout vgPicturePicker;

  /**
   * Set by the subclass's setViewModel; null until a view model is supplied, and also after null
   * is passed.
   */
  @Bindable
  protected ContributionCommentDialogViewModel mViewModel;

  /**
   * The arguments are assigned to the view fields in order, so a subclass must pass the views in
   * this exact sequence; _localFieldCount is the number of observable objects the subclass tracks.
   */
  protected ContributionCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgPicturePicker, View bottomDivider, View divider,
      CustomEditText etComment, RecyclerView rcvCommentImages, RecyclerView rcvCommentSelectedImages,
      CustomTextView tvCamera, TextViewPlus tvCancel, TextViewPlus tvDialogTitle,
      CustomTextView tvGallery, TextViewPlus tvLabel, FrameLayout tvSend, LinearLayout vgBusiness,
      FrameLayout vgCommentTextContainer, RelativeLayout vgContainer, ScrollView vgContent,
      RelativeLayout vgHeader, RelativeLayout vgPicturePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPicturePicker = bgPicturePicker;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.etComment = etComment;
    this.rcvCommentImages = rcvCommentImages;
    this.rcvCommentSelectedImages = rcvCommentSelectedImages;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGallery = tvGallery;
    this.tvLabel = tvLabel;
    this.tvSend = tvSend;
    this.vgBusiness = vgBusiness;
    this.vgCommentTextContainer = vgCommentTextContainer;
    this.vgContainer = vgContainer;
    this.vgContent = vgContent;
    this.vgHeader = vgHeader;
    this.vgPicturePicker = vgPicturePicker;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ContributionCommentDialogViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called.
   */
  @Nullable
  public ContributionCommentDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ContributionCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ContributionCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit component instead of the default.
   */
  @Deprecated
  @NonNull
  public static ContributionCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionCommentDialogBinding>inflateInternal(inflater, R.layout.contribution_comment_dialog, null, false, component);
  }

  /**
   * All inflate overloads end here; inflateInternal inflates the dialog layout into root and
   * returns the typed binding for it.
   */
  @Deprecated
  @NonNull
  public static ContributionCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionCommentDialogBinding>inflateInternal(inflater, R.layout.contribution_comment_dialog, root, attachToRoot, component);
  }

  /**
   * Uses the default component to build a binding for a view already inflated from this layout.
   */
  public static ContributionCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind checks the view against the dialog layout id; the cast narrows its result
   * to this type.
   */
  @Deprecated
  public static ContributionCommentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionCommentDialogBinding)bind(component, view, R.layout.contribution_comment_dialog);
  }
}
