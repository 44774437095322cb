/*
 * Concrete binding for the owner layout that shows or hides two sections based on the view model's
 * StandardBusinessModel and sends four clicks to view-model actions. It maps twenty-one views:
 * slots 0–6 by binding tag and slots 7–20 by resource id through sViewsWithIds. setViewModel and
 * the model's property changes set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * recomputes both visibilities on either bit but attaches the listeners only on 0x2. Bits 0x4–0x80
 * record which branch each condition took on a local copy and never reach mDirtyFlags.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessActivityOwnerBindingImpl extends BusinessActivityOwnerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id. Each value is that view's slot in the
        // bindings array, placed after the tagged slots 0–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img1, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.img3, 9);
        sViewsWithIds.put(R.id.img4, 10);
        sViewsWithIds.put(R.id.img5, 11);
        sViewsWithIds.put(R.id.img6, 12);
        sViewsWithIds.put(R.id.img7, 13);
        sViewsWithIds.put(R.id.img8, 14);
        sViewsWithIds.put(R.id.img9, 15);
        sViewsWithIds.put(R.id.img10, 16);
        sViewsWithIds.put(R.id.img11, 17);
        sViewsWithIds.put(R.id.img12, 18);
        sViewsWithIds.put(R.id.img14, 19);
        // tv's id comes from ir.telraro.android.R, not from the R class used for the other
        // ids.
        sViewsWithIds.put(ir.telraro.android.R.id.tv, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public BusinessActivityOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: seven tagged views plus fourteen looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BusinessActivityOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters. Slot 5 is
        // tvBusinessOwnerReadMore, a tagged view, while slots 7–20 come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[20]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        // Only tagged views have their tag cleared; the id-found images and tv are left as
        // inflated.
        this.tvBusinessOwnerReadMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 alone still triggers both visibility updates, since
                // those test the 0x3 mask.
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
        // Any id other than 62 returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 62: id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Observation moves to the new model, so its property changes come back through
        // onFieldChange at slot 0.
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
                return onViewModelChange((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // 0: any property of the view model changed
            case 0: {
                // Any property change marks 0x1, which recomputes both visibilities on the next
                // pass.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits raised during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDataHasOwner = false;
        boolean viewModelDataIsOwner = false;
        // Reading the field once lets the whole pass work on one model even if setViewModel runs
        // meanwhile.
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        boolean viewModelDataIsSpecialBooleanFalse = false;
        boolean dataIsSpecialBooleanTrueBooleanFalse = false;
        boolean ownerAndNotSpecial = false;
        int dataHasOwnerViewGONEViewVISIBLE = 0;
        int ownerAndNotSpecialViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;

        // The 0x3 mask covers a new or changed model and a full rebind. With a null model or null
        // data, hasOwner and isOwner both stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.hasOwner
                    viewModelDataHasOwner = viewModelData.getHasOwner();
                    // read viewModel.data.isOwner
                    viewModelDataIsOwner = viewModelData.isOwner();
                }

                // 0x80 or 0x40 records the isOwner branch. Only 0x80 is tested below, to decide
                // whether isSpecial is read.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDataIsOwner) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;

                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {


                    if(viewModelDataHasOwner) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;

                    }
            }
                // read viewModel.data.hasOwner ? View.GONE : View.VISIBLE
                dataHasOwnerViewGONEViewVISIBLE = (viewModelDataHasOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // isSpecial is read only for an owner, so for a non-owner the model's isSpecial is never
        // called. The result is its negation: isSpecial false gives true.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.isSpecial
                    viewModelDataIsSpecialBooleanFalse = viewModelData.isSpecial();
                }
                // read viewModel.data.isSpecial ? False : True
                dataIsSpecialBooleanTrueBooleanFalse = (viewModelDataIsSpecialBooleanFalse) ? (false) : (true);
        }

        // The owner section shows only for an owner that is not special. isOwner true with
        // isSpecial false gives VISIBLE; every other case gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.data.isOwner ? !viewModel.data.isSpecial : False
                ownerAndNotSpecial = (viewModelDataIsOwner) ? (dataIsSpecialBooleanTrueBooleanFalse) : (false);
            if ((dirtyFlags & 0x3L) != 0) {

                    // 0x20 or 0x10 records the combined result on the local copy only.
                    if(ownerAndNotSpecial) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;

                    }
            }
                ownerAndNotSpecialViewVISIBLEViewGONE = (ownerAndNotSpecial) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: hasOwner true, isOwner true and isSpecial false hide mboundView1 and show
        // mboundView4. Null data shows mboundView1 and hides mboundView4.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(dataHasOwnerViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(ownerAndNotSpecialViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind. Clicks read mViewModel themselves, so a
        // model change needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback8);
            this.tvBusinessOwnerReadMore.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback5 on mboundView2.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel1 = mViewModel;


                // With no model set, this click does nothing; every case repeats the same guard.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.openClaimBusinessMoreDescription();
                }
                break;
            }
            // Source id 2 comes from mCallback6 on mboundView3.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.claimBusiness();
                }
                break;
            }
            // Source id 3 comes from mCallback7 on tvBusinessOwnerReadMore.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel3 = mViewModel;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.showPremiumFeatures();
                }
                break;
            }
            // Source id 4 comes from mCallback8 on mboundView6.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel4 = mViewModel;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModel4.buyPremium();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): viewModel.data.hasOwner is true
        flag 3 (0x8L): viewModel.data.hasOwner is false
        flag 4 (0x10L): not (viewModel.data.isOwner and not viewModel.data.isSpecial)
        flag 5 (0x20L): viewModel.data.isOwner and not viewModel.data.isSpecial
        flag 6 (0x40L): viewModel.data.isOwner is false
        flag 7 (0x80L): viewModel.data.isOwner is true
    flag mapping end*/
}
