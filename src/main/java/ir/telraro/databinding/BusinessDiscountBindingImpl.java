/*
 * Binds the discount panel to a BusinessViewModel and to an ObservableBoolean it exposes for the
 * sending state. Two local fields are observed: field 0 is that ObservableBoolean, re-registered
 * on every executeBindings pass, and field 1 is the view model itself, registered in setViewModel.
 * Their changes set bits 0x1 and 0x2 in mDirtyFlags, 0x4 marks a full invalidation, and
 * executeBindings reads and clears the bits to update the code button, the progress bar and the
 * description text. A click on code calls sendDiscount on the view model with the tell field.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.R;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardDiscountModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessDiscountBindingImpl extends BusinessDiscountBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tell is found by id in slot 4 of the five-slot bindings array; no expression updates it,
        // so its tag is left in place below.
        sViewsWithIds.put(R.id.tell, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final MaterialProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener codeClickListener;

    public BusinessDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the sending-discount ObservableBoolean and slot 1 for the
        // view model.
        super(bindingComponent, root, 2
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.android.view.CustomEditText) bindings[4]
            );
        this.code.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        codeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside every mask used in executeBindings, so assigning it replaces earlier
            // bits, including the all-ones initial value, without losing work.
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
        // 62: viewModel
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
        // The view model occupies local field 1; field 0 is kept for the observable it exposes,
        // which executeBindings registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendingDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any notification on the observable sets 0x1, which refreshes only the code button color, its
     * enabled state and the progress bar, not the description.
     */
    private boolean onChangeViewModelSendingDiscount(androidx.databinding.ObservableBoolean ViewModelSendingDiscount, int fieldId) {
        // 0: the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the view model dirty; notifications for
     * single properties return false and cause no rebind.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        // 0: the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        BusinessViewModel viewModel = mViewModel;
        ObservableBoolean viewModelLoadingSendingDiscount = null;
        String viewModelDataDiscountText = null;
        int progressBarVisibility = 0;
        boolean codeEnabled;
        int codeTextColor;

        if ((dirtyFlags & 0x7L) != 0) {
            // The discount text is read only when the view model was replaced or everything is
            // invalidated, going through getData and then getDiscount; a null at any step leaves
            // the text null.
            if ((dirtyFlags & 0x6L) != 0) {
                StandardBusinessModel viewModelData;
                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                } else {
                    viewModelData = null;
                }
                StandardDiscountModel viewModelDataDiscount;
                if (viewModelData != null) {
                    viewModelDataDiscount = viewModelData.getDiscount();
                } else {
                    viewModelDataDiscount = null;
                }
                if (viewModelDataDiscount != null) {
                    viewModelDataDiscountText = viewModelDataDiscount.getText();
                }
            }
            if (viewModel != null) {
                viewModelLoadingSendingDiscount = viewModel.getLoadingSendingDiscount();
            }

            // Re-registering on each pass moves the listener to whatever observable the current
            // view model returns, and a null clears the registration, so the button follows the
            // right flag after the view model is swapped.
            updateRegistration(0, viewModelLoadingSendingDiscount);

            // A missing observable counts as not sending.
            boolean loadingSendingDiscount;
            if (viewModelLoadingSendingDiscount != null) {
                loadingSendingDiscount = viewModelLoadingSendingDiscount.get();
            } else {
                loadingSendingDiscount = false;
            }
            if (loadingSendingDiscount) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }

            // the progress bar shows and the code button is disabled while the discount is being sent
            if (!loadingSendingDiscount) {
                progressBarVisibility = View.GONE;
            }
            codeEnabled = !loadingSendingDiscount;
            // Example: while sending, code is disabled with primary_pink text and the progress bar
            // keeps its initial 0, View.VISIBLE; otherwise code is enabled with white text and the
            // bar is GONE.
            codeTextColor = getColorFromResource(this.code, loadingSendingDiscount ? R.color.primary_pink : R.color.white);
        } else {
            codeTextColor = 0;
            codeEnabled = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.code.setTextColor(codeTextColor);
            this.code.setEnabled(codeEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation.
            this.code.setOnClickListener(codeClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null text, from a missing view model, data or discount, clears the description.
            TextViewBindingAdapter.setText(this.description, viewModelDataDiscountText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;

        // The view model receives the tell edit text view itself, not a copy of its text; a click
        // before any view model is set does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.sendDiscount(tell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
