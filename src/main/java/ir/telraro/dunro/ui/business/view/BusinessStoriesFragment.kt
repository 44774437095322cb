/*
 * Shows one business's stories in a horizontal list and drives the story viewer and highlight
 * dialogs as child fragments of a shared StoryViewModel. The view model is injected with the
 * business parcelable from the arguments. onViewBound registers on the event bus, subscribes to
 * the view model's publishers and fetches stories, and onDestroyView undoes the registration and
 * disposes the view model. Dialogs are found again by fragment tag, so back presses and later
 * state changes can dismiss whatever is showing. Every dialog opened here is handed this
 * fragment's view model, so its actions come back through the same publishers.
 */
package ir.telraro.dunro.ui.business.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.story.HighlightDialogState
import ir.telraro.dunro.ui.story.StoryViewState
import ir.telraro.dunro.ui.story.view.BaseHighlightDialog
import ir.telraro.dunro.ui.story.view.HighlightEditorFragment
import ir.telraro.dunro.ui.story.view.HighlightOptionsFragment
import ir.telraro.dunro.ui.story.view.OnDialogCancelListener
import ir.telraro.dunro.ui.story.view.StoryAdapter
import ir.telraro.dunro.ui.story.view.StoryHighlightChooserFragment
import ir.telraro.dunro.ui.story.view.StoryHighlightCreatorFragment
import ir.telraro.dunro.ui.story.view.StoryViewerFragment
import ir.telraro.dunro.ui.story.viewmodel.StoryEvent
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.SpaceItemDecoration

import kotlinx.android.synthetic.main.story_stories_list_item.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessStoriesFragment : BaseFragment(), OnDialogCancelListener {

    companion object {
        /**
         * Stores the business under the "business" key, which the viewModel injection reads back,
         * so fragments need to be built through this factory.
         */
        fun newInstance(business: StandardBusinessModel): BusinessStoriesFragment {
            return BusinessStoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("business", business)
                }
            }
        }
    }

    /**
     * Last toState fully applied by the storyViewStatePublisher handler, later passed as the
     * from-state when a dialog is cancelled.
     */
    private var currentState: StoryViewState = StoryViewState.STORY_PLAYER
    /**
     * Injection is lazy, so the arguments are read on first access; arguments!! throws if the
     * fragment was created without a bundle.
     */
    private val viewModel: StoryViewModel by inject {
        parametersOf(arguments!!.getParcelable<StandardBusinessModel>("business"))
    }

    private fun dismissStoryViewer() {
        (childFragmentManager.findFragmentByTag("story_viewer") as StoryViewerFragment?)?.dismissWithAnimation()
    }

    /**
     * Returns true when the press was consumed. The viewer is checked first, so when both a viewer
     * and a highlight dialog exist, one press closes only the viewer.
     */
    fun handleBackPress(): Boolean {
        return when {
            childFragmentManager.findFragmentByTag("story_viewer") != null -> {
                dismissStoryViewer()
                true
            }
            childFragmentManager.findFragmentByTag("highlight_dialog") != null -> {
                (childFragmentManager.findFragmentByTag("highlight_dialog") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_down)
                true
            }
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Stories are reloaded only for request code 157 with RESULT_OK; any other code or
            // result is ignored.
            157 -> {
                if (resultCode == Activity.RESULT_OK)
                    viewModel.fetchStories()
            }
        }
    }

    /**
     * Inflates the stories layout and exposes the view model to data binding as BR.viewModel.
     */
    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        bindView(inflater, R.layout.story_stories_list_item, container, BR.viewModel, viewModel)

    /**
     * Unregisters from the bus before disposing the view model, so no StoryEvent reaches a
     * disposed view model.
     */
    override fun onDestroyView() {
        BusHelper.unregister(this)
        viewModel.dispose()
        super.onDestroyView()
    }

    /**
     * Chooser and creator dialogs call this through setCancelListener; the transition from
     * currentState to STORY_PLAYER with no story makes the state handler dismiss whichever of them
     * is open.
     */
    override fun onDialogCancel() {
        viewModel.changeStoryViewState(null, currentState, StoryViewState.STORY_PLAYER)
    }

    /**
     * Otto delivers StoryEvent posts here only while registered, that is between onViewBound and
     * onDestroyView.
     */
    @Subscribe
    fun onStorySeen(storyEvent: StoryEvent) {
        viewModel.onStoryStateChanged(storyEvent)
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        BusHelper.register(this)

        // Each emission builds a fresh viewer for the emitted value and shares the view model with
        // it.
        viewModel.showStoryPublisher.subscribe {
            val table: StoryViewerFragment = StoryViewerFragment.newInstance(it)
            table.viewModel = viewModel
            table.show(childFragmentManager, "story_viewer")
        }.let { compositeDisposable.add(it) }

        viewModel.closeStoryPublisher.subscribe {
            dismissStoryViewer()
        }.let { compositeDisposable.add(it) }

        viewModel.highlightDialogStatePublisher.subscribe {
            if (it == null) return@subscribe
            when (it.state) {
                HighlightDialogState.OPTIONS -> {
                    it.highlight?.let { highlight ->
                        HighlightOptionsFragment.newInstance(highlight).apply {
                            viewModel = this@BusinessStoriesFragment.viewModel
                        }.show(childFragmentManager, "highlight_dialog")
                    }
                }

                // The current dialog slides out to the left and the editor slides in from the
                // right under the same tag, so back presses and NONE can still find it.
                HighlightDialogState.EDITOR -> {
                    (childFragmentManager.findFragmentByTag("highlight_dialog") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_out_left)
                    it.highlight?.let { highlight ->
                        HighlightEditorFragment.newInstance(highlight, R.anim.dialog_slide_in_right).apply {
                            viewModel = this@BusinessStoriesFragment.viewModel
                        }.show(childFragmentManager, "highlight_dialog")
                    }
                }

                HighlightDialogState.NONE -> {
                    (childFragmentManager.findFragmentByTag("highlight_dialog") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_down)
                }

                else -> return@subscribe
            }
        }.let { compositeDisposable.add(it) }

        viewModel.storyViewStatePublisher.subscribe {
            if (it == null) return@subscribe
            when (it.toState) {
                // The creator lookup runs only when the chooser expression evaluates to null, for
                // example when no chooser is showing.
                StoryViewState.STORY_PLAYER -> {
                    (childFragmentManager.findFragmentByTag("tag_highlight_chooser_fragment") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_down)
                        ?: (childFragmentManager.findFragmentByTag("tag_highlight_creator_fragment") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_down)
                }
                StoryViewState.HIGHLIGHT_CHOOSER -> {
                    when (it.fromState) {
                        // Going back from creator to chooser reverses the animations: the creator
                        // slides out right and the chooser slides in from the left.
                        StoryViewState.HIGHLIGHT_CREATOR -> {
                            (childFragmentManager.findFragmentByTag("tag_highlight_creator_fragment") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_out_right)
                            // A null story returns early, so the dialog is not shown and
                            // currentState keeps its old value.
                            it.story?.let { story ->
                                StoryHighlightChooserFragment.newInstance(story, R.anim.dialog_slide_in_left).apply {
                                    viewModel = this@BusinessStoriesFragment.viewModel
                                    setCancelListener(this@BusinessStoriesFragment)
                                }.show(childFragmentManager, "tag_highlight_chooser_fragment")
                            } ?: return@subscribe
                        }
                        // Opening the chooser straight from the player uses the dialog's default
                        // animation.
                        StoryViewState.STORY_PLAYER -> {
                            it.story?.let { story ->
                                StoryHighlightChooserFragment.newInstance(story).apply {
                                    viewModel = this@BusinessStoriesFragment.viewModel
                                    setCancelListener(this@BusinessStoriesFragment)
                                }.show(childFragmentManager, "tag_highlight_chooser_fragment")
                            } ?: return@subscribe
                        }
                        else -> {
                        }
                    }
                }
                // Moving forward to the creator slides the chooser out left and the creator in
                // from the right.
                StoryViewState.HIGHLIGHT_CREATOR -> {
                    (childFragmentManager.findFragmentByTag("tag_highlight_chooser_fragment") as? BaseHighlightDialog)?.dismiss(R.anim.dialog_slide_out_left)
                    it.story?.let { story ->
                        StoryHighlightCreatorFragment.newInstance(story, R.anim.dialog_slide_in_right).apply {
                            viewModel = this@BusinessStoriesFragment.viewModel
                            setCancelListener(this@BusinessStoriesFragment)
                        }.show(childFragmentManager, "tag_highlight_creator_fragment")
                    } ?: return@subscribe
                }
                else -> {
                }
            }
            // Reached only when no early return happened; e.g. a HIGHLIGHT_CREATOR state with a
            // null story leaves currentState as it was.
            currentState = it.toState
        }.let { compositeDisposable.add(it) }
        // Raw scroll deltas are forwarded to the view model on every scroll callback.
        rv_stories_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onListScrolled(dx, dy)
            }
        })
        // The first fetch is started only after all subscriptions above are in place.
        viewModel.fetchStories()
    }

    /**
     * Skipped when the fragment has no context, in which case the list keeps its XML
     * configuration.
     */
    override fun preExecutingBindings() {
        context?.let { context ->
            val storiesList = rv_stories_list
            storiesList.addItemDecoration(SpaceItemDecoration(16.dpToPx(context), 0))
            // reverseLayout is true, so the first adapter item is placed at the end edge and the
            // list fills toward the start.
            storiesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            storiesList.adapter = StoryAdapter(context)
        }
    }
}
