package ir.telraro.android.view.PersianDatePicker

import ir.telraro.android.util.JalaliCalendar
import java.util.Calendar

/**
 * A Persian date with 1-based months; a new one holds today's date.
 */
class PersianCalendar {
    var persianYear = 0
    var persianMonth = 0
    var persianDay = 0

    init {
        val today = Calendar.getInstance()
        val jalali = JalaliCalendar.gregorianToJalali(
            JalaliCalendar.YearMonthDate(
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
            )
        )
        setPersianDate(jalali.year, jalali.month + 1, jalali.date)
    }

    fun setPersianDate(year: Int, month: Int, day: Int) {
        persianYear = year
        persianMonth = month
        persianDay = day
    }
}
