package ir.telraro.android.util

/**
 * Gregorian dates shown as Jalali (Persian solar) dates. Months are zero-based on both sides.
 */
object CalendarUtils {

    class CalendarDate(var year: Int, var month: Int, var day: Int)

    /** The Jalali date of a Gregorian date. */
    @JvmStatic
    fun convert(gregorian: CalendarDate): CalendarDate {
        val jalali = JalaliCalendar.gregorianToJalali(JalaliCalendar.YearMonthDate(gregorian.year, gregorian.month, gregorian.day))
        return CalendarDate(jalali.year, jalali.month, jalali.date)
    }

    @JvmStatic
    fun toPersianDate(gregorian: CalendarDate): CalendarDate = convert(gregorian)

    @JvmStatic
    fun convertDate(gregorian: CalendarDate): CalendarDate = convert(gregorian)
}
