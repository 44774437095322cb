package ir.telraro.dunro.util

import android.content.Context
import android.os.Build
import ir.telraro.android.util.JalaliCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Convert milliseconds time to string date time interval
 *
 * @param context Context to get current locale
 *
 * @return String date time interval (like: امروز، ساعت 18:30)
 */
fun Long.convertToIntervalDateTimeString(context: Context): String {
    // Locale list access needs API 24; older devices expose only the deprecated single locale. The
    // locale affects only the HH:mm formatting.
    val currentLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
    }
    // Both calendars use the device default time zone, so "that day" and "today" split at local
    // midnight.
    val thatDay = Calendar.getInstance()
        .apply {
            timeInMillis = this@convertToIntervalDateTimeString
        }
    val today = Calendar.getInstance()
    val persianThatDay = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.YearMonthDate(
            thatDay.get(Calendar.YEAR),
            thatDay.get(Calendar.MONTH),
            thatDay.get(Calendar.DAY_OF_MONTH)
        )
    )
    // Days since the epoch on the local clock are subtracted, so months and years count too. 0 and
    // 1 get fixed labels, and any other value, including a negative one, falls to month/day.
    fun Calendar.localDay() = (timeInMillis + get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)) / 86_400_000L
    val dayDifference = (today.localDay() - thatDay.localDay()).toInt()
    return when (dayDifference) {
        0 -> {
            "\u0627\u0645\u0631\u0648\u0632"
        }
        1 -> {
            "\u062f\u06cc\u0631\u0648\u0632"
        }
        else -> {
            "${persianThatDay.month + 1}/${persianThatDay.date}"
        }
    } + "\u060c \u0633\u0627\u0639\u062a " + SimpleDateFormat(
        "HH:mm",
        currentLocale
    ).format(Date(this))
}
