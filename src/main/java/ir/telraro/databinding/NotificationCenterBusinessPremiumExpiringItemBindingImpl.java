/*
 * Turns the stored data, position and view model of a premium-expiring row into view state. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites only the views whose inputs
 * changed: the icon and date follow the data, while the title depends on all three inputs. One
 * text view gets a click listener that calls the view model's buyPremium with the current data and
 * position. The view model is also observed, so a change notification from it rebinds the title.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback interface lets one listener object route clicks back into
 * _internalCallbackOnClick.
 */
public class NotificationCenterBusinessPremiumExpiringItemBindingImpl extends NotificationCenterBusinessPremiumExpiringItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings relies on the binding tags and the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Bindings slot 6 is filled by finding this id; slots 0 to 5 come from the views' binding
        // tags.
        sViewsWithIds.put(ir.telraro.R.id.fl_notification_center_business_premium_expiring_buttons_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Tinted from the data's icon each time the data is rebound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Only view wired for clicks; it gets mCallback3 on the initial bind and keeps it afterwards.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags: 0x1 viewModel, 0x2 position, 0x4 data, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the layout's 7 views into an array indexed by slot, then hands that array to the
     * private constructor.
     */
    public NotificationCenterBusinessPremiumExpiringItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBusinessPremiumExpiringItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed input, the view model; slots 6, 1, 3 and
        // 5 are the public container, icon, date and title views.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        // Each view's binding tag is cleared once the view has been located.
        this.imgNotificationCenterBusinessPremiumExpiringIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNotificationCenterBusinessPremiumExpiringDate.setTag(null);
        this.tvNotificationCenterBusinessPremiumExpiringTitle.setTag(null);
        // Ties the root view to this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the initial-bind bit only, which is enough to
        // bind every view and attach the listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes both the 0xc and the 0xf masks, so
                // every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one added by a view model
            // notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same ids each setter passes to notifyPropertyChanged. It returns false for
     * an unknown id, so the caller can tell the variable is not part of this layout. A value of
     * the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumExpiringUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumExpiringUiModel Data) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // the fields after taking the flags, sees the new value.
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls inside both the 0xc and 0xf masks, so a data change rebinds the icon, date
            // and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is only inside the 0xf mask, so a position change rebinds the title alone; the
            // icon and date keep their last values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Moves the observer in local slot 0 from the previous view model to the new one; with
        // null, the old one is only unregistered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like position, 0x1 reaches only the title binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in setViewModel, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so bits a setter adds during this
            // pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        // Stays 0 when position is null, because safeUnbox maps null to 0.
        int positionValue = 0;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumExpiringUiModel data = mData;
        java.lang.String createdAt = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
        kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> viewModelNotificationTitleAction = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        android.graphics.drawable.ColorDrawable dataIconBackground = null;

        // 0xf matches any dirty bit, so the title inputs are read on every pass.
        if ((dirtyFlags & 0xfL) != 0) {
                // read position
                positionValue = androidx.databinding.ViewDataBinding.safeUnbox(position);

                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            // Data-derived values are read only when the data changed or on the initial bind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (data != null) {
                        // read data.createdAt
                        createdAt = data.getCreatedAt();
                        // read data.icon
                        dataIcon = data.getIcon();
                    }


                    // With no icon, the background stays null and the image below is cleared.
                    if (dataIcon != null) {
                        // read data.icon.background
                        dataIconBackground = dataIcon.getBackground();
                    }
            }
        }
        // With null data, the drawable, the icon styling and the date are all bound from null
        // values.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterBusinessPremiumExpiringIcon, dataIconBackground);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterBusinessPremiumExpiringIcon, dataIcon);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.mboundView2, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessPremiumExpiringDate, createdAt);
        }
        // Only on the initial bind; later passes leave the listener in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: with position null and data set, the title is bound with position 0, the
            // data's title, and the view model's action, or a null action when no view model is
            // set.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessPremiumExpiringTitle, dataTitle, viewModelNotificationTitleAction, positionValue);
        }
    }

    /**
     * sourceId is not consulted; mCallback3, created with id 1, is the only listener routed here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumExpiringUiModel data = mData;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the click is dropped; data and position are passed on unchecked, so
        // either may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.buyPremium(data, position);
        }
    }

}
