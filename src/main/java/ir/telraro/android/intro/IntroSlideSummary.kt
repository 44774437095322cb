package ir.telraro.android.intro

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ir.telraro.android.media.MediaItem

/**
 * A page of the white intro (WhiteDesignIntroActivity); nothing in the tree says what it shows, so
 * it is an empty page.
 */
class IntroSlideSummary(context: Context) : MediaItem {

    private val mainView = FrameLayout(context)

    override fun getView(): View = mainView
}
