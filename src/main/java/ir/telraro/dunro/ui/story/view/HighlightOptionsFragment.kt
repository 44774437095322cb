/*
 * Shows the highlight options layout in a bottom dialog inherited from BaseHighlightDialog and
 * uses the base enter, exit and back handling unchanged. newInstance puts the highlight and the
 * enter animation into the arguments. onCreateView inflates the data-binding layout and keeps the
 * binding, and onViewCreated then binds the caller-set viewModel and the highlight read back from
 * the arguments.
 */
package ir.telraro.dunro.ui.story.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel

/**
 * Shows the options of a highlight.
 */
class HighlightOptionsFragment : BaseHighlightDialog() {
    /**
     * Set in onCreateView and read in onViewCreated; the fragment lifecycle runs these in that
     * order.
     */
    private var binding: ViewDataBinding? = null
    /**
     * Not saved in the arguments, so assign it before the view is created or the layout gets a
     * null viewModel.
     */
    var viewModel: StoryViewModel? = null

    companion object {
        fun newInstance(
            highlight: StoryPageUiModel,
            @AnimRes enterAnimResId: Int = DEFAULT_ENTER_ANIMATION_RES_ID
        ): HighlightOptionsFragment {
            return HighlightOptionsFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ENTER_ANIMATION_RES_ID, enterAnimResId)
                    putParcelable(KEY_HIGHLIGHT, highlight)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.story_highlight_options_fragment,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding variable ids of the view model and the highlight
        binding?.let {
            it.setVariable(BR.viewModel, viewModel)
            // The highlight is read back as a plain Parcelable, so the layout variable receives
            // whatever newInstance stored under KEY_HIGHLIGHT.
            it.setVariable(BR.highlight, arguments?.getParcelable<Parcelable>(KEY_HIGHLIGHT))
            it.executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
