/*
 * Binds a business gallery screen to a BusinessViewModel: it fills the gallery list from the view
 * model's adapter and layout manager, shows or hides a 360 button and an empty-state view, and
 * passes two clicks back to the view model. Setters and change notices only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose mask matches. Bit 0x1 means a new or fully changed view
 * model, 0x2 a change of field 172 on it, and 0x4 a full invalidation that also installs the click
 * listeners.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.telraro.BR;
import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.ui.business.view.BusinessActivityGalleryAdapter;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

/**
 * The class is its own listener, so both click callbacks arrive in _internalCallbackOnClick with
 * their source id.
 */
public class BusinessActivityGalleryBindingImpl extends BusinessActivityGalleryBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rateTitle is found by id, and it lands in slot 5 of the six-slot bindings array
        // that mapBindings fills; slots 0 to 4 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rateTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus open360Button;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BusinessActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, matching slots 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusinessActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; setViewModel uses slot 0 for the view
        // model.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        // Once mapBindings has found each view, its tag is reset to null.
        this.add.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.open360Button = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[4];
        this.open360Button.setTag(null);
        this.rvBusinessGalleryItems.setTag(null);
        this.withoutImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Schedules a first full bind even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views change later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout. A value that is not a BusinessViewModel throws
        // ClassCastException.
        if (62 == variableId) {
            setViewModel((BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessViewModel ViewModel) {
        // Registers the view model as observed field 0 so its property changes reach
        // onFieldChange; passing null drops the old registration.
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
                // Only field 0 exists, so any other local id is ignored and reported as no change.
                return onBusinessViewModelChange((BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onBusinessViewModelChange(BusinessViewModel ViewModel, int fieldId) {
        // A notice for all properties sets 0x1, the same as setting a new view model, so the list,
        // the 360 button and the empty-state view all refresh. Field 172 sets only 0x2, which
        // refreshes just the empty-state view. Any other field returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a flag set by another thread during the
            // update is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessActivityGalleryAdapter businessGalleryAdapterViewModel = null;
        LinearLayoutManager businessGalleryLayoutManagerViewModel = null;
        StandardBusinessModel viewModelGetData = null;
        List<StandardMediaModel> viewModelMedia = null;
        BusinessViewModel viewModel = mViewModel;
        String viewModelGetDataDunro360 = null;
        boolean hasDunro360 = false;
        boolean hasMedia = false;
        int open360Visibility = 0;
        int withoutImageVisibility = 0;

        // Mask 0x7 covers all three bits, so media and empty-state visibility are recomputed on
        // any change. The 0x5 block skips the adapter, the layout manager and the 360 data when
        // only bit 0x2 is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.businessGalleryLayoutManager
                    businessGalleryLayoutManagerViewModel = viewModel.getBusinessGalleryLayoutManager();
                    // read viewModel.data
                    viewModelGetData = viewModel.getData();
                    // read viewModel.businessGalleryAdapter
                    businessGalleryAdapterViewModel = viewModel.getBusinessGalleryAdapter();
                }
                if (viewModelGetData != null) {
                    // read viewModel.data.dunro360
                    viewModelGetDataDunro360 = viewModelGetData.getDunro360();
                }
                // read viewModel.data.dunro360.length() > 0
                hasDunro360 = (viewModelGetDataDunro360 != null ? viewModelGetDataDunro360.length() : 0) > 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasDunro360) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read (viewModel.data.dunro360.length() > 0) ? View.VISIBLE : View.GONE
                open360Visibility = hasDunro360 ? View.VISIBLE : View.GONE;
            }
            if (viewModel != null) {
                // read viewModel.media
                viewModelMedia = viewModel.getMedia();
            }
            // read viewModel.media.size() > 0
            hasMedia = (viewModelMedia != null ? viewModelMedia.size() : 0) > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasMedia) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read (viewModel.media.size() > 0) ? View.GONE : View.VISIBLE
            withoutImageVisibility = hasMedia ? View.GONE : View.VISIBLE;
        }
        // Click listeners are installed only on a full invalidation, because the callback objects
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.add.setOnClickListener(mCallback1);
            this.open360Button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.open360Button.setVisibility(open360Visibility);
            // Hands the view model's adapter and layout manager to the recycler through the
            // DataBindingUtilKt helper; with no view model, both are null.
            DataBindingUtilKt.loadAdapter(this.rvBusinessGalleryItems, businessGalleryAdapterViewModel, null, false, businessGalleryLayoutManagerViewModel, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.withoutImage.setVisibility(withoutImageVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BusinessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // If no view model is bound, a click does nothing in either case.
                    viewModel.addMedia(false);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.open360();
                }
                break;
            }
        }
    }
}
