/*
 * An image view that can force its measured size to a ratio read from the arv_aspectRatio XML
 * attribute, written as "w,a:b" or "h,a:b". The side named before the comma keeps its incoming
 * measure-spec size, and the other side is computed from it. Both sizes are then passed to
 * RoundedImageView as EXACTLY specs.
 */
package ir.telraro.dunro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.makeramen.roundedimageview.RoundedImageView
import ir.telraro.R
import java.util.Locale
import kotlin.math.roundToInt

class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedImageView(context, attrs, defStyle) {

    /**
     * Read once in init and null when the attribute is absent.
     */
    private val aspectRatio: String?

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        aspectRatio = array.getString(R.styleable.AspectRatioImageView_arv_aspectRatio)
        array.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no ratio given, the view measures like a plain RoundedImageView.
        if (aspectRatio.isNullOrEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var layoutWidth = MeasureSpec.getSize(widthMeasureSpec)
        var layoutHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Lowercasing lets "W" or "H" match too.
        val ratio = aspectRatio.lowercase(Locale.getDefault()).split(",")

        val ratios = ratio[1].split(":")
        when (ratio[0]) {
            "w" -> {
                // Height is width × b / a, so "w,16:9" at width 320 gives 320 × 9 / 16 = 180.
                layoutHeight = ((layoutWidth * ratios[1].toFloat()) / ratios[0].toFloat()).roundToInt()

                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
                )
                return

            }

            "h" -> {
                // Width is height × b / a, so "h,2:1" at height 100 gives 100 × 1 / 2 = 50.
                layoutWidth = ((layoutHeight * ratios[1].toFloat()) / ratios[0].toFloat()).roundToInt()
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
                )
                return
            }
            else -> {
                // Any prefix other than w or h falls back to the incoming specs.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return

            }
        }

    }
}
