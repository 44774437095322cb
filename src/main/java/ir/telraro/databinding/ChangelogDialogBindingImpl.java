/*
 * Implements the changelog dialog binding: it maps the inflated layout into a six-slot array,
 * hands the views to the base class, and creates two click listeners whose source ids 1 and 2
 * route back into _internalCallbackOnClick. Bit 0x1 of mDirtyFlags tracks the view model and bit
 * 0x2 a full invalidation. executeBindings attaches both listeners only when 0x2 is set, so a new
 * view model triggers a pass that changes no view. Either the close button or the done text calls
 * the view model's close method, read at click time.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChangelogDialogBindingImpl extends ChangelogDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views with ids but no bindings; slots 0 to 2 come from tagged views.
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 3);
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 4);
        sViewsWithIds.put(ir.telraro.R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;

    public ChangelogDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangelogDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (ir.telraro.android.view.CustomTextView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the layout tags mapBindings matched these views by, now that they are held in
        // fields.
        this.btnClose.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        doneClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Forces the first pass, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on.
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
        // Id 62 matches the id setViewModel announces; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel ViewModel) {
        // Registers the view model in slot 0 so its changes reach onChangeViewModel, replacing or
        // dropping the previous registration.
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
                return onChangeViewModel((ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel ViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty.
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
        // Copies and zeroes the flags under the lock so a change made mid-pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A view model change (0x1) skips this block; the listeners need no rebinding because the
        // callback reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(closeClickListener);
            this.tvDone.setOnClickListener(doneClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids match the ids given when the listeners were created: 1 for btnClose and 2 for
        // tvDone.
        switch(sourceId) {
            case 1: {
                // ViewModel
                ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // The done text runs the same close call as the close button.
            case 2: {
                // ViewModel
                ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel viewModel1 = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
