/*
 * Shows the category landing screen: it reads a category id and title from the launching intent,
 * binds a view model that loads sidewalk pages into a vertical list, and asks for more pages as
 * the user scrolls near the end. Story events from the event bus go to the story view model, whose
 * publishers open or dismiss a story viewer fragment. Bus registration in bindView is paired with
 * unregistering and disposal in onDestroy.
 */
package ir.telraro.dunro.ui.categorylanding.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel
import ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModelParams
import ir.telraro.dunro.ui.sidewalk.view.SidewalkItemAdapter
import ir.telraro.dunro.ui.story.view.StoryViewerFragment
import ir.telraro.dunro.ui.story.viewmodel.StoryEvent
import ir.telraro.dunro.util.setAsStoryViewerContainer
import org.koin.android.scope.currentScope
import org.koin.core.parameter.parametersOf

class CategoryLandingActivity : BaseActivity() {
    private val sidewalkAdapter: SidewalkItemAdapter by currentScope.inject { parametersOf(this) }
    /**
     * Missing extras fall back to id 0 and an empty title; the injection is lazy, so this runs
     * when bindView first reads the view model.
     */
    private val viewModel: CategoryLandingViewModel by currentScope.inject { parametersOf(CategoryLandingViewModelParams(
        intent.extras?.getInt("id") ?: 0,
        intent.extras?.getString("title") ?: "")) }


    companion object {
        /**
         * Builds the intent whose "id" and "title" extras this activity reads back.
         */
        fun createIntent(context: Context,id:Int,title:String): Intent {
            val intent = Intent(context, CategoryLandingActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("title",title)
            return intent
        }
    }

    override fun bindView() {

        // This is null only when the intent has no extras at all, because getInt returns a default
        // for a missing key.
        if (intent.extras?.getInt("id") == null){
            finish()
            return
        }
        BusHelper.register(this)

        bindView(R.layout.category_landing_activity, BR.viewModel, viewModel)
        observe(viewModel.storyViewModel)

        setAsStoryViewerContainer(findViewById<View>(R.id.v_category_landing_dummy_status_bar))

        // The "story_viewer" tag given here is the tag the close subscription looks up to dismiss
        // the same fragment.
        compositeDisposable.add(viewModel.storyViewModel.showStoryPublisher.subscribe {
            val fragment = StoryViewerFragment.newInstance(it)
            fragment.viewModel = viewModel.storyViewModel
            fragment.show(supportFragmentManager, "story_viewer")
        })
        compositeDisposable.add(viewModel.storyViewModel.closeStoryPublisher.subscribe {
            val fragment = supportFragmentManager.findFragmentByTag("story_viewer")
            fragment?.let { (it as StoryViewerFragment).dismissWithAnimation() }
        })

        // Starts loading from page 1.
        viewModel.fetchData(1)
    }

    override fun onDestroy() {
        BusHelper.unregister(this)
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        sendScreenView(PiwikTrackZone.CATEGORY_INFO)

    }

    /**
     * Otto calls this for each posted StoryEvent while the activity is registered on the bus.
     */
    @Subscribe
    fun onStorySeen(storyEvent: StoryEvent) {
        viewModel.storyViewModel.onStoryStateChanged(storyEvent)
    }

    override fun preExecutingBindings() {
        findViewById<RecyclerView>(R.id.rv_category_landing).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = sidewalkAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        if (layoutManager != null) {
                            val visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                            // Fires while scrolling down once the last visible item is within ten
                            // of the end; for example, 5 visible from position 86 of 100 gives 101
                            // >= 100, so the next page is requested, and it can fire on each
                            // scroll event in that zone.
                            if (visibleItemCount + pastVisiblesItems + 10 >= totalItemCount) {
                                //End of the items
                                viewModel.onEndOfThePageReached()
                            }
                        }
                    }
                }
            })
        }
    }

}
