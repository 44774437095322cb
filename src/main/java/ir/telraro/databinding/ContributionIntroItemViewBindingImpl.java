/*
 * Fills an intro item's icon, title and subtitle from its IntroItem, and forwards a tap on
 * mboundView4 to the view model's onMorePressed with that item. Setters mark mDirtyFlags bits (0x1
 * view model, 0x2 item, 0x4 full refresh) and request a rebind; executeBindings clears the bits
 * and refreshes views from the item. Only the view model is registered for change events, so edits
 * inside an IntroItem after it is set show up only when setItem is called again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContributionIntroItemViewBindingImpl extends ContributionIntroItemViewBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no views with only an id; every one of the 5 binding slots comes from a tagged
        // view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ContributionIntroItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContributionIntroItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x4 tests in executeBindings, so the first
                // pass sets the image, texts and listener.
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
        // Id 112 goes to setItem and 62 to setViewModel; anything else returns false.
        if (112 == variableId) {
            setItem((ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem Item) {
        // Unlike setViewModel, this makes no updateRegistration call, so the item is stored but
        // not observed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel ViewModel) {
        // Registers slot 0 so view model changes arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so a new view model updates no view;
            // it is only read when the click fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel ViewModel, int fieldId) {
        // Only whole-object changes (field 0) are tracked; any other field returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemResID = 0;
        java.lang.String itemSub = null;
        java.lang.String itemTitle = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem item = mItem;

        // 0x6 means the item changed or a full refresh was requested; with a null item the image
        // gets resource 0 and both texts get null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.resID
                    itemResID = item.getResID();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.sub
                    itemSub = item.getSub();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setImageResource(itemResID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSub);
        }
        // Set on full refresh only, which happens once after construction unless invalidateAll is
        // called again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel.IntroItem viewModelItem = mItem;
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both variables are copied first so the call sees one consistent pair; a missing view
        // model drops the tap, while a null item is passed on as it is.
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {




            viewModel.onMorePressed(viewModelItem);
        }
    }
}
