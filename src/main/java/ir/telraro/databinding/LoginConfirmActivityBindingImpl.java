/*
 * Keeps the login confirmation screen's views in step with a LoginConfirmViewModel and sends
 * clicks back to it. setViewModel and the model's property-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Bit 0x1 stands for the whole model,
 * 0x2 for mobile, 0x4 for canGetNewCode, 0x8 for time, and 0x10 for a full invalidation that also
 * attaches the click listeners. Each listener carries a source id that _internalCallbackOnClick
 * maps to a model method.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginConfirmActivityBindingImpl extends LoginConfirmActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only bar is located by id; it takes slot 8 of the bindings array, after the eight views
        // cast from slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.bar, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mobileText;
    @NonNull
    private final ir.telraro.dunro.widget.pin.OtpView otpView;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus timerPrefixText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus timerText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus newCodeButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus changeNumberButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // status bits
    private long mDirtyFlags = -1L;

    public LoginConfirmActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 7 for the views cast below and 8 for bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginConfirmActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which setViewModel fills with the model so that its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) clears the tag that was used while mapping, leaving the view's tag
        // free.
        this.frameRoot.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.mobileText = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mobileText.setTag(null);
        this.otpView = (ir.telraro.dunro.widget.pin.OtpView) bindings[3];
        this.otpView.setTag(null);
        this.timerPrefixText = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.timerPrefixText.setTag(null);
        this.timerText = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.timerText.setTag(null);
        this.newCodeButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.newCodeButton.setTag(null);
        this.changeNumberButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.changeNumberButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback17 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback16 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets the bits for the first pass, so listeners, texts and visibilities are all applied
        // once binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask that executeBindings tests (0x13, 0x19, 0x15, 0x11 and
                // 0x10), so a full invalidation redoes every update, including the one-time
                // listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding id of viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel ViewModel) {
        // Moves the observer in slot 0 from the old model to the new one, so the old model's
        // property changes stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every per-property mask, so a new model makes the next pass reread
            // mobile, time, canGetNewCode and completeListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, and it holds the model registered in setViewModel.
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters and a rebind is needed; field
            // ids not listed here fall through to false and are ignored.
            return true;
        }
        // viewModel.mobile
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.canGetNewCode
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.time
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set while the views are being updated
            // stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobile = null;
        boolean canGetNewCode = false;
        java.lang.String viewModelTime = null;
        int TimerVfRemoveNewCodeButtonVfTimerPrefixTextViewVfNewCodeButton = 0;
        int NewCodeButtonVfRemoveTimerVfTimerPrefixTextViewVfNewCodeButton = 0;
        ir.telraro.dunro.widget.pin.OnOtpCompletionListener viewModelCompleteListener = null;
        ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel viewModel = mViewModel;

        // 0x1f covers bits 0x1 to 0x10. If none is set, no model value is read, and every later
        // block, whose masks lie inside 0x1f, is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // With no model the text stays null, so mobileText is set from null.
                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.getMobile();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
            }
            // Example: canGetNewCode true gives GONE for timerPrefixText and timerText and VISIBLE
            // for newCodeButton and changeNumberButton. False, which is also the value when no
            // model is set, gives the reverse.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canGetNewCode
                        canGetNewCode = viewModel.getCanGetNewCode();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(canGetNewCode) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read canGetNewCode ? GONE : VISIBLE
                    TimerVfRemoveNewCodeButtonVfTimerPrefixTextViewVfNewCodeButton = canGetNewCode ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read canGetNewCode ? VISIBLE : GONE
                    NewCodeButtonVfRemoveTimerVfTimerPrefixTextViewVfNewCodeButton = canGetNewCode ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // completeListener is reread only for a new model or a full invalidation (mask 0x11),
            // since no field id in onChangeViewModel sets a bit for it.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.completeListener
                        viewModelCompleteListener = viewModel.getCompleteListener();
                    }
            }
        }
        // Runs only on a full invalidation, such as the first pass; the listener fields are fixed
        // at construction, so attaching them once is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback16);
            this.otpView.setCursorVisible(false);
            this.otpView.setOnClickListener(mCallback15);
            this.changeNumberButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, viewModelTime);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelMobile);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no model, a null listener is passed to otpView.
            this.otpView.setOtpCompletionListener(viewModelCompleteListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.timerPrefixText.setVisibility(TimerVfRemoveNewCodeButtonVfTimerPrefixTextViewVfNewCodeButton);
            this.timerText.setVisibility(TimerVfRemoveNewCodeButtonVfTimerPrefixTextViewVfNewCodeButton);
            this.newCodeButton.setVisibility(NewCodeButtonVfRemoveTimerVfTimerPrefixTextViewVfNewCodeButton);
            this.changeNumberButton.setVisibility(NewCodeButtonVfRemoveTimerVfTimerPrefixTextViewVfNewCodeButton);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so clicks reach whichever model is current and do
        // nothing while it is null.
        switch(sourceId) {
            case 2: {
                // viewModel.onInputClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInputClicked();
                }
                break;
            }
            // Id 3 is the listener on changeNumberButton, so clicking that button calls
            // getNewCode.
            case 3: {
                // viewModel.getNewCode()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getNewCode();
                }
                break;
            }
            case 1: {
                // viewModel.close()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
        }
    }
}
