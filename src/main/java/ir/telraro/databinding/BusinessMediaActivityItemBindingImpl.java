/*
 * Binds a BusinessMediaPageViewModel to one media page, made of an image view, a video icon and a
 * click on the image. executeBindings reads the model's data once and picks the URL for an image
 * or the thumbnail for anything else. It loads that string into the image view with R.color.black
 * as the last argument, and shows the video icon only for non-images. Only whole-object changes of
 * the model mark it dirty, and a click calls play on whichever model is current.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class BusinessMediaActivityItemBindingImpl extends BusinessMediaActivityItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no id lookups, so all three views are found by their layout tags.
     */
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
    private final ir.telraro.android.view.TouchImageView thumbnailImage;
    @NonNull
    private final android.widget.ImageView videoIcon;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusinessMediaActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessMediaActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (ir.telraro.android.view.TouchImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.videoIcon = (android.widget.ImageView) bindings[2];
        this.videoIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // The listener just built carries id 1, which _internalCallbackOnClick does not check.
        // This call schedules the first pass, and that pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of both 0x3 masks and also triggers attaching the click
                // listener, so this single bit rebinds everything.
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
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel ViewModel) {
        // Observes the model at slot 0. Bit 0x1 then reloads the image and icon but does not
        // reattach the listener.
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
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel ViewModel, int fieldId) {
        // Bit 0x1 is the model, and 0x2 is a full refresh. Only field id 0, a change to the whole
        // object, marks the model dirty. A change to a single property returns false and leaves
        // the views as they are.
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
            // The bits are taken and cleared under the lock, so a change during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardMediaModel viewModelData = null;
        int viewModelDataIsImageViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDataThumbnail = null;
        java.lang.String viewModelDataIsImageViewModelDataUrlViewModelDataThumbnail = null;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel viewModel = mViewModel;
        boolean viewModelDataIsImage = false;
        java.lang.String viewModelDataUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // With a null model or null data, isImage stays false. The page is then handled as
                // a non-image: the video icon is shown and the thumbnail path is taken, which also
                // yields null.
                if (viewModelData != null) {
                    // read viewModel.data.isImage
                    viewModelDataIsImage = viewModelData.isImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: image data adds bits 0x8 and 0x20, so the URL is read below and the
                // thumbnail is skipped. Other data adds 0x4 and 0x10, so the thumbnail is read
                // instead. Only one of the two getters runs per pass.
                if(viewModelDataIsImage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.data.isImage ? GONE : VISIBLE
                viewModelDataIsImageViewGONEViewVISIBLE = ((viewModelDataIsImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.thumbnail
                    viewModelDataThumbnail = viewModelData.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.url
                    viewModelDataUrl = viewModelData.getUrl();
                }
        }
        // Picks whichever string was read above; the unread one is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.data.isImage ? viewModel.data.url : viewModel.data.thumbnail
                viewModelDataIsImageViewModelDataUrlViewModelDataThumbnail = ((viewModelDataIsImage) ? (viewModelDataUrl) : (viewModelDataThumbnail));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full refresh, because it reads the model at click
            // time anyway.
            this.thumbnailImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen URL or thumbnail may be null when the model or its data is missing.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.thumbnailImage, viewModelDataIsImageViewModelDataUrlViewModelDataThumbnail, false, R.color.black);
            this.videoIcon.setVisibility(viewModelDataIsImageViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelNotNull = (viewModel) != (null);
        // mViewModel is read when the click arrives; with no model the click does nothing.
        if (viewModelNotNull) {
            viewModel.play();
        }
    }
}
