/*
 * Shows a scrollable list of users in one of three modes (followers, followees or pending follow
 * requests), chosen from a JSON-encoded intent extra. onCreate decodes that extra, titles the
 * toolbar, then wires the search box, the adapter and a header-hiding scroll listener, and loads
 * the first page through a FollowersFollowees instance. Paging, search and the pending-count
 * refresh all check one isLoading flag, so a call made while a request is in flight returns early.
 * originalItems keeps a snapshot of the unfiltered list so that clearing the search can restore
 * it. Follow-state events from the bus patch or drop rows and can flag the screen for a restart on
 * resume.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.hideKeyboard
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.userId
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.Util
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.ui.profile.viewmodel.RelationType

import kotlinx.android.synthetic.main.activity_followers_followees.*

import org.json.JSONException
import org.json.JSONObject

import org.koin.android.ext.android.inject

class FollowersFolloweesActivity : LoginBaseActivity() {

    /**
     * Injected lazily with Koin and read only through loggedInUser.
     */
    private val accountRepo by inject<AccountDataSource>()

    companion object {
        // Puts the arguments in a Bundle, turns it into a JSON object and stores that as a string
        // under "extraJsonKey". onCreate reads it back with Util.intentExtraToJsonObject.
        fun createIntent(
                context: Context,
                url: String,
                type: String,
                isOwner: Boolean,
                userId: Int
        ): Intent {
            val intent = Intent(context, FollowersFolloweesActivity::class.java)

            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putString(TYPE, type)
            bundle.putBoolean(OWNER, isOwner)
            // Stored as a string, so sendScreenView reads it back with getString rather than
            // getInt.
            bundle.putString(USER_ID, userId.toString())

            intent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
            return intent
        }

        const val TYPE = "type"
        const val URL = "url"
        const val OWNER = "owner"
        const val USER_ID = "user_id"
    }

    /**
     * Assigned in continueLaunching. onDestroy and the text watcher use it, so they rely on
     * continueLaunching having run.
     */
    internal lateinit var adapter: RCVFollowersFolloweesAdapter
    /**
     * Shared guard for getList, getPendingList, searchFollowersFollowees, tryGetMoreData and
     * tryToUpdatePendingCount. Both success and error callbacks clear it. afterTextChanged also
     * clears it after disposing the running request, so the new search is not blocked by the
     * cancelled one.
     */
    internal var isLoading = false
    var ffList: FollowersFollowees = FollowersFollowees()
    /**
     * Replaced with a fresh instance on every non-empty edit, so search paging restarts from its
     * first page.
     */
    var ffSearch: FollowersFollowees = FollowersFollowees()
    var type = ""
    /**
     * Set by a BLOCKED ME_TO_OTHER event. onResume then finishes and relaunches the activity with
     * the same intent.
     */
    var shouldReset = false
    var shouldUpdate = false
    var isInForeground = false
    /**
     * User ids already reported by followStatusChanged. Each id sets shouldUpdate only once until
     * onResume clears the list.
     */
    private val updatedItems = ArrayList<Int>()
    internal var items = ArrayList<RCVFollowersFolloweesAdapter.ListItem>()
    /**
     * Holds the current getList or search request so the next keystroke can dispose it.
     * getPendingList uses compositeDisposable instead, so edits do not cancel it.
     */
    private var subscription: Disposable? = null
    /**
     * Copy of items taken after every page load. afterTextChanged restores it when the query is
     * cleared, and followStatusChanged edits it.
     */
    internal var originalItems = ArrayList<RCVFollowersFolloweesAdapter.ListItem>()
    private lateinit var intentExtraObject: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_followers_followees)

        // Must run before setupToolbar and continueLaunching, because both branch on type and
        // OWNER.
        intentExtraObject = Util.intentExtraToJsonObject(intent)
        // getString throws JSONException when the extra has no "type" key, so every launch must
        // supply TYPE.
        type = intentExtraObject.getString(TYPE)
        setupToolbar()
        continueLaunching()
    }

    private fun setupToolbar() {
        toolbar.setRightButtonOnClickListener {
            onBackPressed()
        }
        // The owner gets fixed titles. Other viewers see the type string itself as the title. Any
        // other type keeps the layout's title.
        if (type == FollowerFolloweeViewType.FOLLOWERS) {
            if (intentExtraObject.optBoolean(OWNER, false))
                toolbar.setTitle("\u062f\u0646\u0628\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u0645")
            else toolbar.setTitle(FollowerFolloweeViewType.FOLLOWERS)
        } else if (type == FollowerFolloweeViewType.FOLLOWING) {
            if (intentExtraObject.optBoolean(OWNER, false))
                toolbar.setTitle("\u062f\u0646\u0628\u0627\u0644 \u0645\u06cc\u200c\u06a9\u0646\u0645")
            else toolbar.setTitle(FollowerFolloweeViewType.FOLLOWING)
        } else if (type == FollowerFolloweeViewType.PENDING) {
            toolbar.setTitle(FollowerFolloweeViewType.PENDING)
        }
    }

    private fun continueLaunching() {
        searchDeleteBtn.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // unfiltered list.
            etSearch.setText("")
        }
        // The IME search action runs the query at once and hides the keyboard. Returning true
        // consumes the action.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFollowersFollowees()
                hideKeyboard(this)
                true
            } else false
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit cancels the running request. Empty text restores originalItems and the
            // pending banner. Non-empty text hides the banner, empties the list and starts a fresh
            // search.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    updateDeleteButton()
                    if (s.toString().isEmpty()) {
                        subscription?.dispose()
                        isLoading = false
                        adapter.items.clear()
                        adapter.items.addAll(originalItems)
                        adapter.notifyDataSetChanged()
                        showPendingHeader(ffList)
                        return
                    }
                    vgPending.visibility = View.GONE
                    // 45dp is the same top padding that updatePendingButton uses when no banner is
                    // shown.
                    rcvFollowersFollowees.setPadding(0, Util.convertDpToPx(this@FollowersFolloweesActivity, 45f).toInt(), 0, 0)
                    subscription?.dispose()
                    isLoading = false
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    ffSearch = FollowersFollowees()
                    searchFollowersFollowees()
                }
            }

        })

        // The lambda lets the adapter ask for the next page through tryGetMoreData.
        adapter = RCVFollowersFolloweesAdapter(this, items, loggedInUser(), { tryGetMoreData() })
        adapter.type = type

        // At the top of the list the header is always shown. Elsewhere, scrolledDistance sums dy
        // only in the direction that would flip the header, and the flip happens on the first
        // event after the sum passes 20. Example: header visible, dy 8 on each event gives 8, 16,
        // 24, and the fourth event hides it and resets the sum to 0.
        rcvFollowersFollowees.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (manager.findFirstVisibleItemPosition() == 0) {
                    if (!controlsVisible) {
                        showHeader()
                        controlsVisible = true
                    }
                } else {
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        hideHeader()
                        controlsVisible = false
                        scrolledDistance = 0
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        showHeader()
                        controlsVisible = true
                        scrolledDistance = 0
                    }
                }
                // && binds tighter than ||, so this reads (visible and scrolling down) or (hidden
                // and scrolling up).
                if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                    scrolledDistance += dy
                }
            }
        })
        rcvFollowersFollowees.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcvFollowersFollowees.setItemViewCacheSize(3)
        rcvFollowersFollowees.adapter = adapter

        // Pending mode keeps the search box in its layout state and drops the top padding. It
        // takes its URL from the logged-in user's pendingList, or an empty string. Other modes
        // show the search box and use the URL from the extra.
        if (type == FollowerFolloweeViewType.PENDING) {
            rcvFollowersFollowees.setPadding(0, 0, 0, 0)
            ffList.initUrl = loggedInUser()?.pendingList ?: ""
            getPendingList()
        } else {
            vgSearch.visibility = View.VISIBLE
            ffList.initUrl = intentExtraObject.optString(URL, "")
            getList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for request code 54 with RESULT_OK reloads the whole screen through reset.
        if (requestCode == 54 && resultCode == RESULT_OK) reset()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * After 500 ms, finishes and relaunches with the same intent and no transition animation, so
     * the list reloads from its first page.
     */
    fun reset() {
        Handler().postDelayed(
                {
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                },
                500)
    }

    /**
     * Unregisters from the bus and disposes the adapter's requests, this activity's composite and
     * the current list or search subscription.
     */
    override fun onDestroy() {
        BusHelper.unregister(this)
        adapter.compositeDisposable.dispose()
        compositeDisposable.dispose()
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * The bus registration made here is removed only in onDestroy, not in onPause.
     * followStatusChanged reads isInForeground to decide whether to touch the visible rows.
     */
    override fun onResume() {
        super.onResume()
        isInForeground = true
        sendScreenView(type)
        if (isInForeground && shouldReset) {
            finish()
            startActivity(intent)
        }
        if (isInForeground && shouldUpdate) {
            shouldUpdate = false
            updatedItems.clear()
        }
        // On the owner's followers screen, the pending banner is refreshed on every resume.
        if (type == FollowerFolloweeViewType.FOLLOWERS && intentExtraObject.optBoolean(OWNER, false)) tryToUpdatePendingCount()
        BusHelper.register(this)
    }

    fun sendScreenView(type: String) {
        // Uses USER_ID from the extra when present and non-null, otherwise the global userId.
        // Pending mode sends no source.
        val source = if (!intentExtraObject.isNull(USER_ID)) intentExtraObject.getString(USER_ID) else ir.telraro.android.userId
        if (type == FollowerFolloweeViewType.FOLLOWERS) {
            sendScreenView(this, PiwikTrackZone.FOLLOWER_LIST, source)
        } else if (type == FollowerFolloweeViewType.FOLLOWING) {
            sendScreenView(this, PiwikTrackZone.FOLLOWEE_LIST, source)
        } else if (type == FollowerFolloweeViewType.PENDING) {
            sendScreenView(this, PiwikTrackZone.FOLLOW_REQUESTS)
        }
    }

    /**
     * Signed sum of dy in pixels since the last header toggle. It is compared against
     * HIDE_THRESHOLD.
     */
    private var scrolledDistance = 0
    private var controlsVisible = true
    private val HIDE_THRESHOLD = 20

    private fun showHeader() {
        vgTopHeader.animate().translationY(0F).setInterpolator(DecelerateInterpolator(2f))
    }

    private fun hideHeader() {
        // Moves the header up by its full height so it slides out of view.
        vgTopHeader.animate().translationY(-vgTopHeader.height.toFloat())?.setInterpolator(AccelerateInterpolator(2f))
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * On success the trailing loading row is removed, the new rows are appended, and a fresh
     * loading row is added only if this page was non-empty. Then items is copied into
     * originalItems. The empty state is decided by allList, not by the latest page.
     */
    private fun getList() {
        if (isLoading) return
        isLoading = true
        subscription = ffList
                .getList()
                .subscribe({ list ->
                    wLoadingRetry.hideLoading()
                    isLoading = false
                    showPendingHeader(ffList)
                    // Example: [A, B, Loading] with page [C] becomes [A, B, C, Loading]. A later
                    // empty page leaves [A, B, C] with no loading row.
                    if (items.size != 0 && items[items.size - 1] is RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper)
                        items.removeAt(items.size - 1)
                    list.newList.forEach {
                        items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper(it))
                    }
                    if (list.newList.size != 0) items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper())
                    originalItems.clear()
                    originalItems.addAll(items)
                    adapter.notifyDataSetChanged()
                    // The empty message depends on type. Followee mode also shows a link to
                    // FindFriendsActivity.
                    if (list.allList.isEmpty()) {
                        if (type == FollowerFolloweeViewType.FOLLOWERS) tvEmptyAlert.text = "\u06a9\u0633\u06cc \u0634\u0645\u0627 \u0631\u0648 \u062f\u0646\u0628\u0627\u0644 \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f"
                        else if (type == FollowerFolloweeViewType.FOLLOWING) {
                            tvEmptyAlert.text = "\u0634\u0645\u0627 \u06a9\u0633\u06cc \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u0646\u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f"
                            vgFindFriends.visibility = View.VISIBLE
                            vgFindFriends.setOnClickListener {
                                startActivity(Intent(this, FindFriendsActivity::class.java))
                            }
                        }
                        vgEmptyAlert.visibility = View.VISIBLE
                        rcvFollowersFollowees.visibility = View.GONE
                    } else {
                        vgEmptyAlert.visibility = View.GONE
                        rcvFollowersFollowees.visibility = View.VISIBLE
                    }
                }, {
                    wLoadingRetry.hideLoading()
                    isLoading = false

                    // The error flag is handed to the adapter, and isLoading is cleared so a later
                    // call can retry.
                    adapter.setError(true)
                    adapter.notifyDataSetChanged()
                })

    }

    /**
     * Updates the banner only for the owner's followers list with a positive pending count.
     * Otherwise the banner is left as it is.
     */
    internal fun showPendingHeader(ff: FollowersFollowees) {
        if (intentExtraObject.optBoolean(OWNER, false)
                && ff.getPendingCount() > 0
                && type == FollowerFolloweeViewType.FOLLOWERS) {
            updatePendingButton(ff)
        }
    }

    private fun searchFollowersFollowees() {
        // The URL is set before the isLoading guard, so even a skipped call updates it. Pending
        // mode leaves initUrl unchanged.
        if (type == FollowerFolloweeViewType.FOLLOWING) ffSearch.initUrl = ffList.searchFolloweesUrl
        else if (type == FollowerFolloweeViewType.FOLLOWERS) ffSearch.initUrl = ffList.searchFollowersUrl

        if (isLoading) return

        // Ensures exactly one trailing loading row, which new results are inserted in front of.
        if (adapter.items.isEmpty() ||
                adapter.items[adapter.items.size - 1] !is RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper)
            adapter.items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper())
        isLoading = true
        val requestBody = JSONObject()
        // The query is posted as a JSON body {"q": text}.
        requestBody.put("q", etSearch.text.toString())

        subscription = ffSearch
                .searchFollowersFollowees(requestBody)
                .subscribe({ list ->
                    isLoading = false
                    // Reads ffSearch.newList rather than the emitted list.
                    if (ffSearch.newList.isEmpty()) {
                        // With no results the trailing row is dropped. After removal, size equals
                        // the removed row's index.
                        adapter.items.removeAt(adapter.items.size - 1)
                        adapter.notifyItemRemoved(adapter.items.size)
                    } else {
                        ffSearch.newList.forEach {
                            adapter.items.add(adapter.items.size - 1, RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper(it))
                        }
                        // Example: [X, Loading] with three results becomes [X, R1, R2, R3,
                        // Loading]. The range starts at 5 - 1 - 3 = 1 and covers 3 rows.
                        adapter.notifyItemRangeInserted(adapter.items.size - 1 - ffSearch.newList.size, ffSearch.newList.size)
                    }
                }, {
                    isLoading = false
                    adapter.setError(true)
                    adapter.notifyDataSetChanged()
                })

    }

    private fun updateDeleteButton() {
        searchDeleteBtn.visibility = if (etSearch.text.toString().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A count of zero or less hides the banner and sets 45dp padding. Otherwise the banner is
     * shown with 108dp padding to make room, using one text for exactly 1 request and another for
     * more.
     */
    private fun updatePendingButton(pendingList: FollowersFollowees) {
        if (pendingList.getPendingCount() <= 0) {
            vgPending.visibility = View.GONE
            rcvFollowersFollowees.setPadding(0, Util.convertDpToPx(this, 45f).toInt(), 0, 0)
            return
        }
        vgPending.visibility = View.VISIBLE
        rcvFollowersFollowees.setPadding(0, Util.convertDpToPx(this, 108f).toInt(), 0, 0)
        if (pendingList.getPendingCount() == 1) {
            tvPending.text = pendingList.getPendingCount().toString() + " \u0646\u0641\u0631 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u062f \u0634\u0645\u0627 \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u06a9\u0646\u062f"
        } else {
            tvPending.text = pendingList.getPendingCount().toString() + " \u0646\u0641\u0631 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u0646\u062f \u0634\u0645\u0627 \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u06a9\u0646\u0646\u062f"
        }

        vgPending.setOnClickListener {
            if (type.isNotEmpty() && type == FollowerFolloweeViewType.FOLLOWERS) {
                sendTrack(PiwikTrackCategory.FOLLOWER_LIST, PiwikTrackAction.FOLLOWER_LIST_PENDING_LIST, "", 0L)
            }

            // The pending screen is opened with only TYPE in the extra. That mode takes its URL
            // from the logged-in user, not from URL.
            val intent = Intent(this, FollowersFolloweesActivity::class.java)

            val bundle = Bundle()
            bundle.putString(TYPE, FollowerFolloweeViewType.PENDING)

            intent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())

            startActivity(intent)
        }
    }

    /**
     * Fetches the first page from the extra's URL into a throwaway FollowersFollowees, so ffList's
     * paging is untouched. The result only feeds the banner, and errors are ignored. It does not
     * set isLoading itself.
     */
    private fun tryToUpdatePendingCount() {
        if (isLoading) return

        val followersFollowees = FollowersFollowees()
        followersFollowees.initUrl = intentExtraObject.optString(URL, "")
        compositeDisposable.add(followersFollowees
                .getList()
                .subscribe({ list ->
                    updatePendingButton(list)
                }, {

                }))
    }

    /**
     * Same flow as getList but through getPendingList. It is tracked in compositeDisposable and
     * does not call showPendingHeader.
     */
    fun getPendingList() {
        if (isLoading) return
        isLoading = true
        compositeDisposable.add(ffList
                .getPendingList()
                .subscribe({ list ->
                    wLoadingRetry.hideLoading()
                    isLoading = false
                    if (items.size != 0 && items[items.size - 1] is RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper)
                        items.removeAt(items.size - 1)
                    list.newList.forEach {
                        items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper(it))
                    }
                    if (list.newList.size != 0) items.add(RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper())
                    originalItems.clear()
                    originalItems.addAll(items)
                    adapter.notifyDataSetChanged()
                    if (list.allList.isEmpty()) {
                        if (type == FollowerFolloweeViewType.PENDING) {
                            tvEmptyAlert.text = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f!"
                            vgFindFriends.visibility = View.VISIBLE
                            vgFindFriends.setOnClickListener {
                                startActivity(Intent(this, FindFriendsActivity::class.java))
                            }
                        }
                        vgEmptyAlert.visibility = View.VISIBLE
                        rcvFollowersFollowees.visibility = View.GONE
                    } else {
                        vgEmptyAlert.visibility = View.GONE
                        rcvFollowersFollowees.visibility = View.VISIBLE
                    }
                }, {
                    wLoadingRetry.hideLoading()
                    isLoading = false

                    adapter.setError(true)
                    adapter.notifyDataSetChanged()
                }))
    }

    /**
     * blockingGet blocks the calling thread until the data source emits.
     */
    private fun loggedInUser(): User = accountRepo.getLoggedInUser().blockingGet()
    /**
     * The main list pages only when the search text is empty and ffList is either not yet
     * connected or its last page was non-empty. Search pages only under the matching conditions
     * for ffSearch with non-empty text.
     */
    private fun tryGetMoreData() {
        if (isLoading) return
        if (ffList.isBeforeConnection || !ffList.newList.isEmpty()) {
            if (etSearch.text == null || etSearch.text.isEmpty()) {
                if (type != FollowerFolloweeViewType.PENDING) getList()
                else {
                    getPendingList()
                }
            }
        }
        if (ffSearch.isBeforeConnection || !ffSearch.newList.isEmpty()) {
            if (etSearch.text != null && etSearch.text.isNotEmpty()) {
                searchFollowersFollowees()
            }
        }
    }

    @Subscribe
    @Throws(JSONException::class)
    fun followStatusChanged(json: JSONObject) {
        // Ignores other event types. A missing user id reads as 0 and is also ignored.
        if (!BusHelper.hasTypeOf(json, BusHelper.TYPE_FOLLOW_STATE_CHANGED)) return
        val userId = json.optInt(BusHelper.USER_ID, 0)
        if (userId == 0) return
        // Relation and status are matched by enum name and value. Unknown ones give null and no
        // branch runs. getString throws JSONException if the key is missing.
        val relationType = RelationType.values().firstOrNull { it.name == json.getString(BusHelper.RELATION_TYPE) }
        val followStatus = FollowersFollowees.FollowStatus.values().firstOrNull { it.value == json.getString(BusHelper.FOLLOW_STATUS) }
        // -1 when the user is not in the snapshot. The cast assumes every item wrapper holds a
        // FollowersFolloweesItem.
        val itemPosition = originalItems.indexOfFirst { it is RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper && (it.item as FollowersFollowees.FollowersFolloweesItem).userId == userId }
        when (relationType) {
            RelationType.ME_TO_OTHER -> {
                if (itemPosition >= 0) {
                    val item = (originalItems[itemPosition] as RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper).item as FollowersFollowees.FollowersFolloweesItem
                    when (followStatus) {
                        FollowersFollowees.FollowStatus.UNFOLLOW -> item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                        FollowersFollowees.FollowStatus.FOLLOWING -> item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
                        FollowersFollowees.FollowStatus.PENDING -> item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
                        // BLOCKED does not patch the row. It schedules a full restart on the next
                        // resume instead.
                        FollowersFollowees.FollowStatus.BLOCKED -> shouldReset = true
                    }
                }
            }
            RelationType.OTHER_TO_ME -> {
                // In pending mode a FOLLOWING or UNFOLLOW status from the other user removes the
                // request from the snapshot.
                if ((followStatus == FollowersFollowees.FollowStatus.FOLLOWING || followStatus == FollowersFollowees.FollowStatus.UNFOLLOW) && type == FollowerFolloweeViewType.PENDING) {
                    if (itemPosition >= 0) originalItems.removeAt(itemPosition)
                }
            }
        }
        // Visible rows are patched only while the activity is not in the foreground. If the user
        // is not shown, this returns before the updatedItems bookkeeping below.
        if (!isInForeground) {
            val pos = adapter.items.indexOfFirst { it is RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper && (it.item as FollowersFollowees.FollowersFolloweesItem).userId == userId }
            if (pos < 0) return
            when (relationType) {
                RelationType.ME_TO_OTHER -> {
                    val shown = (adapter.items[pos] as RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper).item as FollowersFollowees.FollowersFolloweesItem
                    // Only these three statuses are copied to the shown row. The row is redrawn
                    // either way.
                    if (followStatus != null && followStatus in listOf(FollowersFollowees.FollowStatus.UNFOLLOW, FollowersFollowees.FollowStatus.FOLLOWING, FollowersFollowees.FollowStatus.PENDING))
                        shown.meToOtherFollowStatus = followStatus
                    adapter.notifyItemChanged(pos)
                }
                RelationType.OTHER_TO_ME -> {
                    if (type == FollowerFolloweeViewType.PENDING) {
                        adapter.items.removeAt(pos)
                        adapter.notifyItemRemoved(pos)
                    }
                }
            }
            // An emptied adapter flags shouldUpdate.
            if (adapter.items.size == 0) shouldUpdate = true
        }
        // Each user id sets shouldUpdate only once until onResume clears updatedItems.
        if (!updatedItems.contains(userId)) {
            updatedItems.add(userId)
            shouldUpdate = true
        }
    }

}
