/*
 * Binds a business view model to a layout of two linear layouts and two text views. It copies the
 * model's keyword views into the inner layout and shows a last-updated line built from the model's
 * data. Clicks on the last text view go to the model's edit-suggestion call. Setters and observed
 * model changes set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the object lock and updates only the views those bits cover. Bit 0x1
 * marks a new or changed model, and 0x2 marks a full invalidation.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

import java.util.List;

public class BusinessMoreActivityKeywordBindingImpl extends BusinessMoreActivityKeywordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the four views
        // read below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextViewPlus mboundView2;
    @NonNull
    private final TextViewPlus mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BusinessMoreActivityKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views, indexed 0 to 3 as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which setViewModel uses to observe the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find its view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Field initializers run after super but before this body, so this replaces the all-ones
        // start value of mDirtyFlags with 0x2. It also schedules the first full bind, which
        // attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending 0x1 bit is dropped because the 0x3 mask in
                // executeBindings already covers 0x2.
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
        // Accepts only id 62, the same id setViewModel notifies; any other id returns false, so a
        // caller can tell that the variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((BusinessMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMoreViewModel ViewModel) {
        // Registers the new model in slot 0 before storing it, so its later property changes
        // arrive through onFieldChange.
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
                // Slot 0 is the model registered by setViewModel; a true result means a rebind is
                // needed.
                return onViewModelChanged((BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BusinessMoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the model dirty; changes reported under any other id return
            // false and cause no rebind.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views only inside the 0x3 block, so they are never written when
        // neither bit is set.
        int lastUpdatedVisibility = 0;
        List<View> viewModelKeywordViews = null;
        java.lang.String lastUpdatedText = null;
        BusinessMoreViewModel viewModel = mViewModel;

        // A null model leaves both the keyword views and the date null, which later hides the date
        // line.
        if ((dirtyFlags & 0x3L) != 0) {
                StandardBusinessModel viewModelData = null;
                if (viewModel != null) {
                    viewModelKeywordViews = viewModel.getKeywordViews();
                    viewModelData = viewModel.getData();
                }

                java.lang.String viewModelDataLastUpdatedDate = null;
                if (viewModelData != null) {
                    viewModelDataLastUpdatedDate = viewModelData.getLastUpdatedDate();
                }

                // Null and empty dates both give length 0. Example: a 10-character date gives
                // length 10, hasLastUpdatedDate true, and visibility stays 0 (VISIBLE); a null
                // date gives 0, false and visibility 8.
                int lastUpdatedDateLength = viewModelDataLastUpdatedDate != null ? viewModelDataLastUpdatedDate.length() : 0;
                // The text is built before the emptiness check, so it is set on the view even when
                // the date is absent; the visibility step then hides that view.
                lastUpdatedText = "\u0622\u062e\u0631\u06cc\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a: "
                        + viewModelDataLastUpdatedDate;
                boolean hasLastUpdatedDate = lastUpdatedDateLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLastUpdatedDate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // hide the date line (GONE) when there is no date
                if (!hasLastUpdatedDate) {
                        lastUpdatedVisibility = 8;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Replaces the inner layout's children with the model's keyword views; this also runs
            // with a null list when the model is null.
            DataBindingUtilKt.replaceChildren(this.mboundView1, viewModelKeywordViews, null);
            TextViewBindingAdapter.setText(this.mboundView2, lastUpdatedText);
            this.mboundView2.setVisibility(lastUpdatedVisibility);
        }
        // The listener depends on no data, so it is attached only on full invalidation (bit 0x2),
        // not when just the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1, created with id 1, is the only callback. The
     * model is read at click time, so a click always acts on the model set most recently.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before any model is set, or after it has been set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.editSuggest(ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionMode.KEYWORDS);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
