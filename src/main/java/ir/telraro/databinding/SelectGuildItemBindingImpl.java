/*
 * Binds one guild list row. It reads title, child views, text color, background, selection, parent
 * and expanded state from a GuildsListItemViewModel and shows them as a title, two mark icons, a
 * rotating expand arrow and a container of nested child views. Clicks on vgMain go to the model's
 * itemClicked(). setViewModel and the observed model's property changes set bits in mDirtyFlags;
 * executeBindings takes and clears them and updates only views whose masks match. Bit 0x40 from
 * invalidateAll is in every mask, so a full invalidation refreshes all views and attaches the
 * click listener.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class SelectGuildItemBindingImpl extends SelectGuildItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Here the field numbers match the array indexes: bindings[1] is vgMain, which goes to the
     * base class, and mboundView2 to mboundView6 are bindings[2] to bindings[6].
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    /**
     * mboundView3 shows when an item is unselected, mboundView4 when it is selected, and
     * mboundView5 is the expand arrow.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SelectGuildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 tagged views are collected, with the root RelativeLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectGuildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 holds the model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.vgMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough, because every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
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
        // 62 is the only variable id accepted; other ids return false and change nothing.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel ViewModel) {
        // Registers the model in slot 0, replacing any earlier registration, so its property
        // callbacks arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // The rebind is deferred, so several setter calls collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed and is handled like a new model. Each
        // known property id sets its own bit; unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            // background
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // textColor
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 148) {
            // selected
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // parent
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // expanded
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes that arrive during the
            // update; they trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        int viewModelBackground = 0;
        boolean viewModelSelected = false;
        boolean viewModelSelectedNot = false;
        int viewModelExpandedRotation = 0;
        ArrayList<View> viewModelChildesView = null;
        java.lang.String viewModelCategoryTitle = null;
        boolean viewModelParent = false;
        boolean viewModelParentNot = false;
        int viewModelParentVisibility = 0;
        int unselectedIconVisibility = 0;
        int selectedIconVisibility = 0;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel viewModel = mViewModel;

        // Each sub-mask pairs a value with its inputs plus 0x1 and 0x40. For example, 0x59 = 0x40
        // | 0x10 | 0x8 | 0x1, because mark visibility depends on both selected and parent.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                    // A null model gives 0 for both the text color and the background resource.
                    viewModelTextColor = ((viewModel) != null) ? viewModel.getTextColor() : 0;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    viewModelBackground = ((viewModel) != null) ? viewModel.getBackground() : 0;
            }
            if ((dirtyFlags & 0x59L) != 0) {
                viewModelSelected = ((viewModel) != null) ? viewModel.getSelected() : false;
                if(viewModelSelected) {
                        // Bits above 0x40 live only in this local copy and record which branch
                        // each condition took.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                viewModelSelectedNot = !viewModelSelected;
                if(viewModelSelectedNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                boolean viewModelExpanded = ((viewModel) != null) ? viewModel.getExpanded() : false;
                if(viewModelExpanded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // the arrow is turned upside down while expanded
                viewModelExpandedRotation = viewModelExpanded ? 180 : 0;
            }
            // 0x41 holds only the whole-model bits. Title and child views are reread when the
            // model is replaced, when it signals field 0, or on invalidateAll, but not on a single
            // property notification.
            if ((dirtyFlags & 0x41L) != 0) {
                ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel viewModelCategory = null;
                if ((viewModel) != null) {
                    viewModelChildesView = viewModel.getChildesView();
                    viewModelCategory = viewModel.getCategory();
                }
                viewModelCategoryTitle = ((viewModelCategory) != null) ? viewModelCategory.getTitle() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                viewModelParent = ((viewModel) != null) ? viewModel.getParent() : false;
                if(viewModelParent) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // The arrow is visible only for parent rows.
                viewModelParentVisibility = viewModelParent ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x4000 marks selected true and 0x100 selected false, so this runs whenever the selection
        // block ran. It reads parent even if the parent block above was skipped, because the marks
        // need it.
        if ((dirtyFlags & 0x4100L) != 0) {
            if ((viewModel) != null) {
                viewModelParent = viewModel.getParent();
            }
            if((dirtyFlags & 0x51L) != 0) {
                // Same result as the parent block above, with the test written the other way
                // round.
                if(!viewModelParent) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            viewModelParentNot = !viewModelParent;
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // the check marks are only shown on items that are not parents
            boolean unselectedChild = viewModelSelectedNot ? viewModelParentNot : false;
            boolean selectedChild = viewModelSelected ? viewModelParentNot : false;
            if(unselectedChild) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if(selectedChild) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            unselectedIconVisibility = unselectedChild ? android.view.View.VISIBLE : android.view.View.GONE;
            selectedIconVisibility = selectedChild ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView2.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCategoryTitle);
            // replaceChildren gets the model's child view list for mboundView6; with a null model
            // that list is null.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.mboundView6, viewModelChildesView, null);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            this.mboundView3.setVisibility(unselectedIconVisibility);
            this.mboundView4.setVisibility(selectedIconVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // setRotation needs API level 11, so older builds skip the rotation but still get the
            // arrow's visibility below.
            if (getBuildSdkInt() >= 11) {
                this.mboundView5.setRotation(viewModelExpandedRotation);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView5.setVisibility(viewModelParentVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // With a null model the resource is 0, and setBackgroundResource treats 0 as removing
            // the background.
            this.vgMain.setBackgroundResource(viewModelBackground);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidation.
            this.vgMain.setOnClickListener(mCallback1);
        }
    }

    /**
     * Called for a click on vgMain. sourceId is not checked, since only one callback exists. A
     * null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.itemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.textColor
        flag 3 (0x8L): viewModel.selected
        flag 4 (0x10L): viewModel.parent
        flag 5 (0x20L): viewModel.expanded
        flag 6 (0x40L): null
    flag mapping end*/
}
