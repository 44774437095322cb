/*
 * Binds one gallery tile to a BusinessGalleryItemViewModel and an optional count of remaining
 * images. It loads the thumbnail URL, shows a play icon for non-image media, and shows a "+N"
 * label and an overlay view. Setters only mark bits in mDirtyFlags (0x1 view model, 0x2 count, 0x4
 * full invalidation) and request a rebind; executeBindings then takes the bits and updates only
 * the views whose inputs changed. A tap anywhere on the tile calls openImage on the bound view
 * model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.BR;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

public class BusinessActivityGalleryItemBindingImpl extends BusinessActivityGalleryItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; mapBindings finds all five by tag and places them in slots 0 to
        // 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.view.View overlay;
    @NonNull
    private final android.widget.ImageView imgVideoIcon;
    @NonNull
    private final TextViewPlus txtImagesCount;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BusinessActivityGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessActivityGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Tags are reset to null once mapBindings has found each view.
        this.imgBusinessActivityGalleryThumbnail.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay = (android.view.View) bindings[2];
        this.overlay.setTag(null);
        this.imgVideoIcon = (android.widget.ImageView) bindings[3];
        this.imgVideoIcon.setTag(null);
        this.txtImagesCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.txtImagesCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 84 sets the count and id 62 sets the view model; other ids return false. A value of
        // the wrong type throws ClassCastException.
        if (84 == variableId) {
            setImagesCount((Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((BusinessGalleryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagesCount(@Nullable Integer imagesCount) {
        // The count is a plain value with no change registration, so only a new call to this
        // setter refreshes the count views.
        this.mImagesCount = imagesCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BusinessGalleryItemViewModel ViewModel) {
        // Registers the view model as observed field 0 so its change notices reach
        // onGalleryItemViewModelChange.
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
                return onGalleryItemViewModelChange((BusinessGalleryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onGalleryItemViewModelChange(BusinessGalleryItemViewModel ViewModel, int fieldId) {
        // Only a notice for all properties is handled; a change of a single property returns false
        // and does not rebind this tile.
        if (fieldId == BR._all) {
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
        Integer imagesCount = mImagesCount;
        BusinessGalleryItemViewModel viewModel = mViewModel;
        String imagesCountText = null;
        int txtImagesCountVisibility = 0;
        StandardMediaModel data = null;
        boolean dataIsImage = false;
        boolean notImage = false;
        String dataThumbnail = null;
        int imgVideoIconVisibility = 0;
        boolean overlayHidden = false;
        int overlayVisibility = 0;

        // Runs when the count changed or on a full invalidation. safeUnbox turns a null count into
        // 0, so null gives the text "+0" but hides the label (GONE); a count of 3 gives "+3" and
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(imagesCount)
            int imagesCountValue = ViewDataBinding.safeUnbox(imagesCount);
            String stringValueOfImagesCount = String.valueOf(imagesCountValue);
            // read safeUnbox(imagesCount) > 0
            boolean hasImagesCount = imagesCountValue > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasImagesCount) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read ("+") + (safeUnbox(imagesCount))
            imagesCountText = "+" + stringValueOfImagesCount;
            // read (safeUnbox(imagesCount) > 0) ? View.VISIBLE : View.GONE
            txtImagesCountVisibility = hasImagesCount ? View.VISIBLE : View.GONE;
        }

        // Mask 0x7 also includes the count bit, because the overlay rule below depends on both the
        // view model's data and the count.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.data
                data = viewModel.getData();
            }
            // read viewModel.data.image
            if (data != null) {
                // With no view model or no data, dataIsImage stays false and the tile is treated
                // as non-image: play icon VISIBLE, overlay GONE.
                dataIsImage = data.isImage();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsImage) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            notImage = !dataIsImage;
            // Bit 0x200 marks an image item in this pass, and the overlay rule below tests it.
            if ((dirtyFlags & 0x7L) != 0) {
                if (notImage) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // read viewModel.data.image ? View.GONE : View.VISIBLE
                imgVideoIconVisibility = dataIsImage ? View.GONE : View.VISIBLE;
                if (data != null) {
                    // read viewModel.data.thumbnail
                    dataThumbnail = data.getThumbnail();
                }
            }
        }

        // the overlay is hidden for non-image items and for images without a remaining count
        if ((dirtyFlags & 0x200L) != 0 && ViewDataBinding.safeUnbox(imagesCount) < 1) {
            // For example, an image with count 0 hides the overlay, while an image with count 2
            // leaves overlayHidden false, so the overlay becomes VISIBLE next to the "+2" label.
            overlayHidden = true;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (notImage) {
                overlayHidden = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (overlayHidden) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            overlayVisibility = overlayHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // dataThumbnail is null when there is no data, and the DataBindingUtilKt helper
            // receives that null unchanged.
            DataBindingUtilKt.loadUrl(this.imgBusinessActivityGalleryThumbnail, dataThumbnail, false, null);
            this.imgVideoIcon.setVisibility(imgVideoIconVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidation, because mCallback3 never changes after
            // construction.
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Updated on any dirty bit, including a change of the count alone, since both inputs
            // feed the overlay rule.
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.txtImagesCount, imagesCountText);
            this.txtImagesCount.setVisibility(txtImagesCountVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once so the null check and openImage use the same object; if none is
        // bound, the tap is ignored.
        BusinessGalleryItemViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openImage();
        }
    }
}
