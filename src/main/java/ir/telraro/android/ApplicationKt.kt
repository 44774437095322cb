/*
 * Reports analytics to Firebase and to a Piwik tracker, and also holds small app-wide helpers:
 * keyboard show and hide, a reflective lookup of the foreground activity, a security-provider
 * install with a Play services dialog, and Glide image loading. Screen views and events take one
 * path: each Piwik-typed call first hands a plain string form to Firebase, then builds a Piwik
 * record on top of the shared `trackHelper`. Every record shares the same extra data: the global
 * `userId` as dimension 2, the version string as dimension 1 or `app_version`, and the city and
 * neighborhood read from SharedPreferences. The Firebase instance, Piwik tracker and base helper
 * are lazy, so they are built on first use from `dunroApp`.
 */
@file:JvmName("ApplicationKt")

package ir.telraro.android

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Bus

import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.util.openWebsiteInBrowserIfPossible
import ir.telraro.android.util.SharedPref
import ir.telraro.android.util.Util
import ir.telraro.dunro.ui.profile.view.ProfileActivity
import ir.telraro.dunro.util.getKoinInstance

import org.piwik.sdk.Piwik
import org.piwik.sdk.Tracker
import org.piwik.sdk.TrackerConfig
import org.piwik.sdk.extra.TrackHelper

/**
 * Keys for intent extras; senders and readers must use these same string values, which need not
 * match the constant names.
 */
const val INTENT_EXTRA_ROOT_OF_TAB = "INTENT_EXTRA_SHOW_TABS"
const val INTENT_EXTRA_DISPLAY_ROOT = "INTENT_EXTRA_DISPLAY_ROOT"
const val INTENT_EXTRA_PENDING_DESTINATION = "INTENT_EXTRA_PENDING_DESTINATION"
const val INTENT_EXTRA_JSON_KEY = "extraJsonKey"

private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(dunroApp) }
/**
 * Read from `KtApp.instance` when this file's static state is first touched, so that instance must
 * exist before any helper here runs.
 */
var dunroApp: KtApp = KtApp.instance
var appBus = Bus()
/**
 * Sent as dimension 2 on every Piwik screen and event; stays null until a caller assigns it.
 */
var userId: String? = null
/**
 * Built on first use, with site id 2 and the app tracker name.
 */
private val mPiwikTracker: Tracker by lazy {
    Piwik.getInstance(dunroApp)
            .newTracker(TrackerConfig("https://analytics.appstats.example/piwik.php", 2, TrackerName.APP_TRACKER.toString()))
}
/**
 * Lazy, so dimension 1 keeps the version string computed at first use for the whole process.
 */
private val trackHelper: TrackHelper.Dimension by lazy {
    TrackHelper.track().dimension(1, dimensionString)
}
/**
 * Missing preference entries are stored as null values under the same keys.
 */
fun addCityAndNeighborhoodDimensionIfPossible(bundle: Bundle) {
    val sp = getKoinInstance<SharedPreferences>()
    bundle.putString("neighborhood_name", sp.getString("SideWalkNeighborhoodName", null))
    bundle.putString("city_name", sp.getString("SideWalkCityName", null))
}
/**
 * The pair is ordered (city, neighborhood), the reverse of the property name; -1 means not stored,
 * e.g. only a city of 12 gives (12, -1).
 */
val cityAndNeighborhoodId: Pair<Int, Int>
    get() {
        val sp = getKoinInstance<SharedPreferences>()
        val neighborhoodId = sp.getInt("SideWalkNeighborhoodId", -1)
        val cityId = sp.getInt("SideWalkCityId", -1)
        return Pair(cityId, neighborhoodId)
    }
/**
 * Every Piwik send goes through this accessor, which holds the lock of this file's class while
 * reading the tracker.
 */
@Synchronized
private fun piwikTracker(): Tracker {
    return mPiwikTracker
}

// Finds the first non-paused activity among ActivityThread's private activity records
val currentActivity: Activity?
    get() {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            // `currentActivityThread` is static, so it is invoked with a null receiver.
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<*, *>
            for (activityRecord in activities.values) {
                if (activityRecord != null) {
                    val activityRecordClass = activityRecord.javaClass
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.isAccessible = true
                    // Paused records are skipped, so the first resumed record found wins.
                    if (pausedField.getBoolean(activityRecord)) continue
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity
                } else {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
val dimensionString: String
    get() {
        var version = ""
        var intVersion = 0
        try {
            version = dunroApp.packageManager.getPackageInfo(dunroApp.packageName, 0).versionName
            intVersion = dunroApp.packageManager.getPackageInfo(dunroApp.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // For example "Android - 2.3.1 - 41"; if the package lookup fails it reads "Android -  -
        // 0".
        return "Android - $version - $intVersion"
    }
fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    try {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the `!!` throws, and the catch turns the call into a silent no-op.
        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    } catch (ignored: Exception) {
    }

}
/**
 * Installs the provider with the receiver context and shows any dialog on `activity`. `onSuccess`
 * runs before the flag is saved, so an exception from it escapes and leaves the flag unset.
 */
fun Context.installTls12(activity: Activity, onSuccess: () -> Unit = {}) {
    try {
        ProviderInstaller.installIfNeeded(this)
        onSuccess()
        SharedPref.getInstance().setTLSInstalled(true)
    } catch (e: GooglePlayServicesRepairableException) {
        e.printStackTrace()
        val builder = DialogStylizer().createAndStylizeAlertDialog(activity)
        builder.setTitleAndMessage("سرویس گوگل", "برای دسترسی به برنامه، می\u200cبایست سرویس گوگل خود را بروزرسانی کنی.")
        builder.setButtonCancel("خروج", View.OnClickListener {
            builder.cancel()
            activity.finish()
        })
        builder.setButtonOK("بروزرسانی", View.OnClickListener {
            openWebsiteInBrowserIfPossible("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")
            builder.cancel()
            activity.finish()
        })
        builder.show()
    } catch (e: GooglePlayServicesNotAvailableException) {
        e.printStackTrace()
        val builder = DialogStylizer().createAndStylizeAlertDialog(activity)
        builder.setTitleAndMessage("سرویس گوگل", "برای دسترسی به برنامه، می\u200cبایست سرویس گوگل خود را بروزرسانی کنی.")
        builder.setButtonCancel("خروج", View.OnClickListener {
            builder.cancel()
            activity.finish()
        })
        builder.setButtonOK("بروزرسانی", View.OnClickListener {
            openWebsiteInBrowserIfPossible("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")
            builder.cancel()
        })
        builder.show()
    }
}
/**
 * The placeholder drawable is resolved on the caller's thread. The background task only posts back
 * to the main thread, where Glide runs with the application context and shows the placeholder on
 * load errors too.
 */
fun loadWithGlide(url: String, iv: ImageView, placeholder: Int = R.color.primary_float_object) {
    val placeHolderDrawable = AppCompatResources.getDrawable(dunroApp, placeholder)
    AsyncTask.execute {
        Handler(Looper.getMainLooper()).post {
            GlideApp.with(dunroApp)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeHolderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeHolderDrawable)
                    .into(iv)
        }
    }
}
/**
 * The receiver form of loadWithGlide(url, iv, placeholder).
 */
@JvmName("loadWithGlideInto")
fun String.loadWithGlide(iv: ImageView, placeholder: Int = R.color.primary_float_object) = loadWithGlide(this, iv, placeholder)

/**
 * The receiver forms of sendScreenView(activity, trackZone, ...).
 */
@JvmName("sendScreenViewOf")
fun Activity?.sendScreenView(trackZone: PiwikTrackZone, entityId: String? = null) = sendScreenView(this, trackZone, entityId)

@JvmName("sendScreenViewOf")
fun Activity?.sendScreenView(trackZone: TrackZone) = sendScreenView(this, trackZone)

/**
 * The Firebase screen view is skipped when `activity` is null, but the Piwik screen is still sent.
 */
fun sendScreenView(activity: Activity?, trackZone: PiwikTrackZone, entityId: String? = null) {
    sendScreenView(activity, trackZone.value)
    val helper = trackHelper.screen(trackZone.value)
            .dimension(2, userId)
            .dimension(3, entityId)
    // Location dimensions are added only when stored, e.g. city 12 with neighborhood -1 sets only
    // dimension 7 = "12".
    val (cityId, neighborhoodId) = cityAndNeighborhoodId
    if (neighborhoodId != -1) {
        helper.dimension(5, neighborhoodId.toString())
    }
    if (cityId != -1) {
        helper.dimension(7, cityId.toString())
    }
    helper.with(piwikTracker())
}

/**
 * Callers name the fields of an event in several ways. The event name is [name] (the third
 * argument), else label, userId, userID, number, subContentName, actionParamValue1 or actionUrl. The
 * value is value, eventValue, int, index or actionParamValue2; a value or eventValue that is not a
 * number is an id. The entity id (dimension 3) is [entityId] or one of the other ids; label is the
 * entity id when a name is given too.
 */
@JvmOverloads
fun sendTrack(category: PiwikTrackCategory, action: PiwikTrackAction, name: Any? = null,
              value: Any? = null, entityId: Any? = null, dimension4: String? = null,
              label: Any? = null, userId: Any? = null, userID: Any? = null, number: Any? = null,
              subContentName: Any? = null, actionParamValue1: Any? = null, actionUrl: Any? = null,
              eventValue: Any? = null, int: Number? = null, index: Number? = null,
              actionParamValue2: Number? = null, businessUuid: Any? = null, business_uuid: Any? = null,
              businessUUID: Any? = null, businessId: Any? = null, businessGuid: Any? = null,
              action_business_uuid: Any? = null, customVariable: Any? = null, uuid: Any? = null,
              targetUuid: Any? = null, contentId: Any? = null, contentID: Any? = null,
              contentName: Any? = null, assetId: Any? = null, storyId: Any? = null, guildId: Any? = null,
              conversationIdentifier: Any? = null, data: Any? = null, actionId: Any? = null,
              actionParamValue3: Any? = null, extraData: Any? = null, categoryValue: Any? = null,
              customDimensionValue: Any? = null, url: Any? = null, double: Any? = null) {
    // The first non-null candidate in this order becomes the id; a numeric `value` or `eventValue`
    // is skipped here and used as the count below, e.g. value "abc" gives id "abc", while value 5
    // gives count 5.
    val id = entityId ?: value?.takeIf { it !is Number } ?: eventValue?.takeIf { it !is Number }
            ?: businessUuid ?: business_uuid ?: businessUUID ?: businessId ?: businessGuid ?: action_business_uuid
            ?: customVariable ?: uuid ?: targetUuid ?: contentId ?: contentID ?: contentName ?: assetId ?: storyId
            ?: guildId ?: conversationIdentifier ?: data ?: actionId ?: actionParamValue3 ?: extraData
            ?: categoryValue ?: customDimensionValue ?: url ?: double
    // `label` becomes the entity id only when no id was found and `name` is set, e.g. name "Shop"
    // and label "x42" give entity "x42" and label "Shop".
    val trackEntityId = (id ?: label?.takeIf { name != null })?.toString()
    val trackLabel = (name ?: label ?: userId ?: userID ?: number ?: subContentName
            ?: actionParamValue1 ?: actionUrl)?.toString() ?: ""
    // The first numeric candidate is truncated by `toLong`, e.g. 3.7 gives 3; with none the count
    // is 0.
    val trackValue = (value as? Number ?: eventValue as? Number ?: int ?: index ?: actionParamValue2)?.toLong() ?: 0L
    // The local save and the Firebase event go out before the Piwik record is built.
    sendTrack(category.value, action.value, trackLabel, trackValue, trackEntityId, dimension4)
    val helper = trackHelper.event(category.value, action.value)
            .name(trackLabel)
            .value(trackValue.toFloat())
            .build()
    // Fully qualified because the `userId` parameter shadows the global one; the parameter only
    // feeds the label.
    helper?.set("dimension2", ir.telraro.android.userId)
    if (trackEntityId != null) {
        helper?.set("dimension3", trackEntityId)
    }
    if (dimension4 != null) {
        helper?.set("dimension4", dimension4)
    }
    val (cityId, neighborhoodId) = cityAndNeighborhoodId
    if (neighborhoodId != -1) {
        helper?.set("dimension5", neighborhoodId.toString())
    }
    if (cityId != -1) {
        helper?.set("dimension7", cityId.toString())
    }
    piwikTracker().track(helper)
}

/**
 * Opens the profile page of the user with this id and reports the tap under the zone the list
 * belongs to, with the user name as label. The avatar and the list type are not needed for that.
 */
fun Context.intentUserPageAdvanced(userId: String, username: String, avatarUrl: String, listType: Int, trackZone: TrackZone) {
    // A zero value leaves the Firebase value out. The event is sent before the id is parsed, so a
    // non-numeric `userId` makes `toInt` throw after tracking.
    sendTrack(trackZone.value, TrackAction.CLICK.value, username, 0, userId, null)
    startActivity(ProfileActivity.createIntent(this, userId.toInt()))
}

/**
 * Focus is requested first because the soft input is shown for the focused view.
 */
fun showKeyboard(v: View) {
    v.requestFocus()
    val imm = dunroApp.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(v, 0)
}

/**
 * `TrackZone` screens go to Firebase only; no Piwik record is built.
 */
fun sendScreenView(activity: Activity?, trackZone: TrackZone) {
    sendScreenView(activity, trackZone.value)
}

/**
 * A null activity sends nothing.
 */
fun sendScreenView(activity: Activity?, screenView: String) {
    activity?.apply { firebaseAnalytics.setCurrentScreen(activity, screenView, null) }
}

fun sendTrack(trackZone: TrackZone, action: TrackAction, label: TrackLabel, value: Long,
              dimension3: String?, dimension4: String?) {
    sendTrack(trackZone.value, action.value, label.value, value, dimension3, dimension4)
}

/**
 * Saved through `Util.saveTrack` first, then logged to Firebase under the category as the event
 * name, or "" when it is null. A blank label and a zero value are left out, and the version string
 * and stored location names are added to every event.
 */
fun sendTrack(category: String?, action: String?, label: String?, value: Long, dimension3: String?,
              dimension4: String?) {
    Util.saveTrack(category, action, label, value)
    val bundle = Bundle()
    bundle.putString("category", category)
    bundle.putString("action", action)
    if (label?.isNotBlank() == true) {
        bundle.putString("label", label)
    }
    if (value != 0L) {
        bundle.putString(FirebaseAnalytics.Param.VALUE, value.toString())
    }
    bundle.putString("app_version", dimensionString)
    if (dimension3 != null) {
        bundle.putString("dimension3", dimension3)
    }
    if (dimension4 != null) {
        bundle.putString("dimension4", dimension4)
    }
    addCityAndNeighborhoodDimensionIfPossible(bundle)
    firebaseAnalytics.logEvent(category ?: "", bundle)
}
