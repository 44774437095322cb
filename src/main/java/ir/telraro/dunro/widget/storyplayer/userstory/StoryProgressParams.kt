/*
 * Describes a row of progress bars: how many bars there are, and optionally which one is partly
 * filled.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

data class StoryProgressParams(val count: Int, val affectingPartition: AffectingPartition? = null) {
    /**
     * percent is read as 0 to 100; StoryProgressView clamps it to that range.
     */
    data class AffectingPartition(val index: Int, val percent: Float)
}
