/*
 * Binds a gallery screen layout to a BusinessGalleryViewModel. It captures the root, a close
 * button and a list view from the inflated layout, and on rebind hands the view model's adapter
 * and layout manager to the list and sends close-button clicks to the view model. setViewModel and
 * property notifications from the registered view model set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits to decide which views to refresh.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.view.BusinessGalleryAdapter;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessGallaryActivityBindingImpl extends BusinessGallaryActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bar view is found by its id and stored at index 3 of the bindings array. No included
        // layouts are declared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final AppCompatImageButton closeButton;
    @NonNull
    private final RecyclerView galleryList;
    // listeners
    @Nullable
    private final View.OnClickListener closeListener;

    /**
     * Bit 0x1 means the view model reference or its properties changed. Bit 0x2 means a full
     * refresh, which also attaches the click listener. Starting at -1 marks every bit dirty until
     * the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    public BusinessGallaryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 4 covers indices 0 to 3: root, close button, list and bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusinessGallaryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, which setViewModel uses to register the view
        // model.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been captured into its field.
        this.constraintRoot.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.galleryList = (RecyclerView) bindings[2];
        this.galleryList.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new OnClickListener(this, 1);
        // Must run after every field is assigned, because the rebind it schedules touches
        // closeButton and galleryList.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 bit is folded into a full refresh. The
            // value 2 alone still passes both 0x3 checks in executeBindings, so the list is
            // refreshed as well.
            mDirtyFlags = 2L;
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
        // Only variable id 62 is accepted. Any other id returns false so the caller knows this
        // binding did not take the value.
        if (62 == variableId) {
            setViewModel((BusinessGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessGalleryViewModel ViewModel) {
        // Registers the new view model in slot 0, so its property notifications come back through
        // onFieldChange with local id 0.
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
                return onChangeViewModel((BusinessGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessGalleryViewModel ViewModel, int fieldId) {
        // Only property id 0 marks the view model dirty. Notifications with other ids return false
        // and cause no rebind.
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
        // Reading and clearing under the lock means a change that lands mid-bind sets fresh bits
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessGalleryViewModel viewModel = mViewModel;
        BusinessGalleryAdapter viewModelGetAdapter = null;
        StaggeredGridLayoutManager viewModelGetLayoutManager = null;

        // Example: right after construction the flags are 2, so 2 & 3 is non-zero. With no view
        // model set yet, both getters are skipped and nulls reach loadAdapter below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                }
        }
        // The listener is attached only on a full refresh. A later setViewModel sets just 0x1 and
        // leaves the listener in place, which still works because the click handler reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtilKt.loadAdapter(this.galleryList, viewModelGetAdapter, null, false, viewModelGetLayoutManager, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BusinessGalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
}
