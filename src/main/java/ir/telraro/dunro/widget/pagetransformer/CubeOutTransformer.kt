/*
 * Turns each page by 90 degrees per unit of position around a vertical edge, giving a cube effect.
 */
package ir.telraro.dunro.widget.pagetransformer

import android.view.View

class CubeOutTransformer : BaseTransformer() {

    override fun onTransform(page: View, position: Float) {

        page.cameraDistance = (page.width * 10).toFloat()
        // Pages left of center pivot on their right edge and others on their left edge.
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }

    override val isPagingEnabled: Boolean
        get() = true
}
