/*
 * Binds one keyword chip: a KeywordsSuggestionItemViewModel provides the background resource, text
 * colour, selected state and a keyword whose label is shown, and root clicks go back to that
 * model. setViewModel registers the model as the single observed object in slot 0, so its property
 * changes arrive through onFieldChange and onChangeViewModel, each raising a specific bit.
 * executeBindings takes and clears the flags, then re-reads only the properties whose own bit, the
 * model bit or the full-invalidate bit is set, and writes only the matching views.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeywordsSuggestionItemBindingImpl extends KeywordsSuggestionItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus labelView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView unselectedIconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView selectedIconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public KeywordsSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeywordsSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.labelView.setTag(null);
        this.unselectedIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.unselectedIconView.setTag(null);
        this.selectedIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.selectedIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x10, so a full invalidation refreshes
                // every view and also reattaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel ViewModel) {
        // Moves observation to the new model, so later property changes of the old model no longer
        // mark this binding dirty.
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
                return onChangeViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel ViewModel, int fieldId) {
        // Field id 0 marks the model bit 0x1, which every mask below includes, so all views
        // refresh. Ids 163, 59 and 148 mark only background, text colour and selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids return false, reporting that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel viewModel = mViewModel;
        int viewModelTextColor = 0;
        int viewModelBackground = 0;
        boolean viewModelSelected = false;
        int unselectedIconVisibility = 0;
        int selectedIconVisibility = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem keyword = null;
        java.lang.String keywordLabel = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Each mask is the property's own bit plus 0x1 and 0x10. Example: text colour id 59
            // sets 0x4; 0x4 & 0x15 is non-zero, but 0x4 & 0x13, 0x19 and 0x11 are all zero, so
            // only labelView's colour is re-read and set.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // A null model or selected false leaves the unselected icon VISIBLE and the
                // selected icon GONE; true swaps the two.
                if(viewModelSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                unselectedIconVisibility = viewModelSelected ? View.GONE : View.VISIBLE;
                selectedIconVisibility = viewModelSelected ? View.VISIBLE : View.GONE;
            }

            // The label has no bit of its own, so a new keyword inside the same model appears only
            // after setViewModel, a field-id-0 change or invalidateAll.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    keyword = viewModel.getKeyword();
                }
                if (keyword != null) {
                    // read viewModel.keyword.label
                    keywordLabel = keyword.getLabel();
                }
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // With a null model this passes resource 0, which clears the background.
            this.rootLayout.setBackgroundResource(viewModelBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener keeps working after the model is replaced, because the click handler
            // reads mViewModel at click time.
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.labelView.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, keywordLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.unselectedIconView.setVisibility(unselectedIconVisibility);
            this.selectedIconView.setVisibility(selectedIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Does nothing when the model is null. sourceId is not checked, so any callback routed
        // here calls itemClicked.
        ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.itemClicked();
        }
    }
    /* dirty flags:
        0x1L: viewModel
        0x2L: viewModel.background
        0x4L: viewModel.textColor
        0x8L: viewModel.selected
        0x10L: invalidate all
       higher bits record the branches taken on viewModel.selected */
    private  long mDirtyFlags = -1L;
}
