package ir.telraro.dunro.widget.pagetransformer

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * Base of the page transformers: resets what an earlier transform left on the page, then lets the
 * subclass transform it. Unless paging is enabled, the page is held in place against the pager's
 * own scroll, so the transform alone decides where it is seen.
 */
abstract class BaseTransformer : ViewPager.PageTransformer {

    protected abstract fun onTransform(page: View, position: Float)

    protected open val isPagingEnabled: Boolean
        get() = false

    override fun transformPage(page: View, position: Float) {
        onPreTransform(page, position)
        onTransform(page, position)
    }

    protected open fun onPreTransform(page: View, position: Float) {
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        page.translationX = if (isPagingEnabled) 0f else -page.width * position
        // Pages wholly off screen are hidden.
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
    }
}
