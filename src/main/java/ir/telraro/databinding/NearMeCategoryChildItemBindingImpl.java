/*
 * Shows the title of the guild held by a NearMeCategoryChildItemViewModel in a TextViewPlus inside
 * a RelativeLayout row. setViewModel and change notifications from the view model set bit 0x1 in
 * mDirtyFlags, invalidateAll sets bit 0x2, and each of these paths requests a rebind.
 * executeBindings then reads and clears the flags and pushes the title to the view. The
 * constructor ends with invalidateAll, so a first pass is scheduled before any view model is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NearMeCategoryChildItemBindingImpl extends NearMeCategoryChildItemBinding  {

    /**
     * No included layouts and no id-only views are declared, so mapBindings finds both views by
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleView;

    public NearMeCategoryChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: slot 0 receives the root RelativeLayout and slot 1 the title
        // view, as the constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NearMeCategoryChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is enough, because every test in executeBindings
                // uses mask 0x3, so either bit triggers a full title refresh.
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
        // 62 is the only variable id this binding accepts; any other id leaves it unchanged and
        // returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel ViewModel) {
        // updateRegistration moves the slot-0 observer from the previous view model to this one,
        // so later notifications arrive in onFieldChange with localFieldId 0.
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
                return markViewModelDirty((ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markViewModelDirty(ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel object, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the binding dirty; a notification
        // for any single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being updated sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGuildTitle = null;
        ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel viewModel = mViewModel;
        ir.telraro.dunro.dataaccess.model.StandardGuildModel viewModelGuild = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.guild
                    viewModelGuild = viewModel.getGuild();
                }


                // With no view model or no guild the title stays null, and null is what setText
                // receives.
                if (viewModelGuild != null) {
                    // read viewModel.guild.title
                    viewModelGuildTitle = viewModelGuild.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGuildTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
