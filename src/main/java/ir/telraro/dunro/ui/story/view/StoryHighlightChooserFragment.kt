/*
 * Shows a dialog for choosing story highlights. It inflates a data-bound layout, sets up a
 * horizontal, reversed list with 8dp spacing and a StoryAdapter, and binds both the viewModel
 * property and the story passed in the arguments. Callers create it with newInstance and must set
 * viewModel before the view is created, because the value is read only once in onViewCreated.
 */
package ir.telraro.dunro.ui.story.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnimRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.SpaceItemDecoration

class StoryHighlightChooserFragment : BaseHighlightDialog() {

    /**
     * Null until onCreateView runs. It is kept so onViewCreated can set the binding variables.
     */
    private var binding: ViewDataBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is stored twice, once inside apply and again by the assignment
        // itself. Either way the non-null root is returned.
        binding = DataBindingUtil.inflate<ViewDataBinding?>(
            inflater,
            R.layout.story_highlight_chooser_fragment,
            container,
            false
        ).apply {
            binding = this
        }
        return binding!!.root
    }

    var viewModel: StoryViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up only while an activity is attached, because the adapter and the pixel
        // conversion both need it.
        activity?.let { activity ->
            requireView().findViewById<RecyclerView>(R.id.rv_story_highlight_chooser_highlights)
                .apply {
                    // reverseLayout is true, so items are laid out starting from the far end of
                    // the horizontal list.
                    layoutManager = LinearLayoutManager(this@StoryHighlightChooserFragment.context, RecyclerView.HORIZONTAL, true)
                }
            requireView().findViewById<RecyclerView>(R.id.rv_story_highlight_chooser_highlights)
                .addItemDecoration(SpaceItemDecoration(dpToPx(activity, 8), 0))
            requireView().findViewById<RecyclerView>(R.id.rv_story_highlight_chooser_highlights)
                .adapter = StoryAdapter(activity)
        }
        binding?.apply {
            setVariable(BR.viewModel, viewModel)
            // Reads the parcel that newInstance stored under "story". It becomes null if the
            // arguments are missing.
            setVariable(BR.story, arguments?.getParcelable<StoryUiModel>("story"))
            // Forces the bindings to apply now, so the first drawn frame already shows the story
            // data.
            executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The enter animation defaults to DEFAULT_ENTER_ANIMATION_RES_ID and is stored under
         * KEY_ENTER_ANIMATION_RES_ID next to the story.
         */
        fun newInstance(story: StoryUiModel, @AnimRes enterAnimResId: Int = DEFAULT_ENTER_ANIMATION_RES_ID) =
            StoryHighlightChooserFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putParcelable("story", story)
                            putInt(KEY_ENTER_ANIMATION_RES_ID, enterAnimResId)
                        }
                }
    }
}
