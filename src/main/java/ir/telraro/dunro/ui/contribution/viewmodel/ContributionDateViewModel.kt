/*
 * Labels a timestamp for display: a day count of 0, 1 or 2 from the helper becomes the Persian
 * word for today, yesterday or the day before yesterday; any other count gives a numeric date.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import ir.telraro.android.util.getDateFormattedAsNumbers
import ir.telraro.android.util.getTimeOfIntervalsSinceReferenceDateInDay

class ContributionDateViewModel(context: Context, var date: Long) : BaseObservable() {
    fun dateString(): String {

        return when (getTimeOfIntervalsSinceReferenceDateInDay(date)) {
            0L -> "امروز"
            1L -> "دیروز"
            2L -> "پریروز"
            else -> getDateFormattedAsNumbers(date)
        }


    }
}
