package ir.telraro.android.util

import java.util.GregorianCalendar

/**
 * A calendar set to the given Jalali (Persian) date and time, plus Gregorian <-> Jalali date
 * conversion. Months are 0-based on both sides, days 1-based.
 */
class JalaliCalendar(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0) : GregorianCalendar() {

    init {
        val gregorian = jalaliToGregorian(YearMonthDate(year, month, day))
        set(gregorian.year, gregorian.month, gregorian.date, hour, minute, 0)
        set(MILLISECOND, 0)
    }

    class YearMonthDate(var year: Int, var month: Int, var date: Int)

    companion object {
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

        @JvmStatic
        fun jalaliToGregorian(jalali: YearMonthDate): YearMonthDate {
            val jy = jalali.year - 979
            var dayNo = 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4
            for (i in 0 until jalali.month) {
                dayNo += jalaliDaysInMonth[i]
            }
            dayNo += jalali.date - 1 + 79

            var gy = 1600 + 400 * (dayNo / 146097)
            dayNo %= 146097
            var leap = true
            if (dayNo >= 36525) {
                dayNo--
                gy += 100 * (dayNo / 36524)
                dayNo %= 36524
                if (dayNo >= 365) dayNo++ else leap = false
            }
            gy += 4 * (dayNo / 1461)
            dayNo %= 1461
            if (dayNo >= 366) {
                leap = false
                dayNo--
                gy += dayNo / 365
                dayNo %= 365
            }
            var month = 0
            while (dayNo >= gregorianDaysInMonth[month] + if (month == 1 && leap) 1 else 0) {
                dayNo -= gregorianDaysInMonth[month] + if (month == 1 && leap) 1 else 0
                month++
            }
            return YearMonthDate(gy, month, dayNo + 1)
        }
    }
}
