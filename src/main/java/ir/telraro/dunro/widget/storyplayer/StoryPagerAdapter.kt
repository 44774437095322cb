/*
 * A pager adapter that builds one StoryPlayer per page through StoryPlayerFactory and adds the
 * player's view to the container. Live players are kept by position so that playback and touch
 * calls reach that page's player. The pager's destroyItem removes a player, so calls for pages not
 * created yet do nothing, return null or return false.
 */
package ir.telraro.dunro.widget.storyplayer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayer
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerFactory
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerListener

class StoryPagerAdapter(
    private val context: Context,
    private val items: List<StoryPage>,
    private val storyPlayerListener: StoryPlayerListener,
    private val configuration: StoryPlayerConfiguration
) : PagerAdapter() {

    /**
     * Holds only the pages the pager has created and not yet destroyed.
     */
    private val players: MutableMap<Int, StoryPlayer> = mutableMapOf()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        players.remove(position)
    }

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the player's view as the page key, so matching is a direct
     * comparison.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val player = StoryPlayerFactory.create(context, item, storyPlayerListener, configuration)
        container.addView(player.view)
        players[position] = player
        return player.view
    }

    fun play(position: Int) {
        players[position]?.let { it.play() }
    }

    fun resume(position: Int) {
        players[position]?.let { it.resume() }
    }

    fun pause(position: Int) {
        players[position]?.let { it.pause() }
    }

    fun stop(position: Int) {
        players[position]?.let { it.stop() }
    }

    /**
     * Returns null for a page that is not created, while getUserStoriesCount counts every item.
     */
    fun getItem(position: Int): StoryPage? = players[position]?.storyPage

    fun getUserStoriesCount(): Int = items.size

    /**
     * Returns false when no player exists at that position.
     */
    fun dispatchTouchEvent(position: Int, event: MotionEvent, pagerScrollState: Int): Boolean =
        players[position]?.let { it.handleTouchEvent(event, pagerScrollState) } ?: false
}
