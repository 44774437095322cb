/*
 * Story view model for a single business. It loads that business's stories and highlights and
 * turns them into adapter rows, and it picks story-menu items based on whether the viewer owns the
 * business. Highlight edits go to StoryModel with the business uuid added. A player configuration
 * built at construction routes menu, add-to-highlight and detail-link taps back into this class,
 * and navigation leaves through navigationSource. Most other overrides only send analytics events
 * keyed by the business uuid and a highlight or story id.
 */
package ir.telraro.dunro.ui.story.viewmodel

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.model.urlanalyzer.AppUrlAnalyzer
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.ui.story.view.StoryAdapter
import ir.telraro.dunro.ui.story.view.StoryCreatorActivity
import ir.telraro.dunro.widget.storyplayer.userstory.Story
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

class BusinessStoryViewModel(
    context: Context,
    compositeDisposable: CompositeDisposable,
    storyModel: StoryModel,
    private val business: StandardBusinessModel
) : StoryViewModel(context, storyModel, compositeDisposable) {
    override val showSeparator: Boolean
        get() = false

    /**
     * Owners get one action per page type: BUSINESS_STORY gives [DELETE], HIGHLIGHT gives
     * [DELETE_FROM_HIGHLIGHT], and FEATURED_STORY returns an empty list at once. Any other type
     * leaves the list empty. Non-owners skip the when block and always get exactly [REPORT].
     */
    override fun createStoryMenuItems(storyPage: StoryPageUiModel, story: StoryUiModel): List<StoryMenuType> {
        val items = mutableListOf<StoryMenuType>()

        if (business.isOwner) {
            when (storyPage.storyType) {
                StoryType.BUSINESS_STORY -> {
                    items.add(StoryMenuType.DELETE)
                }
                StoryType.HIGHLIGHT -> {
                    items.add(StoryMenuType.DELETE_FROM_HIGHLIGHT)
                }
                StoryType.FEATURED_STORY -> {
                    return emptyList()
                }
                else -> {
                }
            }
        }

        // This check is the exact opposite of the one above, so an owner never sees REPORT.
        if (business.isOwner.not()) {
            items.add(StoryMenuType.REPORT)
        }

        return items
    }

    /**
     * Built once during construction and returned unchanged by storyPlayerConfigurations, so every
     * player shares the same callbacks. The positional arguments are, in order: the menu callback,
     * a flag, the add-to-highlight callback and the detail-link callback.
     */
    private val playerConfiguration = StoryPlayerConfiguration(
        { view, storyPage, story -> showStoryMenu(view, storyPage, story) },
        true,
        { page, story -> showAddToHighlightDialog(page, story) },
        { story ->
            // Prefer an in-app destination for the link, otherwise open it in the web view
            val intent = AppUrlAnalyzer(story.moreDetailUrl).getIntent(context)
                    ?: WebViewActivity.createIntent(context, story.moreDetailUrl)
            // The chosen intent is emitted to navigationSource subscribers instead of being
            // started here, so the view model holds no Activity reference.
            this.navigationSource.onNext(
                DunroViewModel.NavigationModel(
                    intent
                )
            )
        },
        userId = if (storyModel.isUserLoggedIn()) storyModel.getLoggedInUser().id else ""
    )

    override val storyPlayerConfigurations: StoryPlayerConfiguration
        get() = playerConfiguration

    /**
     * Row order is fixed: the add-story row (owners only), then only the first business story,
     * then a divider, then every highlight. For example, an owner with no business stories and two
     * highlights gets [Add, Divider, H1, H2]. A non-owner in the same case gets [H1, H2].
     */
    override fun fetch(): Single<FetchStoriesResult> {
        return storyModel.getStoriesForBusiness(business.uuid)
            .map { stories ->
                val items = mutableListOf<StoryAdapter.Item>().apply {
                    if (business.isOwner) {
                        add(StoryAdapter.AddStoryItem(this@BusinessStoryViewModel))
                    }

                    stories.businessStories.firstOrNull()
                        ?.let { add(StoryAdapter.BusinessStoryItem(it, this@BusinessStoryViewModel)) }

                    val highlights = stories.highlights.map { StoryAdapter.HighlightItem(it, this@BusinessStoryViewModel) }
                    // Here isNotEmpty() refers to the list being built inside apply, not to
                    // highlights. A divider is added only when highlights follow at least one
                    // earlier row.
                    if (highlights.isNotEmpty() && isNotEmpty()) add(StoryAdapter.DividerItem())

                    addAll(highlights)
                }
                // The raw stories go out with the rows, so callers can reach data that isn't
                // shown, such as the business stories after the first.
                FetchStoriesResult(items, stories)
            }
    }

    /**
     * A negative dx sends the RIGHT event and a positive dx sends the LEFT event. A dx of 0 sends
     * nothing.
     */
    override fun onListScrolled(dx: Int, dy: Int) {
        when {
            dx < 0 -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SCROLL_HIGHLIGHTS_RIGHT, "", 0, business.uuid)
            dx > 0 -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SCROLL_HIGHLIGHTS_LEFT, "", 0, business.uuid)
        }
    }

    override fun onHighlightLongClickPiwik(highlight: StoryPageUiModel) {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_LONG_PRESS_HIGHLIGHT, business.uuid, 0, highlight.id)
    }

    /**
     * The analytics event is sent before the shared handling in the superclass runs.
     */
    override fun onAddToHighlightClick(storyPage: StoryPageUiModel, story: StoryUiModel) {
        sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_ADD_TO_EXISTING_HIGHLIGHT, "", 0, business.uuid)
        super.onAddToHighlightClick(storyPage, story)
    }

    override fun onHighlightClickPiwik(highlight: StoryPageUiModel) {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_HIGHLIGHT, business.uuid, 0, highlight.id)
    }

    override fun onAddStoryClickPiwik() {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_ADD_STORY, "", 0, business.uuid)
    }

    /**
     * BUSINESS_STORY and FEATURED_STORY share one event keyed by the business. HIGHLIGHT events
     * also carry the page id. Any other type is ignored.
     */
    override fun storyPageSelectedPiwik(storyPage: StoryPage) {
        when (storyPage.type) {
            StoryType.BUSINESS_STORY, StoryType.FEATURED_STORY -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_STORIES, "", 0, business.uuid)
            StoryType.HIGHLIGHT -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_HIGHLIGHT, business.uuid, 0, storyPage.id)
            else -> {
            }
        }
    }

    /**
     * Works like storyPageSelectedPiwik, but reports the individual story id for each part that
     * starts.
     */
    override fun onStoryPartStartPiwik(storyPage: StoryPage, story: Story) {
        when (storyPage.type) {
            StoryType.BUSINESS_STORY, StoryType.FEATURED_STORY -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_SINGLE_STORY, business.uuid, 0, story.id)
            StoryType.HIGHLIGHT -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_STORY_HIGHLIGHT, business.uuid, 0, story.id)
            else -> {
            }
        }
    }

    override fun saveEditedHighlightPiwik(highlightId: String) {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_UPDATE_HIGHLIGHT, business.uuid, 0, highlightId)
    }

    override fun removeHighlightPiwik(highlightId: String) {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_DELETE_HIGHLIGHT, business.uuid, 0, highlightId)
    }

    override fun onAddToHighlightClickPiwik() {
        sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_ADD_TO_HIGHLIGHT, "", 0, business.uuid)
    }

    override fun onAddHighlightClickPiwik() {
        sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CREATE_NEW_HIGHLIGHT, "", 0, business.uuid)
    }

    override fun goToStoryCreatorActivity() {
        // Opens the story creator for this business, passing its uuid in the intent along with a
        // request code.
        navigationSource.onNext(DunroViewModel.NavigationModel(StoryCreatorActivity.createIntent(context, business.uuid), 157))
    }

    /**
     * Each highlight mutation below forwards business.uuid as the last argument, so all changes
     * are scoped to this business. The returned Completable is not subscribed here.
     */
    override fun removeStoryFromHighlight(highlightId: String, storyId: String): Completable =
        storyModel.removeStoryFromHighlight(highlightId, storyId, business.uuid)

    override fun removeHighlight(highlightId: String): Completable =
        storyModel.removeHighlight(highlightId, business.uuid)

    override fun updateHighlight(highlightId: String, newName: String): Completable =
        storyModel.updateHighlight(highlightId, newName, business.uuid)

    override fun addStoryToHighlight(storyId: String, highlightId: String): Completable =
        storyModel.addStoryToHighlight(storyId, highlightId, business.uuid)

    override fun createHighlight(storyId: String, highlightName: String): Completable =
        storyModel.createHighlight(storyId, highlightName, business.uuid)

    /**
     * Uses the same STORY_INFO category and business uuid label as the other highlight-creation
     * events.
     */
    override fun createHighlightPiwik() {
        sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_ADD_NEW_HIGHLIGHT, "", 0, business.uuid)
    }

}
