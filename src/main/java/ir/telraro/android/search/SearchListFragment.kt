/*
 * Reads a search from the fragment's arguments and runs it once the view exists, then lists each
 * result's title and address in a plain RecyclerView. The subscription fills items and the adapter
 * reads the same list. The subscription is held in disposables and cleared when the view goes
 * away.
 */
package ir.telraro.android.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.INTENT_EXTRA_JSON_KEY
import ir.telraro.android.R
import ir.telraro.android.model.Search
import ir.telraro.android.view.CustomTextView
import org.json.JSONObject

/**
 * The search tab's result list. Its arguments are the screen's launch extras: the search comes as
 * JSON under Search.SEARCH_MODEL in the extras' JSON; without one, a search with no terms runs.
 */
class SearchListFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so an answer that comes after the view is gone no longer touches
     * the list.
     */
    private val disposables = CompositeDisposable()
    /**
     * Filled only by the search answer and read by ResultAdapter by position.
     */
    private val items = ArrayList<SearchResultBusiness>()
    private val adapter = ResultAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@SearchListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give "{}". Then opt below finds nothing and a
        // default Search() runs.
        val extras = JSONObject(arguments?.getString(INTENT_EXTRA_JSON_KEY) ?: "{}")
        val searchResult = SearchResult()
        // The value under SEARCH_MODEL is turned back into text with toString and parsed again
        // into a Search.
        searchResult.searchModel = extras.opt(Search.SEARCH_MODEL)?.let { Search.parseJson(it.toString()) } ?: Search()
        // A failed search is only printed, so the list keeps what it had, which is nothing on the
        // first run.
        disposables.add(searchResult.search().subscribe({
            // Clearing first makes a repeated answer replace the rows instead of adding to them;
            // the whole set changes, hence notifyDataSetChanged.
            items.clear()
            items.addAll(it.generalData.allData)
            adapter.notifyDataSetChanged()
        }, { it.printStackTrace() }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The list keeps no inner state of its own to step back through.
     */
    fun handleBackPressed(): Boolean = false

    /**
     * Inner, so it reads the fragment's items directly.
     */
    inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_business_on_map, parent, false)) {}

        override fun getItemCount(): Int = items.size

        /**
         * The holder caches no views, so both text views are looked up again on every bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<CustomTextView>(R.id.tvPageTitle).text = items[position].title
            holder.itemView.findViewById<CustomTextView>(R.id.tvAddress).text = items[position].address
        }
    }
}
