package ir.telraro.dunro.util

import android.content.Context

/**
 * Return value that calculated by min of max of current Int
 *
 * @param min Required min of max of current Int to compare with
 * @param max Required max of min of current Int to compare with
 *
 * @return Int value of "min" or "max" if current Int was smaller than "min" or bigger than "max"
 */
fun Int.clamp(min: Int, max: Int) = Math.max(min, Math.min(this, max))

/**
 * Convert current Int value to px if it is dp
 *
 * @param context Context to get resources with it
 *
 * @return Px value of current Int, if context was null, will return 0
 */
fun Int.dpToPx(context: Context?) = context?.let { dpToPx(it, this) } ?: 0

/**
 * Convert current Int value to sp value
 *
 * @param context Context to get resources with it
 *
 * @return Sp Int value of current Int
 */
inline fun Int.dpToSp(context: Context) = dpToSp(context, this)

/**
 * Return percentage of current Int relative to the given value
 *
 * @param value Value that current Int is compared to
 *
 * @return Current Int as a percentage of the given value
 */
fun Int.percentOf(value: Int) = (this * 100) / value

/**
 * Return current Int percent of the given value
 *
 * @param value Value to take the percentage of
 *
 * @return Current Int percent of the given value
 */
fun Int.percentOf100(value: Int) = (this * value) / 100

/**
 * Convert current Int value to px if it is sp
 *
 * @param context Context to get resources with it
 *
 * @return Px Int value of current Int
 */
inline fun Int.spToPx(context: Context) = spToPx(context, this)

/**
 * Return supplementary of current Int to the given value
 *
 * @param value Given value to get supplementary of current Int to it
 *
 * @return Supplementary of current Int to the given value, if it is bigger than the given value,
 * will return 0
 */
fun Int.supplementary(value: Int): Int {
    // Plain Int subtraction wraps instead of throwing when the operands are far apart. For
    // example, 3.supplementary(10) is 7 and 15.supplementary(10) is 0.
    val difference = value - this
    // The check comes after the subtraction, so any negative result, wrapped or not, becomes 0.
    // The return value is never below zero.
    if (difference < 0) return 0
    return difference
}
