/*
 * Shows a dialog for creating a story highlight, with its layout bound by data binding to a view
 * model and to the story carried in the arguments. newInstance stores the story under "story", and
 * onViewCreated reads it back under the same key. The view model travels only through the public
 * field, so it must be set before the view is created or the layout receives null.
 */
package ir.telraro.dunro.ui.story.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel

class StoryHighlightCreatorFragment : BaseHighlightDialog() {

    var viewModel: StoryViewModel? = null

    private var binding: ViewDataBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also {
                // Asks for the soft keyboard to be shown when the dialog window gets focus.
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.story_highlight_creator_fragment,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.story, arguments?.getParcelable<StoryUiModel>("story"))
            // Applies the new variables now rather than on the next frame, so the first draw
            // already shows the story.
            executePendingBindings()
        }
    }

    companion object {

        fun newInstance(
            story: StoryUiModel,
            @AnimRes enterAnimResId: Int = DEFAULT_ENTER_ANIMATION_RES_ID
        ): StoryHighlightCreatorFragment =
            StoryHighlightCreatorFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ENTER_ANIMATION_RES_ID, enterAnimResId)
                    putParcelable("story", story)
                }
            }
    }
}
