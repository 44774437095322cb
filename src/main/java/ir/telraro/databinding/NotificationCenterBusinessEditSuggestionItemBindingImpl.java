/*
 * Binds one edit-suggestion notification row by tracking position, view model and data through
 * dirty bits and refreshing views in executeBindings. Unlike the claimed-business row, it also
 * shows a reason line. The reason text is built by formatting the notification_reason string with
 * data.reason, and the reason view is shown only when that reason is non-empty. Icon, tint, date
 * and reason depend only on data, while the title also depends on the view model's title action
 * and the position.
 */
package ir.telraro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public class NotificationCenterBusinessEditSuggestionItemBindingImpl extends NotificationCenterBusinessEditSuggestionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextViewPlus reasonView;

  @NonNull
  private final AppCompatImageView iconView;

  public NotificationCenterBusinessEditSuggestionItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The six slots are 0 for the root, 1 for the reason text, 2 for the icon image, 3 for the
    // tint icon, and 4 and 5 for the date and title text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NotificationCenterBusinessEditSuggestionItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields; only slot 0, used by setViewModel, exists.
    super(bindingComponent, root, 1
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
        , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
        , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
        );
    this.imgNotificationCenterBusinessEditRegisterIcon.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reasonView = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
    this.reasonView.setTag(null);
    this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    this.tvNotificationCenterBusinessEditRegisterDate.setTag(null);
    this.tvNotificationCenterBusinessEditRegisterTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x8, which both the 0xf and 0xc masks include, so the next
      // pass refreshes every view, the reason line included.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 164, 140 and 62 route to position, data and view model; the casts throw
    // ClassCastException for a wrong type, and other ids return false without side effects.
    if (164 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (140 == variableId) {
      setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.EditSuggestionUiModel) variable);
    }
    else if (62 == variableId) {
      setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable NotificationCenterUiModel.EditSuggestionUiModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable NotificationCenterViewModel ViewModel) {
    // Registration slot 0 is the one onFieldChange checks, so change events from this view model
    // set bit 0x1 again.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 dirties the row; other ids return false, so no rebind is requested.
   */
  private boolean onViewModelChange(NotificationCenterViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock lets setters that run during this pass queue a
    // fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    int positionUnboxed = 0;
    ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.EditSuggestionUiModel data = mData;
    int dataReasonLengthInt0ViewVISIBLEViewGONE = 0;
    ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
    ColorDrawable dataIconBackground = null;
    java.lang.String stringFormatTextViewResourcesGetStringRIdNotificationReasonDataReason = null;
    java.lang.String dataCreatedAt = null;
    java.lang.String dataReason = null;
    kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> notificationTitleAction = null;
    ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
    NotificationCenterViewModel viewModel = mViewModel;

    // Title inputs are read for any bit; for example dirtyFlags 0x1 (view model changed) refreshes
    // only the title, since 0x1 & 0xc is 0.
    if ((dirtyFlags & 0xfL) != 0) {

      if (position != null) {
        // read position.intValue()
        positionUnboxed = position.intValue();
      }

      if (data != null) {
        // read data.title
        dataTitle = data.getTitle();
      }

      if (viewModel != null) {
        // read viewModel.notificationTitleAction
        notificationTitleAction = viewModel.getNotificationTitleAction();
      }

      // 0xc is data or invalidate-all, because the reason, date and icon depend on data alone.
      if ((dirtyFlags & 0xcL) != 0) {
        // dataReasonLength stays 0 when data or its reason is null, so a missing reason hides the
        // view just as an empty one does; the format call below still runs and receives null.
        int dataReasonLength = 0;

        if (data != null) {
          // read data.createdAt
          dataCreatedAt = data.getCreatedAt();
          // read data.reason
          dataReason = data.getReason();
        }


        // read String.format(TextView.getResources().getString(R.string.notification_reason), data.reason)
        stringFormatTextViewResourcesGetStringRIdNotificationReasonDataReason = String.format(reasonView.getResources().getString(R.string.notification_reason), dataReason);
        // read data.reason.length()
        if (dataReason != null) {
          // Example: reason "ab" gives length 2, which is > 0, so the view becomes VISIBLE; "" or
          // null gives 0 and View.GONE, which also frees the view's layout space.
          dataReasonLength = dataReason.length();
        }
        // read data.reason.length() > 0
        boolean dataReasonLengthGt0 = (dataReasonLength) > (0);
        if((dirtyFlags & 0xcL) != 0) {
          if(dataReasonLengthGt0) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        // read data.reason.length() > 0 ? View.VISIBLE : View.GONE
        dataReasonLengthInt0ViewVISIBLEViewGONE = ((dataReasonLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0xcL) != 0) {


        // With null data, dataIcon and dataIconBackground stay null and the helpers below receive
        // null.
        if (data != null) {
          // read data.icon
          dataIcon = data.getIcon();
        }

        if (dataIcon != null) {
          // read data.icon.background
          dataIconBackground = dataIcon.getBackground();
        }
      }
    }
    // The formatted text is set even when the same pass then hides the view.
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonView, stringFormatTextViewResourcesGetStringRIdNotificationReasonDataReason);
      this.reasonView.setVisibility(dataReasonLengthInt0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterBusinessEditRegisterIcon, dataIconBackground);
      // The image first receives the icon's background drawable, then the
      // NotificationCenterFragment helper styles that same image from the icon model, and the tint
      // helper works on the separate iconView.
      ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterBusinessEditRegisterIcon, dataIcon);
      ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.iconView, dataIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessEditRegisterDate, dataCreatedAt);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // With no view model the title action is null, and with no position the index passed is 0.
      ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessEditRegisterTitle, dataTitle, notificationTitleAction, positionUnboxed);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.reason.length() > 0 ? View.VISIBLE : View.GONE  ==  false
        flag 5 (0x20L): data.reason.length() > 0 ? View.VISIBLE : View.GONE  ==  true
    flag mapping end*/
}
