/*
 * Binds a business's opening-hours section. onUpdateView hides the item when no data is given;
 * otherwise it wires the show-all tap to open BusinessInfoActivity with the business JSON and then
 * calls setupHours. setupHours styles the open/closed status badge first, then fills today's row
 * from the opening_hours object of the business JSON, keyed by business.today, and last recolors
 * the text by template type and scheme. A second path, sortDays and then addHoursView, turns
 * opening_hours into a Sat-to-Fri list of BusinessEdit.Day and writes one HoursRowView per run of
 * adjacent days with identical hours; sortDays stores its list in the day field.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.business.BusinessInfoActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.editbusiness.view.hours.HoursRowView
import ir.telraro.android.editbusiness.model.BusinessEdit
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SectionViewHolderHours(val itemView: View) :
    BusinessSectionViewable {

    /**
     * Maps the three-letter day keys used in opening_hours to Persian weekday names. Any other
     * string, including another case such as "sat", returns null.
     */
    fun getDayName(day: String): String? {
        when (day) {
            "Sat" -> return "شنبه"
            "Sun" -> return "یکشنبه"
            "Mon" -> return "دوشنبه"
            "Tue" -> return "سه شنبه"
            "Wed" -> return "چهارشنبه"
            "Thu" -> return "پنجشنبه"
            "Fri" -> return "جمعه"
        }
        return null
    }

    private fun setupHoursUI(business: Business) {
        // Only JEWEL and WHITE templates are recolored; with any other type this when matches
        // nothing and the layout's own colors stay.
        when(business.template.type) {
            SBTemplate.Type.JEWEL -> setupForJewelType(business)
            SBTemplate.Type.WHITE -> setupForWhiteType(business)
        }
    }

    private fun setupForJewelType(business: Business) {
        // With the LIGHT scheme all four labels, show-all included, turn white; otherwise only
        // three labels get the dark scheme color and tvShowAll keeps whatever color it already
        // has.
        if(business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            itemView.findViewById<CustomTextView>(R.id.tvToday).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvHours).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvShowAll).setTextColor(Color.WHITE)
        } else {
            itemView.findViewById<CustomTextView>(R.id.tvToday).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvHours).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
        }
    }

    private fun setupForWhiteType(business: Business) {
        // Color.parseColor throws IllegalArgumentException when contentTextColor is not a valid
        // color string, so this template field has to hold one.
        itemView.findViewById<CustomTextView>(R.id.tvToday).setTextColor(Color.parseColor(business.template.contentTextColor))
        itemView.findViewById<CustomTextView>(R.id.tvHours).setTextColor(Color.parseColor(business.template.contentTextColor))
    }

    private fun setupStatusBG(context: Context, business: Business) {
        // mutate() gives this view its own drawable state, so the color changes below do not
        // recolor other views that load the same round_rectangle resource.
        val drawable = context.resources.getDrawable(R.drawable.round_rectangle)?.mutate()
        if (drawable != null) {
            // ShapeDrawable and GradientDrawable are colored through different APIs, so the same
            // three-way choice is repeated for each: open now is green, known but closed is yellow
            // with a fixed darker text color, and no openingHours at all is gray.
            if (drawable is ShapeDrawable) {
                if (business.openingHours != null && business.openingHours?.isOpen == true) {
                    drawable.paint.color = context.resources.getColor(R.color.positive_green)
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).text = "هم اکنون باز است"
                } else if (business.openingHours != null){
                    drawable.paint.color = context.resources.getColor(R.color.warning_yellow)
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).setTextColor(Color.parseColor("#4d4d4d"))
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).text = "هم اکنون بسته است"
                } else {
                    drawable.paint.color = context.resources.getColor(R.color.paragraph_gray)
                }
            }
            if (drawable is GradientDrawable) {
                if (business.openingHours != null && business.openingHours?.isOpen == true) {
                    drawable.setColor(context.resources.getColor(R.color.positive_green))
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).text = "هم اکنون باز است"
                } else if (business.openingHours != null) {
                    drawable.setColor(context.resources.getColor(R.color.warning_yellow))
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).setTextColor(Color.parseColor("#4d4d4d"))
                    itemView.findViewById<CustomTextView>(R.id.tvIsOpen).text = "هم اکنون بسته است"
                } else {
                    drawable.setColor(context.resources.getColor(R.color.paragraph_gray))
                }
            }
            // With no openingHours the badge gets the not-set text and the show-all link is
            // hidden, since there is no schedule to list.
            if(business.openingHours == null) {
                itemView.findViewById<CustomTextView>(R.id.tvIsOpen).text = "ساعات کاری تعیین نشده است"
                itemView.findViewById<CustomTextView>(R.id.tvShowAll).visibility = View.GONE
            }

        }

        // Runs even when getDrawable gave null, in which case the badge background is cleared.
        itemView.findViewById<CustomTextView>(R.id.tvIsOpen).setBackgroundDrawable(drawable)
    }

    private fun showHours(hours: String, dayName: String?) {
        itemView.findViewById<CustomTextView>(R.id.tvToday).text = dayName
        itemView.findViewById<CustomTextView>(R.id.tvHours).text = hours
    }

    private fun setupHours(context: Context, business: Business) {

        // The badge is set first, whether or not today's hours can be read below.
        setupStatusBG(context, business)

        val dayName = getDayName(business.today)
        val json = business.json
        // Expects opening_hours to be a JSON object keyed by day, each value an array of shift
        // objects with start_time and end_time. A wrong type throws JSONException out of this
        // method, because nothing here catches it.
        if (json != null && json.has("opening_hours")) {
            val hours = json.getJSONObject("opening_hours")
            if (hours.has(business.today)) {
                val days = hours.getJSONArray(business.today)
                // Two shifts are joined into one line: [{09:00,13:00},{16:00,20:00}] gives "09:00
                // الی 13:00 و 16:00 الی 20:00". An empty array, or more than two shifts, writes
                // nothing, so tvToday and tvHours keep their previous text.
                if (days.length() == 2) {
                    val time1 = days.getJSONObject(0)
                    val time2 = days.getJSONObject(1)

                    showHours(
                        time1.getString("start_time") + " الی " + time1.getString("end_time")
                                + " و " + time2.getString("start_time") + " الی " + time2.getString("end_time"),
                        dayName
                    )
                } else if(days.length() == 1) {
                    val time1 = days.getJSONObject(0)
                    showHours(time1.getString("start_time") + " الی " + time1.getString("end_time"), dayName)
                }
            }
        }

        // Colors are applied after the texts are set.
        setupHoursUI(business)
    }

    /**
     * Week order that addHoursView uses to decide whether two days are consecutive; Fri is last
     * and is not treated as followed by Sat.
     */
    var days_en = arrayOf(
        "Sat",
        "Sun",
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri"
    )

    /**
     * Set by sortDays to one entry per day present in opening_hours, in days_en order.
     */
    private var day = ArrayList<BusinessEdit.Day>()

    /**
     * Reads one day's shifts into a BusinessEdit.Day and appends it. One shift stores "N/A" as the
     * second pair. Any other length reads the first two shifts, so extra shifts are dropped, and
     * an empty array throws inside the try and the day is left out without notice.
     */
    private fun addToDayArray(
        day_en: String,
        hours: Map<String, JSONArray>,
        arrayList: ArrayList<BusinessEdit.Day>
    ) {
        val item = BusinessEdit.Day()
        item.dayName = day_en

        // The cast fails for a missing key, and it sits outside the try, so callers check
        // containsKey first.
        val time = hours[day_en] as JSONArray

        val length = time.length()

        try {
            if (length == 1) {
                val shift = time.getJSONObject(0)
                item.hours = BusinessEdit.Hours(
                    shift.getString("start_time"),
                    shift.getString("end_time")
                )
                // "N/A" marks a day without a second shift
                item.hours.secondStartTime = "N/A"
                item.hours.secondEndTime = "N/A"

                arrayList.add(item)
            } else {
                val firstShift = time.getJSONObject(0)
                item.hours = BusinessEdit.Hours(
                    firstShift.getString("start_time"),
                    firstShift.getString("end_time")
                )

                val secondShift = time.getJSONObject(1)
                item.hours.secondStartTime = secondShift.getString("start_time")
                item.hours.secondEndTime = secondShift.getString("end_time")

                arrayList.add(item)
            }

        } catch (e: Exception) { }
    }

    /**
     * Copying the seven keys into a LinkedHashMap in Sat-to-Fri order fixes the list order
     * whatever the key order in the JSON object; addHoursView's adjacency check depends on that
     * order. If opening_hours is missing, or a JSONException is thrown while reading the days, day
     * becomes an empty list.
     */
    private fun sortDays(json: JSONObject) {
        val arrayList = ArrayList<BusinessEdit.Day>()
        try {
            if (json.has("opening_hours")) {
                val days = json.getJSONObject("opening_hours")
                val hours = LinkedHashMap<String, JSONArray>()


                if (days.has("Sat")) hours["Sat"] = days.getJSONArray("Sat")
                if (days.has("Sun")) hours["Sun"] = days.getJSONArray("Sun")
                if (days.has("Mon")) hours["Mon"] = days.getJSONArray("Mon")
                if (days.has("Tue")) hours["Tue"] = days.getJSONArray("Tue")
                if (days.has("Wed")) hours["Wed"] = days.getJSONArray("Wed")
                if (days.has("Thu")) hours["Thu"] = days.getJSONArray("Thu")
                if (days.has("Fri")) hours["Fri"] = days.getJSONArray("Fri")


                if (hours.containsKey("Sat")) addToDayArray("Sat", hours, arrayList)
                if (hours.containsKey("Sun")) addToDayArray("Sun", hours, arrayList)
                if (hours.containsKey("Mon")) addToDayArray("Mon", hours, arrayList)
                if (hours.containsKey("Tue")) addToDayArray("Tue", hours, arrayList)
                if (hours.containsKey("Wed")) addToDayArray("Wed", hours, arrayList)
                if (hours.containsKey("Thu")) addToDayArray("Thu", hours, arrayList)
                if (hours.containsKey("Fri")) addToDayArray("Fri", hours, arrayList)

            }
        } catch (e: JSONException) {
            e.printStackTrace()


        }

        this.day = arrayList
    }

    /**
     * Appends one HoursRowView to layout with a day label and up to two time ranges.
     */
    private fun addHour(
        layout: LinearLayout,
        day: String?,
        time1: String,
        time2: String
    ) {
        val hoursRowView = HoursRowView(layout.context)
        hoursRowView.dayName = day
        hoursRowView.hours = time1
        // The literal string "null" is the callers' marker for no second shift; in that case
        // secondHours is left unset on the row.
        if (time2 != "null") hoursRowView.secondHours = time2
        layout.addView(hoursRowView.view)
    }

    /**
     * Writes one row per run of consecutive days with equal hours. d1 and st1..set1 hold the run's
     * first day and its hours. Each later entry either extends the run or closes it at list[i-1]
     * and starts a new one, and the last entry always flushes the open run. Example with Sat, Sun
     * and Mon at 9-17 and Wed at 10-14: Sun and Mon extend Sat's run; Wed is not adjacent, so a
     * Sat-to-Mon row is written, and then Wed is written alone as the last entry.
     */
    private fun addHoursView(list: ArrayList<BusinessEdit.Day>, layout: LinearLayout) {

        //Add first one if list.size == 1
        if (list.size == 1) {
            // A single day is written here; the loop below then runs zero times, so it is not
            // written twice.
            val day1 = list[0].dayName
            val day2 = list[0].hours.startTime
            val day3 = list[0].hours.endTime
            val day5 = list[0].hours.secondStartTime
            val day6 = list[0].hours.secondEndTime

            // The "N/A" that addToDayArray stores becomes addHour's "null" marker.
            if (day5 == "N/A") addHour(
                layout,
                getDayName(day1),
                day2 + " تا " + day3,
                "null"
            )
            else addHour(
                layout,
                getDayName(day1),
                day2 + " تا " + day3,
                day5 + " تا " + day6
            )
        }

        //End add first one

        if (list.size == 0) return
        // first cell always exists :D
        var d1 = list[0].dayName
        var st1 = list[0].hours.startTime
        var et1 = list[0].hours.endTime
        var sst1 = list[0].hours.secondStartTime
        var set1 = list[0].hours.secondEndTime

        for (i in 1 until list.size) {
            val entry = list[i]
            val d2 = entry.dayName
            val st2 = entry.hours.startTime
            val et2 = entry.hours.endTime
            val sst2 = entry.hours.secondStartTime
            val set2 = entry.hours.secondEndTime

            /**
             * Step 1
             * Are two days near? (d1 is near d2)
             */
            var near = false
            // Adjacent when d1, the run's start, is directly followed by d2 in days_en; this only
            // matches while the run is one day long.
            for (j in 0 until this.days_en.size) {
                if (this.days_en[j] == d1) {
                    if (j != this.days_en.size - 1) {
                        if (this.days_en[j + 1] == d2) {
                            near = true
                            break
                        }
                    }
                }
            }

            if (!near) {
                // Otherwise adjacent when d2 directly follows the previous list entry, which
                // covers runs that are already longer than one day.
                for (j in 0 until this.days_en.size) {


                    if (this.days_en[j] == d2) {
                        if(this.days_en[j-1] == list[i-1].dayName) {
                            near = true
                            break
                        }
                    }
                }
            }

            /**
             * Step 2
             * Here we check Near days for equality
             */

            if (near) {
                // Equal hours on an adjacent day extend the run. Nothing is written unless this is
                // the last entry, in which case the whole run up to list[i] is flushed.
                if (st1 == st2 && et1 == et2 && sst1 == sst2 && set1 == set2) {
                    if (i == list.size - 1) {
                        addHour(
                            layout,
                            getDayName(d1) + " تا " + getDayName(list[i].dayName),
                            st1 + " تا " + et1,
                            if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                        )
                    }
                    continue
                }
                // Close the current range at the previous day
                if (getDayName(d1) == getDayName(list[i - 1].dayName)) {
                    addHour(
                        layout,
                        getDayName(list[i - 1].dayName),
                        st1 + " تا " + et1,
                        if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                    )
                } else {
                    addHour(
                        layout,
                        getDayName(d1) + " تا " + getDayName(list[i - 1].dayName),
                        st1 + " تا " + et1,
                        if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                    )
                }

                // list[i] starts the new run. If it is the last entry it is written alone below,
                // because no later iteration would flush it.
                d1 = list[i].dayName
                st1 = list[i].hours.startTime
                et1 = list[i].hours.endTime
                sst1 = list[i].hours.secondStartTime
                set1 = list[i].hours.secondEndTime


                if(i == list.size-1) {
                    addHour(
                        layout,
                        getDayName(d1),
                        st1 + " تا " + et1,
                        if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                    )
                }


                continue
            }

            // Close the current range at the previous day
            if (getDayName(d1) == getDayName(list[i - 1].dayName)) {
                addHour(
                    layout,
                    getDayName(list[i - 1].dayName),
                    st1 + " تا " + et1,
                    if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                )
            } else {
                addHour(
                    layout,
                    getDayName(d1) + " تا " + getDayName(list[i - 1].dayName),
                    st1 + " تا " + et1,
                    if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                )
            }

            //Set default again
            d1 = list[i].dayName
            st1 = list[i].hours.startTime
            et1 = list[i].hours.endTime
            sst1 = list[i].hours.secondStartTime
            set1 = list[i].hours.secondEndTime


            if(i == list.size-1) {
                addHour(
                    layout,
                    getDayName(d1),
                    st1 + " تا " + et1,
                    if (sst1 == "N/A") "null" else sst1 + " تا " + set1
                )
            }

        }
    }

    override fun onUpdateView(
        context: Context,
        businessSection: BusinessSection,
        any: Any?,
        groupData: Business?
    ): View? {

        // A null item hides the whole section instead of showing empty hours.
        if (any == null) {
            itemView.visibility = View.GONE
        } else {
            // Any non-null item has to be a Business; anything else throws ClassCastException.
            val business = any as Business
            itemView.visibility = View.VISIBLE

            itemView.findViewById<CustomTextView>(R.id.tvShowAll)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The tap does nothing unless groupData is non-null; otherwise the event
                        // is logged and BusinessInfoActivity opens.
                        if (groupData != null) {
                            Analytics.trackEvent(
                                AnalyticsCategory.BUSINESS_INFO,
                                AnalyticsAction.BUSINESS_INFO_WORKING_HOURS,
                                "",
                                0L
                            )
                            val activityIntent = Intent(context, BusinessInfoActivity::class.java)
                            val bundle = Bundle()
                            // The business JSON goes into a Bundle and is read back through
                            // AppUtils.getJsonFromBundle. The activity starts even when that
                            // returns null, just without the extraJsonKey extra.
                            bundle.putString(
                                "EXTRA_BUSINESS_JSON_STRING",
                                any.json.toString()
                            )
                            val businessJson = AppUtils.getJsonFromBundle(bundle)
                            if (businessJson != null)
                                activityIntent.putExtra("extraJsonKey", businessJson.toString())
                            context.startActivity(activityIntent)
                        }
                    }
                })

            setupHours(context, any)
        }

        // Always returns null; the section is updated in place on itemView.
        return null
    }

}
