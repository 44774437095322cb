/*
 * Splits a week of opening-hour entries into runs of consecutive days with identical first and
 * second shifts, and passes each run to the subclass's addView. The constructor copies data, pads
 * any missing weekday with an empty entry and sorts the list, then walks it from startIndex.
 * addView therefore runs during construction, before any subclass property initializers.
 */
package ir.telraro.dunro.ui.editsuggestion

import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel

abstract class WorkingHoursHelper(
    val data: List<StandardBusinessOpeningHourDayModel>,
    val timeDivider: String = "الی",
    val dayDivider: String = "الی"
) {
    data class DaysAndHoursInfo(
        val dayName: String,
        val isAvailable: Boolean,
        val firstShift: String,
        val hasSecondShift: Boolean,
        val secondShift: String,
        val firstDayOfSeries: StandardBusinessOpeningHourDayModel,
        val lastDayOfSeries: StandardBusinessOpeningHourDayModel,
        val days: List<StandardBusinessOpeningHourDayModel.DaysName>
    )

    /**
     * Working copy, so padding and sorting leave data untouched. It is declared above init because
     * init reads it.
     */
    private val dayModelList = ArrayList(data)
    abstract fun addView(daysAndHoursInfo: DaysAndHoursInfo)

    /**
     * Start of the run being collected. After construction it holds the start of the last run.
     */
    var startIndex = 0

    // Groups consecutive days sharing the same shifts, starting at startIndex, and reports each group.
    private fun collectSeries() {
        val dtList = mutableListOf<StandardBusinessOpeningHourDayModel>()
        // When no day has any shift, nothing is reported and addView is never called.
        if (dayModelList.any { it.shifts.isNotEmpty() }) {
            val firstIndex = dayModelList[startIndex]
            val firstShift = firstIndex.firstShift
            val secondShift = firstIndex.secondShift

            dayModelList.forEachIndexed { index, model ->
                if (index >= startIndex) {
                    // For example, with Sat–Wed sharing shifts, Thu with different shifts and Fri
                    // closed, this branch fires at Thu and Fri, giving three runs.
                    if (model.firstShift != firstShift || model.secondShift != secondShift) {
                        reportSeries(dtList)
                        startIndex = index
                        // The recursion resumes the scan at the first differing day. return stops
                        // this pass so its days are not reported twice.
                        collectSeries()
                        return
                    }
                    dtList += model
                }
            }
            reportSeries(dtList)
        }
    }

    private fun reportSeries(daysList: List<StandardBusinessOpeningHourDayModel>) {
        // Runs from collectSeries always contain the day at startIndex, because that day matches
        // itself.
        if (daysList.isEmpty()) throw IllegalArgumentException("Days list can't be empty")

        val dayName = if (daysList.size == 1) {
            daysList[0].farsiDayName
        } else if (daysList.size > 1) {
            "${daysList[0].farsiDayName} $dayDivider ${daysList[daysList.lastIndex].farsiDayName}"
        } else {
            ""
        }
        val available = daysList.any { it.shifts.isNotEmpty() }
        // The shift text comes from the first day of the run. Its built-in divider is swapped for
        // timeDivider.
        val firstShift = (if (available) daysList.first().firstShift else "").replace("الی", timeDivider)
        val hasSecondShift = if (available) daysList.first().hasSecondShift else false
        val secondShift = (if (available) daysList.first().secondShift else "").replace("الی", timeDivider)


        val data = DaysAndHoursInfo(
            dayName = dayName,
            isAvailable = available,
            firstShift = firstShift,
            hasSecondShift = hasSecondShift,
            secondShift = secondShift,
            firstDayOfSeries = daysList[0],
            lastDayOfSeries = daysList[daysList.lastIndex],
            days = daysList.map { it.englishDayName }
        )
        addView(data)
    }

    init {
        fillEmptyDates(dayModelList)
        collectSeries()
    }

    companion object {
        private fun fillEmptyDates(dayModelList: ArrayList<StandardBusinessOpeningHourDayModel>) {

            // Fixed indices stay within bounds: by the time each weekday is checked, every earlier
            // weekday is present or inserted. Duplicate entries in data are kept.
            if (!dayModelList.any { it.day == "Sat" })
                dayModelList.add(0, StandardBusinessOpeningHourDayModel(day = "Sat"))
            if (!dayModelList.any { it.day == "Sun" })
                dayModelList.add(1, StandardBusinessOpeningHourDayModel(day = "Sun"))
            if (!dayModelList.any { it.day == "Mon" })
                dayModelList.add(2, StandardBusinessOpeningHourDayModel(day = "Mon"))
            if (!dayModelList.any { it.day == "Tue" })
                dayModelList.add(3, StandardBusinessOpeningHourDayModel(day = "Tue"))
            if (!dayModelList.any { it.day == "Wed" })
                dayModelList.add(4, StandardBusinessOpeningHourDayModel(day = "Wed"))
            if (!dayModelList.any { it.day == "Thu" })
                dayModelList.add(5, StandardBusinessOpeningHourDayModel(day = "Thu"))
            if (!dayModelList.any { it.day == "Fri" })
                dayModelList.add(6, StandardBusinessOpeningHourDayModel(day = "Fri"))

            // The sort, not the insertion indices, decides the final day order.
            if (dayModelList.size > 1)
                dayModelList.sortBy { it.englishDayName }
        }
    }


}
