/*
 * Binds one periodic-report row of the notification list to three inputs: a position, a view model
 * and a report model. Each setter, and each whole-object change event from the view model, only
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears that mask
 * under the object's lock and updates only the views whose inputs changed: date, icon background,
 * icon image, icon tint and title. A click on the row hands the current report and position to the
 * view model. The constructor calls invalidateAll last, so the first pass writes every view and
 * attaches the click listener.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class NotificationCenterPeriodicReportItemBindingImpl extends NotificationCenterPeriodicReportItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the open button is looked up by id, at slot 5 of the bindings array; the
        // constructor reads the other views by index 0 to 4.
        sViewsWithIds.put(R.id.btn_notification_center_announcement_open, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public NotificationCenterPeriodicReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, which covers every index from 0 to 5 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private NotificationCenterPeriodicReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the view model, registered in
        // setViewModel and routed back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // Each mapped view has its tag cleared once it is held in a field.
        this.imgNotificationCenterAnnouncementIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.tvNotificationCenterAnnouncementDate.setTag(null);
        this.tvNotificationCenterAnnouncementTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x8, the flag no
                // input owns. Both masks in executeBindings contain it (0x8 & 0xf = 0x8 and 0x8 &
                // 0xc = 0x8), and the listener check tests it alone, so one pass rebinds every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 164, 62 and 140 select position, viewModel and data. Any other id returns false, so
        // the caller can tell the variable does not belong to this layout. A value of the wrong
        // type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // A position change sets 0x2, which lies only inside the 0xf mask, so only the title
            // is rebound; 0x2 & 0xc = 0 leaves the icon and date alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // This makes the view model the observable watched in slot 0, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; events from any other slot return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only an event with field id 0 marks the view model dirty. Events for any other field id
        // return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setter that runs during the
            // pass sets fresh bits for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2 viewModelNotificationTitleAction = null;
        int iconTintIntValue = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
        java.lang.String dataCreatedAt = null;
        java.lang.Integer iconTint = null;
        android.graphics.drawable.ColorDrawable iconBackground = null;
        int androidXDatabindingViewDataBindingSafeUnboxMPosition1 = 0;
        java.lang.String dataIconUrl = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        // The three inputs are read once into locals, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel data = mData;

        // The title depends on all three inputs. Any of bits 0x1, 0x2, 0x4 or the invalidate bit
        // 0x8 therefore recomputes it.
        if ((dirtyFlags & 0xfL) != 0) {



                // read position
                androidXDatabindingViewDataBindingSafeUnboxMPosition1 = androidx.databinding.ViewDataBinding.safeUnbox(position);


                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }

                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
        }
        // The mask 0xc is the data bit 0x4 plus the invalidate bit 0x8, because the date and icon
        // values come only from the report.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.getCreatedAt()
                    dataCreatedAt = data.getCreatedAt();
                    // read data.getIcon()
                    dataIcon = data.getIcon();
                }


                // When data or its icon is null, url, background and tint all stay null.
                if (dataIcon != null) {
                    // read data.icon.url
                    dataIconUrl = dataIcon.getUrl();
                    // read data.icon.background
                    iconBackground = dataIcon.getBackground();
                    // read data.icon.tint
                    iconTint = dataIcon.getTint();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.icon.tint)
                iconTintIntValue = androidx.databinding.ViewDataBinding.safeUnbox(iconTint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterAnnouncementIcon, iconBackground);
            // The url may be null here when the report or its icon is missing.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.iconView, dataIconUrl, false, R.color.transparent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterAnnouncementDate, dataCreatedAt);
            // API level 8 is below any level AndroidX runs on, so the tint is applied on every
            // pass that reaches this branch.
            if(getBuildSdkInt() >= 8) {
                this.iconView.setColorFilter(iconTintIntValue);
            }
        }
        // The listener never changes, so it is attached only on the invalidate pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The title receives the title model, the view model's action and the unboxed
            // position. The action is null when there is no view model, and the title model is
            // null when there is no data.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterAnnouncementTitle, dataTitle, viewModelNotificationTitleAction, androidXDatabindingViewDataBindingSafeUnboxMPosition1);
        }
    }
    /**
     * This runs at click time and reads the current fields rather than the last bound values. A
     * click between a setter and the next pass therefore already sees the new report and position.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click does nothing. A null report or position is passed on
        // unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // data binding function
            viewModel.openPeriodicReport(data, position);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
