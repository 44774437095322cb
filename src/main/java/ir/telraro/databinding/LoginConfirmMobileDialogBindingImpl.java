/*
 * Keeps the mobile confirmation dialog's views in step with a LoginConfirmDialogViewModel and
 * sends four buttons' clicks to it. setViewModel and the model's property callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and updates only the views they cover. Bit 0x1 stands for the whole model, 0x2 for
 * shouldShowLaterButton, 0x4 for title, 0x8 for subtitle, 0x10 for mobile, and 0x20 for a full
 * invalidation that also attaches the click listeners. _internalCallbackOnClick turns each
 * listener's source id into a model call.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginConfirmMobileDialogBindingImpl extends LoginConfirmMobileDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all eight views come from slots 0 to 7 of the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton closeButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus subtitleText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mobileText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus confirmButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus changeButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus laterButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // status bits
    private long mDirtyFlags = -1L;

    public LoginConfirmMobileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each view cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginConfirmMobileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which holds the observed model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.titleText = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.subtitleText.setTag(null);
        this.mobileText = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mobileText.setTag(null);
        this.confirmButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.confirmButton.setTag(null);
        this.changeButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.changeButton.setTag(null);
        this.laterButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.laterButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask that executeBindings tests (0x31, 0x23, 0x29, 0x25
                // and 0x20), so a full invalidation redoes every view update and the listener
                // setup.
                mDirtyFlags = 0x20L;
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
        // 62 is the binding id of viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel ViewModel) {
        // Switches the observer in slot 0 to the new model, so the old model's property changes no
        // longer dirty this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every per-property mask, so a new model makes the next pass reread title,
            // subtitle, mobile and shouldShowLaterButton.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True marks the change as relevant and leads to a rebind; field ids not listed here
            // return false and are ignored.
            return true;
        }
        // viewModel.shouldShowLaterButton
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.title
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.subtitle
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.mobile
        else if (fieldId == 86) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock the setters use keeps any bit set during the update for
            // the next pass.
            mDirtyFlags = 0;
        }
        int BooleanToVisibilityInverted = 0;
        ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel viewModel = mViewModel;
        int BooleanToVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMobile = null;
        boolean shouldShowLaterButton = false;

        // 0x3f spans bits 0x1 to 0x20; with none of them set, no model getter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.getMobile();
                    }
            }
            // Example: shouldShowLaterButton true hides closeButton (GONE) and shows laterButton
            // (VISIBLE). False, which is also the value when no model is set, shows closeButton
            // and hides laterButton.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowLaterButton
                        shouldShowLaterButton = viewModel.getShouldShowLaterButton();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(shouldShowLaterButton) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read shouldShowLaterButton ? GONE : VISIBLE
                    BooleanToVisibilityInverted = shouldShowLaterButton ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read shouldShowLaterButton ? VISIBLE : GONE
                    BooleanToVisibility = shouldShowLaterButton ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        // Runs only on a full invalidation, such as the first pass, because the listener fields
        // never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeButton.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback6);
            this.changeButton.setOnClickListener(mCallback4);
            this.laterButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The two visibility values are always opposite, so exactly one of closeButton and
            // laterButton is shown, and both call later() when clicked.
            this.closeButton.setVisibility(BooleanToVisibilityInverted);
            this.laterButton.setVisibility(BooleanToVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no model, the mobile text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelMobile);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so clicks reach the current model and are dropped
        // while it is null.
        switch(sourceId) {
            case 3: {
                // viewModel.change()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.change();
                }
                break;
            }
            case 4: {
                // viewModel.later()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.later();
                }
                break;
            }
            // Id 1 belongs to closeButton, so closing calls later() just as the later button (id
            // 4) does.
            case 1: {
                // viewModel.later()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.later();
                }
                break;
            }
            case 2: {
                // viewModel.confirm()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.confirm();
                }
                break;
            }
        }
    }
}
