/*
 * Runs the search result list screen. It owns the adapter, layout manager, divider and
 * swipe-refresh listener that the layout reads through the getters, and it turns each search
 * result into item view models. Paging and refreshing go to the hosting SearchActivity: the
 * adapter's callback asks for the next page, and a pull repeats the current request. Each item's
 * click sends a tracking event and opens the business page through DestinationHandler, while
 * progress rows are posted to the window's handler.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchResultAdapter
import ir.telraro.dunro.ui.search.view.SearchResultListFragment
import ir.telraro.dunro.widget.LineItemDecoration

class SearchResultListViewModel(context: Context, fragment: SearchResultListFragment, compositeDisposable: CompositeDisposable, destinationHandler: DestinationHandler) :
        DunroViewModel(compositeDisposable) {

    /**
     * The Bindable getter isRefreshable is exposed to bindings as refreshable, so the setter
     * notifies BR.refreshable.
     */
    @get:Bindable
    var isRefreshable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.refreshable)
        }

    @get:Bindable
    var isRefreshing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.refreshing)
        }


    /**
     * Starts true and is written only from outside this class.
     */
    @Bindable
    var hasData: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasData)
        }

    private val context: Context
    private val searchResultAdapter: SearchResultAdapter
    private val fragment: SearchResultListFragment
    private val itemDecoration: LineItemDecoration
    private val layoutManager: LinearLayoutManager
    private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener
    private val destinationHandler: DestinationHandler

    init {
        this.context = context
        this.fragment = fragment
        this.destinationHandler = destinationHandler
        // The safe cast turns the next-page request into a no-op when the fragment is detached or
        // hosted by another activity.
        searchResultAdapter = SearchResultAdapter { (fragment.activity as? SearchActivity)?.requestNextSearchPage() }
        itemDecoration = LineItemDecoration(context, R.drawable.line)
        layoutManager = LinearLayoutManager(context)
        // The spinner stops at once rather than when results arrive. Pull-to-refresh then stays
        // disabled until setRefreshableEnabled(true) is called again.
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            (fragment.activity as? SearchActivity)?.repeatCurrentRequest()
            isRefreshing = false
            isRefreshable = false
        }
    }

    fun getItemDecoration(): LineItemDecoration {
        return itemDecoration
    }

    fun getLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return onRefreshListener
    }

    fun getSearchResultAdapter(): SearchResultAdapter {
        return searchResultAdapter
    }

    /**
     * Appends to the current list, so clearList must run first when a new search replaces the
     * results.
     */
    fun addResult(result: StandardSearchResultModel) {
        searchResultAdapter.addAll(buildItems(result))
    }

    fun showProgress() {
        // Posting defers the adapter change to the decor view's handler. With no activity, window
        // or handler, the progress row is skipped.
        fragment.activity?.let {
            it.window?.decorView?.handler?.post {
                searchResultAdapter.addProgressItem()
            }
        }
    }


    /**
     * A named Function1, so it fits SearchResultItemViewModel's click listener. The tracked value
     * is the 1-based position within the special list, so the third special business reports 3.
     */
    private class SpecialBusinessSelectListener(private val index: Int, private val business: StandardBusinessModel, private val viewModel: SearchResultListViewModel) : Function1<StandardBusinessModel, Unit> {
        override fun invoke(it: StandardBusinessModel) {
            onBusinessSelected(it)
        }

        fun onBusinessSelected(it: StandardBusinessModel) {
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_SPECIAL_BUSINESS, "", (index +1).toLong(), business.uuid)
            viewModel.goToBusinessActivity(it)
        }
    }

    /**
     * Works like the special listener but sends the regular action. The index counts only regular
     * businesses, so the first regular one reports 1 even after specials.
     */
    private class BusinessSelectListener(private val index: Int, private val business: StandardBusinessModel,private val viewModel: SearchResultListViewModel) : Function1<StandardBusinessModel, Unit> {
        override fun invoke(it: StandardBusinessModel) {
            onBusinessSelected(it)
        }

        fun onBusinessSelected(it: StandardBusinessModel) {
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_BUSINESS, "", (index +1).toLong(), business.uuid)
            viewModel.goToBusinessActivity(it)
        }
    }

    fun clearList() {
        searchResultAdapter.clear()
    }

    fun hideProgress() {
        fragment.activity?.let {
            // Posted to the same handler as showProgress, so a show followed by a hide run in that
            // order.
            it.window?.decorView?.handler?.post {
                searchResultAdapter.hideProgressItem()
            }
        }

    }

    fun setRefreshableEnabled(isRefreshable: Boolean) {
        this.isRefreshable = isRefreshable
    }

    /**
     * Specials come first, then regulars. Example: 2 specials and 3 regulars give 5 items; the
     * specials are tracked as 1 and 2 and the regulars as 1 to 3.
     */
    private fun buildItems(result: StandardSearchResultModel): List<SearchResultItemViewModel> {
        val mutableList = ArrayList<SearchResultItemViewModel>()
        result.specialBusinesses.mapIndexed { index, standardBusinessModel -> SearchResultItemViewModel(context, standardBusinessModel, isSpecial = true, clickListener = SpecialBusinessSelectListener(index,standardBusinessModel,this)) }.apply { mutableList.addAll(this) }
        result.regularBusinesses.mapIndexed { index, standardBusinessModel -> SearchResultItemViewModel(context, standardBusinessModel, clickListener = BusinessSelectListener(index,standardBusinessModel, this)) }.apply { mutableList.addAll(this) }
        return mutableList
    }


    /**
     * Builds a "page" destination that carries the business uuid, and DestinationHandler turns it
     * into the intent the fragment starts.
     */
    private fun goToBusinessActivity(business: StandardBusinessModel) {
        val destinationModel = StandardDestinationModel(type = "page", param = StandardDestinationParamModel(uuid = business.uuid))
        val intent = this.destinationHandler.getIntent(destinationModel)
        this.fragment.startActivity(intent)
    }

}
