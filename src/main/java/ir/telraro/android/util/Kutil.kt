/*
 * Collects top-level Android helpers: layouts with a status-bar spacer, call/route/email/web
 * intents, map marker bitmaps and map styling, Jalali date text built from Unix-second timestamps,
 * error dialogs built with DialogStylizer, and small JSON, file and clipboard utilities.
 * Timestamps arrive in seconds and are multiplied by 1000 before going into DateTime or
 * JalaliCalendar. Jalali months are handled 0-based and turned into names through
 * intToMonthString. Functions that launch from the application context dunroApp set
 * FLAG_ACTIVITY_NEW_TASK, because the platform requires it when starting an activity from a
 * non-Activity context.
 */
package ir.telraro.android.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.schedulers.Schedulers

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.dunroApp
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.dunro.dataaccess.remote.DunroApiService

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder
import java.text.DecimalFormat

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Uses the app's default status bar color resource.
 */
fun setContentViewWithStatusBar(activity: Activity, layoutResId: Int): View {
    return setContentViewWithStatusBar(activity, layoutResId, R.color.status_bar_color)
}

/**
 * Stacks a spacer View as tall as the status bar above the inflated layout in a vertical
 * LinearLayout, and installs that as the content view. It returns the spacer so the caller can
 * recolor or hide it. On Lollipop and later, the translucent status flag lets the content draw
 * under the status bar, so the visible spacer fills that strip. Below Lollipop the spacer is GONE
 * and takes no space.
 */
fun setContentViewWithStatusBar(
    activity: Activity,
    layoutResId: Int,
    colorResId: Int
) : View {
    val statusBar = View(activity)
    val height = statusBarHeight(activity)
    statusBar.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        height
    )
    statusBar.setBackgroundColor(activity.resources.getColor(colorResId))

    // With a null root, the XML root's layout_ attributes are not applied, so the view takes the
    // LinearLayout's default child params when it is added below.
    val view = View.inflate(activity, layoutResId, null)

    val linearLayout = LinearLayout(activity)
    linearLayout.orientation = LinearLayout.VERTICAL
    linearLayout.addView(statusBar)
    linearLayout.addView(view)
    linearLayout.setBackgroundColor(Color.WHITE)

    activity.setContentView(linearLayout)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBar.visibility = View.VISIBLE
    } else {
        statusBar.visibility = View.GONE
    }
    return statusBar
}

/**
 * Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when the name
 * is unknown, which gives a height of 0 and a zero-height spacer.
 */
fun statusBarHeight(context: Context): Int {
    val resourceId = context.resources
        .getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0)
        context.resources.getDimensionPixelSize(resourceId)
    else
        0
}

/**
 * Shows a cancellable confirmation dialog before dialing, and does nothing at all if context,
 * phoneNumber or pageTitle is null. The message is the call_to format filled with pageTitle, then
 * a newline and the number. OK tracks the event, runs onOk, then opens the dialer with the number
 * prefilled through ACTION_DIAL, which does not place the call itself. Cancel tracks the event,
 * runs onCancel and closes the dialog.
 */
fun dial(
    context: Context?,
    phoneNumber: String?,
    pageTitle: String?,
    onOk: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    context?.let {
        phoneNumber?.let {
            pageTitle?.let {
                val stylizer = DialogStylizer().createAndStylizeAlertDialog(context)

                val quickCall = context.getString(R.string.quick_call)
                val dirCallMessage = context.getString(R.string.call_to)
                stylizer.setTitleAndMessage(quickCall, String.format(
                    dirCallMessage,
                    pageTitle) + "\n" +
                        phoneNumber)
                stylizer.setCancellable(true)
                val call = context.getString(R.string.call)
                stylizer.setButtonOK(call) {
                    sendTrack(PiwikTrackCategory.INSTANT_CALL_POP_UP, PiwikTrackAction.INSTANT_CALL_POP_UP_CALL)
                    onOk()
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    context.startActivity(intent)
                }
                val cancelMessage = context.getString(R.string.returnBack)
                stylizer.setButtonCancel(cancelMessage) {
                    sendTrack(PiwikTrackCategory.INSTANT_CALL_POP_UP, PiwikTrackAction.INSTANT_CALL_POP_UP_RETURN)
                    onCancel()
                    stylizer.cancel()
                }

                stylizer.show()
                // sendScreenView takes an Activity, so a plain Context shows the dialog without a
                // screen-view event.
                if (context is Activity)
                    sendScreenView(context, PiwikTrackZone.INSTANT_CALL_POP_UP)
            }
        }
    }
}

/**
 * Builds a chooser whose main intent is the Google Maps http URL. Waze goes first in the extra
 * initial intents, followed by one LabeledIntent for every other app that resolves that URL.
 */
fun routeInExternalApp(
    lat: Double,
    lng: Double
) {
    val wazeUri = "https://www.waze.com/ul?ll=$lat%2C$lng&navigate=yes&zoom=17"
    val wazeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri))
    wazeIntent.setPackage("com.waze")

    val googleUri = "http://maps.google.com/maps?q=$lat,$lng"
    val googleIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googleUri))

    val chooser = Intent.createChooser(googleIntent, "مسیریابی")
    val pm = dunroApp.packageManager
    // The query runs on the generic http intent, so any app that handles the URL, browsers
    // included, shows up here.
    val info = dunroApp.packageManager.queryIntentActivities(googleIntent, 0)

    val labeledIntents = mutableListOf<Intent>()
    labeledIntents.add(wazeIntent)

    for (resolveInfo in info) {
        val packageName = resolveInfo.activityInfo.packageName
        // Google Maps is served by the chooser's main intent and Waze is already listed
        if (packageName.contains("google")) {
            googleIntent.setPackage("com.google.android.apps.maps")
            continue
        } else if (packageName.contains("waze")) {
            continue
        }

        val labeledIntent = Intent()
        labeledIntent.component = ComponentName(
            packageName,
            resolveInfo.activityInfo.name
        )
        labeledIntent.action = Intent.ACTION_VIEW
        labeledIntent.setData(Uri.parse(googleUri))
        labeledIntents.add(
            LabeledIntent(labeledIntent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon)
        )
    }

    // Entries in EXTRA_INITIAL_INTENTS are shown alongside the chooser's own targets, which is why
    // Waze and the Google packages are skipped above to avoid listing them twice.
    chooser.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        labeledIntents
            .toTypedArray()
    )
    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    dunroApp.startActivity(chooser)
}

/**
 * Scales the drawable to a 30dp square, for example 90px at density 3.
 */
fun getDefaultResizedMarker(context: Context, resId: Int): BitmapDescriptor? {
    val iconDimention = Util.convertDpToPx(context, 30f).toInt()
    return BitmapDescriptorFactory.fromBitmap(
        resizeBitmap(context, resId, iconDimention, iconDimention)
    )
}

fun Int.getMapMarker(): BitmapDescriptor? {
    return BitmapDescriptorFactory.fromResource(this)
}

/**
 * decodeResource needs a bitmap resource. The filter flag is false, so scaling uses
 * nearest-neighbour sampling.
 */
private fun resizeBitmap(context: Context, drawableId: Int, width: Int, height: Int): Bitmap {
    val bitmap = BitmapFactory.decodeResource(context.resources, drawableId)
    return Bitmap.createScaledBitmap(bitmap, width, height, false)
}

fun dialogLog(context: Context, message: String) {
    AlertDialog.Builder(context).setMessage(message).create().show()
}

/**
 * Searches MonthName linearly and returns an empty string when no entry has that 0-based index.
 */
fun intToMonthString(month0based: Int): String {
    return (MonthName.values().find { it.month0based == month0based })?.monthName ?: ""
}

/**
 * inputTime is in seconds. The function picks the largest unit whose integer quotient is nonzero
 * and appends a localized suffix. Example: 90000 s gives 0 for years and months and 1 for days, so
 * the result is "1" plus the day suffix. Under 60 s it returns the fixed "now" text.
 */
fun getTimeOfIntervalsSinceReferenceDate(inputTime: Long?): String {

    // A null timestamp is shown as "-".
    inputTime ?: return "-"

    val now: Long = System.currentTimeMillis() / 1000
    val time: Long = now - inputTime

    // Months are counted as 30 days and years as 360 days
    if (time / (60 * 60 * 24 * 30 * 12) != 0L)
        return ((time / (60 * 60 * 24 * 30 * 12))
            .toString() +
                " سال پیش ")
    else if (time / (60 * 60 * 24 * 30) != 0L)
        return ((time / (60 * 60 * 24 * 30))
            .toString() +
                " ماه پیش ")
    else if (time / 86400 != 0L)
        return ((time / 86400).toString() +
                " روز پیش ")
    else if (time / 3600 != 0L)
        return ((time / 3600).toString() +
                " " +
                "ساعت پیش ")
    else if (time / 60 != 0L)
        return ((time / 60).toString() +
                " " +
                "دقیقه پیش ")
    else
        return "همین الان "
}

/**
 * Whole days elapsed, truncated toward zero: 200000 s gives 2, and anything under 86400 s gives 0.
 */
fun getTimeOfIntervalsSinceReferenceDateInDay(inputTime: Long): Long {

    val now: Long = System.currentTimeMillis() / 1000
    val time: Long = now - inputTime

    if (time / 86400 != 0L)
        return (time / 86400)
    else
        return 0
}

fun getExpireDate(
    timeStamp: Long
): String {
    // DateTime uses the default time zone, so the Jalali day depends on the device zone.
    // monthOfYear is shifted to 0-based because YearMonthDate takes 0-based months here.
    val dateTime = DateTime(timeStamp * 1000)
    val jalali = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.YearMonthDate(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth
        )
    )
    // Month index 12 is past the 0-based range; show it as the 30th of the last month
    if (jalali.month == 12) {
        jalali.apply {
            month = 11
            date = 30
        }
    }
    // Produces "day monthName year", for example "5" followed by the name for index 0 and then the
    // year.
    return jalali.date.toString() + " " + intToMonthString(jalali.month) + " " + jalali.year
}

fun getDateFormattedAsNumbers(
    date: Long
): String {
    val dateTime = DateTime(date * 1000)
    val jalali = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.YearMonthDate(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth
        )
    )
    // The month is shifted back to 1-based for display, so the first Jalali month prints as 1.
    return String.format("%s/%s/%s", jalali.year, jalali.month + 1, jalali.date)
}

/**
 * When both timestamps fall on the same Jalali day, it returns "day month" once. Otherwise it
 * returns a "start to end" range with no years. Only the end date gets the month-12 adjustment.
 */
fun getStartToEndDate(
    start: Long,
    end: Long
): String {
    val dateTimeStart = DateTime(start * 1000)
    val jalaliStart = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.YearMonthDate(
            dateTimeStart.year,
            dateTimeStart.monthOfYear - 1,
            dateTimeStart.dayOfMonth
        )
    )

    val dateTimeEnd = DateTime(end * 1000)
    val jalaliEnd = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.YearMonthDate(
            dateTimeEnd.year,
            dateTimeEnd.monthOfYear - 1,
            dateTimeEnd.dayOfMonth
        )
    )

    if (jalaliStart.date == jalaliEnd.date &&
        jalaliStart.month == jalaliEnd.month &&
        jalaliStart.year == jalaliEnd.year) {
        return jalaliStart.date.toString() + " " + intToMonthString(jalaliStart.month)
    } else {
        if (jalaliEnd.month == 12) {
            jalaliEnd.apply {
                month = 11
                date = 30
            }
        }
        return String.format(
            "%s %s الی %s %s",
            jalaliStart.date,
            intToMonthString(jalaliStart.month),
            jalaliEnd.date,
            intToMonthString(jalaliEnd.month)
        )
    }
}

/**
 * Takes a 1-based Jalali month and hands the calendar a 0-based one. Any exception from
 * JalaliCalendar becomes null, so callers must handle null instead of catching.
 */
fun yearMonthDayHourToTimeStamp(
    year: Int,
    month1Based: Int,
    day: Int,
    hour: Int,
    minute: Int
): Long? {
    return try {
        JalaliCalendar(year, month1Based - 1, day, hour, minute).timeInMillis / 1000
    } catch (ignored: Exception) {
        null
    }
}

/**
 * Same as the hour/minute variant, using only the date fields.
 */
fun yearMonthDayToTimeStamp(
    year: Int,
    month1Based: Int,
    day: Int
): Long? {
    return try {
        JalaliCalendar(year, month1Based - 1, day).timeInMillis / 1000
    } catch (ignored: Exception) {
        null
    }
}

fun timeStampToYearMonthDay(
    timeStamp: Long
): JalaliCalendar.YearMonthDate? {
    // Any failure during the conversion yields null instead of propagating.
    return try {
        val dateTime = DateTime(timeStamp * 1000)
        JalaliCalendar.gregorianToJalali(
            JalaliCalendar.YearMonthDate(
                dateTime.year,
                dateTime.monthOfYear - 1,
                dateTime.dayOfMonth
            )
        )
    } catch (e: Exception) {
        null
    }
}

fun isAppCallable(context: Context, intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY limits the result to activities declaring CATEGORY_DEFAULT, which are the
    // ones an implicit startActivity can resolve.
    val list = context.packageManager
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return list.size > 0
}

fun openEmail(email: String) {
    // The mailto URI lets any installed mail handler receive the address. NEW_TASK is needed
    // because the launch goes through the application context.
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("mailto:$email")
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    dunroApp.startActivity(intent)
}

/**
 * Only the length after trimming and the leading zero are checked; the other characters are not
 * required to be digits.
 */
fun String.isMobileNumber(): Boolean {
    val trimmed = this.trim()
    return trimmed.length == 11 && trimmed.startsWith("0")
}

fun showErrorDialogIfPossible(context: Context, t: Throwable) {
    // Converts the throwable with NetworkErrorWrapper.fromRetrofitError and reuses the wrapper
    // overload.
    showErrorDialogIfPossible(context, NetworkErrorWrapper.fromRetrofitError(t))
}

fun showErrorDialogIfPossible(context: Context, neWrapper: NetworkErrorWrapper) {
    // A dialog needs an Activity window, so other contexts return silently without any message.
    if (context !is Activity) {
        return
    }
    val errorMessage = neWrapper.getErrorMessageOrCreateDefaultErrorMessage(context)

    val stylizer = DialogStylizer()
    stylizer
        .createAndStylizeAlertDialog(context)
        .setTitleAndMessage("مشکل", errorMessage)
        .setButtonOK("فهمیدم") { stylizer.cancel() }
    stylizer.show()
}

fun showErrorDialogIfPossible(context: Context, e: Exception) {
    showErrorDialogIfPossible(context, NetworkErrorWrapper.fromRetrofitError(e))
}

/**
 * When the fractional part is below 0.01 it prints the integer part, so 12.004 gives "12".
 * Otherwise it prints up to two decimals, so 12.5 gives "12.5".
 */
fun Double.toNicePercentString(): String {
    return if ((this - this.toLong().toDouble()) < 0.010)
        this.toLong().toString()
    else
        DecimalFormat("##.##").format(this)
}

/**
 * Lists every app that resolves a geo: URI, each with its icon, its label and an explicit launch
 * intent. Waze packages get the Waze https link, packages containing "google" get the maps http
 * URL, and all others keep the geo: URI. The list is empty when nothing resolves.
 */
fun Context.getNavigationApplications(
    lat: Double,
    lng: Double
): List<ApplicationInfo> {
    val gmmIntentUri: Uri = Uri.parse("geo:${lat},${lng}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    val result = packageManager.queryIntentActivities(mapIntent, 0)

    return when {
        result.isNullOrEmpty() -> emptyList()

        else -> {
            val apps = ArrayList<ApplicationInfo>(result.size)
            result.forEach {
                val applicationInfo = packageManager
                    .getApplicationInfo(it.activityInfo.packageName, 0)

                val icon = packageManager.getApplicationIcon(applicationInfo)
                val title = packageManager.getApplicationLabel(applicationInfo)

                val appIntent = Intent()
                appIntent.component = ComponentName(
                    it.activityInfo.packageName,
                    it.activityInfo.name
                )
                appIntent.action = Intent.ACTION_VIEW

                var data = gmmIntentUri
                if (it.activityInfo.packageName.contains("waze")) {
                    data = Uri.parse(
                        "https://www.waze.com/ul?ll=$lat%2C$lng&navigate=yes&zoom=17"
                    )
                } else if (it.activityInfo.packageName.contains("google")) {
                    data = Uri.parse("http://maps.google.com/maps?q=$lat,$lng")
                }
                appIntent.data = data
                // NEW_TASK lets the caller start these intents from a non-Activity context.
                appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                apps += ApplicationInfo(icon, title, appIntent)
            }
            apps
        }
    }
}

fun tryAndIgnore(task: () -> Unit) {
    // Only Exception is swallowed, so an Error still propagates.
    try {
        task()
    } catch (ignored: Exception) { }
}

/**
 * Elements that are not objects are replaced with an empty JSONObject so indexes line up: [{…}, 5]
 * becomes [{…}, {}].
 */
fun JSONArray.toArrayOfJson(): Array<JSONObject> =
    Array(this.length()) {
        (this.get(it) as? JSONObject) ?: JSONObject()
    }

/**
 * Uses form encoding, where a space becomes "+". The input is returned unchanged if encoding
 * throws.
 */
fun urlEncode(s: String): String = try {
    URLEncoder.encode(s, "utf-8")
} catch (e: Exception) {
    s
}

fun copyToClipboard(context: Context, text: String, tag : String) {
    var clipboard: ClipboardManager? = null
    clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(tag, text)
    clipboard.setPrimaryClip(clip)
    // The tag serves both as the clip label and as the subject of the confirmation toast.
    Toast.makeText(context, "$tag کپی شد", Toast.LENGTH_SHORT).show()
}

fun gson(): Gson {
    // Builds a new default Gson on every call.
    return GsonBuilder().create()
}

/**
 * Replaces the file, then copies the stream in 2048-byte chunks until read returns -1. Exceptions
 * are printed rather than thrown, so a failed copy can leave a partial file. The input stream is
 * not closed here and stays the caller's to close.
 */
fun writeToFile(inputStream: InputStream, file: File) {
    if (file.exists()) {
        file.delete()
    }

    file.createNewFile()

    var fos: FileOutputStream? = null
    try {
        val data = ByteArray(2048)
        var nbread: Int = inputStream.read(data)
        fos = FileOutputStream(file)
        while (nbread > -1) {
            fos.write(data, 0, nbread)
            nbread = inputStream.read(data)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        fos?.close()
    }
}

fun weekDayNames(): List<WeekDayName> {
    // The week starts on Saturday, and each English abbreviation is paired with its Persian name.
    return listOf(
        WeekDayName("Sat", "شنبه"),
        WeekDayName("Sun", "یکشنبه"),
        WeekDayName("Mon", "دوشنبه"),
        WeekDayName("Tue", "سه شنبه"),
        WeekDayName("Wed", "چهارشنبه"),
        WeekDayName("Thu", "پنجشنبه"),
        WeekDayName("Fri", "جمعه")
    )
}

/**
 * Launches only URLs that URLUtil.isValidUrl accepts, posting the start 500 ms later on the main
 * looper. A true result means the launch was scheduled, not that a browser opened.
 */
fun openWebsiteInBrowserIfPossible(url: String): Boolean {
    if (URLUtil.isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dunroApp.startActivity(intent)
            }, 500
        )
        return true
    }

    return false
}

/**
 * Same delayed launch as openWebsiteInBrowserIfPossible, without reporting whether the URL was
 * accepted.
 */
fun openWebsite(url: String) {
    if (URLUtil.isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dunroApp.startActivity(intent)
            }, 500
        )
    }
}

/**
 * A null map passes straight through. Otherwise the style comes from the raw default_map_style
 * resource and the same map is returned for chaining.
 */
fun GoogleMap?.styleMap() : GoogleMap? {
    this?.setMapStyle(MapStyleOptions.loadRawResourceStyle(dunroApp, R.raw.default_map_style))
    return this
}

fun ping() {
    // A throwaway KoinComponent resolves DunroApiService lazily when .value is read. The request
    // runs on the io scheduler with empty callbacks, so its result and errors are dropped.
    // tryAndIgnore covers failures thrown synchronously, such as failed injection.
    tryAndIgnore({
        object : KoinComponent {
            val value: DunroApiService by inject()
        }.value
            .ping()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    })
}

/**
 * Merges the bundle into the JSON held under "extraJsonKey", starting from
 * Util.intentExtraToJsonObject. A key already present is overwritten by the bundle's value, and
 * values JSONObject rejects are skipped. The merged JSON is written back as a string under the
 * same key.
 */
fun addNewExtras(intent: Intent, extras: Bundle) {
    val oldJson = Util.intentExtraToJsonObject(intent)
    for (key: String in extras.keySet()) {
        val value = extras[key]
        try {
            oldJson.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    oldJson.toString().apply {
        intent.putExtra("extraJsonKey", this)
    }
}
