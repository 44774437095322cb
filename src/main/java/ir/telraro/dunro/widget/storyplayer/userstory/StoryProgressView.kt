/*
 * Draws story progress bars from the params given to setParams, and adds TypedArray helpers that
 * recycle the array after a block reads it. setParams stores the params and invalidates the view.
 * onDraw then splits the width into equal slots, and fractionOf sets how full each bar is.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The row of bars over a story page, one per story: bars before the affecting partition are full,
 * the affecting one is filled to its percent (0 to 100), the rest are empty. Bars run in the
 * layout direction, so right to left in an RTL layout.
 */
class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Zero bars until setParams is called, so onDraw draws nothing.
     */
    private var params = StoryProgressParams(0)
    private val gap = 4 * resources.displayMetrics.density
    /**
     * Reused for every bar, so onDraw allocates no rect.
     */
    private val rect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x66, 0xff, 0xff, 0xff) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrapped, the bars are BAR_HEIGHT_DP high.
        val height = (BAR_HEIGHT_DP * resources.displayMetrics.density).toInt() + paddingTop + paddingBottom
        // Width follows the parent's spec. Height is the wrapped value unless the spec is exact,
        // or is an at-most size that is smaller.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    fun setParams(params: StoryProgressParams) {
        this.params = params
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = params.count
        if (count <= 0) return
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // For example, width 320px, no padding, density 2 (gap 8px) and count 5 give (320 - 32) /
        // 5 = 57.6px per bar.
        val barWidth = (width - paddingLeft - paddingRight - gap * (count - 1)) / count
        // Too many bars for the width, or no height left after padding, draws nothing.
        if (barWidth <= 0f || bottom <= top) return
        val radius = (bottom - top) / 2
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        for (index in 0 until count) {
            // In RTL the first story takes the rightmost slot; index 0 of 5 goes to slot 4.
            val slot = if (rtl) count - 1 - index else index
            val barLeft = left + slot * (barWidth + gap)
            rect.set(barLeft, top, barLeft + barWidth, bottom)
            canvas.drawRoundRect(rect, radius, radius, trackPaint)
            val filled = barWidth * fractionOf(index)
            if (filled > 0f) {
                // Shrinks the reused rect to the filled part, starting at the bar's start edge.
                if (rtl) rect.left = rect.right - filled else rect.right = rect.left + filled
                canvas.drawRoundRect(rect, radius, radius, progressPaint)
            }
        }
    }

    /**
     * For example, index 2 at percent 40 gives fills 1, 1, 0.4, 0, 0 across five bars.
     */
    private fun fractionOf(index: Int): Float {
        val partition = params.affectingPartition ?: return 0f
        return when {
            index < partition.index -> 1f
            index == partition.index -> (partition.percent / 100f).coerceIn(0f, 1f)
            else -> 0f
        }
    }

    companion object {
        private const val BAR_HEIGHT_DP = 2
    }
}

@SuppressLint("Recycle")
fun Context.getStyledAttributes(attributeSet: AttributeSet?, styleArray: IntArray, block: TypedArray.() -> Unit) {
    // note : recycle must be called to avoid leaks
    obtainStyledAttributes(attributeSet, styleArray, 0, 0).use(block)
}
/**
 * Runs the block and then recycles the array even if the block throws, so the array must not be
 * read afterwards.
 */
infix fun TypedArray.use(block: TypedArray.() -> Unit) {
    try {
        block(this)
    } finally {
        recycle()
    }
}
