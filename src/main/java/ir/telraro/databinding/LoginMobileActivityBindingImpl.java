/*
 * Binds the mobile-number login layout to a LoginMobileViewModel in both directions. The
 * constructor takes six views from the inflated tree, creates three click listeners that all
 * report back through _internalCallbackOnClick, and marks everything dirty. Change notices from
 * the view model arrive through onFieldChange and set bits in mDirtyFlags. executeBindings later
 * takes and clears those bits under the object lock and pushes only the affected values into the
 * views. Typing in the edit field flows the other way, through mobileTextWatcher into setMobile.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginMobileActivityBindingImpl extends LoginMobileActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view with id bar to slot 5 of the array mapBindings fills. Slots 0 to 4 hold
        // the tagged views, which is why the constructor asks for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final ir.telraro.android.view.CustomEditText mboundView2;
    // variables
    private androidx.databinding.InverseBindingListener mobileTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile
            //         is viewModel.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LoginMobileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginMobileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0 for the view model, is tracked, and the bar view from
        // slot 5 goes to the base class.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free again; the
        // same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.android.view.CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Overwrites the all-ones initial flags with just 0x8, the full-refresh bit. Every mask in
        // executeBindings contains it, so the first pass sets listeners, text and visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 62 is the only one accepted; setViewModel announces the same id with
        // notifyPropertyChanged. Any other id returns false and the value is ignored.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel ViewModel) {
        // Moves the observer for local field 0 to the new view model, so property changes of the
        // previous one no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole view model was replaced. It is in both masks 0xd and 0xb, so
            // text and visibility are both refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of every property and is treated like a new view model.
        // Field id 86 sets 0x2, which only the mobile text mask 0xb checks. Field id 167 sets 0x4,
        // which only the progress mask 0xd checks. Returning false tells the caller that nothing
        // here depends on that field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A notice arriving while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        java.lang.String viewModelMobile = null;
        // viewModel.inProgress ? 8 : 0
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel viewModel = mViewModel;
        // viewModel.inProgress
        boolean viewModelInProgress = false;
        // viewModel.inProgress ? 0 : 8
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // Mask 0xd is 0x8, 0x4 and 0x1. For example, a notice for field 167 leaves flags at 0x4:
        // this block runs, the 0xb block does not, and 0x8 is clear, so only visibility changes.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }

            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelInProgress) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.inProgress ? 0 : 8
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgress) ? (0) : (8));
                // read viewModel.inProgress ? 8 : 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgress) ? (8) : (0));
        }
        // Mask 0xb is 0x8, 0x2 and 0x1. A null view model leaves the text null.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.getMobile();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the text watcher are attached only on a full refresh, since none of
            // them depends on view model state.
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileTextWatcher);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text already
            // matches. The value the watcher just passed to setMobile therefore does not loop back
            // and reset the edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMobile);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the listener's source id: 1 calls close, 2 calls onInputClicked
        // and 3 calls confirm. Each call is skipped when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onInputClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
