package ir.telraro.dunro.ui.sidewalk.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel
import ir.telraro.dunro.ui.story.view.StoryViewerFragment
import ir.telraro.dunro.ui.story.view.StoryViewerParams
import ir.telraro.dunro.ui.story.viewmodel.StoryEvent
import ir.telraro.dunro.util.ShowcaseViewUtil
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.loadUrl
import ir.telraro.dunro.util.setAsStoryViewerContainer
import ir.telraro.dunro.widget.ActionButtonPlus

import kotlinx.android.synthetic.main.sidewalk_fragment.*

import org.koin.android.scope.currentScope
import org.koin.core.parameter.parametersOf

class SidewalkFragment : BaseFragment() {

    /**
     * The view model is resolved lazily from the fragment's Koin scope, with the fragment itself
     * passed as its parameter, so it is not created until first access in onBindView.
     */
    private val viewModel: SidewalkViewModel by currentScope.inject { parametersOf(this) }

    /**
     * Keeps a handle on each animator started by pulseView, because those animators repeat forever
     * and only onDestroyView stops them.
     */
    private val pulseAnimators = mutableListOf<ObjectAnimator>()

    /**
     * The view-model subscriptions are wired before the layout is bound, so events emitted during
     * binding already have a listener.
     */
    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupViewModelEvents()
        return bindView(inflater, R.layout.sidewalk_fragment, container, BR.viewModel, viewModel)
    }

    /**
     * The lookup uses the same "story_viewer" tag that the show call below uses. If no viewer is
     * attached, the cast gives null and nothing happens.
     */
    private fun dismissStoryViewer() {
        val storyViewerFragment = childFragmentManager.findFragmentByTag("story_viewer") as StoryViewerFragment?
        storyViewerFragment?.dismissWithAnimation()
    }

    private fun setupViewModelEvents() {
        // Each response schedules the showcase hints 250 ms later, so the buttons they point at
        // have time to lay out first.
        compositeDisposable.add(viewModel.onResponse.subscribe {
            Handler().postDelayed({
                // If the fragment has lost its activity by the time the delayed block runs, the
                // hints are skipped.
                activity?.let { activity ->
                    ShowcaseViewUtil.showShowcases(
                        ShowcaseViewUtil.showcaseViewBuilderFor(
                            activity,
                            btnNearMe,
                            ShowcaseViewUtil.ShowcaseItemId.NEAR_ME,
                            "\u0645\u06a9\u0627\u0646\u200c\u0647\u0627\u06cc \u0646\u0632\u062f\u06cc\u06a9 \u0628\u0647 \u062e\u0648\u062f\u062a \u0631\u0648 \u0628\u0628\u06cc\u0646 \u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0641\u06cc\u0644\u062a\u0631 \u06a9\u0646.",
                            topMargin = 170.dpToPx(activity)
                        ),
                        ShowcaseViewUtil.showcaseViewBuilderFor(
                            activity,
                            fab.getParentButtonContainer() ?: fab,
                            ShowcaseViewUtil.ShowcaseItemId.ADD_CONTENT,
                            text = "\u0627\u06af\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u06cc \u062f\u0631 \u0645\u0648\u0631\u062f \u06cc\u0647 \u062c\u0627\u06cc\u06cc \u06a9\u0647 \u0631\u0641\u062a\u06cc \u0646\u0638\u0631\u062a \u0631\u0648 \u0628\u0646\u0648\u06cc\u0633\u06cc \u06cc\u0627 \u0627\u0632\u0634 \u0639\u06a9\u0633 \u0628\u0630\u0627\u0631\u06cc\u060c \u0627\u0632 \u0627\u06cc\u0646\u200c\u062c\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0646\u2026",
                            leftMargin = 20.dpToPx(activity),
                            topMargin = fab.getParentButtonContainer().let {
                                // Reads the container's on-screen position into xy, where index 1
                                // is the y coordinate. If the container is null, the array stays
                                // {0, 0}, so the margin works out to 0 minus 90 dp.
                                val xy = IntArray(2)
                                it?.getLocationOnScreen(xy)
                                xy[1]
                            } - 90.dpToPx(activity)
                        )
                    )
                }
            }, 250)
        })

        // UP lifts the button 80 dp over 500 ms, and DOWN returns it to 0. Because translationY
        // sets an absolute offset, repeated UP events do not stack. Any other value is ignored.
        compositeDisposable.add(viewModel.onFabPositionMoved.subscribe {
            when (it) {
                SidewalkViewModel.FabPosition.UP ->
                    fab
                        .animate()
                        .setDuration(500)
                        .translationY(-80.dpToPx(context).toFloat())
                        .start()

                SidewalkViewModel.FabPosition.DOWN ->
                    fab
                        .animate()
                        .setDuration(500)
                        .translationY(0f)
                        .start()

                else -> {
                }
            }

        })

        compositeDisposable.add(viewModel.storyViewModel.showStoryPublisher
            .subscribe { params: StoryViewerParams ->
                StoryViewerFragment.newInstance(params)
                    .apply {
                        // The story view model is assigned before show, so the dialog and this
                        // fragment share one story state. The closeStoryPublisher subscription
                        // below dismisses the same dialog by its tag.
                        viewModel = this@SidewalkFragment.viewModel.storyViewModel
                        show(
                            this@SidewalkFragment.childFragmentManager,
                            "story_viewer"
                        )
                    }
            })

        compositeDisposable.add(viewModel.storyViewModel.closeStoryPublisher
            .subscribe {
                dismissStoryViewer()
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sidewalk is reset only for request code 535, and only while the location service
        // reports itself available. Any other result does nothing beyond the super call.
        if (requestCode == 535
            && LocationHelper.isLocationServiceAvailable()
        ) {
            viewModel.reset()
        }
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        activity?.setAsStoryViewerContainer(v_sidewalk_dummy_status_bar)
        // This registration lets the bus deliver StoryEvent to onStorySeen. It is undone in
        // onDestroy rather than in onDestroyView.
        BusHelper.register(this)
        observe(viewModel.storyViewModel)
        // Both placeholders fade in and out until onDestroyView cancels their animators.
        pulseView(vgCategoryPlaceHolder)
        pulseView(ivNeighborhoodPlaceholder)
        rcvSidewalk
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling the content up (positive dy) hides the fab menu. Any other dy,
                    // including 0, shows it again.
                    if (dy > 0) {
                        viewModel.showFabMenu.set(false)
                    } else {
                        viewModel.showFabMenu.set(true)
                    }
                }
            })
    }

    override fun onDestroyView() {
        // The animators are cancelled and forgotten before the view goes away, so the infinite
        // pulses do not keep running on detached placeholder views.
        pulseAnimators.forEach { it.cancel() }
        pulseAnimators.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregistering here pairs with the register call in onViewBound. After this, the view
        // model is disposed, so the fragment should not use it further.
        BusHelper.unregister(this)
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // A screen view is reported on every resume, not just the first one.
        sendScreenView(activity, PiwikTrackZone.WALL)
    }

    /**
     * Public entry points such as this one and the two below delegate straight to the view model,
     * so callers outside the fragment can act on it.
     */
    fun resetSidewalk() {
        viewModel.reset()
    }

    fun scrollToTop() {
        viewModel.scrollToTop()
    }

    fun showSuccessMessage() {
        // Shows a green snackbar with a fixed message. What each positional argument means is
        // defined by SnackBarParams.
        viewModel.setSnackbar(
            CustomSnackbar.SnackBarParams(
                null,
                "\u0645\u0645\u0646\u0648\u0646! \u0627\u0632 \u0637\u0631\u0641 \u062a\u0645\u0627\u0645 \u06a9\u0633\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0627 \u0646\u0638\u0631 \u0634\u0645\u0627 \u062a\u0635\u0645\u06cc\u0645 \u0628\u0647\u062a\u0631\u06cc \u062e\u0648\u0627\u0647\u0646\u062f \u06af\u0631\u0641\u062a.",
                "",
                null,
                null,
                false,
                true,
                CustomSnackbar.SnackbarType.GREEN
            )
        )
    }

    private fun pulseView(v: View) {
        // Each 1000 ms cycle takes alpha from 1 to 0.3 and back to 1.
        ObjectAnimator.ofFloat(v, "alpha", 1f, 0.3f, 1f).setDuration(1000)
            .apply {
                repeatCount = ObjectAnimator.INFINITE
                pulseAnimators.add(this)
            }.start()
    }

    @Subscribe
    fun onStorySeen(storyEvent: StoryEvent) {
        viewModel.storyViewModel.onStoryStateChanged(storyEvent)
    }

    companion object {

        /**
         * This data-binding adapter applies only when a view sets both dataSource and
         * selectedIndex.
         */
        @JvmStatic
        @BindingAdapter("dataSource", "selectedIndex")
        fun ActionButtonPlus.load(
            data: List<StandardCategoryItemModel>?,
            index: Int
        ) {
            // The guard skips null data or an index out of range. For example, with 3 items, an
            // index of 3 or -1 leaves the button unchanged, while an index of 2 shows the third
            // item's title and icon.
            if (data != null && index >= 0 && data.size > index) {
                setText(data[index].title)
                getImageViewAt(ActionButtonPlus.ImagePosition.TOP_CENTER_STICKY)
                    .apply {
                        visibility = View.VISIBLE
                        loadUrl(
                            data[index].iconUrl,
                            false,
                            R.color.transparent
                        )
                    }
            }
        }
    }
}
