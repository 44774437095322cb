/*
 * Displays one business's details: phones, website, email, address, an open or closed badge,
 * weekly hours, an about section, tags and a small map. onCreate reads a JSON extra, and
 * importFromIntent turns it into mBusiness and a list of days in week order from Saturday. It then
 * fills the toolbar, click handlers, map and views in that order, and finishes at once if no
 * business could be built. addHoursView folds consecutive days with identical hours into range
 * rows. The map is tappable and opens a larger map screen, and onResume re-enables it after that
 * screen returns.
 */
package ir.telraro.android.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.activity.BusinessMapActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.editbusiness.view.hours.HoursRowView
import ir.telraro.android.editbusiness.model.BusinessEdit.Day
import ir.telraro.android.editbusiness.model.BusinessEdit.Hours
import ir.telraro.android.model.Business
import ir.telraro.android.model.DBBusiness
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.DialogHelper
import ir.telraro.android.view.CustomToolbar

import kotlinx.android.synthetic.main.activity_page_info.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own click and long-click listener, so the view ids checked in onClick and
 * onLongClick must match those registered in initViews.
 */
class BusinessInfoActivity : AppCompatActivity(), View.OnClickListener, View.OnLongClickListener {
    /**
     * Week order starting Saturday; addHoursView uses index k and k+1 here to decide whether two
     * listed days are neighbours, so the order must match the one importFromIntent builds.
     */
    var days_en = arrayOf("Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri")
    internal var context: Context = this
    /**
     * Working days with their hours, filled by importFromIntent in Saturday-to-Friday order with
     * at most one entry per weekday; it stays empty when the JSON has no opening_hours.
     */
    private var day: ArrayList<Day> = ArrayList()
    private var mBusiness: Business? = null
    /**
     * Set once in onCreate from the intent; importFromIntent dereferences it without a check, so
     * it must be assigned first.
     */
    private var intentExtraObject: JSONObject? = null
    /**
     * Null until the async map callback in initMap delivers the map; createAndAddMapMarker relies
     * on it being set.
     */
    private var map: GoogleMap? = null
    /**
     * The only marker kept on the map; createAndAddMapMarker removes the old one before adding a
     * new one.
     */
    private var mapMarker: Marker? = null

    /**
     * Fills every detail view from the business and counts how many contact rows were shown, so
     * the contact header can be hidden when there are none.
     */
    private fun addDataToViews(business: Business) {
        var addedSections = 0
        // A field holding the literal text "null" counts as missing, just like a real null.
        if (business.tel_1 != null && business.tel_1 != "null") {
            tvTel1.visibility = View.VISIBLE
            tvTel1.setText(AppUtils.formatPhone(business.tel_1))
            addedSections = addedSections + 1
        } else {
            tvTel1.visibility = View.GONE
        }
        if (business.tel_2 != null && business.tel_2 != "null") {
            tvTel2.visibility = View.VISIBLE
            tvTel2.setText(AppUtils.formatPhone(business.tel_2))
            addedSections = addedSections + 1
        } else {
            tvTel2.visibility = View.GONE
        }
        // Visibility is toggled on tvMobile while the number goes into tvTel3; both ids are
        // treated alike in onClick and onLongClick.
        if (business.cellphone != null && business.cellphone != "null") {
            tvMobile.visibility = View.VISIBLE
            tvTel3.setText(AppUtils.formatPhone(business.cellphone))
            addedSections = addedSections + 1
        } else {
            tvMobile.visibility = View.GONE
        }
        if (business.website != null && business.website != "null") {
            tvWebsite.visibility = View.VISIBLE
            tvWebsite.setText(business.website)
            addedSections = addedSections + 1
        } else {
            tvWebsite.visibility = View.GONE
        }
        if (business.email != null && business.email != "null") {
            tvEmail.visibility = View.VISIBLE
            tvEmail.setText(business.email)
            addedSections = addedSections + 1
        } else {
            tvEmail.visibility = View.GONE
        }
        // Example: a business with only an address shows none of the five contact rows, so
        // addedSections stays 0 and the title and divider are hidden too.
        if (addedSections == 0) {
            tvContactTitle.visibility = View.GONE
            vContactDivider.visibility = View.GONE
        }
        // The address view has no visibility toggle here; when missing it keeps whatever text the
        // layout gives it.
        if (business.address != null && business.address != "null")
            tvAddress.setText(business.address)

        // mutate() gives this view its own copy of the drawable, so recolouring it does not tint
        // other views that share the same resource.
        val drawable = context.getResources().getDrawable(R.drawable.round_rectangle)?.mutate()
        if (drawable != null) {
            // The resource may inflate as a ShapeDrawable or a GradientDrawable, and each sets
            // colour through a different call, so both types are handled with the same three
            // cases.
            if (drawable is ShapeDrawable) {
                if (business.openingHours != null) {
                    // A null isOpen is read as closed through the elvis fallback.
                    if (business.openingHours?.isOpen ?: false) {
                        drawable.getPaint().setColor(context.getResources().getColor(R.color.positive_green))
                        tvIsOpen.setText("هم اکنون باز است")
                    } else {
                        drawable.getPaint().setColor(context.getResources().getColor(R.color.warning_yellow))
                        // Only the closed case changes the text colour, so it stays readable on
                        // the yellow badge.
                        tvIsOpen.setTextColor(Color.parseColor("#4d4d4d"))
                        tvIsOpen.setText("هم اکنون بسته است")
                    }
                } else {
                    drawable.getPaint().setColor(context.getResources().getColor(R.color.paragraph_gray))
                }
            }

            if (drawable is GradientDrawable) {
                if (business.openingHours != null) {
                    if (business.openingHours?.isOpen ?: false) {
                        drawable.setColor(context.getResources().getColor(R.color.positive_green))
                        tvIsOpen.setText("هم اکنون باز است")
                    } else {
                        drawable.setColor(context.getResources().getColor(R.color.warning_yellow))
                        tvIsOpen.setTextColor(Color.parseColor("#4d4d4d"))
                        tvIsOpen.setText("هم اکنون بسته است")
                    }
                } else {
                    drawable.setColor(context.getResources().getColor(R.color.paragraph_gray))
                }
            }
            // With no opening hours the badge gets the neutral colour and a not-set message in
            // place of open or closed text.
            if (business.openingHours == null)
                tvIsOpen.setText("ساعات کاری تعیین نشده است")
        }
        // When the drawable is null, none of the status text above is set and the badge background
        // is cleared.
        tvIsOpen.setBackgroundDrawable(drawable)
        // Uses the day list built by importFromIntent, so importFromIntent must run before this
        // method.
        addHoursView(day, llMainHour)

        // Clearing first keeps a repeat call from stacking a second about or tags section under
        // the first.
        llAbout.removeAllViews()
        val bio = BusinessSectionAbout(context)
        bio.addDataToViews(business)
        llAbout.addView(bio.view)

        llKeywords.removeAllViews()
        val tags = BusinessSectionTags(context)
        tags.addDataToViews(business)
        llKeywords.addView(tags.getView())

    }

    /**
     * Adds one row to the hours layout; the literal "null" for secondHours means the day has a
     * single interval, so no second line is set.
     */
    private fun addHour(llMainHour: LinearLayout, dayName: String?, hours: String, secondHours: String) {
        val row = HoursRowView(this@BusinessInfoActivity)
        row.setDayName(dayName)
        row.setHours(hours)
        if (secondHours != "null")
            row.setSecondHours(secondHours)

        llMainHour.addView(row.view)
    }

    // Groups consecutive days that share the same hours into one row
    private fun addHoursView(day: ArrayList<Day>, llMainHour: LinearLayout) {
        // A single day gets its own row here; the block below then finds no further days to loop
        // over, so it adds nothing more.
        if (day.size == 1) {
            val selectedDay = day[0]
            var first_day_name = selectedDay.dayName
            var first_hour = selectedDay.hours.startTime
            var second_hour = selectedDay.hours.endTime
            var first_hour_second = selectedDay.hours.secondStartTime
            var second_hour_second = selectedDay.hours.secondEndTime
            // "N/A" is the marker addToDayArray stores when a day has only one interval; it is
            // turned into the "null" text that addHour treats as no second interval.
            if (first_hour_second == "N/A")
                addHour(llMainHour, getDayName(first_day_name), first_hour + " تا " + second_hour, "null")
            else
                addHour(llMainHour, getDayName(first_day_name), first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
        }

        // Start the first run at day[0]; its values are held until a later day breaks the run.
        if (day.size != 0) {
            var index = 0
            val firstDay = day[index]
            var first_day_name = firstDay.dayName
            var first_hour = firstDay.hours.startTime
            var second_hour = firstDay.hours.endTime
            var first_hour_second = firstDay.hours.secondStartTime
            var second_hour_second = firstDay.hours.secondEndTime
            var next_day_name: String

            // The range is empty for a one-day list, so only the block above draws that case.
            for (i in 1..day.size - 1) {
                val nextDay = day[i]
                next_day_name = nextDay.dayName
                val next_first_hour = nextDay.hours.startTime
                val next_second_hour = nextDay.hours.endTime
                val firstHour2Second = nextDay.hours.secondStartTime
                val second_hour_second_second = nextDay.hours.secondEndTime
                var flag = false
                // The first check only holds while the run is still one day long: it asks whether
                // day[i] comes right after the run's first day in days_en.
                for (k in days_en.indices) {
                    if (days_en[k] == first_day_name) {
                        if (k != days_en.size - 1 && days_en[k + 1] == next_day_name) {
                            flag = true
                            break
                        }
                    }
                }
                if (!flag) {
                    // Otherwise ask whether day[i] directly follows day[i-1]. Since the list is in
                    // week order with no repeats, day[i] for i >= 1 is never Sat, so k is at least
                    // 1 when it matches and k - 1 stays in range.
                    for (k in days_en.indices) {
                        if (days_en[k] == next_day_name) {
                            if (days_en[k - 1] == day[i - 1].dayName) {
                                flag = true
                                break
                            }
                        }
                    }
                }
                // All four times must match, the two start and end times and the second interval's
                // times, including both "N/A", for day[i] to join the run.
                if (flag) {
                    if (first_hour == next_first_hour) {
                        if (second_hour == next_second_hour) {
                            if (first_hour_second == firstHour2Second) {
                                if (second_hour_second == second_hour_second_second) {
                                    // A matching day only extends the run without writing
                                    // anything; the run is written once, as "first to last", when
                                    // the list ends on a matching day.
                                    if (i == day.size - 1) {
                                        val nextDay2 = day[i]
                                        next_day_name = nextDay2.dayName
                                        val day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                                        if (first_hour_second == "N/A")
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                        else
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                    }
                                } else {
                                    // Second end time differs: close the run at day[i-1]. The
                                    // run's length is found by comparing the first and previous
                                    // day names.
                                    next_day_name = day[i - 1].dayName
                                    var day_selected = getDayName(first_day_name)
                                    // Equal names mean the run was one day long, so the row shows
                                    // a single day name, not a range.
                                    if (day_selected == getDayName(next_day_name)) {
                                        day_selected = getDayName(next_day_name)
                                        if (first_hour_second == "N/A")
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                        else
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                        // Start a new run at day[i], the day that broke the
                                        // previous one.
                                        first_day_name = day[i].dayName
                                        first_hour = day[i].hours.startTime
                                        second_hour = day[i].hours.endTime
                                        first_hour_second = day[i].hours.secondStartTime
                                        second_hour_second = day[i].hours.secondEndTime
                                        // If the breaking day is also the last day, no later step
                                        // would write it, so it gets its own row now.
                                        if (i == day.size - 1) {
                                            day_selected = getDayName(first_day_name)
                                            if (first_hour_second == "N/A")
                                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                            else
                                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                        }
                                    } else {
                                        // A run of two or more days is written as "first to
                                        // previous" with the run's shared hours.
                                        day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                                        if (first_hour_second == "N/A")
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                        else
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                        first_day_name = day[i].dayName
                                        first_hour = day[i].hours.startTime
                                        second_hour = day[i].hours.endTime
                                        first_hour_second = day[i].hours.secondStartTime
                                        second_hour_second = day[i].hours.secondEndTime
                                        if (i == day.size - 1) {
                                            day_selected = getDayName(first_day_name)
                                            if (first_hour_second == "N/A")
                                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                            else
                                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                        }
                                    }
                                }
                            } else {
                                // Second start time differs: the run is closed and restarted
                                // exactly as in the branch above.
                                next_day_name = day[i - 1].dayName
                                var day_selected = getDayName(first_day_name)
                                if (day_selected == getDayName(next_day_name)) {
                                    day_selected = getDayName(next_day_name)
                                    if (first_hour_second == "N/A")
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                    else
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                    first_day_name = day[i].dayName
                                    first_hour = day[i].hours.startTime
                                    second_hour = day[i].hours.endTime
                                    first_hour_second = day[i].hours.secondStartTime
                                    second_hour_second = day[i].hours.secondEndTime
                                    if (i == day.size - 1) {
                                        day_selected = getDayName(first_day_name)
                                        if (first_hour_second == "N/A")
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                        else
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                    }
                                } else {
                                    day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                                    if (first_hour_second == "N/A")
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                    else
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                    first_day_name = day[i].dayName
                                    first_hour = day[i].hours.startTime
                                    second_hour = day[i].hours.endTime
                                    first_hour_second = day[i].hours.secondStartTime
                                    second_hour_second = day[i].hours.secondEndTime
                                    if (i == day.size - 1) {
                                        day_selected = getDayName(first_day_name)
                                        if (first_hour_second == "N/A")
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                        else
                                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                    }
                                }
                            }
                        } else {
                            // End time differs: the run is closed and restarted the same way.
                            next_day_name = day[i - 1].dayName
                            var day_selected = getDayName(first_day_name)
                            if (day_selected == getDayName(next_day_name)) {
                                day_selected = getDayName(next_day_name)
                                if (first_hour_second == "N/A")
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                else
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                first_day_name = day[i].dayName
                                first_hour = day[i].hours.startTime
                                second_hour = day[i].hours.endTime
                                first_hour_second = day[i].hours.secondStartTime
                                second_hour_second = day[i].hours.secondEndTime
                                if (i == day.size - 1) {
                                    day_selected = getDayName(first_day_name)
                                    if (first_hour_second == "N/A")
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                    else
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                }
                            } else {
                                day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                                if (first_hour_second == "N/A")
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                else
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                first_day_name = day[i].dayName
                                first_hour = day[i].hours.startTime
                                second_hour = day[i].hours.endTime
                                first_hour_second = day[i].hours.secondStartTime
                                second_hour_second = day[i].hours.secondEndTime
                                if (i == day.size - 1) {
                                    day_selected = getDayName(first_day_name)
                                    if (first_hour_second == "N/A")
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                    else
                                        addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                                }
                            }
                        }
                    } else {
                        // Start time differs: the run is closed and restarted the same way.
                        next_day_name = day[i - 1].dayName
                        var day_selected = getDayName(first_day_name)
                        if (day_selected == getDayName(next_day_name)) {
                            day_selected = getDayName(next_day_name)
                            if (first_hour_second == "N/A")
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                            else
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                            first_day_name = day[i].dayName
                            first_hour = day[i].hours.startTime
                            second_hour = day[i].hours.endTime
                            first_hour_second = day[i].hours.secondStartTime
                            second_hour_second = day[i].hours.secondEndTime
                            if (i == day.size - 1) {
                                day_selected = getDayName(first_day_name)
                                if (first_hour_second == "N/A")
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                else
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                            }
                        } else {
                            day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                            if (first_hour_second == "N/A")
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                            else
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                            first_day_name = day[i].dayName
                            first_hour = day[i].hours.startTime
                            second_hour = day[i].hours.endTime
                            first_hour_second = day[i].hours.secondStartTime
                            second_hour_second = day[i].hours.secondEndTime
                            if (i == day.size - 1) {
                                day_selected = getDayName(first_day_name)
                                if (first_hour_second == "N/A")
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                                else
                                    addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                            }
                        }
                    }

                } else {
                    // Day not adjacent, for example Sat then Mon with Sun missing: even with equal
                    // hours the run is closed at day[i-1], so Sat and Mon get separate rows.
                    next_day_name = day[i - 1].dayName
                    var day_selected = getDayName(first_day_name)
                    if (day_selected == getDayName(next_day_name)) {
                        day_selected = getDayName(next_day_name)
                        if (first_hour_second == "N/A")
                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                        else
                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                        first_day_name = day[i].dayName
                        first_hour = day[i].hours.startTime
                        second_hour = day[i].hours.endTime
                        first_hour_second = day[i].hours.secondStartTime
                        second_hour_second = day[i].hours.secondEndTime
                        if (i == day.size - 1) {
                            day_selected = getDayName(first_day_name)
                            if (first_hour_second == "N/A")
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                            else
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                        }
                    } else {
                        day_selected = getDayName(first_day_name) + " تا " + getDayName(next_day_name)
                        if (first_hour_second == "N/A")
                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                        else
                            addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                        first_day_name = day[i].dayName
                        first_hour = day[i].hours.startTime
                        second_hour = day[i].hours.endTime
                        first_hour_second = day[i].hours.secondStartTime
                        second_hour_second = day[i].hours.secondEndTime
                        if (i == day.size - 1) {
                            day_selected = getDayName(first_day_name)
                            if (first_hour_second == "N/A")
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, "null")
                            else
                                addHour(llMainHour, day_selected, first_hour + " تا " + second_hour, first_hour_second + " تا " + second_hour_second)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the single business pin on the map and centres the camera on it; returns the new marker
     * or null. It must only be called after map has been set by the async callback.
     */
    private fun createAndAddMapMarker(lat: Double, lng: Double): Marker? {
        var latLng: LatLng? = null
        try {
            latLng = LatLng(lat, lng)
        } catch (ex: Exception) {
        }

        if (latLng != null) {
            // Remove any earlier pin so repeat calls never leave two markers.
            if (mapMarker != null) {
                mapMarker!!.remove()
                mapMarker = null
            }
            val options = MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_active))
            mapMarker = map!!.addMarker(options)
            // Zoom comes from DEFAULT_MAP_ZOOM (15), a street-level view around the pin.
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(mapMarker!!.position, DEFAULT_MAP_ZOOM))
            return mapMarker
        }

        return null
    }

    /**
     * Builds mBusiness from the business JSON inside the intent extra, falling back to "{}" when
     * the key is absent. It also parses opening_hours into the day list in Saturday-to-Friday
     * order.
     */
    private fun importFromIntent() {
        val jsonString = if (intentExtraObject!!.has(EXTRA_BUSINESS_JSON_STRING)) intentExtraObject!!.getString(EXTRA_BUSINESS_JSON_STRING) else "{}"
        // A JSONException from getString above is not caught here; it reaches the catch in
        // onCreate.
        mBusiness = Business.createFromDataJson(context, jsonString)
        try {
            val json = JSONObject(jsonString)
            // day is replaced only when opening_hours exists and parses fully; on a JSONException
            // it keeps its previous, empty, value.
            if (json.has("opening_hours")) {
                val restaurant = json.getJSONObject("opening_hours")
                // Only the seven weekday keys are copied out; any other keys under opening_hours
                // are ignored.
                val map = LinkedHashMap<String, JSONArray>()
                if (restaurant.has("Sat"))
                    map["Sat"] = restaurant.getJSONArray("Sat")
                if (restaurant.has("Sun"))
                    map["Sun"] = restaurant.getJSONArray("Sun")
                if (restaurant.has("Mon"))
                    map["Mon"] = restaurant.getJSONArray("Mon")
                if (restaurant.has("Tue"))
                    map["Tue"] = restaurant.getJSONArray("Tue")
                if (restaurant.has("Wed"))
                    map["Wed"] = restaurant.getJSONArray("Wed")
                if (restaurant.has("Thu"))
                    map["Thu"] = restaurant.getJSONArray("Thu")
                if (restaurant.has("Fri"))
                    map["Fri"] = restaurant.getJSONArray("Fri")
                // The fixed call order, not the map's order, decides the list order that
                // addHoursView needs for its adjacency checks.
                val days = ArrayList<Day>()
                if (map.containsKey("Sat"))
                    BusinessInfoActivity.addToDayArray("Sat", map, days)
                if (map.containsKey("Sun"))
                    BusinessInfoActivity.addToDayArray("Sun", map, days)
                if (map.containsKey("Mon"))
                    BusinessInfoActivity.addToDayArray("Mon", map, days)
                if (map.containsKey("Tue"))
                    BusinessInfoActivity.addToDayArray("Tue", map, days)
                if (map.containsKey("Wed"))
                    BusinessInfoActivity.addToDayArray("Wed", map, days)
                if (map.containsKey("Thu"))
                    BusinessInfoActivity.addToDayArray("Thu", map, days)
                if (map.containsKey("Fri"))
                    BusinessInfoActivity.addToDayArray("Fri", map, days)
                day = days
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A second builder is tried only when the first returned null; if both fail, onCreate
        // finishes the activity.
        if (mBusiness == null)
            mBusiness = DBBusiness.createBusinessFromJSON(context, jsonString)
    }

    /**
     * Hides the map when Google Play services are unavailable. Otherwise it wires the tap overlay
     * and asks for the map asynchronously, placing the pin when it is ready.
     */
    private fun initMap() {
        if (!DialogHelper.isGooglePlayAvailable(context)) {
            rlMapContainer.visibility = View.GONE
            return
        }

        rlMapContainer.visibility = View.VISIBLE
        rlMapOverLay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling the overlay blocks a second tap from starting the map screen twice;
                // onResume enables it again.
                rlMapOverLay.setEnabled(false)
                val intent = Intent(context, BusinessMapActivity::class.java)
                val startPos = IntArray(2)
                // The container's on-screen position and size go to the map screen together with
                // the business JSON.
                rlMapContainer.getLocationOnScreen(startPos)
                intent.putExtra("posX", startPos[0])
                intent.putExtra("posY", startPos[1])
                intent.putExtra("dimWidth", rlMapContainer.getWidth())
                intent.putExtra("dimHeight", rlMapContainer.getHeight())
                intent.putExtra("EXTRA_BUSINESS_JSON", mBusiness!!.json.toString())
                startActivity(intent)
                // Passing 0, 0 turns off the default activity transition animation.
                overridePendingTransition(0, 0)
            }
        })

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(object : OnMapReadyCallback {
            // Runs later on the main thread; mBusiness must already be set, which onCreate
            // guarantees by finishing when it is null.
            override fun onMapReady(googleMap: GoogleMap) {
                map = googleMap
                if (map != null) {
                    // The user's own location layer and the zoom and location buttons are turned
                    // off, leaving only the business pin.
                    map!!.setMyLocationEnabled(false)
                    mapMarker = createAndAddMapMarker(mBusiness!!.lat!!.toDouble(), mBusiness!!.lng!!.toDouble())
                    val uiSettings = map!!.uiSettings
                    uiSettings.setZoomControlsEnabled(false)
                    uiSettings.setMyLocationButtonEnabled(false)
                }
            }
        })
    }

    /**
     * The title comes from mBusiness, so this must run after the null check in onCreate; the
     * navigation icon acts as back.
     */
    private fun initToolbar() {
        val toolbar = findViewById(R.id.toolbar) as CustomToolbar
        toolbar.setTitle(this.mBusiness!!.title)
                .setNavigationClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onBackPressed()
                    }
                })
    }

    /**
     * tvAddress and tvEmail only support long-press copy; the phone and website rows also react to
     * a tap.
     */
    private fun initViews() {
        tvTel1.setOnClickListener(this)
        tvTel1.setOnLongClickListener(this)
        tvTel2.setOnClickListener(this)
        tvTel2.setOnLongClickListener(this)
        tvTel3.setOnClickListener(this)
        tvTel3.setOnLongClickListener(this)
        tvMobile.setOnClickListener(this)
        tvMobile.setOnLongClickListener(this)
        tvWebsite.setOnClickListener(this)
        tvWebsite.setOnLongClickListener(this)
        tvAddress.setOnLongClickListener(this)
        tvEmail.setOnLongClickListener(this)
    }

    /**
     * Opens the website in an external viewer only when URLUtil accepts it; a bare host name
     * without a scheme fails that check and nothing happens.
     */
    private fun visitWebsite() {
        val url = mBusiness!!.website
        if (URLUtil.isValidUrl(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    /**
     * Maps an English day abbreviation to its Persian name. Each line overwrites the result only
     * on a match, so an unknown code returns null.
     */
    fun getDayName(day: String): String? {
        var dayName: String? = null
        dayName = if (day == "Sat") "شنبه" else dayName
        dayName = if (day == "Sun") "یکشنبه" else dayName
        dayName = if (day == "Mon") "دوشنبه" else dayName
        dayName = if (day == "Tue") "سه شنبه" else dayName
        dayName = if (day == "Wed") "چهارشنبه" else dayName
        dayName = if (day == "Thu") "پنجشنبه" else dayName
        dayName = if (day == "Fri") "جمعه" else dayName
        return dayName
    }

    /**
     * A tap on a phone row dials that number with the business title; a tap on the website row
     * opens it. Any other view is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvTel1 -> AppUtils.dial(context, mBusiness!!.tel_1, mBusiness!!.title)
            R.id.tvTel2 -> AppUtils.dial(context, mBusiness!!.tel_2, mBusiness!!.title)
            R.id.tvMobile, R.id.tvTel3 -> AppUtils.dial(context, mBusiness!!.cellphone, mBusiness!!.title)
            R.id.tvWebsite -> visitWebsite()
        }
    }

    /**
     * Order matters: the JSON extra must be read before importFromIntent, and the layout must be
     * set before any view is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen(ScreenName.INFO)
        intentExtraObject = AppUtils.getJsonExtra(intent)
        ActivityUtils.setLayout(this, R.layout.activity_page_info)
        // Forces left-to-right layout on the whole window.
        ViewCompat.setLayoutDirection(window.decorView, ViewCompat.LAYOUT_DIRECTION_LTR)

        // A JSONException from importFromIntent is logged and leaves mBusiness null, so the
        // activity finishes just below.
        try {
            importFromIntent()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (mBusiness == null) {
            finish()
        } else {
            initToolbar()
            initViews()
            initMap()
            addDataToViews(mBusiness!!)
        }
    }

    /**
     * Long-press copies the row's text to the clipboard under a short label and shows a short
     * "copied" toast. It returns true so the press is consumed; other views return false.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.tvTel1 -> {
                AppUtils.copyToClipboard(context, "tel1", tvTel1.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
            R.id.tvTel2 -> {
                AppUtils.copyToClipboard(context, "tel2", tvTel2.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
            // Both mobile ids copy from tvTel3, the view that addDataToViews writes the cellphone
            // number into.
            R.id.tvMobile, R.id.tvTel3 -> {
                AppUtils.copyToClipboard(context, "mobile", tvTel3.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
            R.id.tvWebsite -> {
                AppUtils.copyToClipboard(context, "website", tvWebsite.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
            R.id.tvEmail -> {
                AppUtils.copyToClipboard(context, "email", tvEmail.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
            R.id.tvAddress -> {
                AppUtils.copyToClipboard(context, "address", tvAddress.getEnglishText())
                MessageDialog.create(context, Toast.makeText(this.context, R.string.copied, Toast.LENGTH_SHORT)).show()
                return true
            }
        }
        return false
    }

    /**
     * Re-enables the map overlay that its click handler disabled before opening the map screen.
     */
    override fun onResume() {
        super.onResume()
        rlMapOverLay.setEnabled(true)
    }

    companion object {
        private const val DEFAULT_MAP_ZOOM = 15f
        /**
         * Key inside the JSON extra object, not an intent extra itself, under which callers put
         * the business JSON string.
         */
        const val EXTRA_BUSINESS_JSON_STRING = "EXTRA_BUSINESS_JSON_STRING"

        /**
         * Turns one weekday's JSON array into a Day and appends it. One entry fills only the first
         * interval and marks the second "N/A". Otherwise entries 0 and 1 fill both intervals and
         * any later entries are ignored.
         */
        private fun addToDayArray(dayJson: String, daysJsonMap: Map<String, JSONArray>,
                                  days: ArrayList<Day>) {
            val day = Day()
            day.dayName = dayJson
            // Callers check containsKey first, so the lookup always finds an array.
            val dayData = daysJsonMap[dayJson] as JSONArray
            val hoursCount = dayData.length()
            try {
                // An empty array takes the else branch, and getJSONObject(0) then throws. That
                // exception, like a missing start_time or end_time, is swallowed, so the day is
                // simply not added and shows no row.
                if (hoursCount == 1) {
                    val hoursData = dayData.getJSONObject(0)
                    day.hours = Hours(hoursData.getString("start_time"),
                            hoursData.getString("end_time"))
                    day.hours.secondStartTime = "N/A"
                    day.hours.secondEndTime = "N/A"
                    days.add(day)
                } else {
                    val firstData = dayData.getJSONObject(0)
                    day.hours = Hours(firstData.getString("start_time"),
                            firstData.getString("end_time"))
                    val secondData = dayData.getJSONObject(1)
                    day.hours.secondStartTime = secondData.getString("start_time")
                    day.hours.secondEndTime = secondData.getString("end_time")
                    days.add(day)
                }
            } catch (e: Exception) {
            }

        }
    }
}
