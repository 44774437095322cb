/*
 * Pairs a weekday key with its display name as value type.
 */
package ir.telraro.android.util

data class WeekDayName(
    val key: String,
    val name: String
)
