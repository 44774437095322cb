/*
 * Connects the comment dialog layout to a ContributionCommentDialogViewModel. It watches the view
 * model and records each changed property as a bit in mDirtyFlags. On every rebind pass it calls
 * only the getters those bits need and pushes the results into views. setViewModel and
 * onViewModelFieldChange set bits and request a rebind; executeBindings takes and clears the bits,
 * then updates visibility, enabled state, text, images, adapters, the picker animations and the
 * snackbar. Five click listeners share one dispatcher, _internalCallbackOnClick, which routes by
 * source id to a view model action at click time. All reads and writes of mDirtyFlags hold the
 * instance lock.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContributionCommentDialogBindingImpl extends ContributionCommentDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14–23 of the bindings array, for views that have an id but no binding
     * expression; mapBindings uses it to place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 14);
        sViewsWithIds.put(ir.telraro.R.id.tvDialogTitle, 15);
        sViewsWithIds.put(ir.telraro.R.id.divider, 16);
        sViewsWithIds.put(ir.telraro.android.R.id.vgContent, 17);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBusiness, 18);
        sViewsWithIds.put(ir.telraro.android.R.id.vgCommentTextContainer, 19);
        sViewsWithIds.put(ir.telraro.android.R.id.tvLabel, 20);
        sViewsWithIds.put(ir.telraro.R.id.bottomDivider, 21);
        sViewsWithIds.put(ir.telraro.android.R.id.tvSend, 22);
        sViewsWithIds.put(ir.telraro.R.id.vgPicturePicker, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bound views without a public field: slot 13 shows the error, 2 the business title, 3 the
     * business logo, 6 toggles with loading and submits on click, 7 is shown only while loading.
     */
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView13;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback pairs this binding with a fixed source id from 1 to 5; a click comes back
     * through _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty bits: 0x1 viewModel, 0x2 loading, 0x4 bringImagePickerUp, 0x8 showNearestImages, 0x10 error, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's tree into 24 slots: views carrying binding tags fill slots 0–13
     * and sViewsWithIds fills 14–23.
     */
    public ContributionCommentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass's field order, e.g. bgPicturePicker is slot 8, tvCancel
     * slot 1 and vgContainer slot 9; the 1 is the single observed local field, the view model at
     * local id 0.
     */
    private ContributionCommentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (ir.telraro.android.view.CustomEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ir.telraro.android.view.CustomTextView) bindings[10]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[15]
            , (ir.telraro.android.view.CustomTextView) bindings[11]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Views that carry binding expressions had marker tags so mapBindings could find them; the
        // tags are cleared once the views are held.
        this.bgPicturePicker.setTag(null);
        this.etComment.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ir.telraro.android.view.CustomSnackbar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ir.telraro.android.view.MaterialProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.rcvCommentImages.setTag(null);
        this.rcvCommentSelectedImages.setTag(null);
        this.tvCamera.setTag(null);
        this.tvCancel.setTag(null);
        this.tvGallery.setTag(null);
        this.vgContainer.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, which attaches listeners and reads every view model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits safely, because every block
                // in executeBindings also tests 0x20 (masks 0x25, 0x23, 0x31, 0x20, 0x21, 0x29).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 62, the viewModel variable, is accepted; a value of another type fails the cast with
     * ClassCastException, and any other id returns false so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel ViewModel) {
        // Observation moves from the previous view model to this one at local id 0, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the listener-only 0x20, so a new model
            // refreshes every dependent view.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that its viewModel property changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view model property id into one dirty bit and returns true to request a rebind. Id 0
     * means all properties changed and sets the viewModel bit, which reruns every dependent block.
     * Example: a change of id 113 (loading) sets 0x2, so the next pass refreshes only etComment
     * and slots 6 and 7. Unknown ids return false.
     */
    private boolean onViewModelFieldChange(ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // bringImagePickerUp
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showNearestImages
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // error
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set during this pass stays in
        // mDirtyFlags and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever viewModel is null: every boolean is false and every
        // reference null, so e.g. loading false yields slot 6 VISIBLE, slot 7 GONE and etComment
        // enabled.
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.LinearLayoutManager nearestImagesLayoutManagerAndroidxRecyclerViewLayoutManagerLinearLayoutManager = null;
        androidx.recyclerview.widget.GridLayoutManager selectedImagesLayoutManagerAndroidxRecyclerViewLayoutManagerGridLayoutManager = null;
        boolean bringImagePickerUp = false;
        ir.telraro.dunro.ui.contribution.view.ContributionCommentNearestImagesAdapter nearestImagesAdapter = null;
        ir.telraro.dunro.ui.contribution.view.ContributionCommentSelectedImagesAdapter selectedImagesAdapter = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = 0;
        java.lang.String businessTitle = null;
        int showNearestImagesViewVISIBLEViewGONE = 0;
        boolean loading = false;
        boolean notLoading = false;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel business = null;
        java.lang.String businessLogoUrl = null;
        boolean showNearestImages = false;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams error = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel viewModel = mViewModel;
            
        // 0x3f covers all six tracked bits, so a pass with none of them set reads nothing from the
        // view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for viewModel, loading or full-rebind bits; e.g. dirtyFlags 0x2 gives 0x2 &
            // 0x23 = 0x2, so loading is read again.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        loading = viewModel.getLoading();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.loading
                    notLoading = !loading;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bringImagePickerUp
                        bringImagePickerUp = viewModel.getBringImagePickerUp();
                    }
            }
            // business may be null even with a view model; its title and logo URL then stay null
            // and are applied as null below.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedImagesAdapter
                        selectedImagesAdapter = viewModel.getSelectedImagesAdapter();
                        // read viewModel.business
                        business = viewModel.getBusiness();
                        // read viewModel.nearestImagesLayoutManager
                        nearestImagesLayoutManagerAndroidxRecyclerViewLayoutManagerLinearLayoutManager = viewModel.getNearestImagesLayoutManager();
                        // read viewModel.nearestImagesAdapter
                        nearestImagesAdapter = viewModel.getNearestImagesAdapter();
                        // read viewModel.selectedImagesLayoutManager
                        selectedImagesLayoutManagerAndroidxRecyclerViewLayoutManagerGridLayoutManager = viewModel.getSelectedImagesLayoutManager();
                    }


                if (business != null) {
                    // read viewModel.business.logoUrl
                    businessLogoUrl = business.getLogoUrl();
                    // read viewModel.business.title
                    businessTitle = business.getTitle();
                }
            }
            // Runs for viewModel, showNearestImages or full-rebind bits; false maps to GONE for
            // rcvCommentImages.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNearestImages
                        showNearestImages = viewModel.getShowNearestImages();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(showNearestImages) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showNearestImages ? View.VISIBLE : View.GONE
                    showNearestImagesViewVISIBLEViewGONE = ((showNearestImages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // error stays null when there is no view model, and that null is passed to show below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        error = viewModel.getError();
                    }
            }
        }
        // Both bgPicturePicker and vgContainer follow bringImagePickerUp: the picker background is
        // clickable only while it is true, and clicking it fires callback 3, which calls
        // hideImagePicker.
        if ((dirtyFlags & 0x25L) != 0) {

            ir.telraro.dunro.ui.contribution.view.ContributionCommentDialog.fullOpaqueWithAnim(this.bgPicturePicker, bringImagePickerUp);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bgPicturePicker, mCallback3, bringImagePickerUp);
            this.vgContainer.setClickable(bringImagePickerUp);
            ir.telraro.dunro.ui.contribution.view.ContributionCommentDialog.bringUp(this.vgContainer, bringImagePickerUp);
        }
        // While loading, etComment is disabled, slot 6 hidden and slot 7 shown; e.g. loading true
        // gives setEnabled(false), GONE and VISIBLE.
        if ((dirtyFlags & 0x23L) != 0) {

            this.etComment.setEnabled(notLoading);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView13.show(error);
        }
        // Listeners are attached only on a full rebind because they never change; they read
        // mViewModel when clicked, so a new view model needs no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView6.setOnClickListener(mCallback2);
            this.tvCamera.setOnClickListener(mCallback4);
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvGallery.setOnClickListener(mCallback5);
        }
        // Title, logo and both adapters with their layout managers are set together, since they
        // all depend only on the viewModel and full-rebind bits.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, businessTitle);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView3, businessLogoUrl, false, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rcvCommentImages, nearestImagesAdapter, null, false, nearestImagesLayoutManagerAndroidxRecyclerViewLayoutManagerLinearLayoutManager, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rcvCommentSelectedImages, selectedImagesAdapter, null, false, selectedImagesLayoutManagerAndroidxRecyclerViewLayoutManagerGridLayoutManager, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.rcvCommentImages.setVisibility(showNearestImagesViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel viewModel = mViewModel;



        // Ids map to clicks on 1 tvCancel, 2 slot 6, 3 bgPicturePicker, 4 tvCamera, 5 tvGallery; a
        // click while the view model is null does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the etComment view itself rather than its text.
                    viewModel.setComment(etComment);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hideImagePicker();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startCamera();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startGallery();
                }
                break;
            }
        }
    }

}
