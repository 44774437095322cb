/*
 * Binds the row for a notification of unknown type. The row shows the data's creation date, and
 * its open button calls the view model's updateApp. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask and updates only what changed. The
 * constructor calls invalidateAll last, so the first pass attaches the listener and writes the
 * date. The icon and title views are exposed as fields but are not written by this binding.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class NotificationCenterUnknownItemBindingImpl extends NotificationCenterUnknownItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and title are looked up by id at slots 3 and 4; the other slots are read by
        // index 0 to 2.
        sViewsWithIds.put(R.id.img_notification_center_unknown_icon, 3);
        sViewsWithIds.put(R.id.tv_notification_center_unknown_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus createdAtView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public NotificationCenterUnknownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private NotificationCenterUnknownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the view model in slot 0.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.btnNotificationCenterUnknownOpen.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the text view that executeBindings fills with the creation date.
        this.createdAtView = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.createdAtView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with 0x4, the flag no input owns. Both tests in
                // executeBindings include it (0x4 & 0x6 and 0x4 & 0x4), so the pass attaches the
                // listener and writes the date.
                mDirtyFlags = 0x4L;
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
        // Only ids 62 and 140 are accepted; any other id, such as a position, returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NotificationUnknownUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // The view model is watched in slot 0. Its bit 0x1 lies outside both masks that
        // executeBindings tests, 0x6 and 0x4, so a new view model requests a pass that writes no
        // view. The view model is only read when the button is clicked.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NotificationUnknownUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new data object rewrites the date but not
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only an event with field id 0 marks the view model dirty; other field ids return false.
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
            // The mask is copied and cleared under the lock, so bits set by a concurrent setter
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NotificationUnknownUiModel data = mData;
        java.lang.String dataCreatedAt = null;

        // The mask 0x6 is the data bit 0x2 plus the invalidate bit 0x4. When data is null, a null
        // date is written to the view.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.getCreatedAt()
                    dataCreatedAt = data.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is constant, so it is attached only on the invalidate pass.
            this.btnNotificationCenterUnknownOpen.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtView, dataCreatedAt);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateApp();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
