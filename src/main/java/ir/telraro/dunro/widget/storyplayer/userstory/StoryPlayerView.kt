/*
 * A ConstraintLayout whose child views come from the view_story_player layout, inflated as soon as
 * the view is constructed.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ir.telraro.R

class StoryPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing this as the root attaches the layout's views directly to this ConstraintLayout.
        View.inflate(context, R.layout.view_story_player,this)
    }
}
