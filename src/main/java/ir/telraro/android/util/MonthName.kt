/*
 * Maps a month number from 0 to 11 onto a Persian calendar month name. getMonthName scans the
 * constants in order and returns an empty string for any other number, such as 12 or -1.
 */
package ir.telraro.android.util

enum class MonthName(val month0based: Int, val monthName: String) {
    MONTH_FIRST(0, "فروردین"),
    MONTH_SECOND(1, "اردیبهشت"),
    MONTH_THIRD(2, "خرداد"),
    MONTH_FOURTH(3, "تیر"),
    MONTH_FIFTH(4, "مرداد"),
    MONTH_SIXTH(5, "شهریور"),
    MONTH_SEVENTH(6, "مهر"),
    MONTH_EIGHTH(7, "آبان"),
    MONTH_NINTH(8, "آذر"),
    MONTH_TENTH(9, "دی"),
    MONTH_ELEVENTH(10, "بهمن"),
    MONTH_TWELFTH(11, "اسفند");

    companion object {
        fun getMonthName(monthInt0Based: Int): String {
            for (month in MonthName.values()) {
                if (month.month0based == monthInt0Based)
                    return month.monthName
            }
            return ""
        }
    }
}
