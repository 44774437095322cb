package ir.telraro.android.user

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import ir.telraro.R.id.etUserAddressSearch
import ir.telraro.R.id.lvUserAddress
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.dialog.PersianDatePickerDialog
import ir.telraro.android.hideKeyboard
import ir.telraro.android.util.timeStampToYearMonthDay
import ir.telraro.android.util.yearMonthDayToTimeStamp
import ir.telraro.android.view.CustomEditText

class UserInfoDialogHelper(val context: Context) {
    var dialog: AlertDialog? = null
    /**
     * Flattens provinces into one entry per city, in province then city order.
     */
    private fun createUserAddressObjects(items: ArrayList<ProvinceWithCities>): ArrayList<UserAddress> {
        val city = ArrayList<UserAddress>()
        items.forEach { province ->
            province.cities.forEach {
                city.add(UserAddress(province, it))
            }
        }
        return city
    }

    /**
     * Only builds the dialog. The caller shows it through dialog. Returns this for chaining.
     */
    fun createAddressDialog(
        items: ArrayList<ProvinceWithCities>,
        callback: UserInfoSelectAddressCallback? = null
    ): UserInfoDialogHelper {
        val userAddressObjects = createUserAddressObjects(items)
        val view = View.inflate(context, R.layout.dialog_select_user_address, null)
        // The position indexes the current adapter, which filtering replaces, so the item is read
        // from that adapter. context must be an Activity.
        view.findViewById<ListView>(lvUserAddress)
            .setOnItemClickListener { _, _, position, _ ->
                callback?.onSelect(
                    (view.findViewById<ListView>(lvUserAddress)
                        .adapter as SimpleUserAddressAdapter).items[position]
                )
                hideKeyboard(context as Activity)
                dialog?.dismiss()
            }
        view.findViewById<CustomEditText>(etUserAddressSearch).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Fewer than two characters clears the list instead of listing every city.
                if (text.length < 2) {
                    view.findViewById<ListView>(lvUserAddress).adapter = null
                    return
                }
                val filteredItems = ArrayList<UserAddress>()
                userAddressObjects.forEach {
                    // Case-sensitive substring match on the title.
                    if (it.title.contains(text)) {
                        filteredItems.add(it)
                    }
                }
                view.findViewById<ListView>(lvUserAddress).adapter = null
                view.findViewById<ListView>(lvUserAddress).adapter =
                    SimpleUserAddressAdapter(context, filteredItems)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Kept in the field so the item click listener can dismiss it.
        dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun showBirthdayDialog(
        supportFragmentManager: FragmentManager,
        birthdayTimeStamp: Long?,
        callback: UserInfoBirthdayDialogCallback?
    ): UserInfoDialogHelper {
        // With no birthday, today's date in seconds is used. If the conversion yields null,
        // nothing is shown.
        val startDate = if (birthdayTimeStamp != null) {
            timeStampToYearMonthDay(birthdayTimeStamp)
        } else {
            timeStampToYearMonthDay(System.currentTimeMillis() / 1000)
        } ?: return this
        // This local dialog is separate from the field, so dismiss() does not close it.
        val dialog = PersianDatePickerDialog()
        dialog.setDate(
            context,
            startDate.date,
            startDate.month + 1,
            startDate.year
        )
        dialog.setOnDateSelectedCallback(object :
            PersianDatePickerDialog.DateSelectedCallback {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                val timestamp = yearMonthDayToTimeStamp(year, month, day)
                if (timestamp == null) {
                    DialogStylizer.stylizeToast(context, Toast.makeText(context, "ورودی ها اشتباه هستند", Toast.LENGTH_SHORT)).show()
                    return
                }

                // Both sides are in seconds. A future date shows a toast and skips the callback.
                if (timestamp > System.currentTimeMillis() / 1000) {
                    DialogStylizer.stylizeToast(context, Toast.makeText(context, "تاریخ آینده انتخاب شده است", Toast.LENGTH_SHORT)).show()
                    return
                }
                callback?.onSelect(timestamp, day.toString(), month.toString(), year.toString())
            }

        })
        dialog.show(supportFragmentManager, "")
        return this
    }
}
