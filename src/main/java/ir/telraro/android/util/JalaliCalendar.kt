package ir.telraro.android.util

/**
 * Gregorian to Jalali (Persian) date conversion. Months are 0-based on both sides, days 1-based.
 */
object JalaliCalendar {

    class YearMonthDate(var year: Int, var month: Int, var date: Int)

    private val gregorianDaysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    private val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    @JvmStatic
    fun gregorianToJalali(gregorian: YearMonthDate): YearMonthDate {
        val gy = gregorian.year - 1600
        var gregorianDayNo = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400
        for (i in 0 until gregorian.month) {
            gregorianDayNo += gregorianDaysInMonth[i]
        }
        val year = gregorian.year
        if (gregorian.month > 1 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
            gregorianDayNo++
        }
        gregorianDayNo += gregorian.date - 1

        var jalaliDayNo = gregorianDayNo - 79
        val cycles = jalaliDayNo / 12053
        jalaliDayNo %= 12053
        var jy = 979 + 33 * cycles + 4 * (jalaliDayNo / 1461)
        jalaliDayNo %= 1461
        if (jalaliDayNo >= 366) {
            jy += (jalaliDayNo - 1) / 365
            jalaliDayNo = (jalaliDayNo - 1) % 365
        }
        var month = 0
        while (month < 11 && jalaliDayNo >= jalaliDaysInMonth[month]) {
            jalaliDayNo -= jalaliDaysInMonth[month]
            month++
        }
        return YearMonthDate(jy, month, jalaliDayNo + 1)
    }
}
