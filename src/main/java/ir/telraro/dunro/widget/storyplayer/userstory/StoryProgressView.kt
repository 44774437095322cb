package ir.telraro.dunro.widget.storyplayer.userstory

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

@SuppressLint("Recycle")
fun Context.getStyledAttributes(attributeSet: AttributeSet?, styleArray: IntArray, block: TypedArray.() -> Unit) {
    // note : recycle must be called to avoid leaks
    obtainStyledAttributes(attributeSet, styleArray, 0, 0).use(block)
}
/**
 * recycle runs in finally, so the array is released even if block throws; never use it afterwards.
 */
infix fun TypedArray.use(block: TypedArray.() -> Unit) {
    try {
        block(this)
    } finally {
        recycle()
    }
}
