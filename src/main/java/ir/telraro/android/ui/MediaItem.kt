package ir.telraro.android.ui

import android.view.View

/**
 * A piece of an old screen that builds its own view, which the screen adds where it belongs.
 */
interface MediaItem {
    fun getView(): View
}
