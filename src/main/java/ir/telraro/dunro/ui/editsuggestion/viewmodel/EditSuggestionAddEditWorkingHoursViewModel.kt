/*
 * Backs a screen for picking weekdays and one or two working shifts, with times chosen from a
 * fixed list of half-hour slots. The constructor lists disabled and preselected days and up to two
 * preset shifts, and the init block turns these into per-day view states and shift fields. Each
 * selection callback checks the chosen slot index against the other shift bounds before storing
 * it, and raises a red snackbar through `error` when a check fails. `setHours` runs the final
 * checks, builds one model per selected day and passes the list to `EditSuggestionViewModel`.
 */
package ir.telraro.dunro.ui.editsuggestion.viewmodel

import android.content.Context
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.R
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel.DaysName.*
import ir.telraro.dunro.dataaccess.model.clearTime

class EditSuggestionAddEditWorkingHoursViewModel(
    val context: Context,
    val disabledDays: List<StandardBusinessOpeningHourDayModel.DaysName>,
    val selectedDays: List<StandardBusinessOpeningHourDayModel.DaysName>,
    val workingHours: List<Pair<String, String>>,
    compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

    /**
     * Holds one entry per weekday in the order SAT to FRI, and `selectDay` looks entries up by day
     * rather than by position.
     */
    val daysViewStateObservable = ObservableArrayList<DayViewAttributes>()

    val hasSecondShift = ObservableBoolean(false)

    /**
     * Each shift bound starts as "-", which both incomplete-checks treat as not yet chosen.
     */
    val startFirstShiftObservable = ObservableField<String>("-")
    val endFirstShiftObservable = ObservableField<String>("-")
    val startSecondShiftObservable = ObservableField<String>("-")
    val endSecondShiftObservable = ObservableField<String>("-")

    /**
     * Each error replaces the value with a new params object, so repeated messages still notify
     * observers.
     */
    var error = ObservableField<CustomSnackbar.SnackBarParams>()

    /**
     * Holds 48 slots, "0:00", "0:30" up to "23:30"; slot index is twice the hour plus one for the
     * half hour, so "9:30" is index 19. The selection callbacks compare these indices.
     */
    val hours = ArrayList<String>()

    init {
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                SAT,
                resolveDayState(SAT)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                SUN,
                resolveDayState(SUN)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                MON,
                resolveDayState(MON)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                TUE,
                resolveDayState(TUE)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                WED,
                resolveDayState(WED)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                THU,
                resolveDayState(THU)
            )
        )
        daysViewStateObservable.add(
            DayViewAttributes(
                context,
                FRI,
                resolveDayState(FRI)
            )
        )

        (0..23).forEach {
            hours.add("$it:00")
            hours.add("$it:30")
        }

        // Only the first two pairs are read; any later pair is ignored. A second pair also
        // switches the second shift on.
        workingHours.forEachIndexed { i, pair ->
            if (i == 0 /*first shift*/) {
                startFirstShiftObservable.set(pair.first.clearTime())
                endFirstShiftObservable.set(pair.second.clearTime())
            }
            if (i == 1/*second shift*/) {
                hasSecondShift.set(true)
                startSecondShiftObservable.set(pair.first.clearTime())
                endSecondShiftObservable.set(pair.second.clearTime())
            }
        }
    }

    /**
     * Returns true when either bound is null or still contains "-".
     */
    private fun isFirstShiftIncomplete(): Boolean{
        return startFirstShiftObservable.get()?.contains("-") != false ||
                endFirstShiftObservable.get()?.contains("-") != false
    }

    private fun isSecondShiftIncomplete(): Boolean{
        return startSecondShiftObservable.get()?.contains("-") != false ||
                endSecondShiftObservable.get()?.contains("-") != false
    }

    /**
     * An attempt to enable the second shift before the first is complete is rejected, and the
     * checkbox is unticked again so the UI matches `hasSecondShift`.
     */
    fun enableSecondShift(enabled: Boolean, checkBoxView: CompoundButton) {
        if (enabled && isFirstShiftIncomplete()) {
            showError("ابتدا ساعت شیفت اول را مشخص کنید.")
            checkBoxView.isChecked = false
        } else hasSecondShift.set(enabled)
    }

    /**
     * The check is skipped when the end is unset or not in `hours`; otherwise the start index must
     * be below the end index. With end "10:00" (index 20), picking "10:00" or later is rejected.
     */
    fun startFirstShiftSelected(position: Int) {
        val idx = hours.indexOf(endFirstShiftObservable.get())
        if (idx != -1 && idx <= position) {
            showError("زمان شروع شیفت نمی‌تواند بعد از ساعت پایان شیفت باشد")
            return
        }
        startFirstShiftObservable.set(hours[position])
    }

    /**
     * Mirrors the start check: the end index must be above the start index when a start is set.
     */
    fun endFirstShiftSelected(position: Int) {
        val idx = hours.indexOf(startFirstShiftObservable.get())
        if (idx != -1 && idx >= position) {
            showError("زمان پایان شیفت نمی‌تواند قبل از ساعت شروع شیفت باشد")
            return
        }
        endFirstShiftObservable.set(hours[position])
    }

    /**
     * The start is accepted only if the second shift's end is unset or lies later. It must also
     * lie after the first shift's end. With the first shift ending at "12:00" (index 24), a second
     * start at index 24 or lower is rejected. If the first end is unset its index is -1, so any
     * position passes.
     */
    fun startSecondShiftSelected(position: Int) {
        if (hours.indexOf(endSecondShiftObservable.get()) == -1 || hours.indexOf(endSecondShiftObservable.get()) > position) {
            val idx = hours.indexOf(endFirstShiftObservable.get())
            if (position <= idx) {
                showError("زمان شیفت دوم باید بعد از زمان شیفت اول باشد")
                return
            } else startSecondShiftObservable.set(hours[position])
        } else showError("زمان شروع شیفت نمی‌تواند بعد از ساعت پایان شیفت باشد")
    }

    /**
     * Same rules as the second-shift start: the end must follow the second start when one is set,
     * and must come after the first shift's end.
     */
    fun endSecondShiftSelected(position: Int) {
        if (hours.indexOf(startSecondShiftObservable.get()) == -1 || hours.indexOf(startSecondShiftObservable.get()) < position) {
            val idx = hours.indexOf(endFirstShiftObservable.get())
            if (position <= idx) {
                showError("زمان شیفت دوم باید بعد از زمان شیفت اول باشد")
                return
            } else endSecondShiftObservable.set(hours[position])
        } else showError("زمان پایان شیفت نمی‌تواند قبل از ساعت شروع شیفت باشد")
    }

    /**
     * Disabled days ignore taps. Other days toggle between SELECTED and AVAILABLE. The entry is
     * replaced with a new object, because its state is read-only and replacing it makes the
     * observable list notify bound views.
     */
    fun selectDay(day: StandardBusinessOpeningHourDayModel.DaysName) {
        val index = daysViewStateObservable.indexOfFirst { it.day == day }
        if (daysViewStateObservable[index].state == DayViewState.DISABLE) {
            return
        }
        daysViewStateObservable.set(
            index, DayViewAttributes(
                context, daysViewStateObservable[index].day, if (daysViewStateObservable[index].state == DayViewState.SELECTED)
                    DayViewState.AVAILABLE else DayViewState.SELECTED
            )
        )
    }

    /**
     * Returns false and shows an error at the first failed check: no day selected, first shift
     * incomplete, or second shift enabled but incomplete. Only then is anything passed to the main
     * view model.
     */
    fun setHours(mainViewModel: EditSuggestionViewModel): Boolean {
        if (!daysViewStateObservable.any { it.state == DayViewState.SELECTED }) {
            showError("حداقل یک روز را انتخاب کنید.")
            return false
        }
        if (isFirstShiftIncomplete()) {
            showError("ساعات شیفت اول را کامل وارد کنید")
            return false
        }
        if(hasSecondShift.get() && isSecondShiftIncomplete()){
            showError("ساعات شیفت دوم را کامل وارد کنید")
            return false
        }
        val result = ArrayList<StandardBusinessOpeningHourDayModel>()
        val selectedList = daysViewStateObservable.filter { it.state == DayViewState.SELECTED }
        // Every selected day gets the same shift list: the first shift always, then the second
        // shift when it is enabled.
        selectedList.forEach {
            val englishDay = it.day.day
            val times = ArrayList<Pair<String, String>>()
            times.add(
                Pair(
                    startFirstShiftObservable.get() ?: "",
                    endFirstShiftObservable.get() ?: ""
                )
            )
            if (hasSecondShift.get()) times.add(
                Pair(
                    startSecondShiftObservable.get() ?: "",
                    endSecondShiftObservable.get() ?: ""
                )
            )
            result.add(StandardBusinessOpeningHourDayModel(englishDay, times))
        }
        // Then appends a model built from only the day name for each initially selected day that
        // the check finds missing from the result.
        selectedDays.forEach {
            if (result.none { s -> s.englishDayName == it }) {
                result.add(StandardBusinessOpeningHourDayModel(it.day))
            }
        }
        mainViewModel.setHours(result)
        return true
    }

    fun showError(message: String) {
        error.set(
            CustomSnackbar.SnackBarParams
                (message = message, type = CustomSnackbar.SnackbarType.RED)
        )
    }

    /**
     * Disabled takes precedence over selected: a day in both lists shows as DISABLE. Days are
     * matched by their `day` property.
     */
    private fun resolveDayState(day: DaysName): DayViewState {
        if (disabledDays.any { it.day == day.day }) {
            return DayViewState.DISABLE
        }
        if (selectedDays.any { it.day == day.day }) {
            return DayViewState.SELECTED
        }
        return DayViewState.AVAILABLE
    }

    enum class DayViewState {
        DISABLE, SELECTED, AVAILABLE
    }

    /**
     * Maps a day's state to its look; both values are recomputed from `state` on each read.
     */
    class DayViewAttributes(
        val context: Context,
        val day: DaysName, val state: DayViewState = DayViewState.AVAILABLE
    ) {
        val background get() = when (state) {
            DayViewState.DISABLE -> R.drawable.box_light_gray_4dp
            DayViewState.SELECTED -> R.drawable.box_warm_gray_4dp
            DayViewState.AVAILABLE -> R.drawable.border_light_gray_1px_width
        }

        /**
         * Disabled and available days share the same text color; only selected days get white
         * text.
         */
        val textColor get() = when (state) {
            DayViewState.DISABLE -> ContextCompat.getColor(context, R.color.primary_text_color_light)
            DayViewState.SELECTED -> ContextCompat.getColor(context, R.color.white)
            DayViewState.AVAILABLE -> ContextCompat.getColor(context, R.color.primary_text_color_light)
        }
    }

}
