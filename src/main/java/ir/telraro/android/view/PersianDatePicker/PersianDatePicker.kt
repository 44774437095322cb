package ir.telraro.android.view.PersianDatePicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import ir.telraro.android.util.JalaliCalendar
import ir.telraro.android.util.intToMonthString

/**
 * Year, month and day wheels for a Persian date; the day wheel follows the chosen month's length.
 */
class PersianDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    var displayPersianDate: PersianCalendar
        get() = PersianCalendar().apply {
            setPersianDate(yearPicker.value, monthPicker.value, dayPicker.value)
        }
        set(value) {
            yearPicker.value = value.persianYear
            monthPicker.value = value.persianMonth
            updateDayRange()
            dayPicker.value = value.persianDay
        }

    init {
        orientation = HORIZONTAL
        val thisYear = PersianCalendar().persianYear
        yearPicker.minValue = thisYear - 100
        yearPicker.maxValue = thisYear
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.displayedValues = Array(12) { intToMonthString(it) }
        dayPicker.minValue = 1
        val onChange = NumberPicker.OnValueChangeListener { _, _, _ -> updateDayRange() }
        yearPicker.setOnValueChangedListener(onChange)
        monthPicker.setOnValueChangedListener(onChange)
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        displayPersianDate = PersianCalendar()
    }

    private fun updateDayRange() {
        dayPicker.maxValue = when {
            monthPicker.value <= 6 -> 31
            monthPicker.value <= 11 -> 30
            isLeapYear(yearPicker.value) -> 30
            else -> 29
        }
    }

    // In a common year the 30th of Esfand is already the 1st of Farvardin of the next year.
    private fun isLeapYear(year: Int) = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.jalaliToGregorian(JalaliCalendar.YearMonthDate(year, 11, 30))
    ).month == 11
}
