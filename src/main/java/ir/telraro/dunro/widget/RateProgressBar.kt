/*
 * Draws a horizontal rating bar. A rounded rectangle in the background colour fills the whole
 * view, then a second rounded rectangle in the progress colour is drawn over it. That rectangle's
 * left edge is computed from value, max and the view width, and it always reaches the right edge.
 * Colours, max, value and corner radius can come from XML attributes, and setValue and setMax
 * change them at run time and redraw.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ir.telraro.R
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.percentOf
import ir.telraro.dunro.util.percentOf100
import ir.telraro.dunro.util.supplementary

class RateProgressBar : View {

    private var value: Float = 0.toFloat()
    /**
     * These defaults apply when the view is built in code; the XML path has its own defaults, with
     * a different background colour.
     */
    private var backgroundColor = Color.parseColor("#999999")
    private var progressColor = Color.parseColor("#999999")
    private var max: Int = 100
    private var borderRadius: Float = dpToPx(context, 4).toFloat()

    constructor(context: Context) : super(context) {}

    /**
     * Only this constructor reads the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    /**
     * The value is stored as given, with no clamping, and is used on the next draw.
     */
    fun setValue(value: Float) {
        this.value = value
        invalidate()
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas != null) {
            drawBackground(canvas)
            drawProgress(canvas)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RateProgressBar)
            backgroundColor =
                styledAttrs.getColor(R.styleable.RateProgressBar_rpb_backgroundColor, Color.parseColor("#666666"))
            progressColor =
                styledAttrs.getColor(R.styleable.RateProgressBar_rpb_progressColor, Color.parseColor("#999999"))
            max = styledAttrs.getInt(R.styleable.RateProgressBar_rpb_max, 100)
            value = styledAttrs.getFloat(R.styleable.RateProgressBar_rpb_value, 0f)
            // Read as a dimension, so units such as dp in XML come back in pixels.
            borderRadius = styledAttrs.getDimension(
                R.styleable.RateProgressBar_rpb_borderRadius,
                dpToPx(context, 4).toFloat()
            )
            // The typed array must be recycled once reading is done.
            styledAttrs.recycle()
        }
    }

    private fun drawBackground(canvas: Canvas) {
        val shape = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint()
        paint.color = backgroundColor
        canvas.drawRoundRect(shape, borderRadius, borderRadius, paint)
    }

    private fun drawProgress(canvas: Canvas) {
        val valueNormalized = value.percentOf(max.toFloat()).supplementary(100f).percentOf100(width.toFloat())
        // Spans from the computed x to the right edge, over the full height.
        val shape = RectF(valueNormalized, 0f, width.toFloat(), height.toFloat())
        val paint = Paint()
        paint.color = progressColor
        canvas.drawRoundRect(shape, borderRadius, borderRadius, paint)
    }
}
