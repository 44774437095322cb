/*
 * Drives a highlight options panel with a remove button, an edit button and a remove container. A
 * StoryViewModel's observable removingHighlight flag decides whether the container shows and how
 * faded the two buttons are, and the buttons pass taps to the view model along with the current
 * highlight. The view model is registered in observable slot 1 and its removingHighlight field in
 * slot 0. A change to either only sets bits in mDirtyFlags, and executeBindings applies them later
 * in one pass.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoryHighlightOptionsFragmentBindingImpl extends StoryHighlightOptionsFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; all four bound views are found by their layout tags at
        // indices 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus removeButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus editButton;
    @NonNull
    private final android.widget.FrameLayout removeContainer;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StoryHighlightOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoryHighlightOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for removingHighlight and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.removeButton.setTag(null);
        this.editButton = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.editButton.setTag(null);
        this.removeContainer = (android.widget.FrameLayout) bindings[3];
        this.removeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // This must follow the callback creation so the first pass has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xb mask and the listener check, so this bit alone forces
                // every view update.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false. Ids 175 and 62 match the ids the two setters notify with.
        if (175 == variableId) {
            setHighlight((ir.telraro.dunro.ui.story.StoryPageUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlight(@Nullable ir.telraro.dunro.ui.story.StoryPageUiModel Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings checks, so a new highlight changes no
            // view; the click handlers read mHighlight at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel) {
        // Registering before storing moves slot 1 to the new view model, so the old one stops
        // triggering rebinds.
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
                return onChangeViewModelRemovingHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemovingHighlight(androidx.databinding.ObservableBoolean ViewModelRemovingHighlight, int fieldId) {
        // ObservableBoolean.set reports fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel, int fieldId) {
        // Only a notification with fieldId 0 on the view model triggers a rebind. A notification
        // for a single property id returns false and leaves the views as they are.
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
            // Taking and clearing the flags under the lock lets a change that comes during this
            // pass set new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        int viewModelRemovingHighlightGetViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        float viewModelRemovingHighlightIsTrue0_4F1_0F = 0;
        androidx.databinding.ObservableBoolean viewModelRemovingHighlight = null;
        boolean viewModelRemovingHighlightIsTrue = false;

        // 0xb combines the removingHighlight bit, the view model bit and the starting 0x8 bit, so
        // a new highlight alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.removingHighlight
                        viewModelRemovingHighlight = viewModel.getRemovingHighlight();
                    }
                // Slot 0 is registered again on each pass so it follows the current view model.
                // With a null view model the slot is cleared.
                updateRegistration(0, viewModelRemovingHighlight);


                // With no view model or no field, the flag stays false, which gives GONE and full
                // opacity.
                if (viewModelRemovingHighlight != null) {
                    // read viewModel.removingHighlight.get()
                    viewModelRemovingHighlightIsTrue = viewModelRemovingHighlight.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelRemovingHighlightIsTrue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.removingHighlight.get() ? View.VISIBLE : View.GONE
                    viewModelRemovingHighlightGetViewVISIBLEViewGONE = ((viewModelRemovingHighlightIsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.removingHighlight.get() ? 0.4f : 1.0f
                    viewModelRemovingHighlightIsTrue0_4F1_0F = ((viewModelRemovingHighlightIsTrue) ? (0.4f) : (1.0f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on passes that carry 0x8, which are the first pass and
            // any pass after invalidateAll.
            this.removeButton.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
        }
        // Example: removingHighlight.set(true) sets 0x1, which hits 0xb. The container becomes
        // VISIBLE and both buttons are drawn at alpha 0.4; set(false) gives GONE and 1.0.
        if ((dirtyFlags & 0xbL) != 0) {

                // View.setAlpha exists only from API 11. On older builds the buttons keep their
                // alpha and only the container visibility changes.
                if(getBuildSdkInt() >= 11) {
                    this.removeButton.setAlpha(viewModelRemovingHighlightIsTrue0_4F1_0F);
                    this.editButton.setAlpha(viewModelRemovingHighlightIsTrue0_4F1_0F);
                }
            this.removeContainer.setVisibility(viewModelRemovingHighlightGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the remove button and source 2 the edit button, matching the ids given when
        // mCallback1 and mCallback2 were built. Both cases copy the fields into locals at tap time
        // and do nothing when there is no view model. A null highlight is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // highlight
                ir.telraro.dunro.ui.story.StoryPageUiModel highlight = mHighlight;
                // viewModel
                ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.removeHighlight(highlight);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // highlight
                ir.telraro.dunro.ui.story.StoryPageUiModel highlight = mHighlight;
                // viewModel
                ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showHighlightEditorDialog(highlight);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.removingHighlight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): highlight
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.removingHighlight.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.removingHighlight.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.removingHighlight.get() ? 0.4f : 1.0f
        flag 7 (0x80L): viewModel.removingHighlight.get() ? 0.4f : 1.0f
    flag mapping end*/
}
