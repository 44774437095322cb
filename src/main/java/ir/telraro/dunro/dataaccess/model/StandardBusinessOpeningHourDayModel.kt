/*
 * Holds one weekday's opening shifts and turns them into display text. The raw day code is matched
 * exactly against the DaysName codes to get either the enum value or its Persian name. The first
 * two (start, end) pairs are formatted as ranges after clearTime trims each time.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardBusinessOpeningHourDayModel(

    val day: String = "",

    val shifts: List<Pair<String, String>> = emptyList()

) : Parcelable {

    /**
     * Throws IllegalArgumentException for any code not in DaysName, including case variants such
     * as "sat", because matching is exact.
     */
    val englishDayName: DaysName
        get() = when (day) {
            DaysName.SAT.day -> DaysName.SAT
            DaysName.SUN.day -> DaysName.SUN
            DaysName.MON.day -> DaysName.MON
            DaysName.TUE.day -> DaysName.TUE
            DaysName.WED.day -> DaysName.WED
            DaysName.THU.day -> DaysName.THU
            DaysName.FRI.day -> DaysName.FRI
            else -> throw IllegalArgumentException("invalid day name")
        }

    /**
     * Unlike englishDayName, an unknown code yields an empty string instead of throwing.
     */
    val farsiDayName: String
        get() = when (day) {
            DaysName.SAT.day -> DaysName.SAT.farsiName
            DaysName.SUN.day -> DaysName.SUN.farsiName
            DaysName.MON.day -> DaysName.MON.farsiName
            DaysName.TUE.day -> DaysName.TUE.farsiName
            DaysName.WED.day -> DaysName.WED.farsiName
            DaysName.THU.day -> DaysName.THU.farsiName
            DaysName.FRI.day -> DaysName.FRI.farsiName
            else -> ""
        }

    val hasFirstShift: Boolean
        get() = shifts.isNotEmpty()

    /**
     * Each pair is (start, end); for example ("09:00:00", "17:30:00") becomes "9:00" and "17:30"
     * joined by a separator word.
     */
    val firstShift: String
        get() = if (shifts.isEmpty()) {
            ""
        } else {
            "${shifts[0].first.clearTime()} الی ${shifts[0].second.clearTime()}"
        }

    /**
     * True only when exactly two shifts exist; with three or more it is false, and shifts after
     * the second are never formatted.
     */
    val hasSecondShift: Boolean
        get() = hasFirstShift && shifts.size == 2

    val secondShift: String
        get() = if (shifts.isEmpty() || shifts.size < 2) {
            ""
        } else {
            "${shifts[1].first.clearTime()} الی ${shifts[1].second.clearTime()}"
        }

    enum class DaysName(val day: String, val farsiName: String) {

        SAT("Sat", "شنبه"),
        SUN("Sun", "یکشنبه"),
        MON("Mon", "دوشنبه"),
        TUE("Tue", "سه‌شنبه"),
        WED("Wed", "چهارشنبه"),
        THU("Thu", "پنج‌شنبه"),
        FRI("Fri", "جمعه");
    }
}

// Drops a leading zero and, for "hh:mm:ss" values, the trailing seconds part
fun String.clearTime() : String {
    var stringTime = this
    if(stringTime.startsWith("0")) {
        stringTime = stringTime.substring(1)
    }
    // For example, "09:30:00" becomes "9:30:00", has two colons, and dropping three characters
    // gives "9:30"; "09:30" has one colon and stays "9:30".
    val count = stringTime.count { it == ':' }
    if(count == 2) {
        stringTime = stringTime.dropLast(3)
    }
    return stringTime
}
