/*
 * Plays stories full-screen in a dialog, sliding the content up when shown and down before
 * dismissing. newInstance puts the start index and story type in the arguments, and the caller
 * sets viewModel directly. onViewCreated binds that view model, subscribes to its pager events to
 * pause or resume the StoryPagerView, and starts playback at the start index. The back key and
 * dismissWithAnimation share one path that plays the exit animation and dismisses when it ends,
 * and subscriptions are disposed in onDestroy.
 */
package ir.telraro.dunro.ui.story.view

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.ui.story.StoryPagerEvent
import ir.telraro.dunro.ui.story.viewmodel.StoryViewerViewModel
import ir.telraro.dunro.widget.storyplayer.StoryPagerView
import org.koin.android.ext.android.inject

class StoryViewerFragment : DialogFragment() {

    var viewModel: StoryViewerViewModel? = null

    /**
     * Holds the pager-event subscription made in bindViewModel until onDestroy disposes it.
     */
    private val compositeDisposable: CompositeDisposable by inject()

    private var binding: ViewDataBinding? = null

    private fun bindViewModel(viewModel: StoryViewerViewModel) {
        binding?.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.lifecycle, lifecycle)
            setVariable(BR.storyType, arguments?.getSerializable("story_type"))
            executePendingBindings()
        }

        compositeDisposable.add(viewModel.storyPagerEventPublisher
            .subscribe { event ->
                when (event ?: return@subscribe) {
                    StoryPagerEvent.RESUME -> requireView().findViewById<StoryPagerView>(R.id.spv_stories)
                        .resume()
                    StoryPagerEvent.PAUSE -> requireView().findViewById<StoryPagerView>(R.id.spv_stories)
                        .pause()
                    else -> {
                    }
                }
            })
    }

    /**
     * Set once the exit animation starts and never reset, so repeated back presses or calls start
     * only one animation and one dismiss.
     */
    private var dismissing = false

    fun dismissWithAnimation() {
        if (dismissing) return
        dismissing = true
        requireView().findViewById<StoryPagerView>(R.id.spv_stories).isClosing = true
        view?.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    this@StoryViewerFragment.context,
                    R.anim.slide_down_fade_out
                ).apply {
                    duration = 200
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) = Unit

                        // Runs only after the 200 ms slide-down finishes, so the view stays on
                        // screen for the whole animation.
                        override fun onAnimationEnd(animation: Animation?) {
                            dismiss()
                        }

                        override fun onAnimationStart(animation: Animation?) = Unit
                    })
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also {
                // Reacts only to the back key's release and consumes it, so the dialog's own back
                // handling cannot close it without the exit animation. The press and all other
                // keys return false.
                it.setOnKeyListener { _, keyCode, event ->
                    return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        dismissWithAnimation()
                        true
                    } else false
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.story_viewer_fragment, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        activity.sendScreenView(PiwikTrackZone.STORY_INFO)
    }

    override fun onStart() {
        // Stretches the dialog window to the full screen before super.onStart shows it, then
        // starts the 200 ms slide-up entrance.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view?.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    this@StoryViewerFragment.context,
                    R.anim.slide_up_fade_in
                ).apply {
                    duration = 200
                }
            )
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A hardware layer lets the entrance and exit animations draw the view from a cached
        // layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // If viewModel was never set, nothing is bound and no pager events arrive, but playback
        // still starts.
        viewModel?.let(::bindViewModel)
        // Falls back to 0 when the key or the whole arguments bundle is missing.
        val startFrom = arguments?.getInt("start_from_index", 0) ?: 0
        requireView()
            .findViewById<StoryPagerView>(R.id.spv_stories)
            .start(startFrom)
    }

    companion object {
        fun newInstance(params: StoryViewerParams): StoryViewerFragment =
            StoryViewerFragment().apply {
                arguments = Bundle().apply {
                    putInt("start_from_index", params.startFromIndex)
                    putSerializable("story_type", params.storyType)
                }
            }
    }
}
