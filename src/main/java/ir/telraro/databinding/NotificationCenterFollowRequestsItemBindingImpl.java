/*
 * Binds the follow-requests section. It formats the header with the current request count, and
 * hands the observable list of request rows to the recycler through setPropertyChangedNotifier.
 * Slot 0 tracks data.count, slot 1 data.items and slot 2 the view model. Their changes and new
 * data set bits in mDirtyFlags, and executeBindings reads those bits to refresh only the affected
 * views.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationCenterFollowRequestsItemBindingImpl extends NotificationCenterFollowRequestsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager indicator has no binding expression, so mapBindings finds it by id and stores
        // it at index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.piv_notification_center_follow_requests, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationCenterFollowRequestsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationCenterFollowRequestsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots; indices 3, 2 and 1 fill the indicator, recycler and label
        // fields of the base class.
        super(bindingComponent, root, 3
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvNotificationCenterFollowRequests.setTag(null);
        this.tvNotificationCenterFollowRequestsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it lies in both the 0x19 and 0x1a masks, so the
                // label and the recycler are both set.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller knows this layout has no such variable.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel Data) {
        // Bit 0x8 is in both masks, so new data moves slots 0 and 1 onto the new model and
        // refreshes the label and the recycler.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataItems((ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCount(androidx.databinding.ObservableInt DataCount, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x19 mask, so a count change reformats the label
                    // and leaves the recycler's binding alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataItems(ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel> DataItems, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only 0x1a, so a whole-object change of the items collection
                    // rebinds the recycler without reformatting the label.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so bits set during this pass survive for the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCountTvNotificationCenterFollowRequestsLabelResourcesGetStringNotificationFollowRequestsHeaderDataCountGet = null;
        androidx.databinding.ObservableInt dataCount = null;
        int dataCountGet = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel data = mData;
        ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel> dataItems = null;

        // 0x1b is the union of the two masks below: 0x19 (full, data or count) drives the label
        // and 0x1a (full, data or items) drives the recycler.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                }
                // Slot 0 follows the current count observable so that count changes still reach
                // onFieldChange after data is swapped.
                updateRegistration(0, dataCount);

                // With null data or count the value stays 0 and the header is formatted with 0; a
                // count of 3 formats the header string with 3.
                if(dataCount != null) {
                    // read data.count.get()
                    dataCountGet = dataCount.get();
                }


                // format R.string.notification_follow_requests_header with data.count.get()
                dataCountTvNotificationCenterFollowRequestsLabelResourcesGetStringNotificationFollowRequestsHeaderDataCountGet = java.lang.String.format(tvNotificationCenterFollowRequestsLabel.getResources().getString(ir.telraro.R.string.notification_follow_requests_header), java.lang.Integer.valueOf(dataCountGet));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.items
                    dataItems = data.getItems();
                }
                // Slot 1 follows the current items collection; with null data it is registered
                // with null.
                updateRegistration(1, dataItems);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The items collection, possibly null, reaches the recycler only through
            // setPropertyChangedNotifier.
            ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt.setPropertyChangedNotifier(this.rvNotificationCenterFollowRequests, dataItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The header text is computed under the same 0x19 mask, so the value set here is never
            // left over from an older pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterFollowRequestsLabel, dataCountTvNotificationCenterFollowRequestsLabelResourcesGetStringNotificationFollowRequestsHeaderDataCountGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
