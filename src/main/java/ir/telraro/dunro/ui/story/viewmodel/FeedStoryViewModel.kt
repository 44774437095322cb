/*
 * Supplies the story row of the main feed. It follows the same flow as a category row but asks for
 * stories by city and neighbourhood only, with no category filter. A failed location lookup falls
 * back to an empty location, and the returned stories become featured, divider and business
 * adapter items. Player taps are routed to navigationSource through a configuration created at
 * construction. Scrolling and story viewing are tracked under the WALL category.
 */
package ir.telraro.dunro.ui.story.viewmodel

import android.content.Context
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.model.urlanalyzer.AppUrlAnalyzer
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.ui.story.view.StoryAdapter
import ir.telraro.dunro.widget.storyplayer.userstory.Story
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

class FeedStoryViewModel(
    context: Context,
    compositeDisposable: CompositeDisposable,
    storyModel: StoryModel,
    private val sidewalkModel: SidewalkModel
) : StoryViewModel(context, storyModel, compositeDisposable) {

    /**
     * Each story yields a single menu entry: DELETE for the current user's own stories, REPORT for
     * anyone else's.
     */
    override fun createStoryMenuItems(
        storyPage: StoryPageUiModel,
        story: StoryUiModel
    ): MutableList<StoryMenuType> {
        return mutableListOf<StoryMenuType>().apply {
            if (story.owner.isCurrentUser)
                add(StoryMenuType.DELETE)
            if (!story.owner.isCurrentUser)
                add(StoryMenuType.REPORT)
        }
    }

    override fun fetch(): Single<FetchStoriesResult> {
        // onErrorReturn keeps the feed loading when the last location cannot be read. A missing
        // city id becomes 0 and a missing neighbourhood id stays null.
        return sidewalkModel.getLastSidewalkLocation().onErrorReturn(EmptyLocationFallback.INSTANCE)
            .flatMap { location ->
                storyModel.getStories(location.city?.id ?: 0, location.neighbourhood?.id)
            }
            .map { result ->
                mutableListOf<StoryAdapter.Item>().run {
                    // A featured story, when present, is always the first item.
                    result.featuredStory?.let { f ->
                        add(StoryAdapter.FeaturedStoryItem(f, this@FeedStoryViewModel))
                    }
                    result.businessStories.map {
                        StoryAdapter.BusinessStoryItem(it, this@FeedStoryViewModel)
                    }.apply {
                        // The mapped business list has no add method, so add and addAll go to the
                        // outer mutable list, while isNotEmpty checks the mapped list. A featured
                        // story with 4 business stories gives featured, divider and 4 business
                        // items (6 in all). A featured story alone gives 1 item with no divider.
                        if (isNotEmpty() && result.featuredStory != null) {
                            add(StoryAdapter.DividerItem())
                        }
                        addAll(this)
                    }
                    // Pairs the adapter items with the unprocessed result.
                    FetchStoriesResult(this, result)
                }
            }
    }

    /**
     * Shown during loading and whenever data is present.
     */
    override val showSeparator: Boolean
        get() = hasData || loadingStories.get()
    /**
     * Created during construction, so a later login or logout does not change userId. Avatar taps
     * open the owner's business page. Detail taps use the intent from AppUrlAnalyzer, or a web
     * view intent when that returns null. Adding to highlights is turned off.
     */
    override val storyPlayerConfigurations = StoryPlayerConfiguration(
        onAvatarClick = { story ->
            navigationSource.onNext(
                DunroViewModel.NavigationModel(
                    BusinessActivity.createIntent(
                        context,
                        story.owner.id
                    )
                )
            )
        },
        onBtnMoreDetailClick = { story ->
            navigationSource.onNext(
                DunroViewModel.NavigationModel(
                    AppUrlAnalyzer(story.moreDetailUrl).getIntent(context)
                        ?: WebViewActivity.createIntent(context, story.moreDetailUrl)
                )
            )
        },
        addToHighlightClickListener = ::showAddToHighlightDialog,
        userId = if (storyModel.isUserLoggedIn()) storyModel.getLoggedInUser().id else "",
        enableAddToHighlight = false,
        popupMenuProvider = { view, storyPage, story -> showStoryMenu(view, storyPage, story) }
    )

    /**
     * The sign of dx picks the direction: below zero logs a right scroll, above zero a left
     * scroll, and exactly zero logs nothing.
     */
    override fun onListScrolled(dx: Int, dy: Int) {
        if (dx < 0) {
            sendTrack(
                PiwikTrackCategory.WALL,
                PiwikTrackAction.WALL_SCROLL_STORIES_TO_RIGHT
            )
        } else if (dx > 0) {
            sendTrack(
                PiwikTrackCategory.WALL,
                PiwikTrackAction.WALL_SCROLL_STORIES_TO_LEFT
            )
        }
    }

    override fun onStoryPageSelected(storyPage: StoryPage) {
        when (storyPage.type) {
            StoryType.BUSINESS_STORY -> {
                // Reads stories[0], so a business page with no stories would throw. Featured and
                // other page types are not handled here.
                sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SHOW_STORY, "", 0, (storyPage.stories[0]).owner.id)
            }
        }
    }

    override fun onStoryPartStartPiwik(storyPage: StoryPage, story: Story) {
        // Tracks the start of each featured story part with its id and owner id. Parts of business
        // pages are skipped.
        if (storyPage.type == StoryType.FEATURED_STORY) {
            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_FEATURED_STORY, story.id, 0, story.owner.id)
        }
    }

    /**
     * Maps any error to a freshly created empty location model. The throwable itself is discarded,
     * and the shared INSTANCE is reused by every fetch.
     */
    internal class EmptyLocationFallback : Function<Throwable, StandardSidewalkLocationModel> {

        override fun apply(t: Throwable): StandardSidewalkLocationModel {
            return StandardSidewalkLocationModel()
        }

        companion object {
            val INSTANCE = EmptyLocationFallback()
        }
    }
}
