/*
 * Shows a Persian calendar date picker inside an AlertDialog and reports the chosen year, month
 * and day through a callback. setDate builds the picker and presets its date, and onCreateDialog
 * inflates the layout and puts that picker into the layout's container. Once the dialog is shown,
 * the layout's own ok and cancel views get their click handlers. Tapping ok reads the picker's
 * displayed date, passes it to the registered callback if there is one, and dismisses the dialog;
 * cancel only dismisses it.
 */
package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.PersianDatePicker.PersianCalendar
import ir.telraro.android.view.PersianDatePicker.PersianDatePicker

/**
 * setDate should run before the dialog is created; otherwise inflateMainView adds a picker with
 * its default date.
 */
class PersianDatePickerDialog : DialogFragment() {

    /**
     * Stays null until setOnDateSelectedCallback runs; sendResult then reports nothing.
     */
    private var dateSelectedCallback: DateSelectedCallback? = null
    lateinit var mainView: View
    lateinit var persianDatePicker: PersianDatePicker

    private fun inflateMainView() {
        val activity = activity
        // Inflation uses the hosting activity's inflater, so nothing is built while no activity is
        // attached.
        if (activity != null) {
            mainView = activity.layoutInflater.inflate(R.layout.persian_date_picker_dialog, null)
            // the picker built in setDate is placed into the dialog's container
            mainView.findViewById<RelativeLayout>(ir.telraro.R.id.rlMain).removeAllViews()
            // A picker already assigned by setDate is kept; a new one is made from the activity
            // only when the field is still unset.
            if (!::persianDatePicker.isInitialized) persianDatePicker = PersianDatePicker(activity)
            mainView.findViewById<RelativeLayout>(ir.telraro.R.id.rlMain).addView(persianDatePicker)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        inflateMainView()
        val builder = AlertDialog.Builder(
            context
        )
        val alert: AlertDialog =
            builder.setView(mainView).create()
        // The ok and cancel views belong to the inflated layout rather than to the AlertDialog, so
        // their handlers are attached in the show listener.
        alert.setOnShowListener {
            mainView.findViewById<CustomTextView>(ir.telraro.R.id.ok)
                .setTextColor(alert.getButton(DialogInterface.BUTTON_POSITIVE).textColors)
            mainView.findViewById<CustomTextView>(ir.telraro.R.id.ok).setOnClickListener {
                sendResult()
                alert.dismiss()
            }
            mainView.findViewById<CustomTextView>(ir.telraro.R.id.cancel).setOnClickListener {
                alert.dismiss()
            }
        }
        return alert
    }

    /**
     * The reported date is whatever the picker displays at the moment ok is tapped, so any change
     * the user made is included.
     */
    fun sendResult() {
        if (dateSelectedCallback != null) {
            val calendar = persianDatePicker.displayPersianDate
            dateSelectedCallback?.onDateSelected(
                calendar.persianYear,
                calendar.persianMonth,
                calendar.persianDay
            )
        }
    }

    /**
     * Arguments arrive as day, month, year but are passed to setPersianDate as year, month, day;
     * for example, setDate(ctx, 5, 3, 1402) presets the 5th of month 3, year 1402.
     */
    fun setDate(context: Context, day: Int, month: Int, year: Int) {
        persianDatePicker = PersianDatePicker(context)
        val calendar = PersianCalendar()
        calendar.setPersianDate(year, month, day)
        persianDatePicker.displayPersianDate = calendar
    }

    fun setOnDateSelectedCallback(callback: DateSelectedCallback) {
        dateSelectedCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DateSelectedCallback {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
