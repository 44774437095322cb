/*
 * Binds one gallery item layout to a BusinessGalleryItemViewModel. On each rebind it sizes the
 * rounded image by the model's ratio, loads the media thumbnail into it, and shows a video marker
 * only when the media is not an image. Clicks on the image are forwarded to the view model's
 * openImage. setViewModel and property notifications set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes those bits under a lock before touching any view.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.ui.business.view.BusinessGalleryActivity;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessGallaryActivityItemBindingImpl extends BusinessGallaryActivityItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four guidelines are found by id at indices 3 to 6. The root, image and video marker
        // fill indices 0, 1 and 2.
        sViewsWithIds.put(R.id.g1, 3);
        sViewsWithIds.put(R.id.g2, 4);
        sViewsWithIds.put(R.id.g3, 5);
        sViewsWithIds.put(R.id.g4, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final ImageView videoIndicator;
    // listeners
    @Nullable
    private final View.OnClickListener openImageListener;

    /**
     * Bit 0x1 marks a changed model, and bit 0x2 marks a full refresh that also attaches the click
     * listener. The value -1 keeps all bits set until invalidateAll in the constructor sets it to
     * 2.
     */
    private long mDirtyFlags = -1L;
    public BusinessGallaryActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the indices 0 through 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusinessGallaryActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (RoundedImageView) bindings[1]
            );
        // image is assigned by the superclass constructor, so its tag can only be cleared after
        // super returns.
        this.image.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.videoIndicator = (ImageView) bindings[2];
        this.videoIndicator.setTag(null);
        setRootTag(root);
        // listeners
        openImageListener = new OnClickListener(this, 1);
        // Runs last so the scheduled first bind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 62 is rejected with false.
        if (62 == variableId) {
            setViewModel((BusinessGalleryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessGalleryItemViewModel ViewModel) {
        // Slot 0 is the only observed slot. Notifications from this model come back through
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
                return onChangeViewModel((BusinessGalleryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessGalleryItemViewModel ViewModel, int fieldId) {
        // Property id 0 is the only one that dirties the binding. Any other id is ignored.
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
        // Snapshotting and then clearing means changes raised during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoIndicatorVisibility = 0;
        boolean viewModelDataIsImage = false;
        BusinessGalleryItemViewModel viewModel = mViewModel;
        String viewModelRatio = null;
        StandardMediaModel viewModelData = null;
        String viewModelDataThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves ratio and data null. A null data leaves the thumbnail null
                // and isImage false, so the video marker then shows.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.ratio
                    viewModelRatio = viewModel.getRatio();
                }

                if (viewModelData != null) {
                    // read viewModel.data.thumbnail
                    viewModelDataThumbnail = viewModelData.getThumbnail();
                    // read viewModel.data.isImage
                    viewModelDataIsImage = viewModelData.isImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataIsImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the indicator is hidden for images
                videoIndicatorVisibility = ((viewModelDataIsImage) ? (View.GONE) : (View.VISIBLE));
        }
        // A setViewModel call alone sets only 0x1, so the listener attached on the first bind
        // stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.image.setOnClickListener(openImageListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction the flags are 2, so this block runs with no model.
            // A null ratio and a null thumbnail reach the image, and the marker is made VISIBLE.
            BusinessGalleryActivity.ratio(this.image, viewModelRatio);
            DataBindingUtilKt.loadUrl(this.image, viewModelDataThumbnail, false, R.color.primary_float_object);
            // When the data's isImage is true the marker becomes GONE. With video data or no data
            // it is VISIBLE.
            this.videoIndicator.setVisibility(videoIndicatorVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BusinessGalleryItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so the null check and the call use the same
        // object. With no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openImage();
        }
    }
}
