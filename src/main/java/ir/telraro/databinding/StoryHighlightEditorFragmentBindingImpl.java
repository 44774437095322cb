/*
 * Binds the highlight-editor layout to a StoryPageUiModel highlight and a StoryViewModel, tracking
 * six dirty bits so that each change refreshes only the views that depend on it. The highlight's
 * observable cover URL and title feed the image and the name field's hint. The view model's
 * savingEditedHighlight flag toggles the save button, the name field and a progress overlay. Each
 * pass that reads an observable registers it again, so replacing the highlight or the view model
 * moves the observation to the new objects, and two click listeners route through one handler to
 * save or close.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.generated.callback.OnClickListener;

public class StoryHighlightEditorFragmentBindingImpl extends StoryHighlightEditorFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view has an id but no bound expression; 6 is its slot in the 7-slot bindings
        // array.
        sViewsWithIds.put(ir.telraro.R.id.tv_highlight_editor_title, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit map: 0x1 means the cover URL changed, 0x2 the title changed, 0x4 the saving flag
     * changed, 0x8 the view model was set or notified, 0x10 the highlight was set, and 0x20
     * requests a full pass that includes listener wiring.
     */
    private long mDirtyFlags = -1L;

    public StoryHighlightEditorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoryHighlightEditorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 for the cover URL, 1 for the title, 2 for the saving flag and 3
        // for the view model, matching onFieldChange.
        super(bindingComponent, root, 4
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.android.view.CustomEditText) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        this.btnHighlightEditorSave.setTag(null);
        this.edtHighlightEditorName.setTag(null);
        this.imgHighlightEditor.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings uses (0x33, 0x31, 0x32, 0x2c), so this
                // single bit forces a complete pass.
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
        // The ids match the ones the setters pass to notifyPropertyChanged; unknown ids return
        // false.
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
            // 0x10 is in both 0x31 and 0x32, so a new highlight reloads the cover and the hint and
            // re-registers both observables, but leaves the saving-state views alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel) {
        // Watches the view model as slot 3; passing null clears the earlier registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHighlightCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHighlightTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSavingEditedHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHighlightCoverUrl(androidx.databinding.ObservableField<java.lang.String> HighlightCoverUrl, int fieldId) {
        // All four handlers follow the same pattern: only fieldId 0 sets a bit, and each handler
        // sets its own bit (0x1, 0x2, 0x4 or 0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlightTitle(androidx.databinding.ObservableField<java.lang.String> HighlightTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavingEditedHighlight(androidx.databinding.ObservableBoolean ViewModelSavingEditedHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; a change during the pass sets new bits and
        // leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.story.StoryPageUiModel highlight = mHighlight;
        androidx.databinding.ObservableField<java.lang.String> highlightTitle = null;
        java.lang.String highlightTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> highlightCoverUrl = null;
        java.lang.String highlightCoverUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelSavingEditedHighlight = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;

        // The outer 0x33 gate admits the highlight bit, the full-pass bit and either observable
        // bit, and the inner masks then split cover from title. For example, a title change sets
        // 0x2, so 0x2 & 0x32 is nonzero and the title is re-read, while 0x2 & 0x31 is zero and the
        // cover is neither re-read nor reloaded.
        if ((dirtyFlags & 0x33L) != 0) {

            if((dirtyFlags & 0x31L) != 0) {

                    if (highlight != null) {
                        // read highlight.coverUrl
                        highlightCoverUrl = highlight.getCoverUrl();
                    }
                    // Re-registers slot 0 on the current highlight's cover observable, or on null
                    // when there is no highlight.
                    updateRegistration(0, highlightCoverUrl);

                    if (highlightCoverUrl != null) {
                        // read highlight.coverUrl.get()
                        highlightCoverUrlGet = highlightCoverUrl.get();
                    }
            }
            if((dirtyFlags & 0x32L) != 0) {

                    if (highlight != null) {
                        // read highlight.title
                        highlightTitle = highlight.getTitle();
                    }
                    // Does the same for slot 1 with the title observable.
                    updateRegistration(1, highlightTitle);

                    if (highlightTitle != null) {
                        // read highlight.title.get()
                        highlightTitleGet = highlightTitle.get();
                    }
            }
        }
        // 0x2c combines the saving flag 0x4, the view model 0x8 and the full pass 0x20.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.savingEditedHighlight
                    viewModelSavingEditedHighlight = viewModel.getSavingEditedHighlight();
                }
                // Keeps slot 2 observing the flag of the current view model.
                updateRegistration(2, viewModelSavingEditedHighlight);


                // Without an observable the flag stays false: the save button is visible, the name
                // field enabled and the overlay hidden.
                if (viewModelSavingEditedHighlight != null) {
                    // read viewModel.savingEditedHighlight.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight = viewModelSavingEditedHighlight.get();
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.savingEditedHighlight.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight);

                // the save button hides and the progress overlay shows while the edit is being saved
                androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are wired only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnHighlightEditorSave.setOnClickListener(mCallback5);
            DataBindingUtilKt.availabilityDependsOn(this.btnHighlightEditorSave, this.edtHighlightEditorName);
            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.btnHighlightEditorSave.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
            // The name field is disabled exactly while the save button is hidden.
            this.edtHighlightEditorName.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlight);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingEditedHighlightAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title goes into the hint, not the text, so the binding never overwrites what the
            // user typed in the field.
            this.edtHighlightEditorName.setHint(highlightTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // loadUrl runs even when the URL is null, for example when no highlight is set.
            DataBindingUtilKt.loadUrl(this.imgHighlightEditor, highlightCoverUrlGet, false, null);
        }
    }

    /**
     * Both model fields are read once at click time, so a click uses the latest setter values even
     * before the next rebind; a null view model makes every click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        // highlight
        ir.telraro.dunro.ui.story.StoryPageUiModel highlight = mHighlight;



        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                if (viewModelJavaLangObjectNull) {




                    // The highlight may be null here and is passed as is, together with the name
                    // EditText itself.
                    viewModel.saveEditedHighlight(highlight, this.edtHighlightEditorName);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                if (viewModelJavaLangObjectNull) {




                    // Closing does not use the highlight.
                    viewModel.closeStoryEditorDialog();
                }
                break;
            }
        }
    }
}
