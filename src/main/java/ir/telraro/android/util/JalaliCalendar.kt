/*
 * Converts between Jalali and Gregorian dates by counting days from a shared start and splitting
 * the count into calendar cycles, then builds a GregorianCalendar from the converted date.
 * YearMonthDate carries both sides' dates with 0-based months.
 */
package ir.telraro.android.util

import java.util.GregorianCalendar

/**
 * A calendar set from a Jalali (Persian solar) date. Months are 0-based on both sides: Farvardin
 * and January are 0.
 */
class JalaliCalendar private constructor(gregorian: YearMonthDate, hour: Int, minute: Int) :
    GregorianCalendar(gregorian.year, gregorian.month, gregorian.date, hour, minute) {

    /**
     * The time defaults to midnight.
     */
    constructor(year: Int, month: Int, day: Int) : this(year, month, day, 0, 0)

    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int) :
            this(jalaliToGregorian(YearMonthDate(year, month, day)), hour, minute)

    class YearMonthDate(var year: Int, var month: Int, var date: Int) {
        // Shows the month 1-based, e.g. month 0 as "1400/1/1".
        override fun toString(): String = "$year/${month + 1}/$date"
    }

    companion object {
        private val gregorianDaysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        private val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

        private fun isGregorianLeap(year: Int) = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

        /**
         * Counts days from 1 Farvardin 979 (22 March 1600) and splits them into 33-year Jalali
         * cycles of 12053 days.
         */
        @JvmStatic
        fun gregorianToJalali(gregorian: YearMonthDate): YearMonthDate {
            val gy = gregorian.year - 1600
            // Days in the whole years since 1600, plus one per leap year among them: (gy + 3) / 4
            // counts years divisible by 4, less centuries, plus 400-year ones.
            var dayNo = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400
            for (i in 0 until gregorian.month) dayNo += gregorianDaysInMonth[i]
            // February's 29th day is added only for later months of a leap year.
            if (gregorian.month > 1 && isGregorianLeap(gregorian.year)) dayNo++
            dayNo += gregorian.date - 1

            var jDayNo = dayNo - 79
            val cycles = jDayNo / 12053
            jDayNo %= 12053
            var jy = 979 + 33 * cycles + 4 * (jDayNo / 1461)
            jDayNo %= 1461
            // The first 366 days of a 1461-day block form one year; past them the extra day is
            // removed and the rest split into 365-day years.
            if (jDayNo >= 366) {
                jy += (jDayNo - 1) / 365
                jDayNo = (jDayNo - 1) % 365
            }
            var jm = 0
            // Stopping at month 11 lets the last month take whatever remains, including a 30th
            // day.
            while (jm < 11 && jDayNo >= jalaliDaysInMonth[jm]) {
                jDayNo -= jalaliDaysInMonth[jm]
                jm++
            }
            return YearMonthDate(jy, jm, jDayNo + 1)
        }

        @JvmStatic
        fun jalaliToGregorian(jalali: YearMonthDate): YearMonthDate {
            val jy = jalali.year - 979
            // Each full 33-year cycle holds 8 leap days; (jy % 33 + 3) / 4 counts those in the
            // current cycle.
            var dayNo = 365 * jy + (jy / 33) * 8 + (jy % 33 + 3) / 4
            for (i in 0 until jalali.month) dayNo += jalaliDaysInMonth[i]
            dayNo += jalali.date - 1

            // Example: 1 Farvardin 1400 gives dayNo 153768, so gDayNo 153847: one 146097-day block
            // gives 2000, five 1461-day blocks 2020, the 366-day step 2021 with 79 days left,
            // which past January and February gives March 21.
            var gDayNo = dayNo + 79
            var gy = 1600 + 400 * (gDayNo / 146097)
            gDayNo %= 146097
            var leap = true
            // Past the first century of a 400-year block (36525 days), the rest are 36524-day
            // centuries; a day is added back after the first year so 4-year blocks stay aligned,
            // while a century's first year is not leap.
            if (gDayNo >= 36525) {
                gDayNo--
                gy += 100 * (gDayNo / 36524)
                gDayNo %= 36524
                if (gDayNo >= 365) gDayNo++ else leap = false
            }
            gy += 4 * (gDayNo / 1461)
            gDayNo %= 1461
            if (gDayNo >= 366) {
                leap = false
                gDayNo--
                gy += gDayNo / 365
                gDayNo %= 365
            }
            var gm = 0
            while (gm < 11 && gDayNo >= gregorianDaysInMonth[gm] + if (gm == 1 && leap) 1 else 0) {
                gDayNo -= gregorianDaysInMonth[gm] + if (gm == 1 && leap) 1 else 0
                gm++
            }
            return YearMonthDate(gy, gm, gDayNo + 1)
        }
    }
}
