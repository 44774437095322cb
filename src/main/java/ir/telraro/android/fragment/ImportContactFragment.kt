/*
 * Reads the device address book on a background thread, uploads names and normalized phone
 * numbers, and lists the returned registered contacts with a follow-all action. onViewCreated
 * checks READ_CONTACTS (skipped below API 23); startImport then shows a blocking progress dialog,
 * builds the adapter and calls uploadContact, whose result fills the adapter before
 * refreshContactsHeader updates the count banner and button. The isLoading flag keeps upload runs
 * from overlapping, and the adapter and snackbar retry callbacks re-enter uploadContact.
 * Follow-status events from the bus that arrive while paused are applied to items and flagged, so
 * onResume redraws the list once.
 */
package ir.telraro.android.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.FindFriendsActivity
import ir.telraro.android.activity.FollowerFolloweeViewType
import ir.telraro.android.activity.RCVFollowersFolloweesAdapter
import ir.telraro.android.dialog.CustomProgressDialog
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import ir.telraro.dunro.helper.openPermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import org.json.JSONObject
import org.koin.android.ext.android.inject

class ImportContactFragment : Fragment() {
    lateinit var mView: View
    private lateinit var adapter: RCVFollowersFolloweesAdapter
    private lateinit var loadingDialog: CustomProgressDialog
    /**
     * Set true in onResume and false in onPause; followStatusChanged applies bus events only while
     * this is false.
     */
    var isInForeground = false
    /**
     * Marks that items were edited while paused, so onResume must redraw the list.
     */
    var shouldUpdate = false
    /**
     * Guard for uploadContact; every exit path that reaches the UI callback clears it again.
     */
    var isLoading = false
    /**
     * Ids of users whose status changed since the last resume; each id is stored once and the list
     * is cleared in onResume.
     */
    private val changedUserIds: ArrayList<Int> = arrayListOf()
    private val disposables = CompositeDisposable()
    private val dunroApiService: DunroApiService by inject()
    private val accountRepo: AccountDataSource by inject()
    /**
     * Shared by the upload (initUrl, uploadContacts) and by follow-all, which reads its
     * bulkyFollow URL.
     */
    val ff = FollowersFollowees()

    private fun refreshContactsHeader(){
        // Counts entries whose wrapped item is a real contact, so loading rows are not counted.
        val contactsList = adapter.items.filter {
            ((it as RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper).item is FollowersFollowees.FollowersFolloweesItem)
        }

        if(contactsList.isNotEmpty()){
            mView.findViewById<RelativeLayout>(ViewIds.vgRegisteredContactsCount).visibility = View.VISIBLE
            // With five matching entries the label text begins with "5".
            mView.findViewById<CustomTextView>(ViewIds.tvRegisteredContactsCount).text = contactsList.size.toString() + " مخاطب شما دانرویی هستند!"
            // ff.bulkyFollow is read when the button is tapped, not when the listener is set.
            mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setOnClickListener {
                followAll(ff.bulkyFollow)
            }

            mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).text = "دنبال کردن همه"
            mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setBackgroundResource(R.drawable.stroke_button_purple_filled_radius_8)
            mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setTextColor(Color.WHITE)
            // Converts 6 dp to pixels for the current display density so the padding matches the
            // disabled style.
            val paddingInPx = Util.convertDpToPx(context, 6F).toInt()
            mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setPadding(0, paddingInPx, 0, paddingInPx)
        }

        // Follow-all only makes sense while some contact is still UNFOLLOW; when none is,
        // including an empty list, the button is grayed and made inert.
        if(contactsList.filter {
            ((it as RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper).item as FollowersFollowees.FollowersFolloweesItem).meToOtherFollowStatus == FollowersFollowees.FollowStatus.UNFOLLOW
        }.isEmpty()){
            disableFollowAllButton()
        }
    }

    private fun startImport() {
        // Not cancelable, so the user cannot dismiss it while contacts are being read.
        loadingDialog = CustomProgressDialog(context, "خواندن لیست تماس...").apply { setCancelable(false) }
        loadingDialog.show()

        // Order matters: the dialog and adapter must exist before uploadContact, because its UI
        // callback calls loadingDialog and adapter.
        setupAdapter()

        uploadContact()
    }

    // Disable follow all button
    private fun disableFollowAllButton() {
        // An empty listener replaces the follow-all handler, so taps do nothing.
        mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setOnClickListener {}
        mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setBackgroundResource(R.drawable.stroke_button_gray_filled_radius_8)
        mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setTextColor(Color.WHITE)
        val paddingInPx = Util.convertDpToPx(context, 6F).toInt()
        mView.findViewById<CustomTextView>(ViewIds.btnFollowAll).setPadding(0, paddingInPx, 0, paddingInPx)
    }

    /**
     * Fetched from the account repository on every access, blocking the calling thread until the
     * result arrives.
     */
    private val loggedInUser: User
        get() =  accountRepo.getLoggedInUser().blockingGet()

    private fun setupAdapter() {
        // Nothing is built when the fragment has no context.
        context?.let {
            val items = arrayListOf<RCVFollowersFolloweesAdapter.ListItem>()
            adapter = RCVFollowersFolloweesAdapter(it, items, loggedInUser, {
                // Retry callback the adapter invokes to re-run the upload.
                uploadContact()
            })
            adapter.type = FollowerFolloweeViewType.INVITE
            mView.findViewById<RecyclerView>(ViewIds.rcvContactList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mView.findViewById<RecyclerView>(ViewIds.rcvContactList).setItemViewCacheSize(3)
            mView.findViewById<RecyclerView>(ViewIds.rcvContactList).adapter = adapter

            // Every adapter state change re-runs refreshContactsHeader so the banner and button
            // track item changes; errors on this stream are ignored.
            adapter.stateChangeObserver.subscribe({
                refreshContactsHeader()
            }) {  }
        }
    }

    @Subscribe
    fun followStatusChanged(json: JSONObject) {
        if (!isInForeground) {
            adapter.items.forEach {
                if (it is RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper) {
                    if (it.item is FollowersFollowees.FollowersFolloweesItem) {
                        if (it.item.userId == json.getInt("userId")) {
                            when (json.getString("followStatus")) {
                                FollowersFollowees.FollowStatus.UNFOLLOW.value -> it.item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                                FollowersFollowees.FollowStatus.FOLLOWING.value -> it.item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
                                FollowersFollowees.FollowStatus.PENDING.value -> it.item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
                            }
                        }
                    }

                }

                // This check runs once per adapter entry, but contains() ensures the id is stored
                // and the flag set only on the first pass.
                if (!changedUserIds.contains(json.getInt("userId"))) {
                    changedUserIds.add(json.getInt("userId"))
                    shouldUpdate = true
                }
            }

            // With no items the loop body never runs, so the redraw flag is set here directly.
            if (adapter.items.size == 0) {
                shouldUpdate = true
            }

        }
    }

    fun onBackPressed() {
        // Leaves via the activity, then reports a screen view for the find-friends zone being
        // returned to.
        activity?.onBackPressed()

        sendScreenView(activity, PiwikTrackZone.FIND_FRIENDS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its adapter and flags, across configuration changes.
        retainInstance = true
        // Starts hidden so the invite screen view is only reported once setUserVisibleHint(true)
        // arrives.
        userVisibleHint = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_import_contact, container, false)
        return mView
    }

    override fun onDestroy() {
        BusHelper.unregister(this)
        disposables.dispose()
        // The adapter only exists once the import has started
        if (::adapter.isInitialized) {
            adapter.compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()
          isInForeground = true

        // Status edits were already applied to the items while paused; one full redraw shows them
        // and resets the tracking state.
        if (isInForeground && shouldUpdate) {
            shouldUpdate = false
            changedUserIds.clear()
            adapter.notifyDataSetChanged()
        }

        // Not unregistered in onPause, so bus events keep arriving while paused, which is when
        // followStatusChanged applies them.
        BusHelper.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mView.findViewById<CustomToolbar>(ViewIds.ficToolbar).setTitle("دعوت دوستان")
        mView.findViewById<CustomToolbar>(ViewIds.ficToolbar).setRightButtonOnClickListener {
            onBackPressed()
        }


        // Below API 23 permissions are granted at install time, so the import starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startImport()
        } else {
            activity?.let {
                if(ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)!= PackageManager.PERMISSION_GRANTED){
                    // Allowing starts the import; rejecting leaves the screen after a 500 ms
                    // delay.
                    fragmentManager?.let { fm ->
                        openPermissionsDialog(
                            fm,
                            PermissionsDialog.PermissionType.CONTACT,
                            object : PermissionsDialog.PermissionsDialogListener {
                                override fun onAllowed() {
                                    startImport()
                                }

                                override fun onReject(rejectType: PermissionsDialog.RejectType) {
                                    Handler().postDelayed({
                                        onBackPressed()
                                    }, 500)
                                }
                            })
                    }

                } else {
                    startImport()
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            sendScreenView(activity, PiwikTrackZone.INVITE_FRIENDS)
        }
    }

    fun uploadContact() {
        // A second call while an upload is in flight returns at once.
        if (isLoading)
            return
        else
            isLoading = true

        // Contact reading runs on AsyncTask's background executor; results are passed back to the
        // UI thread through runOnUiThread.
        AsyncTask.execute {
            val mainDataMap = HashMap<String, Any>()
            val contactHashMapList: ArrayList<HashMap<String, String>> = ArrayList()
            var cph: Cursor
            val uri = CommonDataKinds.Phone.CONTENT_URI
            var name = ""
            var number = ""

            context?.let { ctx ->
                val cr = ctx.contentResolver

                val cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null,
                    null, null)

                // When the address book is empty no entries are added and an empty contacts list
                // is still uploaded.
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        // Reset for each contact so one without a phone does not reuse the
                        // previous contact's name or number.
                        name = ""
                        number = ""
                        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) != null) {
                            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        }

                        val hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)))
                        if (hasPhoneNumber > 0) {

                            cph = cr.query(uri, null, "contact_id = ?", arrayOf(id), null)!!
                            // Each phone row overwrites number, so only the last phone of a
                            // contact is kept.
                            while (cph.moveToNext()) {
                                number = cph.getString(cph.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                                // "+98 912 345 6789" becomes "+989123456789" after removing spaces
                                // and then "09123456789"; replace acts on every occurrence, not
                                // only a prefix.
                                if (number.contains(" ")) {
                                    number = number.replace(" ", "")
                                }

                                if (number.contains("+98")) {
                                    number = number.replace("+98", "0")
                                }
                            }
                            cph.close()
                        }

                        // Contacts without a number are skipped; the name may be empty and the
                        // email is always sent blank.
                        if (number.isNotEmpty()) {
                            val contactHashMap = HashMap<String, String>()
                            contactHashMap["name"] = name
                            contactHashMap["mobile"] = number
                            contactHashMap["email"] = ""
                            contactHashMapList.add(contactHashMap)
                        }
                    }
                }
                cursor.close()
                mainDataMap["contacts"] = contactHashMapList
                (activity as? FindFriendsActivity)?.runOnUiThread {
                    loadingDialog.setMessage("دریافت اطلاعات...")

                    adapter.setError(false)
                    // While the request runs, the list shows a single loading row.
                    adapter.items.clear()
                    adapter.items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper())
                    adapter.notifyDataSetChanged()

                    // searchContacts supplies the upload URL; without it the dialog closes, the
                    // guard is cleared and the screen is left.
                    if (loggedInUser?.searchContacts != null) {
                        ff.initUrl = loggedInUser?.searchContacts ?: ""
                    } else {
                        loadingDialog.dismiss()
                        isLoading = false
                        activity?.onBackPressed()
                        return@runOnUiThread
                    }

                    disposables.add(ff.uploadContacts(mainDataMap).subscribe({ userInfo ->
                        loadingDialog.dismiss()
                        isLoading = false

                        adapter.items.clear()

                        // allList decides whether the empty alert is shown, but only newList
                        // entries are added to the list.
                        if(userInfo.allList.isEmpty()){
                            mView.findViewById<RelativeLayout>(ViewIds.vgEmptyAlert).visibility = View.VISIBLE
                            mView.findViewById<RecyclerView>(ViewIds.rcvContactList).visibility = View.GONE

                        } else {
                            mView.findViewById<RelativeLayout>(ViewIds.vgEmptyAlert).visibility = View.GONE
                            mView.findViewById<RecyclerView>(ViewIds.rcvContactList).visibility = View.VISIBLE
                        }

                        userInfo.newList.forEach {
                            adapter.items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper(it))
                        }

                        refreshContactsHeader()
                        adapter.notifyDataSetChanged()
                    },  { error ->
                        loadingDialog.dismiss()
                        isLoading = false

                        adapter.items.clear()
                        adapter.notifyDataSetChanged()

                        // The snackbar's retry action re-runs the whole read and upload.
                        mView.findViewById<CustomSnackbar>(ViewIds.snackbar).make(
                            error,
                            "تلاش مجدد",
                            {
                                uploadContact()
                            },
                            true
                        ).show()
                    }))
                }
            }
        }
    }

    private fun followAll(url: String) {
        // The request runs on the IO scheduler and its result is handled on the main thread.
        mView.findViewById<LoadingRetryWidget>(ViewIds.wLoadingRetry).showLoading()
        disposables.add(dunroApiService.getJsonRequest(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val jsonObject = JSONObject(result.toString())

                sendTrack(PiwikTrackCategory.INVITE_FRIENDS, PiwikTrackAction.INVITE_FRIENDS_FOLLOW_ALL, "", 0)
                disableFollowAllButton()

                mView.findViewById<LoadingRetryWidget>(ViewIds.wLoadingRetry).hideLoading()

                // After a successful request, statuses are updated locally: each UNFOLLOW contact
                // becomes PENDING if private, otherwise FOLLOWING, and every position is redrawn.
                adapter.items.forEachIndexed { index, it ->
                    it as RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper
                    if (it.item is FollowersFollowees.FollowersFolloweesItem) {
                        if (it.item.meToOtherFollowStatus == FollowersFollowees.FollowStatus.UNFOLLOW) {
                            if (it.item.isPrivateAccount) {
                                it.item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
                            } else {
                                it.item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
                            }
                        }
                    }
                    adapter.notifyItemChanged(index)

                }

            }, {

                mView.findViewById<LoadingRetryWidget>(ViewIds.wLoadingRetry).hideLoading()

                mView.findViewById<CustomSnackbar>(ViewIds.snackbar).showRetryRetrofitError(it).show()
                // A 422 status also re-runs uploadContact, rebuilding the list from the server.
                if (NetworkErrorWrapper.fromRetrofitError(it).statusCode == 422) {
                    uploadContact()

                }

            }))
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 45345
    }
}
