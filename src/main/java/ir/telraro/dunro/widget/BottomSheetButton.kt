/*
 * Describes one bottom-sheet menu entry: an optional icon on each side with its tint colour, a
 * label, an action lambda, and the text gravity and size. The nested Builder starts from mutable
 * defaults that a configuring block overwrites, and build() then copies them into this immutable
 * data class.
 */
package ir.telraro.dunro.widget

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.Gravity

data class BottomSheetButton(
    val drawableRight: Drawable?, val drawableRightTintColor: Int,
    val drawableLeft: Drawable?, val drawableLeftTintColor: Int,
    val text: String, val action: () -> Unit, val textGravity: Int, val textSize: Int
) : BottomSheetMenuItem() {

    @Suppress("unused")
    class Builder {
        var drawableRight: Drawable? = null
        var drawableRightTintColor = 0

        var drawableLeft: Drawable? = null
        var drawableLeftTintColor = 0

        var text: String = ""
        var action: () -> Unit = {}
        @SuppressLint("RtlHardcoded")
        var textGravity: Int = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        var textSize: Int = 16

        fun build(): BottomSheetButton {
            return BottomSheetButton(
                drawableRight, drawableRightTintColor,
                drawableLeft, drawableLeftTintColor,
                text, action, textGravity, textSize
            )
        }
    }
}
