/*
 * Connects the story creator screen's views to a StoryCreatorViewModel. Eight observables on the
 * view model, plus the view model itself, drive visibilities, the flash icon, a gallery thumbnail,
 * the loading state and the editor's bitmap, and eight click listeners send taps back to view
 * model methods. Each change sets one bit in mDirtyFlags: observables do this through
 * onFieldChange, setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings later takes
 * and clears those bits, re-reads and re-registers only the observables whose mask matches, and
 * pushes the results to the views. Clicks reach _internalCallbackOnClick keyed by each listener's
 * source id and are dropped while no view model is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every OnClickListener built in the constructor
 * reports back here with its own source id.
 */
public class StoryCreatorActivityBindingImpl extends StoryCreatorActivityBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id are mapped to fixed slots 15 to 20 of the bindings array. Slots
        // 0 to 14 are filled by mapBindings from the views' binding tags, which gives 21 entries
        // in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.focus_view, 15);
        sViewsWithIds.put(ir.telraro.R.id.camera_preview, 16);
        sViewsWithIds.put(ir.telraro.android.R.id.rl_business_story_creator_taking_picture_toolbar, 17);
        sViewsWithIds.put(ir.telraro.android.R.id.rl_business_story_creator_took_picture_toolbar, 18);
        sViewsWithIds.put(ir.telraro.android.R.id.cl_business_story_creator_taking_picture_controls, 19);
        sViewsWithIds.put(ir.telraro.android.R.id.cl_business_story_creator_took_picture_controls, 20);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout flBusinessStoryCreatorRoot;
    /**
     * flBusinessStoryCreatorControls and the views below it are held here rather than handed to
     * the superclass constructor. Each is cast from a fixed bindings slot in the private
     * constructor and is only touched by this class.
     */
    @NonNull
    private final android.widget.FrameLayout flBusinessStoryCreatorControls;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvBusinessStoryCreatorSend;
    @NonNull
    private final ir.telraro.android.view.LoadingRetryWidget loadingRetryWidget;
    @NonNull
    private final android.view.View vBusinessStoryCreatorShutterOverlay;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBusinessStoryCreatorBack;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBusinessStoryCreatorClose;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onSendClickListener;
    @Nullable
    private final android.view.View.OnClickListener onBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener onCloseTakingPictureClickListener;
    @Nullable
    private final android.view.View.OnClickListener onCaptureClickListener;
    @Nullable
    private final android.view.View.OnClickListener onCloseTookPictureClickListener;
    @Nullable
    private final android.view.View.OnClickListener onToggleCameraClickListener;
    @Nullable
    private final android.view.View.OnClickListener onOpenGalleryClickListener;
    @Nullable
    private final android.view.View.OnClickListener onToggleFlashClickListener;

    /**
     * mapBindings walks root once and fills an array of 21 views, using sViewsWithIds for the
     * id-only ones. The private constructor then casts each slot to its view type.
     */
    public StoryCreatorActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StoryCreatorActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots: 0 to 7 for the view model's observables and 8 for
        // the view model itself, matching the cases in onFieldChange. Each bindings index must
        // match the layout, because a wrong index fails here with a ClassCastException.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (io.fotoapparat.view.CameraView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (io.fotoapparat.view.FocusView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (ir.telraro.dunro.widget.StoryEditorView) bindings[3]
            );
        // Once a tagged view sits in the bindings array, its lookup tag is cleared. Fields
        // assigned by the super call above can already be used at this point.
        this.btnBusinessStoryCreatorCapture.setTag(null);
        this.btnBusinessStoryCreatorClose.setTag(null);
        this.btnBusinessStoryCreatorOpenGallery.setTag(null);
        this.btnBusinessStoryCreatorToggleCamera.setTag(null);
        this.btnBusinessStoryCreatorToggleFlash.setTag(null);
        this.cameraView.setTag(null);
        this.imageView.setTag(null);
        this.flBusinessStoryCreatorRoot = (android.widget.FrameLayout) bindings[0];
        this.flBusinessStoryCreatorRoot.setTag(null);
        this.flBusinessStoryCreatorControls = (android.widget.FrameLayout) bindings[1];
        this.flBusinessStoryCreatorControls.setTag(null);
        this.tvBusinessStoryCreatorSend = (ir.telraro.dunro.widget.TextViewPlus) bindings[12];
        this.tvBusinessStoryCreatorSend.setTag(null);
        this.loadingRetryWidget = (ir.telraro.android.view.LoadingRetryWidget) bindings[13];
        this.loadingRetryWidget.setTag(null);
        this.vBusinessStoryCreatorShutterOverlay = (android.view.View) bindings[14];
        this.vBusinessStoryCreatorShutterOverlay.setTag(null);
        this.ivBusinessStoryCreatorBack = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.ivBusinessStoryCreatorBack.setTag(null);
        this.ivBusinessStoryCreatorClose = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.ivBusinessStoryCreatorClose.setTag(null);
        this.storyEditorView.setTag(null);
        // Registers this binding on the root view so that later lookups of the binding from that
        // view find this instance.
        setRootTag(root);
        // listeners
        onSendClickListener = new OnClickListener(this, 8);
        // The source ids given here are the case labels in _internalCallbackOnClick: send 8, back
        // 3, close while taking 4, capture 5, close after taking 1, toggle camera 7, gallery 6,
        // flash 2.
        onBackClickListener = new OnClickListener(this, 3);
        onCloseTakingPictureClickListener = new OnClickListener(this, 4);
        onCaptureClickListener = new OnClickListener(this, 5);
        onCloseTookPictureClickListener = new OnClickListener(this, 1);
        onToggleCameraClickListener = new OnClickListener(this, 7);
        onOpenGalleryClickListener = new OnClickListener(this, 6);
        onToggleFlashClickListener = new OnClickListener(this, 2);
        // Called last, after every field and listener exists, so that the first executeBindings
        // pass sees 0x200, computes every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Every mask tested in executeBindings except
                // 0x8000 contains 0x200, and 0x8000 is itself set on a 0x200 path, so this one bit
                // forces a full pass that covers any bits pending before.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings resets the field to 0 under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, the same id setViewModel notifies. Any other id returns
        // false and changes nothing. A non-null value of the wrong type fails the cast with a
        // ClassCastException.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel ViewModel) {
        // Moves the observer in slot 8 to the new view model, or removes it when the value is
        // null, so that later notifyChange calls land in onFieldChange case 8.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every 0x3xx mask, so the next pass re-reads all eight
            // observables from the new model and re-registers slots 0 to 7 against it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings; it does not apply the values inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, and each case casts the object to the
        // type registered in that slot. Returning true tells the caller that a rebind is needed. A
        // slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onSendingStoryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCameraHardwareAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onStateChanged((androidx.databinding.ObservableField<ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State>) object, fieldId);
            case 3 :
                return onCapturedImageChanged((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onLatestPictureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTakingPictureChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFlashSupportedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onFlashOnChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onViewModelChanged((ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSendingStoryChanged(androidx.databinding.ObservableBoolean ViewModelSendingStory, int fieldId) {
        // Only fieldId 0, which ObservableBoolean and ObservableField send from set, marks the
        // bit. Any other field id returns false without scheduling work. The handlers below follow
        // the same pattern with bits 0x2 through 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCameraHardwareAvailableChanged(androidx.databinding.ObservableBoolean ViewModelCameraHardwareAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableField<ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCapturedImageChanged(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelCapturedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLatestPictureChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLatestPictureInGallery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTakingPictureChanged(androidx.databinding.ObservableBoolean ViewModelTakingPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlashSupportedChanged(androidx.databinding.ObservableBoolean ViewModelFlashSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlashOnChanged(androidx.databinding.ObservableBoolean ViewModelFlashOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel ViewModel, int fieldId) {
        // For the view model, fieldId 0 means a notifyChange on the whole object, so 0x100 is set
        // and everything is re-read. Single bindable property ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the pass runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every get below is skipped, so booleans stay false and objects
        // stay null. Visibilities are still derived from those defaults: for example, capture
        // becomes INVISIBLE, the shutter overlay GONE and storyEditorView GONE.
        androidx.databinding.ObservableBoolean viewModelSendingStory = null;
        androidx.databinding.ObservableBoolean viewModelCameraHardwareAvailable = null;
        boolean viewModelCameraHardwareAvailableGet = false;
        androidx.databinding.ObservableField<ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State> viewModelState = null;
        ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State viewModelStateGet = null;
        boolean viewModelStateEnumStateTAKINGPICTURE = false;
        boolean viewModelCameraHardwareAvailableStateTAKINGPICTURE = false;
        int ivStateTAKINGPICTUREViewVisibleViewGONE = 0;
        int clStateTAKINGPICTUREClTookPictureControl = 0;
        int viewModelCameraHardwareAvailableViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelStateEnumStateTOOKPICTURE = false;
        // Reads the field once so that the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel viewModel = mViewModel;
        android.graphics.Bitmap viewModelCapturedImage = null;
        int viewModelStateEnumStateTOOKPICTUREViewVisible = 0;
        android.graphics.drawable.Drawable viewModelFlashOnBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOnWhite24dpBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOffWhite24dp = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLatestPictureInGallery = null;
        java.lang.String viewModelLatestPictureInGalleryGet = null;
        boolean viewModelSendingStoryGet = false;
        androidx.databinding.ObservableBoolean viewModelTakingPicture = null;
        boolean viewModelTakingPictureGet = false;
        int viewModelTakingPictureViewVisibleViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelFlashSupported = null;
        boolean viewModelFlashSupportedGet = false;
        int viewModelFlashSupportedViewVisibleViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelFlashOn = null;
        boolean viewModelFlashOnGet = false;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelCapturedImage1 = null;

        // Any change bit from 0x1 to 0x200 enters the compute phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is this observable's own bit plus the view model and full refresh bits.
            // updateRegistration runs even with null, so an observable that was replaced or
            // dropped stops reporting into slot 0. The same read, register and get steps repeat
            // for each observable below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendingStory
                        viewModelSendingStory = viewModel.getSendingStory();
                    }
                    updateRegistration(0, viewModelSendingStory);


                    if (viewModelSendingStory != null) {
                        // read viewModel.sendingStory.get()
                        viewModelSendingStoryGet = viewModelSendingStory.get();
                    }
            }
            // 0x306 adds the state bit 0x4 because cameraView's visibility depends on both
            // availability and state. Example: with only 0x4 dirty, availability is re-read here,
            // the inner 0x302 checks fail so the capture and toggle camera visibilities are left
            // alone, and the 0x306 check still runs.
            if ((dirtyFlags & 0x306L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraHardwareAvailable
                        viewModelCameraHardwareAvailable = viewModel.isCameraHardwareAvailable();
                    }
                    updateRegistration(1, viewModelCameraHardwareAvailable);


                    if (viewModelCameraHardwareAvailable != null) {
                        // read viewModel.cameraHardwareAvailable.get()
                        viewModelCameraHardwareAvailableGet = viewModelCameraHardwareAvailable.get();
                    }
                if ((dirtyFlags & 0x302L) != 0) {
                    if(viewModelCameraHardwareAvailableGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x306L) != 0) {
                    // 0x8000 is set only when hardware is available, so the TAKING_PICTURE
                    // comparison in the 0x8000 block runs only then, matching the short-circuit of
                    // the cameraView ternary further down.
                    if(viewModelCameraHardwareAvailableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Capture and toggle camera use INVISIBLE, which keeps their space in the layout.
                // flBusinessStoryCreatorControls takes the opposite value: GONE when hardware
                // exists and VISIBLE when it does not.
                if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.cameraHardwareAvailable.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelCameraHardwareAvailableViewVISIBLEViewINVISIBLE = (viewModelCameraHardwareAvailableGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read viewModel.cameraHardwareAvailable.get() ? View.GONE : View.VISIBLE
                    clStateTAKINGPICTUREClTookPictureControl = (viewModelCameraHardwareAvailableGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // State drives storyEditorView, which is VISIBLE only for TOOK_PICTURE. A null state,
            // as with no view model, compares unequal and gives GONE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }

                    // read viewModel.state.get() == TOOK_PICTURE
                    viewModelStateEnumStateTOOKPICTURE = (viewModelStateGet) == (ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State.TOOK_PICTURE);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelStateEnumStateTOOKPICTURE) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.state.get() == TOOK_PICTURE ? View.VISIBLE : View.GONE
                    viewModelStateEnumStateTOOKPICTUREViewVisible = (viewModelStateEnumStateTOOKPICTURE) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The captured bitmap goes to the editor as is, null included.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capturedImage
                        viewModelCapturedImage1 = viewModel.getCapturedImage();
                    }
                    updateRegistration(3, viewModelCapturedImage1);


                    if (viewModelCapturedImage1 != null) {
                        // read viewModel.capturedImage.get()
                        viewModelCapturedImage = viewModelCapturedImage1.get();
                    }
            }
            // The gallery path is handed unchanged to loadUrl in the apply phase and stays null
            // when there is no view model.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestPictureInGallery
                        viewModelLatestPictureInGallery = viewModel.getLatestPictureInGallery();
                    }
                    updateRegistration(4, viewModelLatestPictureInGallery);


                    if (viewModelLatestPictureInGallery != null) {
                        // read viewModel.latestPictureInGallery.get()
                        viewModelLatestPictureInGalleryGet = viewModelLatestPictureInGallery.get();
                    }
            }
            // takingPicture alone decides the shutter overlay: VISIBLE while true, GONE otherwise.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.takingPicture
                        viewModelTakingPicture = viewModel.getTakingPicture();
                    }
                    updateRegistration(5, viewModelTakingPicture);


                    if (viewModelTakingPicture != null) {
                        // read viewModel.takingPicture.get()
                        viewModelTakingPictureGet = viewModelTakingPicture.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelTakingPictureGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.takingPicture.get() ? View.VISIBLE : View.GONE
                    viewModelTakingPictureViewVisibleViewGONE = (viewModelTakingPictureGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // When flash is unsupported, the toggle flash button becomes GONE and frees its space.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashSupported
                        viewModelFlashSupported = viewModel.isFlashSupported();
                    }
                    updateRegistration(6, viewModelFlashSupported);


                    if (viewModelFlashSupported != null) {
                        // read viewModel.flashSupported.get()
                        viewModelFlashSupportedGet = viewModelFlashSupported.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelFlashSupportedGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.flashSupported.get() ? View.VISIBLE : View.GONE
                    viewModelFlashSupportedViewVisibleViewGONE = (viewModelFlashSupportedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Both icons are resolved with the toggle flash button's resources. With no view
            // model, flashOn stays false and the off icon is chosen.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashOn
                        viewModelFlashOn = viewModel.isFlashOn();
                    }
                    updateRegistration(7, viewModelFlashOn);


                    if (viewModelFlashOn != null) {
                        // read viewModel.flashOn.get()
                        viewModelFlashOnGet = viewModelFlashOn.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelFlashOnGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.flashOn.get() ? @drawable/ic_flash_on_white_24dp : @drawable/ic_flash_off_white_24dp
                    viewModelFlashOnBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOnWhite24dpBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOffWhite24dp = viewModelFlashOnGet
                        ? ViewDataBinding.getDrawableFromResource(btnBusinessStoryCreatorToggleFlash, ir.telraro.R.drawable.ic_flash_on_white_24dp)
                        : ViewDataBinding.getDrawableFromResource(btnBusinessStoryCreatorToggleFlash, ir.telraro.R.drawable.ic_flash_off_white_24dp);
            }
        }

        // Reached only through 0x8000, so state is read here even when the 0x304 block above was
        // skipped, for example when only availability changed.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateRegistration(2, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }

                // read viewModel.state.get() == TAKING_PICTURE
                viewModelStateEnumStateTAKINGPICTURE = (viewModelStateGet) == (ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State.TAKING_PICTURE);
        }

        // cameraView shows only when hardware is available and the state is TAKING_PICTURE.
        // Example: available with TOOK_PICTURE gives false and GONE; unavailable gives false and
        // GONE without reading the state.
        if ((dirtyFlags & 0x306L) != 0) {

                // read viewModel.cameraHardwareAvailable.get() ? viewModel.state.get() == TAKING_PICTURE : false
                viewModelCameraHardwareAvailableStateTAKINGPICTURE = (viewModelCameraHardwareAvailableGet) ? viewModelStateEnumStateTAKINGPICTURE : false;
            if ((dirtyFlags & 0x306L) != 0) {
                if(viewModelCameraHardwareAvailableStateTAKINGPICTURE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (camera available and taking a picture) ? View.VISIBLE : View.GONE
                ivStateTAKINGPICTUREViewVisibleViewGONE = (viewModelCameraHardwareAvailableStateTAKINGPICTURE) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full refresh. They are final and
        // _internalCallbackOnClick looks up the current view model at click time, so a view model
        // change needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnBusinessStoryCreatorCapture.setOnClickListener(onCaptureClickListener);
            this.btnBusinessStoryCreatorClose.setOnClickListener(onCloseTookPictureClickListener);
            this.btnBusinessStoryCreatorOpenGallery.setOnClickListener(onOpenGalleryClickListener);
            this.btnBusinessStoryCreatorToggleCamera.setOnClickListener(onToggleCameraClickListener);
            this.btnBusinessStoryCreatorToggleFlash.setOnClickListener(onToggleFlashClickListener);
            this.tvBusinessStoryCreatorSend.setOnClickListener(onSendClickListener);
            this.ivBusinessStoryCreatorBack.setOnClickListener(onBackClickListener);
            this.ivBusinessStoryCreatorClose.setOnClickListener(onCloseTakingPictureClickListener);
        }
        // From here on, each setter runs under the same mask as the value it uses, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x302L) != 0) {

            this.btnBusinessStoryCreatorCapture.setVisibility(viewModelCameraHardwareAvailableViewVISIBLEViewINVISIBLE);
            this.btnBusinessStoryCreatorToggleCamera.setVisibility(viewModelCameraHardwareAvailableViewVISIBLEViewINVISIBLE);
            this.flBusinessStoryCreatorControls.setVisibility(clStateTAKINGPICTUREClTookPictureControl);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.btnBusinessStoryCreatorToggleFlash.setVisibility(viewModelFlashSupportedViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Hands the chosen flash icon to the setSource helper rather than setting it on the
            // view directly.
            ir.telraro.dunro.util.DataBindingUtilKt.setSource(this.btnBusinessStoryCreatorToggleFlash, viewModelFlashOnBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOnWhite24dpBtnBusinessStoryCreatorToggleFlashAndroidDrawableIcFlashOffWhite24dp);
        }
        if ((dirtyFlags & 0x306L) != 0) {

            this.cameraView.setVisibility(ivStateTAKINGPICTUREViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The latest gallery path, possibly null, is passed to the loadUrl helper along with
            // false and null.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imageView, viewModelLatestPictureInGalleryGet, false, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The loading widget follows the sending flag, so it shows loading while a story is
            // being sent.
            this.loadingRetryWidget.setLoading(viewModelSendingStoryGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.vBusinessStoryCreatorShutterOverlay.setVisibility(viewModelTakingPictureViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility and bitmap are applied under separate masks, so a new captured image does
            // not reapply visibility and a state change does not reset the bitmap.
            this.storyEditorView.setVisibility(viewModelStateEnumStateTOOKPICTUREViewVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.storyEditorView.setImageBitmap(viewModelCapturedImage);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each OnClickListener in the constructor, and an id
        // outside 1 to 8 does nothing. Each case checks the local viewModel and ignores the click
        // when none is set.
        switch(sourceId) {
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // The story is sent from the editor view itself, which is passed whole to the
                    // view model.
                    viewModel.sendStory(storyEditorView);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Two close buttons share close(). ivBusinessStoryCreatorClose passes
                    // TAKING_PICTURE here, and btnBusinessStoryCreatorClose passes TOOK_PICTURE
                    // below.
                    viewModel.close(ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State.TAKING_PICTURE);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.takePicture();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.close(ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel.State.TOOK_PICTURE);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.switchCamera();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.openGallery();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleFlashMode();
                }
                break;
            }
        }
    }
}
