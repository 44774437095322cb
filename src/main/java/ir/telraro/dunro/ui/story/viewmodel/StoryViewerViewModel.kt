/*
 * Defines what a story viewer's view model must supply: the pages for a given story type and the
 * player configuration. As a pager listener, it also exposes a subject that pager events are
 * published through.
 */
package ir.telraro.dunro.ui.story.viewmodel

import io.reactivex.subjects.PublishSubject

import ir.telraro.dunro.ui.story.StoryPagerEvent
import ir.telraro.dunro.widget.storyplayer.StoryPagerView
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

interface StoryViewerViewModel : StoryPagerView.StoryPagerListener {
    fun getStories(storyType: StoryType): List<StoryPage>

    val storyPlayerConfigurations: StoryPlayerConfiguration

    /**
     * A PublishSubject replays nothing, so subscribers only receive events emitted after they
     * subscribe.
     */
    val storyPagerEventPublisher: PublishSubject<StoryPagerEvent>
}
