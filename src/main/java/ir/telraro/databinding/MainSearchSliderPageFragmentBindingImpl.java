/*
 * Binds one slider page: an image view shows the view model's slider item image URL and, when
 * tapped, asks the view model to go to its destination. The view model is registered as observable
 * field 0, but only an all-properties notice marks it dirty. Its data therefore reaches the image
 * only through setViewModel, such a notice, or invalidateAll. Bit 0x1 means the view model changed
 * and bit 0x2 means full invalidation; only 0x2 attaches the click listener.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.dataaccess.model.StandardSliderModel;
import ir.telraro.dunro.ui.main.viewmodel.MainSearchSliderPageViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.generated.callback.OnClickListener;

public class MainSearchSliderPageFragmentBindingImpl extends MainSearchSliderPageFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    // click listener
    @Nullable
    private final View.OnClickListener mCallback2;

    public MainSearchSliderPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root layout in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainSearchSliderPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks that executeBindings tests, so this pass attaches the
                // listener and loads the image.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setViewModel((MainSearchSliderPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainSearchSliderPageViewModel ViewModel) {
        // Subscribes to the new view model under local field 0, whose notices come back through
        // onFieldChange.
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
                return onChangeViewModel((MainSearchSliderPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainSearchSliderPageViewModel ViewModel, int fieldId) {
        // Only an all-properties notice counts; a notice for a single field returns false and
        // leaves the image as it is.
        if (fieldId == ir.telraro.BR._all) {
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
        String uiDataImageUrl = null;
        StandardSliderModel uiData = null;
        MainSearchSliderPageViewModel viewModel = mViewModel;

        // A null view model or null data leaves the URL null, and loadUrl is still called with it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    uiData = viewModel.getData();
                }


                if (uiData != null) {
                    // read viewModel.data.imageUrl
                    uiDataImageUrl = uiData.getImageUrl();
                }
        }

        // Attached only on full invalidation; a later setViewModel needs no reattachment, because
        // each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtilKt.loadUrl(this.imageView, uiDataImageUrl, false, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MainSearchSliderPageViewModel viewModel = mViewModel;
        // A click while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.goToDestination();
        }
    }
}
