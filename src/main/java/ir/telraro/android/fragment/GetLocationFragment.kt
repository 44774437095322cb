/*
 * Gets the device's location and hands it to an OnLocationFoundListener, falling back to an
 * on-screen prompt when a location check fails. locateUser drives the flow: it shows a finding
 * layer, then checks permission and location service through LocationHelper, uses a cached
 * location if there is one, and otherwise subscribes for a single result. When a check fails,
 * showLocationAccessPrompt swaps in a prompt whose one button either turns on the service or
 * requests permission. onResume, the permission result and recheckLocation all restart locateUser,
 * so every retry repeats the checks from the start.
 */
package ir.telraro.android.fragment

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import ir.telraro.R
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.view.CustomTextView
import rx.functions.Action1

class GetLocationFragment : Fragment() {
    companion object {
        /**
         * Passed with the permission request; onRequestPermissionsResult here does not compare
         * against it and reruns locateUser for any code.
         */
        private val permissionRequestCode: Int = 50
    }

    interface OnLocationFoundListener {
        fun onFound(location:Location)
        fun onCanceled() {}
    }

    /**
     * Can be set by the host; if still null in onCreate, the host activity is adopted when it
     * implements the interface.
     */
    var onLocationFoundListener: OnLocationFoundListener? = null
    get() = field

    /**
     * This and showLocationAccessPrompt keep the two layers exclusive: one is VISIBLE while the
     * other is GONE.
     */
    private fun showFindingLocationLayer(){
        view!!.findViewById<RelativeLayout>(R.id.vgOffLocation).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.llFindingLocationLayer).visibility = View.VISIBLE
    }

    /**
     * The service check comes first, so with the service off the button offers to turn it on even
     * if permission is also missing; with both available the label and click action are left
     * unchanged.
     */
    private fun showLocationAccessPrompt(){
        view!!.findViewById<RelativeLayout>(R.id.vgOffLocation).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.llFindingLocationLayer).visibility = View.GONE

        if (!LocationHelper.isLocationServiceAvailable()){
            view!!.findViewById<CustomTextView>(R.id.tvBtnLocationText).text = "روشن کردن موقعیت‌یاب"
            view!!.findViewById<CardView>(R.id.btnLocationAccessAction).setOnClickListener {
                LocationHelper.turnOnLocationService(activity)
            }
        } else {
            if (!LocationHelper.hasPermission()){
                view!!.findViewById<CustomTextView>(R.id.tvBtnLocationText).text = "اجازه دادن"
                view!!.findViewById<CardView>(R.id.btnLocationAccessAction).setOnClickListener {
                    // Skipped when the fragment is detached and activity is null, so the click
                    // then does nothing.
                    activity?.let { hostActivity ->
                        ActivityCompat.requestPermissions(
                            hostActivity,
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            GetLocationFragment.permissionRequestCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Permission is checked before the service and returns early; a cached location is reported
     * immediately, and only with neither cached nor failed check does it subscribe to
     * LocationHelper.once().
     */
    private fun locateUser(){
        showFindingLocationLayer()
        val lastValidLocation = LocationHelper.getLastValidLocation()
        if (!LocationHelper.hasPermission()) {
            showLocationAccessPrompt()
            return
        }
        if (!LocationHelper.isLocationServiceAvailable()) {
            showLocationAccessPrompt()
        } else {
            if (lastValidLocation != null) {
                onLocationFoundListener?.onFound(lastValidLocation)
            } else {
                LocationHelper.once().subscribe(object : Action1<Location?> {
                    override fun call(location: Location?) {
                        // The callback's thread is not guaranteed, so view checks and the listener
                        // call run on the UI thread; a detached fragment has no activity and the
                        // result is dropped.
                        activity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                // No fix yet: try again
                                if (location == null) {
                                    // Each null result starts a new lookup, so this keeps retrying
                                    // until a fix arrives, a check fails or the view is gone.
                                    if (view != null) locateUser()
                                } else
                                    onLocationFoundListener?.onFound(location)
                            }
                        })
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null check keeps a listener assigned before onCreate from being overwritten by the
        // activity.
        if (activity is OnLocationFoundListener && onLocationFoundListener == null){
            onLocationFoundListener = activity as OnLocationFoundListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(ir.telraro.android.R.layout.fragment_get_location, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever the user chose, the whole check runs again and shows the prompt or starts a
        // lookup.
        locateUser()
    }

    /**
     * Lets the host restart the flow without waiting for a resume or permission result.
     */
    fun recheckLocation(){
        locateUser()
    }
    override fun onResume() {
        super.onResume()
        // Rerunning on every resume picks up permission or service changes made while the fragment
        // was paused.
        locateUser()
    }

}
