/*
 * Shows the highlight editor layout in a bottom dialog inherited from BaseHighlightDialog and asks
 * for the soft keyboard when its window gains focus. newInstance stores the highlight and the
 * enter animation in the arguments. onCreateView inflates the data-binding layout and keeps the
 * binding. onViewCreated then binds the caller-assigned viewModel and the stored highlight into
 * it.
 */
package ir.telraro.dunro.ui.story.view

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel

/**
 * Dialog for editing a highlight.
 */
class HighlightEditorFragment : BaseHighlightDialog() {

    private var binding: ViewDataBinding? = null
    /**
     * A plain field that is not in the arguments, so the caller must assign it before the view is
     * created; otherwise the layout is bound with null.
     */
    var viewModel: StoryViewModel? = null

    companion object {
        /**
         * enterAnimResId defaults to the slide-up animation, and the base class reads it back in
         * onStart.
         */
        fun newInstance(
            highlight: StoryPageUiModel,
            @AnimRes enterAnimResId: Int = DEFAULT_ENTER_ANIMATION_RES_ID
        ): HighlightEditorFragment {
            return HighlightEditorFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ENTER_ANIMATION_RES_ID, enterAnimResId)
                    putParcelable(KEY_HIGHLIGHT, highlight)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // SOFT_INPUT_STATE_VISIBLE makes the system show the keyboard when this window gets
            // focus.
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.story_highlight_editor_fragment, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable ids of the view model and the highlight
        binding?.let {
            it.setVariable(BR.viewModel, viewModel)
            it.setVariable(BR.highlight, arguments?.getParcelable<Parcelable>(KEY_HIGHLIGHT))
            // Applies both variables at once instead of on the next frame, so the layout is filled
            // before the enter animation from onStart runs.
            it.executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
