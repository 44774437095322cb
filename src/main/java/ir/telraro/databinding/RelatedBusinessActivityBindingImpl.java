/*
 * Fills a container layout with the list of views supplied by the view model, and sends taps on an
 * image button to the view model's close. The dirty bits follow the same scheme as the other
 * bindings: 0x1 for view model changes and 0x2 for full invalidation. executeBindings refreshes
 * the container on either bit and attaches the listener only on 0x2. The view model is the single
 * observed local field, registered in setViewModel.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

public class RelatedBusinessActivityBindingImpl extends RelatedBusinessActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bar carries no binding tag, so its id maps it to slot 3; the other three views are
        // found by tag in slots 0 to 2.
        sViewsWithIds.put(R.id.bar, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RelatedBusinessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots hold the root frame, the button, the container and bar; bar is passed up to
        // the superclass as bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelatedBusinessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set here; it replaces the all-ones start value of
                // mDirtyFlags.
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
            // Any variable id other than 62 returns false.
            if (62 == variableId) {
                setViewModel((ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel ViewModel) {
        // Moves the observer for local field 0 to the new view model so its change id 0 events
        // mark bit 0x1.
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
                return onViewModelChange((ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel ViewModel, int fieldId) {
        // Only change id 0 makes the list be read again; other property ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel viewModel = mViewModel;
        java.util.List<android.view.View> viewModelGetRelatedBusinessViews = null;

        // 0x3 means a view model change or invalidateAll. With no view model, the list stays null
        // and is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.getRelatedBusinessViews()
                viewModelGetRelatedBusinessViews = viewModel.getRelatedBusinessViews();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The container and the current list are handed to replaceChildren on every refresh,
            // including when the list is null.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.mboundView2, viewModelGetRelatedBusinessViews, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The button listener is attached only after invalidateAll sets 0x2.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set does nothing; otherwise it calls close on the view model
        // read at the time of the tap.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
