/*
 * Builds a solid-colour GradientDrawable from XML attributes once, at construction, and installs
 * it as the view's background. An oval takes precedence over any radius. Otherwise a positive
 * uniform radius is used, and the four per-corner radii apply only when that uniform radius is
 * zero.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import ir.telraro.R

class RoundedCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    init {

        // Defaults apply when attrs is null: colour 0 (fully transparent), zero radii and a plain
        // rectangle.
        var cornerRadius = 0f
        var corners = FloatArray(4)
        var color = 0
        var circle = false

        if (attrs != null) {
            // The TypedArray must be recycled even if a read throws, hence the finally block.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerView)
            try {
                color = typedArray.getColor(R.styleable.RoundedCornerView_rcv_color, Color.TRANSPARENT)
                circle = typedArray.getBoolean(R.styleable.RoundedCornerView_rcv_circle, false)
                cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedCornerView_rcv_cornerRadius, 0).toFloat()
                corners[0] = typedArray.getDimensionPixelSize(R.styleable.RoundedCornerView_rcv_topLeftRadius, 0).toFloat()
                corners[1] = typedArray.getDimensionPixelSize(R.styleable.RoundedCornerView_rcv_topRightRadius, 0).toFloat()
                corners[2] = typedArray.getDimensionPixelSize(R.styleable.RoundedCornerView_rcv_bottomRightRadius, 0).toFloat()
                corners[3] = typedArray.getDimensionPixelSize(R.styleable.RoundedCornerView_rcv_bottomLeftRadius, 0).toFloat()

            } finally {
                typedArray.recycle()
            }
        }

        val shape = GradientDrawable()
        shape.setColor(color)
        if (circle) {
            shape.shape = GradientDrawable.OVAL
        } else {
            // A uniform radius such as 8px overrides any per-corner values. A radius of 0 falls
            // through to the corner array, which stays all zeros, giving square corners, if no
            // corner attribute was set.
            if (cornerRadius > 0) {
                applyCornerRadius(shape, cornerRadius)
            } else {
                applyCornerRadii(shape, corners)
            }
        }
        background = shape
    }


    private fun applyCornerRadius(shape: GradientDrawable, radius: Float) {
        shape.cornerRadius = radius
    }

    /**
     * GradientDrawable takes eight values, an x and a y radius for each corner, in the order
     * top-left, top-right, bottom-right, bottom-left. Each corner here gets the same value on both
     * axes, so the arcs are circular rather than elliptical.
     */
    private fun applyCornerRadii(shape: GradientDrawable, corners: FloatArray) {
        shape.cornerRadii = floatArrayOf(
            corners[0], corners[0], // top-left
            corners[1], corners[1], // top-right
            corners[3], corners[3], // bottom-right
            corners[2], corners[2]  // bottom-left

        )
    }
}
