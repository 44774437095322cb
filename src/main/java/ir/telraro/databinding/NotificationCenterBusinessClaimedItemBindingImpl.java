/*
 * Binds one claimed-business notification row. It keeps the row's views and stores the position,
 * view model and data that arrive through the setters or setVariable, then copies values from them
 * into the views when a rebind runs. Each setter ORs its own bit into mDirtyFlags under the object
 * lock and requests a rebind. executeBindings takes and clears those bits in one locked step and
 * uses them to choose which views to refresh. Icon, tint and date depend on data alone, while the
 * title depends on data, view model and position together.
 */
package ir.telraro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationCenterBusinessClaimedItemBindingImpl extends NotificationCenterBusinessClaimedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;

    public NotificationCenterBusinessClaimedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBusinessClaimedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching registration slot 0 used by
        // setViewModel; slots 1, 3 and 4 of the mapped array become the parent's image view and
        // its two text views.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.imgNotificationCenterBusinessOwnerIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.tvNotificationCenterBusinessOwnerDate.setTag(null);
        this.tvNotificationCenterBusinessOwnerTitle.setTag(null);
        // Tagging the root lets this binding be found from its view, and the invalidateAll call
        // that follows makes the first pass fill every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones start
                // value, are replaced by 0x8, which both the 0xf and 0xc masks in executeBindings
                // include.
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
        // Ids 164, 62 and 140 route to position, view model and data; an object of the wrong type
        // throws ClassCastException, and any other id returns false without changing anything.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.ClaimedBusinessUiModel) variable);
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
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Registers the view model as local field 0 so its change events reach onFieldChange; a
        // later call replaces the object watched in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.ClaimedBusinessUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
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
    private boolean onViewModelChange(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; any other id returns false, so no rebind
            // is requested.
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
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int positionUnboxed = 0;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.ClaimedBusinessUiModel data = mData;
        ColorDrawable dataIconBackground = null;
        kotlin.jvm.functions.Function2 notificationTitleAction = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
        java.lang.String dataCreatedAt = null;

        // Any of the four bits passes 0xf, so the title inputs are read here; for example
        // dirtyFlags 0x2 (position only) passes this test, fails the 0xc test below, and refreshes
        // just the title.
        if ((dirtyFlags & 0xfL) != 0) {



                // A null position leaves positionUnboxed at 0 rather than failing to unbox.
                if (position != null) {
                    // read position.intValue()
                    positionUnboxed = position.intValue();
            }


                if (viewModel != null) {
                    // read viewModel.notificationTitleAction
                    notificationTitleAction = viewModel.getNotificationTitleAction();
            }


                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // 0xc is data (0x4) or invalidate-all (0x8), so view-model or position changes alone skip
        // the icon and date.
        if ((dirtyFlags & 0xcL) != 0) {


                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();

                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                }


                if (dataIcon != null) {
                    // read data.icon.background
                    dataIconBackground = dataIcon.getBackground();
                }
        }
        // With null data the image drawable and date text are set to null, and both
        // NotificationCenterFragment helpers receive a null icon.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterBusinessOwnerIcon, dataIconBackground);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterBusinessOwnerIcon, dataIcon);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.iconView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessOwnerDate, dataCreatedAt);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With no view model the title action passed is null, and with no position the index
            // passed is 0.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessOwnerTitle, dataTitle, notificationTitleAction, positionUnboxed);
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
