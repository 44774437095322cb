/*
 * Declares the abstract binding for the highlight-editor layout. It holds the four views with ids
 * as public fields, keeps the highlight and view model variables, and offers static inflate and
 * bind methods that all resolve to the story_highlight_editor_fragment layout. The setters are
 * abstract, so the subclass decides how a new value marks views dirty and triggers a rebind.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoryHighlightEditorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus btnHighlightEditorSave;
    @NonNull
    public final ir.telraro.android.view.CustomEditText edtHighlightEditorName;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgHighlightEditor;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvHighlightEditorTitle;
    /**
     * Only the setters change these; the getters return whatever was last set, or null before
     * that.
     */
    @Bindable
    protected ir.telraro.dunro.ui.story.StoryPageUiModel mHighlight;
    @Bindable
    protected ir.telraro.dunro.ui.story.viewmodel.StoryViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register, one per
     * updateRegistration slot.
     */
    protected StoryHighlightEditorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ir.telraro.dunro.widget.TextViewPlus btnHighlightEditorSave,
        ir.telraro.android.view.CustomEditText edtHighlightEditorName,
        com.makeramen.roundedimageview.RoundedImageView imgHighlightEditor,
        ir.telraro.dunro.widget.TextViewPlus tvHighlightEditorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHighlightEditorSave = btnHighlightEditorSave;
        this.edtHighlightEditorName = edtHighlightEditorName;
        this.imgHighlightEditor = imgHighlightEditor;
        this.tvHighlightEditorTitle = tvHighlightEditorTitle;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
   public static StoryHighlightEditorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
   public static StoryHighlightEditorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StoryHighlightEditorFragmentBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.story_highlight_editor_fragment, root, attachToRoot, component);
    }
    /**
     * With no parent, the root view is inflated without parent layout parameters.
     */
    @NonNull
   public static StoryHighlightEditorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
   public static StoryHighlightEditorFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (StoryHighlightEditorFragmentBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.story_highlight_editor_fragment, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static StoryHighlightEditorFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryHighlightEditorFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from story_highlight_editor_fragment, since that layout
        // id selects the binding class.
        return (StoryHighlightEditorFragmentBinding)bind(component, view, ir.telraro.R.layout.story_highlight_editor_fragment);
    }
    @Nullable
    public ir.telraro.dunro.ui.story.StoryPageUiModel getHighlight() {
        return mHighlight;
    }
    public abstract void setHighlight(@Nullable ir.telraro.dunro.ui.story.StoryPageUiModel highlight);
    @Nullable
    public ir.telraro.dunro.ui.story.viewmodel.StoryViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel);
}
