/*
 * Shows a paged list of nearby businesses the user can check in at, fetched through
 * AvailableCheckinBusinesses once a device location is available. Each onResume, the search-bar
 * listener and pull-to-refresh call doInitTasks, which resets the list and waits for
 * MainPageShowcase to supply an init URL. It then goes through trySearchIfHasLocationOrAlert,
 * which checks permission and location settings, then prepareForSearch, which gets a location fix,
 * and finally search. Paging is driven by a trailing loading row: binding it calls search, which
 * inserts the next page in front of it. The isLoading and isOnError fields, shared with the
 * adapter's view holders, decide whether that row fetches, waits or offers a retry.
 */
package ir.telraro.android.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.volley.VolleyError

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.dialog.CheckinDialog
import ir.telraro.android.mainpage.showcase.MainPageShowcase
import ir.telraro.android.model.AvailableCheckinBusinesses
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.util.PrefsHelper

import java.util.ArrayList
import java.util.Timer

import kotlinx.android.synthetic.main.activity_check_in.*
import kotlinx.android.synthetic.main.checkin_item_view.view.*
import kotlinx.android.synthetic.main.item_view_loading.view.*

import org.json.JSONObject

import rx.Observer
import rx.Subscription
import rx.functions.Action1

class CheckInActivity : AppCompatActivity() {

    companion object {
        /**
         * Preference flag recording that the in-app permission request has already been offered
         * once; later prompts send the user to app settings instead.
         */
        private var LOCATION_PERMISSION_MODAL_SHARED_PREF : String = "locationpermissionmodal"
        /**
         * Request code passed to requestPermissions; onRequestPermissionsResult does not compare
         * against it.
         */
        private var REQUEST_PERMISSION_CODE = 50
    }

    /**
     * q defaults to an empty JSONObject, meaning no text filter. The in-flight page request is
     * cancelled first so a late response cannot land in the list that is about to be cleared.
     */
    private fun doInitTasks(q : JSONObject = JSONObject()) {
        subscription?.unsubscribe()
        // Shared by both branches below. A new AvailableCheckinBusinesses is created so paging
        // restarts from the first page, and it takes its init URL from the showcase.
        fun _start () {
            isOnError = false
            isLoading = false
            originalItems.clear()
            adapter?.adapterItems?.clear()
            adapter?.notifyDataSetChanged()
            params = q
            availableCheckinBusiness = AvailableCheckinBusinesses()
            availableCheckinBusiness.initUrl = mainPageShowcase.getInitUrl()
            trySearchIfHasLocationOrAlert()
        }
        // A blank init URL means the showcase has not been initialised yet. A single loading row
        // is shown meanwhile, and isLoading is set to true so binding that row makes search return
        // early instead of fetching without a URL.
        if (mainPageShowcase.getInitUrl().isBlank()) {
            isOnError = false
            isLoading = true
            originalItems.clear()
            adapter?.adapterItems?.clear()
            adapter?.adapterItems?.add(CheckinLoadingWrapper())
            adapter?.notifyDataSetChanged()
            mainPageShowcase.initialize(this,"checkin", object : MainPageShowcase.MainPageShowcaseCallback {
                override fun onInitComplete(mainPageShowcase: MainPageShowcase) {
                    // Still blank after initialisation counts as failure: the list is emptied and
                    // a snackbar offers a retry, which reruns doInitTasks with no query.
                    if (mainPageShowcase.getInitUrl().isBlank()) {
                        adapter?.adapterItems?.clear()
                        adapter?.notifyDataSetChanged()
                        // Falls back to a fresh VolleyError when the showcase recorded none, so
                        // the snackbar always has an error to render.
                        snackbar.make(mainPageShowcase.error?: VolleyError(),"تلاش مجدد",View.OnClickListener{
                            doInitTasks()
                        },true).show()
                    } else {
                        _start()
                    }
                }
            })
        } else {
            _start()
        }
    }

    /**
     * On a fix, the list is revealed and searched. Without one it goes back through
     * trySearchIfHasLocationOrAlert, which re-checks permission and settings and, if both are
     * fine, lands here again, so the attempts repeat until a fix arrives.
     */
    fun prepareForSearch() {
        queryCurrentLocation({
            vgOffLocation.visibility = View.GONE
            srlCheckin.visibility = View.VISIBLE
            llFindingLocationLayer.visibility = View.GONE
            search()
        },{
            trySearchIfHasLocationOrAlert()
        })
    }

    /**
     * Shows the finding-location layer, then takes one value from LocationProvider. The callbacks
     * are posted with a 100 ms delay on the main-looper handler, so they run on the main thread
     * whichever thread delivered the location.
     */
    private fun queryCurrentLocation (doOnSuccess : () -> Unit, doOnFail : () -> Unit) {
        llFindingLocationLayer.visibility = View.VISIBLE
        LocationProvider.getCurrentLocation().subscribe (Action1<Location?> { location ->
            if (location != null) {
                runOnUiThread {
                    llFindingLocationLayer.visibility = View.GONE
                }
                currentLocation = location
                handler.postDelayed({doOnSuccess()},100)
            } else {
                runOnUiThread {
                    llFindingLocationLayer.visibility = View.GONE
                }
                currentLocation = null
                handler.postDelayed({doOnFail()},100)
            }
        })
    }

    private fun search() {
        // The loading row can be bound many times while a page is in flight; this guard keeps it
        // to one request at a time.
        if (isLoading)
            return
        // An empty last page after earlier results means the end was reached, so the trailing row
        // is removed after 500 ms.
        if (availableCheckinBusiness.newItems.isEmpty() && availableCheckinBusiness.allItems.isNotEmpty()) {
            // Nothing more to load: drop the trailing loading row
            Handler().postDelayed({
                if ((adapter?.adapterItems?.size ?: 0) >= 1) {
                    adapter?.adapterItems?.removeAt((adapter?.adapterItems?.size ?: 1) - 1)
                    adapter?.notifyItemRemoved(adapter?.adapterItems?.size ?: 1)
                }
            }, 500)
        }
        else {
            // Only on the very first page with an empty adapter: a loading row is added so there
            // is a row to show the spinner or retry button.
            if (availableCheckinBusiness.newItems.isEmpty() && availableCheckinBusiness.allItems.isEmpty() && (adapter?.adapterItems?.isEmpty() ?: false)) {
                adapter?.adapterItems?.add(CheckinLoadingWrapper())
                adapter?.notifyItemInserted((adapter?.adapterItems?.size ?: 1) - 1)
            }
            isLoading = true
            // Requests a page with the current params; the newItems and allItems of
            // availableCheckinBusiness decide which branch the next call takes.
            subscription = availableCheckinBusiness.getAvailableCheckinList(this,
                    params).subscribe(object : Observer<AvailableCheckinBusinesses> {
                override fun onCompleted() {

                }

                // Clears isLoading so a retry can search again, and rebinds the last row so
                // LoadingSectionViewHolder switches to its retry button.
                override fun onError(e: Throwable) {
                    isOnError = true
                    isLoading = false
                    if ((adapter?.adapterItems?.size ?: 0) >= 1) {
                        adapter?.notifyItemChanged((adapter?.adapterItems?.size ?: 1) - 1)
                    }
                    snackbar.showError(e).show()
                }

                override fun onNext(t: AvailableCheckinBusinesses) {
                    isLoading = false
                    // Stays 0 when no loading row exists, so new items then go to the top.
                    var insertPosition = 0
                    // Every page is also accumulated in originalItems, which doInitTasks clears.
                    t.newItems.forEach {
                        originalItems.add(CheckinItemWrapper(it))
                    }
                    // New items go in front of the loading row
                    adapter?.adapterItems?.forEachIndexed { index, any ->
                        if (any is CheckinLoadingWrapper) {
                            insertPosition = index
                        }
                    }
                    adapter?.adapterItems?.addAll(insertPosition, t.newItems.map{ CheckinItemWrapper(it)})
                    adapter?.notifyItemRangeInserted(insertPosition, t.newItems.size)
                    rcvCheckin.scrollToPosition(insertPosition)
                    // A short page means there are no more results
                    if (t.newItems.size < 10) {
                        if ((adapter?.adapterItems?.size ?: 0) >= 1) {
                            adapter?.adapterItems?.removeAt((adapter?.adapterItems?.size ?: 1) - 1)
                            adapter?.notifyItemRemoved(adapter?.adapterItems?.size ?: 1)
                        }
                    }
                }
            })
        }
    }

    /**
     * Every text change restarts loading from scratch; non-blank text is sent as the "q" field,
     * blank text reloads without a filter.
     */
    private fun setupBusinessSearchBar() {
        searchET.isEnabled = true
        searchET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                subscription?.unsubscribe()
                if (!s.isBlank()) {
                    doInitTasks(JSONObject().put("q", s.toString()))
                }
                else {
                    doInitTasks()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Creates the adapter and attaches it with a vertical, non-reversed layout.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = CheckInRecyclerViewAdapter(this)
        rcvCheckin.layoutManager = layoutManager
        rcvCheckin.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar.setToolbarColor(resources.getColor(R.color.toolbar_gray))
        toolbar.setTitleText("اینجا هستم")
        toolbar.setOnBackClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    /**
     * Kept at activity level so onPause can dismiss whichever check-in dialog an item click opened
     * last.
     */
    var dialog: CheckinDialog? = null

    /**
     * Three cases. Without permission, the off-location panel is shown and the button requests
     * permission the first time; the flag is stored at once, so later calls make the button open
     * app settings. With permission but location turned off, the button opens the system location
     * settings. Otherwise the search proceeds.
     */
    fun trySearchIfHasLocationOrAlert () {
        if (!LocationProvider.hasLocationPermission()) {
            showOffLocation()
            if (!PrefsHelper.getInstance(this).getBoolean(LOCATION_PERMISSION_MODAL_SHARED_PREF)) {
                PrefsHelper.getInstance(this).putBoolean(LOCATION_PERMISSION_MODAL_SHARED_PREF,true)
                btnTurnOnLocation.setOnClickListener {
                    val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE)
                }
            } else {
                btnTurnOnLocation.setOnClickListener {
                    AppUtils.openAppSettings(this)
                }
            }
        } else if (!LocationProvider.isLocationEnabled()) {
            showOffLocation()
            btnTurnOnLocation.setOnClickListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        } else {
            prepareForSearch()
        }
    }
    /**
     * Posts to the UI thread, and any exception raised while showing the snackbar is swallowed.
     */
    fun onCheckInSuccess  (biztitle: String) {
        runOnUiThread {
            try {
                snackbar.make("شما در $biztitle هستید.").show()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Whatever the request code or grant result, a fix is attempted and the permission and
     * settings check runs again in both outcomes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        queryCurrentLocation({
            trySearchIfHasLocationOrAlert()
        },{
            trySearchIfHasLocationOrAlert()
        })
    }

    /**
     * Swaps the list for the off-location panel and hides the finding-location layer.
     */
    private fun showOffLocation() {
        vgOffLocation.visibility = View.VISIBLE
        srlCheckin.visibility = View.GONE
        llFindingLocationLayer.visibility = View.GONE
    }

    /**
     * Views are wired once here; loading itself starts in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setContentView(this, R.layout.activity_check_in)
        setupToolbar()
        setupRecyclerView()
        setupBusinessSearchBar()
        srlCheckin.setColorSchemeResources(R.color.loading_pink)
        srlCheckin.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The swipe spinner is turned off at once; progress is shown by the loading row
                // that doInitTasks adds.
                srlCheckin.isRefreshing = false
                doInitTasks()
            }
        })
        btnNotNow.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    /**
     * Runs on every resume, so returning from the permission or location settings screens
     * re-checks them and reloads the list.
     */
    override fun onResume() {
        super.onResume()
        doInitTasks()
        Analytics.trackScreen(ScreenName.CHECK_IN)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * The int values are the RecyclerView view types returned by getItemViewType.
     */
    private enum class CheckinAdapterItemType(val value: Int) {
        ITEM(0), LOADING(1)
    }

    interface ListItem {
        /**
         * Default implementation shared by both wrappers: CheckinLoadingWrapper maps to LOADING
         * and anything else to ITEM.
         */
        fun getTypeValue() : Int {
            return when (this) {
                is CheckinLoadingWrapper -> CheckinAdapterItemType.LOADING.value
                else -> CheckinAdapterItemType.ITEM.value
            }
        }
    }

    /**
     * Inner class so its view holders can read and write the activity's isOnError, dialog and
     * search. isBusy debounces item clicks.
     */
    inner class CheckInRecyclerViewAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var isBusy = false
        var adapterItems : ArrayList<ListItem> = arrayListOf()

        override fun getItemCount() = adapterItems.size

        override fun getItemViewType(position: Int): Int {
            return adapterItems[position].getTypeValue()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CheckInItemViewHolder) {
                holder.update(position)
            }
            else if (holder is LoadingSectionViewHolder) {
                holder.updateView()
            }
        }

        /**
         * Only the two enum values can come from getTypeValue; any other value reaches null and
         * the !! throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                CheckinAdapterItemType.ITEM.value -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.checkin_item_view, parent,false)
                    CheckInItemViewHolder(itemView)
                }

                CheckinAdapterItemType.LOADING.value -> {
                    val itemView= LayoutInflater.from(context).inflate(R.layout.item_view_loading, parent,false)
                    LoadingSectionViewHolder(itemView)
                }

                else -> null
            }!!
        }

        inner class CheckInItemViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
            @SuppressLint("SetTextI18n")
            fun update(position: Int) {
                itemView.ivLogo.setImageResource(android.R.color.transparent)
                val item = (adapterItems[position] as CheckinItemWrapper).item
                Analytics.getImageLoader().displayImage(item.logo, itemView.ivLogo, Analytics.getLogoImageOptions())
                itemView.tvBusinessTitle.setText(item.title)
                itemView.tvDistance.setText((item.distance * 1000).toInt().toString() + " متری من")
                itemView.tvcheckinCount.setText(item.checkinCount.toString() + " نفر اینجا بودند.")
                // isBusy blocks a second tap for 500 ms so one double tap cannot open two dialogs.
                // The dialog is non-cancelable and is stored in the activity's dialog field.
                itemView.setOnClickListener {
                    if (!isBusy) {
                        isBusy = true
                        Analytics.trackEvent(AnalyticsCategory.CHECK_IN, AnalyticsAction.CHECK_IN_BUSINESS, "", 0)
                        val fm = (context as CheckInActivity).supportFragmentManager
                        dialog = CheckinDialog()
                        dialog?.setBusiness(CommonBusinessModel().parseJson(item.json))
                        dialog?.isCancelable = false
                        dialog?.show(fm, "")
                        Handler().postDelayed({ isBusy = false }, 500)
                    }
                }
            }
        }

        inner class LoadingSectionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            init {
                // Starts in the spinner state. Retry clears the error, restarts the location and
                // search path, and rebinds the last row.
                itemView.loadingMoreResult.visibility = View.VISIBLE
                itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                itemView.retryLoadingMoreResult.setOnClickListener {
                    isOnError = false
                    prepareForSearch()
                    itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                    itemView.loadingMoreResult.visibility = View.VISIBLE
                    notifyItemChanged(adapterItems.size - 1)
                }
            }
            /**
             * Binding this row is what fetches the next page. isOnError is read again after search
             * returns, and the row switches to the retry button when an earlier request failed.
             */
            fun updateView() {
                itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                itemView.loadingMoreResult.visibility = View.VISIBLE
                if (!isOnError) {
                    search()
                }
                if (isOnError) {
                    itemView.retryLoadingMoreResult.visibility = View.VISIBLE
                    itemView.loadingMoreResult.visibility = View.GONE
                }
                else {
                    itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                    itemView.loadingMoreResult.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Wraps one business for the adapter list; its view type is ITEM.
     */
    class CheckinItemWrapper(val item: CommonBusinessModel) : ListItem

    /**
     * Marker for the trailing loading or retry row.
     */
    class CheckinLoadingWrapper : ListItem

    /**
     * Main-looper handler used to deliver location results on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var availableCheckinBusiness = AvailableCheckinBusinesses()
    private var subscription: Subscription? = null
    private var adapter: CheckInRecyclerViewAdapter? = null
    private val timer = Timer()

    /**
     * The request body for each page, replaced by doInitTasks with the current query.
     */
    private var params: JSONObject = JSONObject()
    private var isLoading: Boolean = false
    /**
     * Set by a failed page request and cleared by a restart or retry; while it is true, binding
     * the loading row shows the retry button instead of fetching.
     */
    private var isOnError: Boolean = false
    private var currentLocation: Location? = null
    /**
     * Every fetched item across pages, cleared together with the adapter list.
     */
    private var originalItems: ArrayList<ListItem> = arrayListOf()
    /**
     * Shared instance that supplies the init URL each new AvailableCheckinBusinesses needs.
     */
    private var mainPageShowcase : MainPageShowcase = MainPageShowcase.getInstance()
}
