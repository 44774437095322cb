package ir.telraro.dunro.util

/**
 * Return value that calculated by min of max of current Float
 *
 * @param min Required min of max of current Float to compare with
 * @param max Required max of min of current Float to compare with
 *
 * @return Float value of "min" or "max" if current Float was smaller than "min" or bigger than "max"
 */
fun Float.clamp(min: Float, max: Float) = Math.max(min, Math.min(this, max))

/**
 * Return percentage of current Float relative to the given value
 *
 * @param value Value that current Float is compared to
 *
 * @return Current Float as a percentage of the given value
 */
fun Float.percentOf(value: Float) = (this * 100) / value

/**
 * Return current Float percent of the given value
 *
 * @param value Value to take the percentage of
 *
 * @return Current Float percent of the given value
 */
fun Float.percentOf100(value: Float) = (this * value) / 100

/**
 * Return supplementary of current float to the given value
 *
 * @param value Given value to get supplementary of current float to it
 *
 * @return Supplementary of current float to the given value, if it is bigger than the given value,
 * will return 0
 */
fun Float.supplementary(value: Float): Float {
    // 3f.supplementary(10f) is 7f and 12f.supplementary(10f) is 0f, so the result is never
    // negative.
    val difference = value - this
    if (difference < 0) return 0f
    return difference
}
