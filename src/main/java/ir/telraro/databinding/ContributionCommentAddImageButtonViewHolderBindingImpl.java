/*
 * Wires a click on the root RelativeLayout to the view model's addImage. A single listener,
 * created in the constructor with id 1, is attached during the first binding pass. Each click
 * reads mViewModel at that moment, so replacing the view model needs no new listener. setViewModel
 * registers the model in observed slot 0; change notices mark bit 0x1, but executeBindings acts
 * only on the full-refresh bit 0x2.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentAddImageButtonViewModel;

public class ContributionCommentAddImageButtonViewHolderBindingImpl extends ContributionCommentAddImageButtonViewHolderBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once and reused. It forwards clicks to _internalCallbackOnClick through the Listener
     * interface this class implements.
     */
    @Nullable
    private final View.OnClickListener mAddImageClickListener;

    public ContributionCommentAddImageButtonViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContributionCommentAddImageButtonViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which setViewModel fills with the view model at index
        // 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            );
        this.ivAddPicture.setTag(null);
        setRootTag(root);
        // listeners
        mAddImageClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 62 is the only one handled. Any other id returns false, and a value of another type
        // fails the cast.
        if (62 == variableId) {
            setViewModel((ContributionCommentAddImageButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContributionCommentAddImageButtonViewModel ViewModel) {
        // Puts the new model in slot 0 and drops the old registration, so later notices arrive in
        // onFieldChange with localFieldId 0.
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
                // Slot 0 is the only observed slot; any other id is reported as unhandled.
                return onChangeViewModel((ContributionCommentAddImageButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ContributionCommentAddImageButtonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty and returns true. Other field ids change
            // nothing and return false.
            case 0: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh reattaches the listener. View-model changes set 0x1 alone, so this
        // branch skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAddPicture.setOnClickListener(mAddImageClickListener);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ContributionCommentAddImageButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is silently ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.addImage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
