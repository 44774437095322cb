package ir.telraro.android.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.iid.FirebaseInstanceId
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.util.getKoinInstance
import org.json.JSONArray

/**
 * The older screens' helpers for activities, dates, lists and the map, under the names those
 * screens use; each is the app's own helper in Kutil.
 */
object ActivityUtils {

    /**
     * The layout under a status-bar strip, as every screen of the app sets it.
     */
    @JvmStatic
    fun setContentView(activity: Activity, layoutResId: Int): View = setContentViewWithStatusBar(activity, layoutResId)

    @JvmStatic
    fun setContentLayout(activity: Activity, layoutResId: Int) = setContentView(activity, layoutResId)

    @JvmStatic
    fun setLayout(activity: Activity, layoutResId: Int) = setContentView(activity, layoutResId)

    @JvmStatic
    fun setupLayout(activity: Activity, layoutResId: Int) = setContentView(activity, layoutResId)

    @JvmStatic
    fun initActivity(activity: Activity, layoutResId: Int, statusBarColorResId: Int): View =
            setContentViewWithStatusBar(activity, layoutResId, statusBarColorResId)

    @JvmStatic
    fun setupActivity(activity: Activity, layoutResId: Int, statusBarColorResId: Int) =
            initActivity(activity, layoutResId, statusBarColorResId)

    @JvmStatic
    fun getStatusBarHeight(context: Context) = statusBarHeight(context)

    /**
     * Runs each task in turn; one that throws does not stop the others.
     */
    @JvmStatic
    fun runAll(vararg tasks: () -> Unit) {
        for (task in tasks) {
            tryAndIgnore(task)
        }
    }

    @JvmStatic
    @JvmName("runAllOf")
    fun runAll(tasks: Array<out () -> Unit>) = runAll(*tasks)

    @JvmStatic
    fun runSteps(vararg tasks: () -> Unit) = runAll(*tasks)

    @JvmStatic
    fun runSafely(task: () -> Unit) = runAll(task)

    @JvmStatic
    fun runOnUiThread(task: () -> Unit) {
        Handler(Looper.getMainLooper()).post(task)
    }

    @JvmStatic
    fun openUrl(url: String) = openWebsite(url)

    @JvmStatic
    fun openLink(url: String) = openWebsite(url)

    /**
     * A time in seconds as a Persian date in numbers, e.g. "1398/2/30".
     */
    @JvmStatic
    fun formatDate(time: Long) = getDateFormattedAsNumbers(time)

    @JvmStatic
    fun formatDateRange(start: Long, end: Long) = getStartToEndDate(start, end)

    @JvmStatic
    fun formatRange(start: Long, end: Long) = getStartToEndDate(start, end)

    @JvmStatic
    fun dateRange(start: Long, end: Long) = getStartToEndDate(start, end)

    /**
     * The Persian year, month and day of a time in seconds; null when it can't be converted.
     */
    @JvmStatic
    fun toDate(time: Long) = timeStampToYearMonthDay(time)

    @JvmStatic
    fun toCalendarDate(time: Long) = timeStampToYearMonthDay(time)

    /**
     * The time in seconds of a Persian date and hour; null when it can't be converted.
     */
    @JvmStatic
    fun buildTimestamp(year: Int, month1Based: Int, day: Int, hour: Int, minute: Int) =
            yearMonthDayHourToTimeStamp(year, month1Based, day, hour, minute)

    /**
     * The array's objects, typed as the caller reads them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(array: JSONArray): Array<T> = array.toArrayOfJson() as Array<T>

    @JvmStatic
    fun toJsonObjectArray(array: JSONArray) = array.toArrayOfJson()

    @JvmStatic
    fun toJsonObjects(array: JSONArray) = array.toArrayOfJson()

    @JvmStatic
    fun toObjectArray(array: JSONArray) = array.toArrayOfJson()

    @JvmStatic
    fun getMarkerIcon(resId: Int) = resId.getMapMarker()

    @JvmStatic
    fun pinIcon(resId: Int) = resId.getMapMarker()

    @JvmStatic
    fun setupMap(map: GoogleMap?) = map.styleMap()

    /**
     * The app's Gson.
     */
    @JvmStatic
    fun getInstance() = gson()

    /**
     * Sends the device's push token to the server for the logged-in user, as the push service does
     * when it gets a new one.
     */
    @JvmStatic
    fun onTokenRefreshed() {
        val token = FirebaseInstanceId.getInstance().token ?: return
        if (getKoinInstance<AccountDataSource>().isUserLoggedIn()) {
            getKoinInstance<TokenDataSource>().saveFirebaseToken(token).subscribe({}, { it.printStackTrace() })
        }
    }
}
