/*
 * Connects the permissions dialog's views to a PermissionsDialogViewModel. The model's media (an
 * ObservableInt image resource), title and desc (String ObservableFields) flow into the image view
 * and two text views. Clicks on the close, allow and reject views flow back as close(), allow()
 * and reject() calls on the model. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits in one locked step and
 * updates only the views whose inputs changed. With no view model set, the views get null text and
 * image resource 0, and clicks do nothing.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets the three OnClickListener instances created in the constructor
 * call back into _internalCallbackOnClick, each tagged with its own source id.
 */
public class PermissionsDialogBindingImpl extends PermissionsDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings looks for no included layouts and no extra views known
     * only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit flags of the bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final ir.telraro.android.view.CustomTextView allowButton;
    @NonNull
    private final android.widget.ImageView mediaView;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus descriptionView;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus rejectButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener allowClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener rejectClickListener;

    public PermissionsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped. Index 0 is the root frame, 3 the image, 4 the description, 5
        // allow and 6 reject. Indices 1 and 2 are handed to the superclass constructor instead of
        // being stored here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PermissionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields. Ids 0 to 3 are the ones
        // updateRegistration and onFieldChange use for media, title, desc and the view model.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.btnClose.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mediaView = (android.widget.ImageView) bindings[3];
        this.mediaView.setTag(null);
        this.descriptionView = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.descriptionView.setTag(null);
        this.allowButton = (ir.telraro.android.view.CustomTextView) bindings[5];
        this.allowButton.setTag(null);
        this.rejectButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.rejectButton.setTag(null);
        this.tvTitle.setTag(null);
        // Ties the root view to this binding, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        allowClickListener = new OnClickListener(this, 2);
        closeClickListener = new OnClickListener(this, 1);
        rejectClickListener = new OnClickListener(this, 3);
        // This runs last, after the listeners exist, because the first executeBindings installs
        // them under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. Every read mask below (0x19, 0x1a,
                // 0x1c) includes 0x10, so this single bit forces all values to be re-read and the
                // click listeners to be installed. For example, 0x10 & 0x19 = 0x10, which is
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel ViewModel) {
        // Registers the new model as local field 3, so its own change notices come back through
        // onFieldChange case 3. A replaced model stops being observed.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three read masks, so a new model re-reads media, title and desc
            // together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. An id outside 0 to 3 is not a field
        // of this binding and is ignored.
        switch (localFieldId) {
            case 0 :
                return onMediaChange((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDescChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelChange((ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onMediaChange(androidx.databinding.ObservableInt Media, int fieldId) {
        // ObservableInt and ObservableField report a new value with fieldId 0. Any other id is not
        // a value change and returns false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChange(androidx.databinding.ObservableField<java.lang.String> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel ViewModel, int fieldId) {
        // Only a whole-object notice (fieldId 0) on the model forces a re-read. Notices for single
        // properties on other ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change arriving
        // while views are being written then sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMediaGet = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelMedia = null;
        java.lang.String viewModelDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;

        // 0x1f covers all five bits. When none is set, no value is read and every write below is
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is media (0x1), viewModel (0x8) and the invalidate bit (0x10). A change to the
            // media value alone gives 0x1 & 0x19 = 0x1, so the image is re-read without touching
            // the texts.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.media
                        viewModelMedia = viewModel.getMedia();
                    }
                    // This is called even with null, so a model that no longer exposes media also
                    // stops being watched under local id 0.
                    updateRegistration(0, viewModelMedia);


                    // With a null model or field, viewModelMediaGet stays 0, and 0 is then passed
                    // to setImageResource.
                    if (viewModelMedia != null) {
                        // read viewModel.media.get()
                        viewModelMediaGet = viewModelMedia.get();
                    }
            }
            // 0x1a is title (0x2), viewModel and the invalidate bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Local id 1 routes later title changes to onTitleChange, which sets bit 0x2.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x1c is desc (0x4), viewModel and the invalidate bit. Local id 2 below routes desc
            // changes to onDescChange.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateRegistration(2, viewModelDesc);


                    if (viewModelDesc != null) {
                        // read viewModel.desc.get()
                        viewModelDescGet = viewModelDesc.get();
                    }
            }
        }
        // The listeners never change, so they are only installed on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClose.setOnClickListener(closeClickListener);
            this.allowButton.setOnClickListener(allowClickListener);
            this.rejectButton.setOnClickListener(rejectClickListener);
        }
        // Each write uses the same mask as its read. A view is written only when its value was
        // actually read in this pass, so the default locals never overwrite a value that did not
        // change.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mediaView.setImageResource(viewModelMediaGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelDescGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel viewModel = mViewModel;



        // sourceId is the id fixed in the constructor. Each case reads mViewModel again at click
        // time and skips the call when no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                    // viewModel != null
                viewModelNotNull = false;
                // viewModel
                viewModel = mViewModel;



                // Checked so that a click before setViewModel, or after it was set to null, does
                // nothing.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.allow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                    // viewModel != null
                viewModelNotNull = false;
                // viewModel
                viewModel = mViewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.reject();
                }
                break;
            }
            // Source 1 belongs to the close listener attached to btnClose.
            case 1: {
                // localize variables for thread safety
                    // viewModel != null
                viewModelNotNull = false;
                // viewModel
                viewModel = mViewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.close();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): title
        flag 2 (0x4L): desc
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
