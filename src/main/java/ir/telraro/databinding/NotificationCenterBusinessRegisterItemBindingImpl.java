/*
 * Turns the stored data, position and view model of a business-register row into view state.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits,
 * then rewrites only the affected views. The icon, date and reason line follow the data alone, and
 * the title depends on all three inputs. The reason is put into a string resource format, and its
 * view is hidden whenever the reason is null or empty. This row has no click handling, and a
 * change notification from the observed view model rebinds the title.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class NotificationCenterBusinessRegisterItemBindingImpl extends NotificationCenterBusinessRegisterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: every view, including the three public ones, is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the formatted reason, or is hidden when there is none.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    /**
     * Tinted from the data's icon each time the data is rebound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // dirty flags: 0x1 viewModel, 0x2 position, 0x4 data, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationCenterBusinessRegisterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 6 tagged views into an array indexed by slot, then hands that array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBusinessRegisterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 5 are the public icon, date and title views; the count 1 is the single
        // observed input, the view model.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        this.imgNotificationCenterBusinessEditRegisterIconBackground.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNotificationCenterBusinessEditRegisterDate.setTag(null);
        this.tvNotificationCenterBusinessEditRegisterTitle.setTag(null);
        // Ties the root view to this binding so a later lookup on that view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, the initial-bind bit, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings, so this rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit added by a view model notification also counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks ids in a different order from the premium row, but each id still maps to the same
     * setter; an unknown id returns false, and a value of the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessRegisterUiModel) variable);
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
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessRegisterUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is inside both masks, so a data change rebinds the icon, date, reason and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is only in the 0xf mask, so a position change rebinds just the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Moves observation in local slot 0 to the new view model; with null, the old one is only
        // unregistered.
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
                // Slot 0 is the only observed field.
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; other ids are ignored.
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
        synchronized(this) {
            // The flags are read and zeroed under the lock so a setter running during this pass
            // queues its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessRegisterUiModel data = mData;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        java.lang.String createdAt = null;
        java.lang.String reasonText = null;
        // Starts visible; only an empty or missing reason switches it to GONE below.
        int reasonVisibility = android.view.View.VISIBLE;
        android.graphics.drawable.ColorDrawable dataIconBackground = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
        int positionValue = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        java.lang.String dataReason = null;
        kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> viewModelNotificationTitleAction = null;

        // 0xf matches any dirty bit, so the title inputs are read on every pass.
        if ((dirtyFlags & 0xfL) != 0) {
                // read position
                positionValue = androidx.databinding.ViewDataBinding.safeUnbox(position);

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }
            // The reason, date and icon are read only when the data changed or on the initial
            // bind.
            if ((dirtyFlags & 0xcL) != 0) {
                    int dataReasonLength = 0;
                    boolean hasReason;

                    if (data != null) {
                        // read data.reason
                        dataReason = data.getReason();
                        // read data.createdAt
                        createdAt = data.getCreatedAt();
                        // read data.icon
                        dataIcon = data.getIcon();
                    }
                    // read @string/notification_reason
                    java.lang.String reasonFormat = this.mboundView1.getResources().getString(R.string.notification_reason);
                    // Formatting runs on every data pass, including when dataReason is null; the
                    // visibility below decides whether the text is shown.
                    reasonText = java.lang.String.format(reasonFormat, dataReason);


                    if (dataReason != null) {
                        // read data.reason.length()
                        dataReasonLength = dataReason.length();
                    }
                    if (dataIcon != null) {
                        // read data.icon.background
                        dataIconBackground = dataIcon.getBackground();
                    }

                    // read data.reason.length() > 0
                    hasReason = dataReasonLength > 0;
                    if ((dirtyFlags & 0xcL) != 0) {
                        dirtyFlags |= hasReason ? 0x20L : 0x10L;
                    }
                    if (!hasReason) {
                        reasonVisibility = android.view.View.GONE;
                    }
            }
        }
        // With null data, the icon, the date and the reason line are bound from null or empty
        // values, and the reason view is hidden.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterBusinessEditRegisterIconBackground, dataIconBackground);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterBusinessEditRegisterIconBackground, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reasonText);
            // Visibility is applied after the text, so a hidden row still holds the last formatted
            // string.
            this.mboundView1.setVisibility(reasonVisibility);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.mboundView3, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessEditRegisterDate, createdAt);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: with null position and no view model, the title is bound with position 0
            // and a null action.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessEditRegisterTitle, dataTitle, viewModelNotificationTitleAction, positionValue);
        }
    }
}
