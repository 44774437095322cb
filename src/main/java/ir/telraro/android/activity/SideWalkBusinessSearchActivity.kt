/*
 * Runs a business search screen and shows the results in a paged list. On a tap, it returns the
 * chosen business, opens the claim flow or starts the comment screen, depending on the mode extra.
 * startSearch resets the shared Search, SearchResult and adapter state, fills the query from the
 * text field, intent extras and last known location, then appends a loading row. Binding that
 * trailing loading row is what calls search(). Each success appends rows and, while more data
 * exists, a new loading row, so scrolling to the end drives the next request.
 */
package ir.telraro.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import io.reactivex.disposables.Disposable

import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType
import ir.telraro.android.dunroApp
import ir.telraro.android.hideKeyboard
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.model.Search
import ir.telraro.android.search.SearchResult
import ir.telraro.android.search.SearchResultBusiness
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.android.view.BusinessRateView
import ir.telraro.android.view.BusinessSmartLogo
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.helper.openClaimBusiness
import ir.telraro.dunro.widget.TextViewPlus

import java.text.DecimalFormat

import org.json.JSONObject

class SideWalkBusinessSearchActivity : AppCompatActivity() {
    /**
     * Replaced by a fresh instance in startSearch. search() subscribes to its search() each time a
     * request is due, and result.hasMoreData() decides whether another loading row follows.
     */
    private var searchResult = SearchResult()
    private var search = Search()
    /**
     * Read once when the activity is constructed. When null, results are not ordered by distance
     * and every distance label is hidden.
     */
    private val userLocation = LocationHelper.getLastValidLocation()
    private var adapter: BusinessAdapter? = null
    /**
     * Only the latest request is held here. startSearch and onDestroy dispose it so a stale
     * response cannot reach the list.
     */
    private var subscription: Disposable? = null

    /**
     * These ints are returned from getItemViewType and matched in onCreateViewHolder. Any value
     * other than BUSINESS or NEAR_ME_HEADER gets a loading holder.
     */
    private enum class AdapterItemType(val type: Int) {
        BUSINESS(0), LOADING(1), NEAR_ME_HEADER(2)
    }

    /**
     * The view type comes from the concrete wrapper class. Anything that is not a loading or
     * near-me wrapper counts as a business, so a new wrapper kind needs its own branch here.
     */
    private interface ListItem {
        val typeValue: Int
            get() = when (this) {
                is LoadingItemWrapper -> AdapterItemType.LOADING.type
                is NearMeItemWrapper -> AdapterItemType.NEAR_ME_HEADER.type
                else -> AdapterItemType.BUSINESS.type
            }
    }

    private class LoadingItemWrapper : ListItem

    private class NearMeItemWrapper : ListItem

    private class BusinessItemWrapper(val item: SearchResultBusiness) : ListItem

    /**
     * An inner class so holders can call the activity's search() and read userLocation and intent.
     * Rows are an optional near-me header at index 0, then business rows, then at most one loading
     * row at the end.
     */
    private inner class BusinessAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Together with isOnError, this gives three states for the loading row. Both false means
         * the row starts a request when bound, isLoading shows the spinner, and isOnError shows
         * retry.
         */
        var isLoading = false
        var isOnError = false
        private val inflater: LayoutInflater =
                LayoutInflater.from(this@SideWalkBusinessSearchActivity)

        val items = mutableListOf<ListItem>()

        inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val loading: MaterialProgressBar = itemView.findViewById(R.id.loadingMoreResult)
            val retry: CustomTextView = itemView.findViewById(R.id.retryLoadingMoreResult)

            // The retry listener marks a request as in flight and rebinds the last row, which must
            // be the loading row, so the spinner returns before search() runs.
            fun update() {
                retry.setOnClickListener {
                    isLoading = true
                    isOnError = false
                    notifyItemChanged(items.size - 1)
                    search()
                }
                when {
                    isOnError -> {
                        loading.visibility = View.GONE
                        retry.visibility = View.VISIBLE
                    }
                    isLoading -> {
                        loading.visibility = View.VISIBLE
                        retry.visibility = View.GONE
                    }
                    else -> {
                        if (!isLoading && !isOnError) {
                            // Setting isLoading before search() means a rebind of this same row
                            // while the request is pending shows the spinner instead of sending a
                            // second request.
                            isLoading = true
                            isOnError = false
                            search()
                        }
                    }
                }
            }
        }

        inner class NearMeHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        inner class BusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val favDivider: View = itemView.findViewById(R.id.favDivider)
            val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
            val tvAddress: CustomTextView = itemView.findViewById(R.id.tvAddress)
            val brv: BusinessRateView = itemView.findViewById(R.id.brv)
            val ivLogo: BusinessSmartLogo = itemView.findViewById(R.id.ivLogo)
            val tvCheckinCount: TextViewPlus = itemView.findViewById(R.id.tvCheckinCount)
            val tvCommentCount: TextViewPlus = itemView.findViewById(R.id.tvCommentCount)
            val tvRateCount: CustomTextView = itemView.findViewById(R.id.tvRateCount)
            val tvDistance: CustomTextView = itemView.findViewById(R.id.tvDistance)

            @SuppressLint("SetTextI18n")
            fun update(position: Int) {
                // The cast holds because getItemViewType only maps BusinessItemWrapper rows to the
                // BUSINESS type, and only those reach a BusinessViewHolder.
                val item = (items[position] as BusinessItemWrapper)
                        .item
                        .also {
                            // Only the row at index 0 hides its divider. When the near-me header
                            // sits at 0, the first business is at index 1 and keeps it.
                            if (position == 0)
                                favDivider.visibility = View.GONE
                            else favDivider.visibility = View.VISIBLE
                            tvTitle.text = it.title
                            tvAddress.text = it.address
                            brv.update(it.rates)
                            ivLogo.update(it)
                            tvCheckinCount.text = "${it.checkinCount}"
                            tvCommentCount.text = "${it.commentsCount}"
                            tvRateCount.text = "${it.rates.count} رای"
                            itemView.setOnClickListener { _ ->
                                val isInNearMeMode = items.any { it is NearMeItemWrapper }
                                sendTrack(PiwikTrackCategory.SELECT_BUSINESS,
                                        if (isInNearMeMode)
                                            PiwikTrackAction.SELECT_BUSINESS_AROUND_ME
                                        else
                                            PiwikTrackAction.SELECT_BUSINESS_SEARCH_RESULT,
                                        businessUuid = it.uuid)
                                with(it) {
                                    val businessModel = StandardBusinessModel(
                                            uuid = uuid,
                                            title = title,
                                            logoUrl = logo,
                                            rate = StandardRateModel(rates.average, rates.count),
                                            location = StandardLocationModel(lat, lng),
                                            address = address)

                                    // Without the extra, the mode defaults to REVIEW, which falls
                                    // to the last branch below.
                                    val mode =
                                            if (this@SideWalkBusinessSearchActivity.intent.hasExtra(EXTRA_MODE))
                                                this@SideWalkBusinessSearchActivity.intent.getStringExtra(EXTRA_MODE)
                                            else
                                                CommentActivityViewType.REVIEW.name

                                    // Every branch finishes this screen. SELECT_BUSINESS hands the
                                    // business back under RESULT_EXTRA_BUSINESS, and CLAIM opens
                                    // the claim flow. Any other mode starts the comment screen
                                    // with FLAG_ACTIVITY_FORWARD_RESULT, so that screen's result
                                    // goes to whoever started this one.
                                    if (mode == CommentActivityViewType.SELECT_BUSINESS.name) {
                                        val data = Intent().apply { putExtra(RESULT_EXTRA_BUSINESS, businessModel) }
                                        setResult(Activity.RESULT_OK, data)
                                        finish()
                                    } else if (mode == CommentActivityViewType.CLAIM.name) {
                                        openClaimBusiness(this@SideWalkBusinessSearchActivity, businessModel)
                                        finish()
                                    } else {
                                        startActivity(RCStarterActivity.createAddCommentActivityIntent(this@SideWalkBusinessSearchActivity,
                                                businessModel, mode).apply { addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT) })
                                        finish()
                                    }
                                }
                            }
                            setupDistance(it)
                        }
            }

            @SuppressLint("SetTextI18n")
            private fun setupDistance(item: CommonBusinessModel) {
                // With no last valid location, the label is hidden for every row.
                if (userLocation == null) {
                    tvDistance.visibility = View.GONE
                } else {
                    tvDistance.visibility = View.VISIBLE
                    // The value from Util.getDistance is divided by 1000. Above 1 it is shown with
                    // a kilometre label; otherwise it is multiplied back by 1000, rounded and
                    // shown with a metre label.
                    val distance = Util.getDistance(item.lat,
                            userLocation.latitude,
                            item.lng,
                            userLocation.longitude) / 1000

                    if (distance > 1) {
                        // "#.00" always prints two decimals, so 1.5 becomes "1.50".
                        val df = DecimalFormat("#.00")
                        tvDistance.text = "در ${df.format(distance)} کیلومتری شما"
                    } else
                        tvDistance.text = "در ${Math.round(distance * 1000)} متری شما"
                }
            }
        }


        override fun getItemViewType(position: Int): Int = items[position].typeValue

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                when (viewType) {
                    AdapterItemType.BUSINESS.type ->
                        inflater.inflate(ir.telraro.android.R.layout.profile_section_view_fav, parent, false)
                                .let { BusinessViewHolder(it) }
                    AdapterItemType.NEAR_ME_HEADER.type ->
                        inflater.inflate(ir.telraro.android.R.layout.sidewalk_business_search_near_me_header, parent, false)
                                .let { NearMeHeaderViewHolder(it) }
                    else -> inflater.inflate(ir.telraro.android.R.layout.item_view_loading, parent, false)
                            .let { LoadingViewHolder(it) }
                }

        override fun getItemCount(): Int = items.size

        /**
         * The header row has no data to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is BusinessViewHolder -> holder.update(position)
                is NearMeHeaderViewHolder -> {
                }
                is LoadingViewHolder -> holder.update()
            }
        }

        fun addHeader() {
            // Inserts only when index 0 is not already the header, so later pages of the same
            // blank query do not stack duplicate headers.
            if (items.isEmpty() || (!items.isEmpty() && (items[0] !is NearMeItemWrapper))) {
                items.add(0, NearMeItemWrapper())
                notifyItemInserted(0)
            }
        }

        fun removeHeader() {
            // Removes only when index 0 really is the header, so calling it when there is none
            // does nothing.
            if (!items.isEmpty() && (items[0] is NearMeItemWrapper)) {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
        }

        fun addLoadingItem() {
            // Callers keep at most one loading row, always last. startSearch adds it after
            // clearing, and search() adds it only after removing the previous one.
            items.add(LoadingItemWrapper())
            notifyItemInserted(items.size - 1)
        }

        /**
         * Must only be called while the loading row is last. After removeAt, items.size equals the
         * old last index; with 5 rows it removes index 4 and notifies position 4.
         */
        fun removeLoadingItem() {
            isLoading = false
            isOnError = false
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }

        fun setItems(newItems: List<SearchResultBusiness>) {
            // Appends after the existing rows. With 3 rows and 10 new results, size becomes 13 and
            // the inserted range starts at 13 - 10 = 3 with count 10.
            newItems.map { BusinessItemWrapper(it) }
                    .also { items.addAll(it) }
                    .also { notifyItemRangeInserted(items.size - it.size, it.size) }
        }

        fun removeItems() {
            // Clears the flags along with the rows, so the next loading row added starts a request
            // when bound.
            isLoading = false
            isOnError = false
            items.clear()
            notifyDataSetChanged()
        }

        /**
         * Keeps the loading row and rebinds it. LoadingViewHolder.update then shows retry instead
         * of the spinner.
         */
        fun showError() {
            isOnError = true
            isLoading = false
            notifyItemChanged(items.size - 1)
        }
    }

    /**
     * Fills the Search that startSearch just created and assigns it to searchResult. This must
     * happen before startSearch adds the loading row, since binding that row calls search().
     */
    private fun prepareForSearch() {
        search.setQ(findViewById<CustomEditText>(R.id.etSearch).text.toString())
        if (intent.hasExtra(EXTRA_CITY))
            search.setArea(intent.getStringExtra(EXTRA_CITY))
        // Only claim mode restricts results, by adding a claimable filter.
        if (intent.hasExtra(EXTRA_MODE) && intent.getStringExtra(EXTRA_MODE) == CommentActivityViewType.CLAIM.name)
            search.setFilters(JSONObject().apply { put("claimable", true) })
        // With a known location, results are ordered by distance from it.
        userLocation?.let {
            search.setOrderBy(Search.OrderBy.DISTANCE)
            search.setLatLng(LatLng(it.latitude, it.longitude))
        }
        searchResult.searchModel = search
    }

    internal fun search() {
        // The success handler's order matters. The header change at index 0 comes first, then the
        // trailing loading row is removed before new rows are appended, so a fresh loading row can
        // be put back at the very end. On failure, the loading row stays and turns into retry.
        subscription =
                searchResult.search()
                        .subscribe({ result ->
                            if (!search.getQ().isBlank()) {
                                adapter?.removeHeader()
                            } else {
                                adapter?.addHeader()
                            }
                            adapter?.removeLoadingItem()
                            adapter?.setItems(result.generalData.newData)
                            if (result.hasMoreData())
                                adapter?.addLoadingItem()
                        }, {
                            adapter?.showError()
                        })
    }

    /**
     * Sets the layout manager before attaching the adapter to the same RecyclerView.
     */
    private fun setupAdapter() {
        findViewById<RecyclerView>(R.id.rcvSideWalkBusinessSearch)
                .apply { layoutManager = LinearLayoutManager(this@SideWalkBusinessSearchActivity) }
        adapter = BusinessAdapter()
        findViewById<RecyclerView>(R.id.rcvSideWalkBusinessSearch)
                .apply { adapter = this@SideWalkBusinessSearchActivity.adapter }
    }

    /**
     * The search icon and the keyboard's search action both call startSearch. The clear button
     * empties the field without starting a search, and its visibility follows whether the field
     * has text.
     */
    private fun setupSearchSection() {
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            startSearch()
        }
        findViewById<CustomEditText>(R.id.etSearch).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        this@SideWalkBusinessSearchActivity.findViewById<FrameLayout>(R.id.btnRemove).visibility = View.VISIBLE
                    } else {
                        this@SideWalkBusinessSearchActivity.findViewById<FrameLayout>(R.id.btnRemove).visibility = View.GONE
                    }
                }
            })
        }
        findViewById<FrameLayout>(R.id.btnRemove).setOnClickListener {
            findViewById<CustomEditText>(R.id.etSearch).setText("")
        }
        findViewById<CustomEditText>(R.id.etSearch)
                .setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        startSearch()
                        true
                    } else
                        false
                }
    }

    private fun setupViews() {
        // Tracks the cancel, then leaves the same way as the system back action.
        findViewById<LinearLayout>(R.id.vgCancel).setOnClickListener {
            sendTrack(PiwikTrackCategory.SELECT_BUSINESS,
                    PiwikTrackAction.SELECT_BUSINESS_RETURN)
            onBackPressed()
        }
        setupSearchSection()
        setupAdapter()
    }

    /**
     * Each step resets state. The pending request is disposed so its results cannot land in the
     * new list. A fresh SearchResult and Search drop earlier filters and paging, and removeItems
     * clears rows and flags. The query is then prepared, and the loading row is added, whose
     * binding sends the first request.
     */
    private fun startSearch() {
        hideKeyboard(this)
        subscription?.dispose()
        searchResult = SearchResult()
        search = Search()
        adapter?.removeItems()
        prepareForSearch()
        adapter?.addLoadingItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ir.telraro.android.R.layout.activity_side_walk_business_search)
        setupViews()
        // The first search runs at once, with whatever the field holds. An empty field gives the
        // near-me listing.
        startSearch()

    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no handler touches the adapter after the activity is
        // gone.
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen view on every resume, not just on creation.
        sendScreenView(this, PiwikTrackZone.SELECT_BUSINESS)
    }

    companion object {
        const val EXTRA_CITY = "EXTRA_CITY"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val RESULT_EXTRA_BUSINESS = "RESULT_EXTRA_BUSINESS"
        const val REQUEST_CODE = 846
        const val EXTRA_BUSINESS_UUID = "EXTRA_BUSINESS_UUID"
        const val EXTRA_BUSINESS_TITLE = "EXTRA_BUSINESS_TITLE"

        /**
         * Also find the extra *->CommentActivityViewType<-*
         * to know you are returning result in what mode
         */
        fun getIntent(cityName: String,
                      mode: CommentActivityViewType = CommentActivityViewType.REVIEW) =
                Intent(dunroApp, SideWalkBusinessSearchActivity::class.java)
                        .apply { putExtra(EXTRA_CITY, cityName) }
                        .apply { putExtra(EXTRA_MODE, mode.name) }
    }
}
