package ir.telraro.android.intro

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ir.telraro.android.media.MediaItem

/**
 * A page of the white intro (WhiteDesignIntroActivity); nothing in the tree says what it shows, so
 * it is an empty page.
 */
class IntroSlideAnimation(context: Context) : MediaItem {

    private val mainView = FrameLayout(context)

    override fun getView(): View = mainView

    /** Called when the slide comes to the front; the slide has nothing that moves. */
    fun play() {
    }

    /** Called when another slide comes to the front. */
    fun stop() {
    }
}
