/*
 * Concrete binding for the notification center screen that keeps the RecyclerView's items and the
 * refresh spinner's colors in step with the view model. Setting the view model, or an
 * all-properties change on it, sets bit 0x1 in mDirtyFlags; invalidateAll sets bit 0x2, and each
 * path then requests a rebind. executeBindings takes and clears the flags under the lock, rebinds
 * the list for either bit and applies the color scheme only on a full rebind.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt;
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

public class NotificationCenterFragmentBindingImpl extends NotificationCenterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the snackbar is located by its id, landing in slot 3 of the four slots that
        // mapBindings fills; the other views come from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snackbar, 3);
    }
    @NonNull
    private final FrameLayout mRootLayout;
    // bit 0x1: viewModel changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public NotificationCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (CustomSnackbar) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clears the binding-lookup tags on the views found that way; the snackbar keeps its tag
        // because it was found by id.
        this.mRootLayout.setTag(null);
        this.rvNotificationCenter.setTag(null);
        this.srlNotificationCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 on its own already triggers every step
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            setViewModel((NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationCenterViewModel ViewModel) {
        // Registers the new model as local field 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 62 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationCenterViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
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
            // Snapshots and resets under the lock, so changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<NotificationCenterUiModel> notificationItems = null;
        NotificationCenterViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the
        // items are read, while 0x1 & 0x2 is zero and the color step is skipped. A null view model
        // still passes a null list on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notificationItems
                    notificationItems = viewModel.getNotificationItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.setPropertyChangedNotifier(this.rvNotificationCenter, notificationItems);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingUtilKt.setColorScheme(this.srlNotificationCenter, getColorFromResource(this.srlNotificationCenter, ir.telraro.R.color.primary_pink));
        }
    }
}
